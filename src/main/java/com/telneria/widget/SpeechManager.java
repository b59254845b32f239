/*
 * Keeps one TextToSpeech engine behind a singleton. getInstance creates the manager with the first
 * context it receives, ignoring contexts passed later, and calls init on every call, which builds
 * an engine only when none exists. stop halts speech, and shutdown releases the engine so the next
 * init creates a fresh one.
 */
package com.telneria.widget;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class SpeechManager {
    public static boolean ttsEnabled = false;

    private Context context;
    private TextToSpeech tts;

    private static SpeechManager instance;

    private SpeechManager(Context context) {
        this.context = context;
    }

    public static SpeechManager getInstance(Context context) {
        if (instance != null) {
            instance.init();
        } else {
            instance = new SpeechManager(context);
            instance.init();
        }
        return instance;
    }

    public void init() {
        if (tts == null) tts = new TextToSpeech( context, new TtsInitListener(this));
    }

    public void stop() {
        if ( tts != null ) tts.stop();
    }

    public void shutdown() {
        if ( tts != null ) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }
}
