package app.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import animation.ItemHolderInfo;
import common.ChildHelperHost;

import java.util.ArrayList;

public abstract class ItemAnimator {
    public ChildCallback listener;
    public ArrayList finishedListeners;
    public long addDuration;
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;

    /**
     * Passes the holder to its owner only when it is not ignored and flag bit 4 is clear. A holder
     * with no owner is left alone.
     */
    public static void recycleIfDetached(ViewHolder viewHolder) {
        int flags = viewHolder.flags;
        if (viewHolder.isIgnored() || (flags & 4) != 0) {
            return;
        }
        RecyclerView recyclerView = viewHolder.ownerRecyclerView;
        if (recyclerView != null) {
            recyclerView.E(viewHolder);
        }
    }

    /**
     * Makes the holder recyclable again and drops its shadow links. Does nothing when no listener
     * is attached.
     */
    public final void endAnimationOf(ViewHolder viewHolder) {
        ChildCallback childCallback = this.listener;
        if (childCallback != null) {
            RecyclerView recyclerView = childCallback.recyclerView;
            viewHolder.setRecyclable(true);
            View view = viewHolder.itemView;
            // A shadowed link survives only while a shadowing holder is still set, and the line
            // below clears that one.
            if (viewHolder.shadowedHolder != null && viewHolder.shadowingHolder == null) {
                viewHolder.shadowedHolder = null;
            }
            viewHolder.shadowingHolder = null;
            // With flag bit 16 set, the method stops after clearing the shadow links and before
            // any view is removed.
            if ((viewHolder.flags & 16) != 0) {
                return;
            }
            Recycler recycler = recyclerView.g;
            recyclerView.a0();
            ChildHelperHost childHelperHost = recyclerView.j;
            // Starts true, so a view that is no longer a child is still unhidden and recycled.
            boolean removed = true;
            ChildHelper childHelper = (ChildHelper) childHelperHost.bucket;
            ChildCallback hostCallback = (ChildCallback) childHelperHost.callback;
            int indexOfChild = hostCallback.recyclerView.indexOfChild(view);
            // Remove the view only when it is not a child or is marked in the helper
            if (indexOfChild == -1) {
                childHelperHost.unhideView(view);
            } else if (childHelper.get(indexOfChild)) {
                childHelper.remove(indexOfChild);
                childHelperHost.unhideView(view);
                hostCallback.removeChildAt(indexOfChild);
            } else {
                removed = false;
            }
            if (removed) {
                ViewHolder holder = RecyclerView.H(view);
                recycler.unscrapView(holder);
                recycler.recycleViewHolder(holder);
            }
            // Passes true only when the view stayed a child.
            recyclerView.b0(!removed);
            // A kept child that is also detached is removed from the detached views without
            // animation.
            if (removed || !viewHolder.isDetached()) {
                return;
            }
            recyclerView.removeDetachedView(view, false);
        }
    }

    public abstract boolean animateChange(ViewHolder viewHolder, ViewHolder viewHolder2, ItemHolderInfo itemHolderInfo, ItemHolderInfo itemHolderInfo2);

    public abstract void animateRemove(ViewHolder viewHolder);

    public abstract void runPendingAnimations();

    public abstract boolean isRunning();
}
