/*
 * Holds one app row; the constructor leaves title and icon null, and the adapter sets them after
 * inflating the view.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public AppViewHolder(View view) {
        super(view);
    }

    public TextView title;
    public ImageView icon;
}
