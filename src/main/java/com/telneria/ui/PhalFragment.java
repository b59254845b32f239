/*
 * Fragment that only inflates fragment_phal; getSharedFragment returns the single static instance
 * created when the class loads.
 */
package com.telneria.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.activity.R;

import java.util.List;

public class PhalFragment extends Fragment {

    static final Fragment sharedInstance = new PhalFragment();

    public static Fragment getSharedFragment(){
        return sharedInstance;
    }

    private List items = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_phal, container, false);
    }
}
