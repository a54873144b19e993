// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves: it keeps the unit
// id, the last request and the listener, and fetches and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    public AdRequest adRequest;
    public AdListener adListener;

    /**
     * The context is ignored here; the real InterstitialAd uses it to load ads.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
