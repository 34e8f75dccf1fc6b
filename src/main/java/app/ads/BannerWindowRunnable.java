/*
 * Puts a banner into a window of its own. run removes any earlier banner window, adds a fresh
 * RelativeLayout through the window manager with the given params and records it in
 * AdConfig.adLayout. loadAdView then fetches a banner-sized view and adds it to that layout once
 * loaded. The exit ad shares loadAdView and asks it for a rectangle instead.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.function.Consumer;

// Shows the banner in AdConfig.adLayout, added to the window manager with the given params.
class BannerWindowRunnable implements Runnable
{
    private final Context context;
    private final WindowManager windowManager;
    private final String adId;
    private final String adUnitId;
    private final WindowManager.LayoutParams params;

    BannerWindowRunnable(Context context, WindowManager windowManager, String adId, String adUnitId, WindowManager.LayoutParams params)
    {
        this.context = context;
        this.windowManager = windowManager;
        this.adId = adId;
        this.adUnitId = adUnitId;
        this.params = params;
    }

    @Override
    public void run()
    {
        // Hiding first keeps a second window from being stacked over the first, and leaves
        // AdConfig.adLayout null until the new layout is set.
        new HideBannerRunnable(windowManager).run();
        final RelativeLayout layout = new RelativeLayout(context);
        AdConfig.adLayout = layout;
        // The window is added empty; the ad view joins it only when a load succeeds, through the
        // layout::addView callback.
        windowManager.addView(layout, params);
        loadAdView(context, adUnitId, adId, AdSize.BANNER, com.facebook.ads.AdSize.BANNER_HEIGHT_50, layout::addView);
    }

    // Loads an AdMob view for adUnitId and, when it fails, a Facebook view for adId; hands on the one that loaded.
    static void loadAdView(final Context context, String adUnitId, final String adId, AdSize size, final com.facebook.ads.AdSize facebookSize, final Consumer<View> onLoaded)
    {
        final AdView adView = new AdView(context);
        adView.setAdSize(size);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                // onLoaded runs in the SDK callback, not in the caller, so the view is handed on
                // only after it has loaded.
                onLoaded.accept(adView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // The Facebook view is built only after AdMob has failed, with the same context
                // and the matching Facebook size.
                final com.facebook.ads.AdView facebookView = new com.facebook.ads.AdView(context, adId, facebookSize);
                facebookView.setAdListener(new com.facebook.ads.AdListener()
                {
                    @Override
                    public void onAdLoaded(Ad ad)
                    {
                        onLoaded.accept(facebookView);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError)
                    {
                        // When both fail, only this line is written and onLoaded is never called,
                        // so a banner window stays empty and no exit view is stored.
                        AdOverlay.log("no ad view loaded: " + adError.getErrorMessage());
                    }
                });
                facebookView.loadAd();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
