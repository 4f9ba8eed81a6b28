package unnamed;

import android.app.Activity;
import android.view.View;

/** Opens the qureka ad page; every qureka image and the gamezop button of both start screens use it. */
public class SecondStartQurekaAdClickListener implements View.OnClickListener {
    public final Activity activity;

    public SecondStartQurekaAdClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All of these buttons share this one action, so changing it changes every one of them.
        AdHolderCache.openQureka(activity);
    }
}
