/*
 * Abstract animator contract: subclasses animate item changes and removals, run pending animations
 * and report whether any are running. The durations for each kind of animation, the callback and
 * the finished-listener list are public fields that callers set directly.
 */
package app.recyclerview;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

public abstract class ItemAnimator {
    public ChildCallback listener;
    public ArrayList finishedListeners;
    public long addDuration;
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;

    public abstract boolean animateChange(ViewHolder viewHolder, ViewHolder viewHolder2, ItemHolderInfo itemHolderInfo, ItemHolderInfo itemHolderInfo2);

    public abstract void animateRemove(ViewHolder viewHolder);

    public abstract void runPendingAnimations();

    public abstract boolean isRunning();
}
