/*
 * Handles one successful update-info query for MainActivity, using the activity's appUpdateManager
 * and result launcher. The type picks what to check: an available update that allows the flexible
 * flow, or an update that has already finished downloading.
 */
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mileria.vocabulary.MainActivity;

/**
 * Receives the update information: 1 (onCreate) starts the flexible update flow when an update is
 * available; 0 (onResume) offers the restart when the update has already downloaded.
 */
public final class UpdateCallback implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;
    public final int type;

    public UpdateCallback(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both conditions must hold; an available update that allows only the immediate flow
        // starts nothing.
        if (type == 1) {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                activity.appUpdateManager.startUpdateFlowForResult(info, activity.activityLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            // Every type other than 1 reaches this check, which catches a flexible update that
            // finished downloading while the activity was not showing.
            activity.showUpdateSnackbar();
        }
    }
}
