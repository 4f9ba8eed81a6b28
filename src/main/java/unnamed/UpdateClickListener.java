package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The install dialog's button: opens the new app's address from the "path" setting. */
public class UpdateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String path;

    public UpdateClickListener(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        // path must be an address the system can open; an unhandled one makes startActivity throw
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
    }
}
