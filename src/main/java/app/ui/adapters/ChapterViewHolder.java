/*
 * Holds one chapter row; title and icon stay null until the adapter looks them up in the inflated
 * layout.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {

    public ChapterViewHolder(View view) {
        super(view);
    }

    public TextView title;
    public ImageView icon;

}
