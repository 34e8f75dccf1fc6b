/*
 * Shows a Facebook interstitial as soon as its load succeeds. On failure it writes the SDK's error
 * message under the AdConfig log tag without telling the game; AdLoader subclasses it to hold the
 * show back.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

// Shows the Facebook interstitial it was given once it has loaded.
class FacebookInterstitialListener implements InterstitialAdListener
{
    private final InterstitialAd interstitial;

    FacebookInterstitialListener(InterstitialAd interstitial)
    {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        interstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        AdOverlay.log("Facebook interstitial failed to load: " + adError.getErrorMessage());
    }
}
