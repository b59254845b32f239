/*
 * Init listener handed to each new TextToSpeech engine. onInit ignores the status it receives.
 */
package com.telneria.widget;

import android.speech.tts.TextToSpeech;

class TtsInitListener implements TextToSpeech.OnInitListener {

    final SpeechManager owner;

    TtsInitListener(SpeechManager owner) {
        this.owner = owner;
    }

    @Override
    public void onInit(int status) {
    }
}
