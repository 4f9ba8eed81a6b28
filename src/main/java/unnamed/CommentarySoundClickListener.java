package unnamed;

import android.view.View;

import com.cynorix.liveipl.livescore.R;

/**
 * Switches the commentary sounds and speech of a LiveDetailsFragment on or off and stores the
 * choice as "ComentryAudio".
 */
public class CommentarySoundClickListener implements View.OnClickListener {
    public final LiveDetailsFragment fragment;

    public CommentarySoundClickListener(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Flips the stored choice, not the fragment's field; a missing key counts as on, so the
        // first click turns it off.
        boolean on = !AppConfig.getBoolean("ComentryAudio", true);
        fragment.commentaryOn = on;
        // Always the opposite of commentaryOn.
        fragment.commentaryMuted = !on;
        fragment.commentarySoundIcon.setImageResource(on ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
        AppConfig.putBoolean("ComentryAudio", on);
    }
}
