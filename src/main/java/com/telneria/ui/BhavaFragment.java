/*
 * Shows the bhava view by inflating fragment_bhava without attaching it to the container. One
 * shared instance, created when the class loads, is returned to every caller of getInstance.
 */
package com.telneria.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.activity.R;

public class BhavaFragment extends Fragment {

    static final Fragment instance = new BhavaFragment();

    public static Fragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bhava, container, false);
    }
}
