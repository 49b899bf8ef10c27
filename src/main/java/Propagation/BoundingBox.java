/*
 * Holds one rectangle as four ints in bb, ordered imin, jmin, imax, jmax.
 */
package Propagation;

public class BoundingBox {

    // imin, jmin, imax and jmax
    public int[] bb;

    public BoundingBox(int imin, int jmin, int imax, int jmax) {
        bb = new int[4];
        bb[0] = imin;
        bb[1] = jmin;
        bb[2] = imax;
        bb[3] = jmax;
    }

}
