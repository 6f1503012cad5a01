package app.insets;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class StableInsetsImpl extends BaseInsetsImpl {
    public Insets cachedStableInsets = null;

    public StableInsetsImpl(InsetsWrapper wrapper, WindowInsets insets) {
        super(wrapper, insets);
    }

    @Override
    public InsetsWrapper consumeStableInsets() {
        return InsetsWrapper.wrap(null, this.windowInsets.consumeStableInsets());
    }

    @Override
    public InsetsWrapper consumeSystemWindowInsets() {
        return InsetsWrapper.wrap(null, this.windowInsets.consumeSystemWindowInsets());
    }

    @Override
    public final Insets getStableInsets() {
        if (this.cachedStableInsets == null) {
            WindowInsets windowInsets = this.windowInsets;
            this.cachedStableInsets = Insets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.windowInsets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets stableInsets) {
        this.cachedStableInsets = stableInsets;
    }
}
