/*
 * Keeps one Volley queue for the process, created on the first getInstance call and returned on
 * every later call.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public final class RequestQueues {
    private static RequestQueues instance;
    private final RequestQueue queue;

    private RequestQueues(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that two first calls at once cannot build two queues; later callers'
     * contexts are ignored.
     */
    public static synchronized RequestQueues getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueues(context);
        }
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
