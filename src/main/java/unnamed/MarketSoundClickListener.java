package unnamed;

import android.view.View;

import com.cynorix.liveipl.livescore.R;

/**
 * Switches the spoken market rates of a LiveDetailsFragment on or off and stores the choice as
 * "MarketAudio".
 */
public class MarketSoundClickListener implements View.OnClickListener {
    public final LiveDetailsFragment fragment;

    public MarketSoundClickListener(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Flips the stored choice; a missing key counts as on, so the first click turns market
        // speech off.
        boolean on = !AppConfig.getBoolean("MarketAudio", true);
        fragment.marketAudioOn = on;
        fragment.marketSoundIcon.setImageResource(on ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
        AppConfig.putBoolean("MarketAudio", on);
    }
}
