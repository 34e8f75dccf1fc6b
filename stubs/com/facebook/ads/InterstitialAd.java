// Stand-in for Facebook Audience Network's InterstitialAd: the SDK is not served here. show() logs what it would show.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad
{
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId)
    {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener)
    {
        this.adListener = adListener;
    }

    public void loadAd()
    {
        StandInLoad.answer(this, placementId, () -> adListener, () -> loaded = true);
    }

    public boolean isAdLoaded()
    {
        return loaded;
    }

    public boolean show()
    {
        Log.i(StandInLoad.TAG, "would show the interstitial of placement " + placementId);
        return true;
    }
}
