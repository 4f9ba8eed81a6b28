package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The consent and page-state flags of the privacy screens ("ABC", "check_ad"), in one preferences
 * file; callers write through editor and commit.
 */
public class SessionPrefs {
    public final SharedPreferences preferences;
    /**
     * All callers share this one editor: edits stay pending until some caller commits, and that
     * commit writes every pending edit.
     */
    public final SharedPreferences.Editor editor;

    public SessionPrefs(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
