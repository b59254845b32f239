/*
 * Forwards each kundali-type spinner selection to MainActivity.onKundaliTypeSelected unchanged, so
 * the activity holds the logic; an empty selection is ignored.
 */
package com.telneria.ui;

import android.view.View;
import android.widget.AdapterView;

class KundaliTypeSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Activity that receives the forwarded selections.
     */
    final MainActivity activity;

    KundaliTypeSelectedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.onKundaliTypeSelected(parent, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do
    }
}
