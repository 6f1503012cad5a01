// Stand-in: RecyclerView's layout manager (its size and padding). The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package app.recyclerview;

public class LayoutManager {
    public int width;
    public int height;

    /**
     * Always 0, while RecyclerView's returns its attached view's padding.
     */
    public int getPaddingLeft() {
        return 0;
    }

    public int getPaddingTop() {
        return 0;
    }

    public int getPaddingRight() {
        return 0;
    }

    public int getPaddingBottom() {
        return 0;
    }
}
