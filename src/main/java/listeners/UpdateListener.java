/*
 * Reacts to each install-state change reported for the update; only the DOWNLOADED status does
 * anything, so every other state passes without effect.
 */
package listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.mileria.vocabulary.MainActivity;

/**
 * Offers the restart as soon as the flexible update has downloaded.
 */
public final class UpdateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
