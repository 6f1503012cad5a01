/*
 * Base decoration whose attach and draw hooks do nothing, so subclasses override only the ones
 * they need.
 */
package app.recyclerview;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecoration {
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }
}
