/*
 * Wraps one named ad's two interstitials, AdMob by primaryId and Facebook by secondaryId, which
 * setup reads from the params JSON with an empty fallback. loadAds starts an AdMob load, and when
 * that fails loadFacebookAd starts a Facebook one. Only when that fails too is the shared listener
 * told, with the ad's name. showAds shows whichever ad is already loaded, AdMob before Facebook;
 * otherwise it sets showWhenLoaded and loads, so the load callbacks show the ad through
 * startShowing. The active flag keeps a second ad off screen until setActive(false) is called from
 * outside.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;

// Loads and shows the interstitial of one configured ad: AdMob first, Facebook when AdMob fails.
class AdLoader
{
    /**
     * Static, so one listener serves every loader, and each constructor call replaces it.
     */
    private static AdsListener listener;
    private JSONObject config;
    private String key;
    private String name;
    private String primaryId;
    private String secondaryId;
    /**
     * False after construction; showAds sets it when nothing is loaded, and only setup can reset
     * it, so until then each finished load shows at once while no ad is active.
     */
    private boolean showWhenLoaded;
    private boolean active;
    private InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    AdLoader(JSONObject params, Activity activity, AdsListener adsListener)
    {
        setListener(adsListener);
        // Passes false so that a load begun by loadAds alone fills the ad without showing it.
        setup(params, activity, false);
    }

    static void setListener(AdsListener adsListener)
    {
        listener = adsListener;
    }

    void setup(JSONObject params, Activity activity, boolean showWhenLoaded)
    {
        name = JsonUtils.getString(params, AdKeys.decode(AdKeys.NAME), "");
        primaryId = JsonUtils.getString(params, AdKeys.decode(AdKeys.UNIT), "");
        secondaryId = JsonUtils.getString(params, AdKeys.decode(AdKeys.ID), "");
        this.showWhenLoaded = showWhenLoaded;
    }

    // The exit entry's parameters, kept with the ad.
    void setConfig(JSONObject config)
    {
        this.config = config;
    }

    void setKey(String key)
    {
        this.key = key;
    }

    String getName()
    {
        return name;
    }

    String getPrimaryId()
    {
        return primaryId;
    }

    String getSecondaryId()
    {
        return secondaryId;
    }

    // True while an ad of this loader is on screen.
    void setActive(boolean active)
    {
        this.active = active;
    }

    void loadAds(final Activity activity)
    {
        adMobInterstitial = new InterstitialAd(activity);
        adMobInterstitial.setAdUnitId(primaryId);
        // The subclass puts the show of InterstitialListener behind startShowing, and on failure
        // keeps its log line before falling back to Facebook.
        adMobInterstitial.setAdListener(new InterstitialListener(adMobInterstitial)
        {
            @Override
            public void onAdLoaded()
            {
                if (startShowing())
                {
                    super.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
                loadFacebookAd(activity);
            }
        });
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    private void loadFacebookAd(Activity activity)
    {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, secondaryId);
        facebookInterstitial.setAdListener(new FacebookInterstitialListener(facebookInterstitial)
        {
            @Override
            public void onAdLoaded(Ad ad)
            {
                if (startShowing())
                {
                    super.onAdLoaded(ad);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                super.onError(ad, adError);
                // Guarded because the static listener may be null, as setListener accepts whatever
                // it is given.
                if (listener != null)
                {
                    listener.onError(name, "no ad loaded for " + name + ": " + adError.getErrorMessage());
                }
            }
        });
        facebookInterstitial.loadAd();
    }

    // A loaded ad is shown when it was asked for and none is on screen.
    private boolean startShowing()
    {
        // Example: after loadAds alone showWhenLoaded is false, so the loaded ad waits for
        // showAds; after showAds it is true, and the first load to finish sets active and shows.
        if (!showWhenLoaded || active)
        {
            return false;
        }
        active = true;
        return true;
    }

    void showAds(Activity activity)
    {
        if (active)
        {
            return;
        }
        // AdMob is checked first; a Facebook interstitial exists only after an AdMob load has
        // failed.
        if (adMobInterstitial != null && adMobInterstitial.isLoaded())
        {
            active = true;
            adMobInterstitial.show();
        }
        else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded())
        {
            active = true;
            facebookInterstitial.show();
        }
        else
        {
            // Nothing is ready: the flag must be set before loadAds so that the callbacks show the
            // ad as soon as it loads.
            showWhenLoaded = true;
            loadAds(activity);
        }
    }
}
