/*
 * Obtains the SpeechManager instance with the application context and logs before and after the
 * call; the returned instance is not kept.
 */
package com.telneria.ui;

import com.telneria.widget.Logger;
import com.telneria.widget.SpeechManager;

class SpeechInitTask implements Runnable {

    final MainActivity activity;

    SpeechInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.log("Init Speech");
        SpeechManager.getInstance(activity.getApplicationContext());
        Logger.log("Done Speech");
    }
}
