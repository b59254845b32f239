/*
 * Applies fragment changes, each in one committed transaction. replaceFragment refreshes a
 * fragment of the same class as the one in the container, or swaps in the new one. toggleFragment
 * flips a fragment's visibility.
 */
package com.telneria.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;

import com.telneria.activity.R;

public class FragmentSwitcher {

    public static void replaceFragment( int viewId,
            Fragment fragment, FragmentManager fragmentManager, boolean show ) {
        Fragment current = fragmentManager.findFragmentById( viewId );
        Fragment additional = fragmentManager.findFragmentById( R.id.addition );
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The test uses class equality, not identity, so the detach and attach below act on the
        // fragment passed in, not on current.
        if ( current != null && fragment.getClass().equals( current.getClass() ) ) {
            // same fragment type: detach and attach again to refresh it
            if ( Build.VERSION.SDK_INT >= 26 ) {
                // setReorderingAllowed exists only from API 26, so older versions skip it.
                transaction.setReorderingAllowed(false);
            }
            transaction.detach(fragment);
            transaction.attach(fragment);
        } else {
            // When show is false and the classes differ, nothing is queued, because the block
            // below also requires show.
            if ( show ) transaction.replace( viewId, fragment );
        }
        // For the main fragment container, showing brings current forward and hides whatever
        // fragment sits in R.id.addition.
        if ( viewId == R.id.fragment && show ) {
            if ( current != null ) transaction.show( current );
            if ( additional != null ) transaction.hide( additional );
        }
        transaction.commit();
    }

    public static void toggleFragment( Fragment fragment, FragmentManager fragmentManager ) {
        if ( fragment != null ) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if ( fragment.isVisible() ) transaction.hide( fragment );
            else transaction.show( fragment );
            transaction.commit();
        }
    }

}
