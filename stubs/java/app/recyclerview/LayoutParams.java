// Stand-in: RecyclerView's layout params (margins and decoration insets). The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package app.recyclerview;

import android.graphics.Rect;
import android.view.ViewGroup;

public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
