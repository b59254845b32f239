/*
 * Finds the Mobile Ads AdView with id adView in the activity and loads an ad into it with a
 * default AdRequest each time it runs.
 */
package com.telneria.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telneria.activity.R;

class LoadAdRunnable implements Runnable {

    final MainActivity activity;

    LoadAdRunnable(final MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        AdView adView = (AdView) activity.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
