/*
 * Maps edge and space queries onto one axis, so layout code can work without branching on
 * direction. Orientation 0 reads the horizontal edges, and every other value reads the vertical
 * ones. The edge methods widen a child's bounds by its margins and decoration insets, taken from
 * its LayoutParams. The padding and space methods read from the layout manager.
 */
package app.recyclerview;

import android.view.View;

public final class OrientationHelper {
    public final LayoutManager layoutManager;
    public final int orientation;

    public OrientationHelper(LayoutManager layoutManager, int orientation) {
        this.orientation = orientation;
        this.layoutManager = layoutManager;
    }

    /**
     * Example, orientation 0: right 300, rightMargin 8 and decorInsets.right 4 give 312. The cast
     * requires the child's params to be this package's LayoutParams, or it throws
     * ClassCastException.
     */
    public final int getDecoratedEnd(View view) {
        switch (this.orientation) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                return layoutParams.rightMargin + view.getRight() + ((LayoutParams) view.getLayoutParams()).decorInsets.right;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                return layoutParams2.bottomMargin + view.getBottom() + ((LayoutParams) view.getLayoutParams()).decorInsets.bottom;
        }
    }

    /**
     * Subtracts both inset and margin from the leading edge, so left 100, inset 4 and margin 8
     * give 88.
     */
    public final int getDecoratedStart(View view) {
        switch (this.orientation) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                return (view.getLeft() - ((LayoutParams) view.getLayoutParams()).decorInsets.left) - layoutParams.leftMargin;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                return (view.getTop() - ((LayoutParams) view.getLayoutParams()).decorInsets.top) - layoutParams2.topMargin;
        }
    }

    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return this.layoutManager.getPaddingTop();
        }
    }

    /**
     * Subtracts only the trailing padding from the full size, which gives the coordinate where
     * usable space ends: width 1080 and paddingRight 16 give 1064.
     */
    public final int getTotalSpace() {
        switch (this.orientation) {
            case 0:
                LayoutManager layoutManager = this.layoutManager;
                return layoutManager.width - layoutManager.getPaddingRight();
            default:
                LayoutManager layoutManager2 = this.layoutManager;
                return layoutManager2.height - layoutManager2.getPaddingBottom();
        }
    }
}
