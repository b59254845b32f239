/*
 * Calls MainActivity.showKundali with the R.id.toggle view and true each time it runs.
 */
package com.telneria.ui;

import com.telneria.activity.R;

class ToggleRunnable implements Runnable {

    final MainActivity activity;

    ToggleRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showKundali(activity.findViewById(R.id.toggle), true);
    }
}
