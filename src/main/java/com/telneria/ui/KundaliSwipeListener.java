package com.telneria.ui;

import android.content.Context;

import com.telneria.activity.R;
import com.telneria.chart.ChartState;
import com.telneria.widget.FormViews;
import com.telneria.widget.FragmentSwitcher;
import com.telneria.widget.SwipeBaseListener;

class KundaliSwipeListener extends SwipeBaseListener {

    final KundaliFragment fragment;

    KundaliSwipeListener(final KundaliFragment fragment, Context context){
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean onSwipeLeft() {
        if(FormViews.kundaliTypeSpinner.getSelectedItemPosition() != 3){
            FormViews.kundaliTypeSpinner.setSelection(3);
        }else {
           FragmentSwitcher.replaceFragment(R.id.fragment, GocharFragment.getInstance(), fragment.getFragmentManager(), true);
        }
        return true;
    }

    @Override
    public boolean onSwipeRight() {
        // Right toggles between position 4 and the ChartState division varga.
        if(FormViews.kundaliTypeSpinner.getSelectedItemPosition() != 4){
            FormViews.kundaliTypeSpinner.setSelection(4);
        }else {
            FormViews.kundaliTypeSpinner.setSelection(ChartState.getInstance().getDivisionVarga());
        }
        return true;
    }

    @Override
    public boolean onSwipeUp() {
        // Up selects position 1, or 2 when 1 is already selected.
        if(FormViews.kundaliTypeSpinner.getSelectedItemPosition() != 1){
            FormViews.kundaliTypeSpinner.setSelection(1);
        }else {
            FormViews.kundaliTypeSpinner.setSelection(2);
        }
        return true;
    }

    @Override
    public boolean onSwipeDown() {
        boolean handled = true;
        ChartState state = ChartState.getInstance();
        // A lagna rashi r > 0 maps to spinner position r + 18, e.g. rashi 2 is position 20;
        // swiping down from there clears the lagna rashi and selects 0.
        if(state.getLagnaRashi() > 0 && FormViews.kundaliTypeSpinner.getSelectedItemPosition() == state.getLagnaRashi()+19-1){
            state.setLagnaRashi(0);
            FormViews.kundaliTypeSpinner.setSelection(0);
        }else {
            // Elsewhere down selects the lagna rashi's position, or 0 without one; from 0 it opens
            // SettingsFragment and reports the swipe as not handled.
            if (FormViews.kundaliTypeSpinner.getSelectedItemPosition() != 0) {
                if(state.getLagnaRashi() > 0) {
                    FormViews.kundaliTypeSpinner.setSelection(state.getLagnaRashi()+18);
                }else {
                    FormViews.kundaliTypeSpinner.setSelection(0);
                }
            }else {
                FragmentSwitcher.replaceFragment(R.id.fragment, SettingsFragment.getInstance(), fragment.getFragmentManager(), true);
                handled = false;
            }
        }
        return handled;
    }
}
