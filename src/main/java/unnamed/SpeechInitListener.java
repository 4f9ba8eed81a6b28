package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Sets the UK voice once the text-to-speech engine of a LiveDetailsFragment is ready. */
public class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final LiveDetailsFragment fragment;

    public SpeechInitListener(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInit(int status) {
        // The UK voice is set only on SUCCESS; on any other status the engine is left unchanged.
        if (status == TextToSpeech.SUCCESS) {
            fragment.textToSpeech.setLanguage(Locale.UK);
        }
    }
}
