/*
 * Shows an AdMob interstitial as soon as its load succeeds, and logs the error code under the
 * AdConfig tag when it fails; AdLoader subclasses it to hold the show back.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

// Shows the AdMob interstitial it was given once it has loaded.
class InterstitialListener extends AdListener
{
    private final InterstitialAd interstitial;

    InterstitialListener(InterstitialAd interstitial)
    {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded()
    {
        interstitial.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        AdOverlay.log("AdMob interstitial failed to load: " + errorCode);
    }
}
