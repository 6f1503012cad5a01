package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * Holder for one chapter row; the adapter fills its fields after inflating.
 */
public final class ChapterViewHolder extends RecyclerHolder {

    public ChapterViewHolder(View view) {
        super(view);
    }

    public TextView title;
    public ImageView icon;

}
