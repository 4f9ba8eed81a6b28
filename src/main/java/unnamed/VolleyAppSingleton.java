package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** One Volley request queue for the whole process, made on first use from the application context. */
public class VolleyAppSingleton {
    public static VolleyAppSingleton instance;
    public final RequestQueue requestQueue;

    public VolleyAppSingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleyAppSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyAppSingleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
