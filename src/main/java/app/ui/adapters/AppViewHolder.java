package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * Holder for one app row; its fields are set after construction by the adapter.
 */
public final class AppViewHolder extends RecyclerHolder {

    public AppViewHolder(View view) {
        super(view);
    }

    public TextView title;
    public ImageView icon;
}
