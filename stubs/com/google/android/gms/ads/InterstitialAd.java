// Stand-in for Google Mobile Ads' InterstitialAd: the SDK is not served here. show() logs what it would show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    // The listener is read when the answer comes, so it may be set after loadAd.
    public void loadAd(AdRequest request)
    {
        // Without a unit id the SDK throws; this stub reports failure.
        StandInLoad.answer(adUnitId, () -> adListener, () -> loaded = true);
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        Log.i("AdMobStandIn", "would show the interstitial of ad unit " + adUnitId);
    }
}
