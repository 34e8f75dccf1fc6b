/*
 * Runs every AdConfig job in the order a game would, printing each job's log lines to standard
 * output under a header with the job's name. ShadowLog.stream sends the logs to System.out. job
 * idles the main looper, so the previous job's posted work and its lines come before the next
 * header.
 */
package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// The game's part: calls each job of AdConfig once, as its Unity scripts do, and prints what each did.
@RunWith(RobolectricTestRunner.class)
public class AdsExample
{
    private static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    private static final String PLACEMENT = "1234567890_0987654321";

    @Test
    public void run()
    {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        job("setAdListener");
        // The listener prints each error instead of collecting it.
        AdConfig.setAdListener((adName, message) -> System.out.println("game listener: error for " + adName + ": " + message));
        job("setDefaultAds, both forms");
        AdConfig.setDefaultAds(activity, UNIT, PLACEMENT, 1, 1, 10, 3, 5, 20);
        AdConfig.setDefaultAds(activity, "level_end", UNIT, PLACEMENT, 1, 1, 10, 3, 5, 20);
        job("loadAds level_end");
        AdConfig.loadAds("level_end", activity);
        job("showAds level_end");
        AdConfig.showAds("level_end", activity);
        job("loadAndShowAds main_menu");
        AdConfig.loadAndShowAds("main_menu", activity);
        job("showBanner, showBannerAd, hideBanner");
        AdConfig.showBanner(activity, 4);
        AdConfig.showBannerAd(activity, 4);
        AdConfig.hideBanner(activity);
        job("loadExitAds");
        AdConfig.loadExitAds(activity);
        // isExitAdLoaded here, and the toast text below, are read when the header string is built,
        // before job idles the looper.
        job("isExitAdLoaded: " + AdConfig.isExitAdLoaded() + "; showExitAds, onBackPress");
        AdConfig.showExitAds(activity);
        AdConfig.onBackPress(activity);
        job("loadInterstitial, AdMob and Facebook");
        AdConfig.loadInterstitial(AdKeys.TYPE_ADMOB, UNIT, activity);
        AdConfig.loadInterstitial(AdKeys.TYPE_FACEBOOK, PLACEMENT, activity);
        job("showToast");
        AdConfig.showToast(activity, "Thanks for playing!");
        job("toast shown: " + ShadowToast.getTextOfLatestToast() + "; addTestDevice");
        AdConfig.addTestDevice("b2f3c4d5e6");
        job("done");
    }

    // Lets the posted work of the job before run, then names the next one.
    private static void job(String name)
    {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name);
    }
}
