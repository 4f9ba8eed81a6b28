/*
 * On click, builds an ACTION_SEND plain-text intent and wraps it in a chooser titled "Share via".
 * The shared text is the app name followed by its store page address.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cynorix.liveipl.livescore.R;

/** Shares this app's store link as plain text through the chooser. */
public class ShareClickListener implements View.OnClickListener {
    public final Activity activity;

    public ShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The package name comes from the running activity, so the link follows whichever
        // application id is installed.
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
