/*
 * Calls MainActivity.syncCarousel each time it runs, on whichever thread runs it.
 */
package com.telneria.ui;

class RefreshRunnable implements Runnable {

    final MainActivity activity;

    RefreshRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.syncCarousel();
    }
}
