/*
 * Forwards each person spinner selection to MainActivity.onPersonSelected with the same arguments;
 * an empty selection does nothing.
 */
package com.telneria.ui;

import android.view.View;
import android.widget.AdapterView;

class PersonSelectedListener implements AdapterView.OnItemSelectedListener{

    /**
     * Activity that receives the forwarded selections.
     */
    final MainActivity activity;

    PersonSelectedListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.onPersonSelected(parent, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do.
    }
}
