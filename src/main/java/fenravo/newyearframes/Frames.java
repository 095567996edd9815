/*
 * Builds a new four-entry array on every call, so no caller shares another's array.
 */
package fenravo.newyearframes;

/**
 * The frames' drawables, in the order the grid shows them.
 */
public class Frames {

    public int[] images() {
        return new int[]{R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4};
    }
}
