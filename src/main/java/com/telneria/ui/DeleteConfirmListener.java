/*
 * Handles the delete confirmation dialog. On the positive button it deletes the person in the
 * form, or the place when the name field is empty, then shows a "Deleted" toast; the negative
 * button does nothing.
 */
package com.telneria.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DeleteConfirmListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.skeleton();
                // An empty name means a place-only delete; if the place field is empty too,
                // nothing is deleted and no toast is shown.
                if(activity.getFieldText(R.id.name).isEmpty()){
                    if(activity.getFieldText(R.id.place).isEmpty()) {
                        break;
                    }
                    activity.placeStore.deletePlace(activity.getApplicationContext(), activity.buildPlaceValues());
                } else{
                    activity.personStore.deletePerson(activity.getApplicationContext(), activity.buildContentValues());
                    // The carousel is resynced only when removeCurrent reports true.
                    if(ChartState.getInstance().getCarousel().removeCurrent()) {
                        activity.syncCarousel();
                    }
                }
                Toast.makeText(activity.getApplicationContext(), "Deleted", Toast.LENGTH_SHORT).show();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }
}
