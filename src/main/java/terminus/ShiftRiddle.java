/*
 * Pairs a fixed start key and a fixed target key with a working copy that the shift and swap calls
 * change. The riddle is solved once the copy equals the target.
 */
package terminus;

public class ShiftRiddle {
    private ShiftLock start;
    private ShiftLock solution;
    private ShiftLock current;

    /**
     * The locks passed in are frozen in place, so the caller's own objects stop accepting shifts
     * and swaps.
     */
    public ShiftRiddle(ShiftLock start, ShiftLock solution) {
        this.start = start;
        this.solution = solution;
        current = (ShiftLock) start.clone();
        // Seule la clé courante reste modifiable.
        start.immutable = true;
        solution.immutable = true;
        current.immutable = false;
    }

    public ShiftRiddle(int start, int solution) {
        this(new ShiftLock(start), new ShiftLock(solution));
    }

    public void reset() {
        // clone copies the frozen flag from start, so it has to be cleared again here.
        current = (ShiftLock) start.clone();
        current.immutable = false;
    }

    public void shiftRight() {
        current.shiftRight();
    }

    public void shiftLeft() {
        current.shiftLeft();
    }

    public void swap(int a, int b) {
        current.swap(a, b);
    }

    public boolean isSolved() {
        return current.equals(solution);
    }

    public String toStringKey() {
        return current.toString();
    }

    public String toStringMatch() {
        return current.matchingString(solution);
    }

    @Override
    public String toString() {
        return toStringMatch() + "\n" + toStringKey();
    }
}
