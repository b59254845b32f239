/*
 * When run, toggles the shared KundaliFragment and whatever fragment occupies R.id.addition
 * through FragmentSwitcher, then executes pending transactions so both changes are applied at once
 * instead of on a later pass.
 */
package com.telneria.ui;

import com.telneria.activity.R;
import com.telneria.widget.FragmentSwitcher;
import com.telneria.widget.Logger;

class ToggleFragmentRunnable implements Runnable {

    final MainActivity activity;

    ToggleFragmentRunnable(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.log("onCreate Toggle ");
        FragmentSwitcher.toggleFragment(KundaliFragment.getSharedFragment(), activity.getFragmentManager());
        FragmentSwitcher.toggleFragment(activity.getFragmentManager().findFragmentById(R.id.addition), activity.getFragmentManager());
        activity.getFragmentManager().executePendingTransactions();
    }
}
