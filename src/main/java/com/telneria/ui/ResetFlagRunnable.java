/*
 * Sets the activity's exitPending flag back to false each time it runs.
 */
package com.telneria.ui;

class ResetFlagRunnable implements Runnable {

    final MainActivity activity;

    ResetFlagRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
