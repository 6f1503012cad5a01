/*
 * Abstract item source: subclasses report an item count, create view holders and bind them by
 * position, and item ids are -1 unless overridden.
 */
package app.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class Adapter {
    public final ObserverList observable = new ObserverList();
    public boolean hasStableIds = false;

    public long getItemId(int i) {
        return -1L;
    }

    public abstract int getItemCount();

    public abstract void onBindViewHolder(ViewHolder viewHolder, int i);

    public abstract ViewHolder onCreateViewHolder(ViewGroup viewGroup);
}
