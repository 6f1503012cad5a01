package app.rate;

import core.Pool;

import android.content.Context;

import com.mileria.vocabulary.MainActivity;

/**
 * Holds limits for the rating prompt; instance is static and is not set in this class.
 */
public final class RateManager {
    public final Pool pool;
    public final Context context;
    public int maxRemindCount;
    public int maxShowCount;
    public int minLaunchCount;
    public static RateManager instance;


    public RateManager(MainActivity activity) {
        // Defaults: remind and show at most 10 times, after at least 1 launch.
        this.pool = new Pool(4);
        this.maxRemindCount = 10;
        this.maxShowCount = 10;
        this.minLaunchCount = 1;
        // Keeps the application context rather than the activity, so the activity is not held
        // after it ends.
        this.context = activity.getApplicationContext();
    }
}
