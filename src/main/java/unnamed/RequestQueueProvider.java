/*
 * Lazily created singleton holding one Volley RequestQueue; getRequestQueue and addToRequestQueue
 * both reach that single queue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue, made from the application context on first use.
 */
public class RequestQueueProvider {
    private static RequestQueueProvider instance;
    private final RequestQueue requestQueue;

    private RequestQueueProvider(Context context) {
        this.requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Synchronized so two first calls cannot build two queues; the application context keeps the
     * queue from holding an activity, and the context passed on later calls is ignored.
     */
    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider(context.getApplicationContext());
        }
        return instance;
    }

    public static RequestQueue getRequestQueue(Context context) {
        return getInstance(context).requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
