/*
 * Dispatches taps on the popup menu by row position. Rows 0 to 2 save, delete and clear the form
 * through the activity, 3 and 5 show GocharFragment and SettingsFragment, 4 sets the transit, and
 * 6 shows a themed "Developed by" dialog; any other position does nothing. The popup is dismissed
 * after every tap.
 */
package com.telneria.ui;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;
import com.telneria.widget.FragmentSwitcher;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    final ListPopupWindow menuWindow;

    MenuItemClickListener(final MainActivity activity, final ListPopupWindow menuWindow) {
        this.activity = activity;
        this.menuWindow = menuWindow;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The index is the adapter position, so the case numbers must follow the order of the
        // menu's items; reordering the entries changes which action runs.
        switch (i) {
            case 0:
                activity.savePerson(view);
                break;
            case 1:
                activity.deletePerson(view);

                break;
            case 2:
                activity.clearFields(view);
                break;
            case 3:
                // Fragments replace the R.id.fragment container through the activity's fragment
                // manager.
                FragmentSwitcher.replaceFragment(R.id.fragment, GocharFragment.getInstance(), activity.getFragmentManager(), true);
                break;
            case 4:
                activity.setTransit(view);
                break;
            case 5:
                FragmentSwitcher.replaceFragment(R.id.fragment, SettingsFragment.getInstance(), activity.getFragmentManager(), true);
                break;
            case 6:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Developed by");
                builder.setMessage("Developer Name\n+00-0000000000\ndeveloper@example.com").
                        setPositiveButton("OK", new DismissDeveloperListener(this));
                AlertDialog dialog = builder.create();
                // The window exists once create() has returned, so its background can be set
                // before show(); the colour comes from ChartState to match the theme.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ChartState.getInstance().getBackgroundColor()));
                dialog.show();
                break;
            default:
                break;
        }
        // Runs after every case, including unknown positions.
        menuWindow.dismiss();
    }
}
