/*
 * Clears MainActivity.restoringCarousel, then selects person spinner entry position minus one,
 * e.g. position 3 selects index 2; a position of 0 or less changes only the flag.
 */
package com.telneria.ui;

import com.telneria.widget.FormViews;
import com.telneria.widget.Logger;

class SyncSelectionRunnable implements Runnable {

    final MainActivity activity;

    final int position;

    SyncSelectionRunnable(final MainActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        Logger.log("Sync Looper");
        MainActivity.restoringCarousel = false;
        if (position > 0) {
            FormViews.personSpinner.setSelection(position - 1);
        }
    }
}
