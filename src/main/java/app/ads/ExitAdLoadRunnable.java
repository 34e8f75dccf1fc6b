/*
 * Fetches the exit ad view ahead of time, using the unit and id that AdConfig.getAdInfo gives for
 * the activity.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;

// Loads the exit ad view into AdConfig.exitAdView.
class ExitAdLoadRunnable implements Runnable
{
    private final Activity activity;

    ExitAdLoadRunnable(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        AdInfo adInfo = AdConfig.getAdInfo(activity);
        // Both ids are needed; TextUtils.isEmpty is true for null and for an empty string, and
        // then nothing is loaded.
        if (!TextUtils.isEmpty(adInfo.getUnit()) && !TextUtils.isEmpty(adInfo.getId()))
        {
            load(activity, adInfo.getUnit(), adInfo.getId(), () -> { });
        }
    }

    // Loads the exit ad view of medium-rectangle size, then runs onLoaded.
    static void load(final Activity activity, String unit, String id, final Runnable onLoaded)
    {
        BannerWindowRunnable.loadAdView(activity, unit, id, AdSize.MEDIUM_RECTANGLE, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250, view ->
        {
            // Stored before onLoaded runs, so a show callback finds the view in
            // AdConfig.exitAdView.
            AdConfig.exitAdView = view;
            onLoaded.run();
        });
    }
}
