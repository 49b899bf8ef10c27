package terminus;

/**
 * Verrou à répartition (format 16 bits).
 * <p>
 * Le verrou contient une clé de 16 bits et est capable de 3 opérations :<br>
 * &#9656; Décalage de 1 bit à gauche.<br>
 * &#9656; Décalage de 1 bit à droite.<br>
 * &#9656; Echange de 2 groupes de 4 bits.
 * </p>
 * <p>
 * Les décalages sont entendus avec un effet de rotation : le bit qui sort d'un côté revient de l'autre.
 * </p>
 * <p>
 * L'échange de groupes de 4 bits est numéroté de 1 à 4, 1 étant le groupe le plus à gauche. Ainsi, si la clé
 * est
 * "1001 0100 0110 0011" et que l'on échange 2 et 4, on obtient "1001 0011 0110 0100".
 * </p>
 */
public class ShiftLock {
    /**
     * Always kept within 16 bits by MASK after every change.
     */
    private int key;

    // Masque de bits pour ne conserver que 16 bits.
    private static final int MASK = 0xffff;
    // Masque de bits pour isoler un groupe de 4 bits (0 étant le groupe le plus à gauche).
    private static final int[] GROUP_MASK_ISOLATE = {0xf000, 0x0f00, 0x00f0, 0x000f};
    // Masque de bits pour enlever un goupre de 4 bits (même principe que le masque précédent).
    private static final int[] GROUP_MASK_REMOVE = {0x0fff, 0xf0ff, 0xff0f, 0xfff0};

    /**
     * When true, shiftRight, shiftLeft and swap return without changing the key.
     */
    boolean immutable;

    /**
     * Constructeur du verrou à répartition.
     *
     * @param initialKey la clé de départ.
     */
    public ShiftLock(int initialKey) {
        key = initialKey & MASK;
    }

    /**
     * Récupère la clé actuelle.
     *
     * @return la clé.
     */
    public int getKey() {
        return key & MASK;
    }

    /**
     * Effectue un décalage à droite.
     */
    public void shiftRight() {
        if (immutable) return;

        // Rotation: bit 0 wraps to bit 15, so 0x0001 becomes 0x8000.
        int right = key >>> 1;
        int left = key << 15;
        int shifted = right | left;
        key = shifted & MASK;
    }

    /**
     * Effectue un décalage à gauche.
     */
    public void shiftLeft() {
        if (immutable) return;

        // key << 1 can set bit 16, and the mask below clears it. So 0x8000 becomes 0x0001.
        int left = key << 1;
        int right = key >>> 15;
        int shifted = right | left;

        // Toujours appliquer le masque !
        key = shifted & MASK;
    }

    /**
     * Echange 2 groupes de 4 bits.
     *
     * @param groupA le premier groupe (1 à 4)
     * @param groupB le second groupe (1 à 4)
     */
    public void swap(int groupA, int groupB) {
        if (immutable) return;

        // Out-of-range or equal groups are ignored silently.
        if (groupA < 1 || groupA > 4 || groupB < 1 || groupB > 4 || groupA == groupB) {
            return;
        }

        // Les indices des masques commencent à 0 : on soustrait 1 aux 2 numéros de groupe.
        groupA--;
        groupB--;
        // Je trie pour avoir toujours "a" le plus à gauche (d'indice le plus faible).
        int a = groupA < groupB ? groupA : groupB;
        // With a to the left of b, A always moves right and B moves left by the same distance.
        int b = groupA < groupB ? groupB : groupA;

        // Isolation
        int swappedA = key & GROUP_MASK_ISOLATE[a];
        int swappedB = key & GROUP_MASK_ISOLATE[b];

        // Suppression
        int base = key & GROUP_MASK_REMOVE[a] & GROUP_MASK_REMOVE[b];

        // Décalage
        int diff = (b - a) * 4;
        // Groups are 4 bits apart per step. Doc example: key 0x9463, swapping 2 and 4 gives a=1,
        // b=3 and a shift of 8. 0x0400 becomes 0x0004, 0x0003 becomes 0x0300, base is 0x9060, and
        // the result is 0x9364.
        swappedA = swappedA >>> diff;
        swappedB = swappedB << diff;

        // Reconstruction
        base = base | swappedA;
        base = base | swappedB;

        key = base & MASK;
    }

    @Override
    public String toString() {
        return format(this.getKey());
    }

    /**
     * Traduit le verrou sous forme de bits, groupés par 4.
     *
     * @param n le nombre.
     * @return la répartition.
     */
    private static String format(int n) {
        // Padded with leading zeros to 16 digits, then grouped by 4: 1 gives 0000 0000 0000 0001.
        String bin = Integer.toBinaryString(n & MASK);
        while (bin.length() < 16) bin = "0" + bin;
        bin = bin.substring(0, 4) + " " + bin.substring(4, 8) + " " + bin.substring(8, 12) + " " + bin.substring(12);
        return bin;
    }

    public String matchingString(ShiftLock match) {
        // Differing bits show as X and equal bits as 0. For example, 0x00f0 against 0 gives 0000
        // 0000 XXXX 0000.
        String badge = format(this.key ^ match.key);
        badge = badge.replace('1', 'X');
        return badge;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ShiftLock)) return false;
        // Only the key is compared. The immutable flag is ignored.
        return key == ((ShiftLock) obj).key;
    }

    @Override
    public Object clone() {
        // Copies the immutable flag too. Callers that want a mutable copy must clear it.
        ShiftLock clonedLock = new ShiftLock(getKey());
        clonedLock.immutable = this.immutable;
        return clonedLock;
    }
}
