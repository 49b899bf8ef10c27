/*
 * Holds a packet's current router and its hop budget, which starts at 8. versRouteur moves the
 * packet one link at a time and reports the result. setPosition and setTtl let the caller reset
 * it.
 */
package beldelin.enigme3;

/**
 * Packet moved between routers. The MV_ constants are the return codes of versRouteur, and the
 * puzzle's switch handles each of them.
 */
public class Message {

    public static final int MV_SUCCESS = 0;
    public static final int MV_UNREACHABLE = 1;
    public static final int MV_INDISPO = 2;
    public static final int MV_TTLEXPIRED = 3;

    private int TTL = 8;
    private Routeur position;

    public Message(Routeur r) {

        this.position = r;

    }

    /**
     * Only a working link costs TTL, and the decrement comes before the check. From 8, the eighth
     * move leaves 0 and succeeds; the ninth gives -1 and MV_TTLEXPIRED without moving.
     */
    public int versRouteur(Routeur r) {

        if (position.canReach(r)) {
            TTL--;
            if (TTL < 0) {
                return MV_TTLEXPIRED;
            }
            this.setPosition(r);
            return MV_SUCCESS;
        }
        if (position.canReachIndispo(r)) return MV_INDISPO;
        return MV_UNREACHABLE;

    }

    public int getTTL() {
        return TTL;
    }

    public Routeur getPosition() {
        return position;
    }

    public void setPosition(Routeur r) {
        position = r;
    }

    public String toString() {
        return "Position actuelle : Routeur " + position + "\nTTL : " + TTL;

    }

    public void setTtl(int ttl) {
        this.TTL = ttl;
    }
}
