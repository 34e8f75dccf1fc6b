/*
 * Drives each public job of AdConfig against a Robolectric activity and checks what it leaves
 * behind. It looks at errors handed to the game's listener, lines logged under the AdConfig tag
 * and the tags of the two networks, the loader list, the banner and exit ad state, dialogs and
 * toasts. AdConfig keeps that state in static fields, so setUp resets it before every test. logs
 * idles the main looper first, so that posted work has run before any lines are read.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// Each job as the game calls it. With the placeholder string table the hidden keys meet nothing,
// so where a job needs them it is checked up to the error or log line that the code gives there.
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest
{
    /**
     * The ids shared by every test here, also imported by AdRulesTest.
     */
    static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    static final String PLACEMENT = "1234567890_0987654321";

    private final List<String> errors = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list, the exit view and the dismissal flag are static and would carry over from the
        // previous test without these resets.
        AdConfig.adList.clear();
        AdConfig.exitAdView = null;
        AdOverlay.dismissed = false;
        // Each error is stored as the name, a colon and the message, which the assertions check
        // with startsWith and endsWith.
        AdConfig.setAdListener((adName, message) -> errors.add(adName + ": " + message));
    }

    // Runs what the jobs posted, then gives the lines logged under tag.
    static List<String> logs(String tag)
    {
        // Idling runs every runnable posted to the main looper; ShadowLog keeps all lines of the
        // current test, so the list only grows within a test.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private String lastLog()
    {
        List<String> lines = logs("AdConfig");
        return lines.get(lines.size() - 1);
    }

    @Test
    public void setAdListenerHandsTheErrorsToTheGame()
    {
        // With no cached config, the test expects loadAds to report the ad once, in a message that
        // ends with the ad's name.
        AdConfig.loadAds("level_end", activity);

        assertEquals(1, errors.size());
        assertTrue(errors.get(0).startsWith("level_end: "));
        assertTrue(errors.get(0).endsWith("level_end"));
    }

    @Test
    public void setDefaultAdsIsReadBackPerNameElseForAll() throws Exception
    {
        // The form without a name sets the ads for every name; the named form sets level_end alone
        // and is expected to win for that name.
        AdConfig.setDefaultAds(activity, UNIT, PLACEMENT, 1, 1, 10, 3, 5, 20);
        AdConfig.setDefaultAds(activity, "level_end", "ca-app-pub-1/2", "11_22", 1, 1, 10, 3, 5, 20);

        AdConfig.loadAndShowAds("level_end", activity);
        // loadAndShowAds is expected to log what it read as JSON; the object under the ad's name
        // is pulled out of the last line.
        String levelEnd = new JSONObject(lastLog()).getJSONObject("level_end").toString();
        AdConfig.loadAndShowAds("main_menu", activity);
        String mainMenu = new JSONObject(lastLog()).getJSONObject("main_menu").toString();

        // org.json writes a slash as backslash-slash, so ca-app-pub-1/2 appears as
        // ca-app-pub-1\/2, and UNIT is matched with its slash escaped the same way.
        assertTrue(levelEnd.contains("ca-app-pub-1\\/2") && levelEnd.contains("11_22"));
        assertFalse(levelEnd.contains(PLACEMENT));
        assertTrue(mainMenu.contains(UNIT.replace("/", "\\/")) && mainMenu.contains(PLACEMENT));
    }

    @Test
    public void loadAdsKeepsOneLoaderPerNameAndReportsItsMissingIds()
    {
        // Two calls for level_end and one for main_menu: the test expects two entries in call
        // order but three errors, with the repeat reporting the same message as the first.
        AdConfig.loadAds("level_end", activity);
        AdConfig.loadAds("level_end", activity);
        AdConfig.loadAds("main_menu", activity);

        assertEquals(2, AdConfig.adList.size());
        assertEquals("level_end", AdConfig.adList.get(0).getKey());
        assertEquals("main_menu", AdConfig.adList.get(1).getKey());
        assertEquals(3, errors.size());
        assertEquals(errors.get(0), errors.get(1));
    }

    @Test
    public void loadAdsAfterADismissalLoadsOnceAndKeepsTheLoader() throws Exception
    {
        // Caches a config with both ids under the names that AdConfig reads it by.
        Method decode = AdConfig.class.getDeclaredMethod("decodeString", int.class, int.class);
        decode.setAccessible(true);
        // The config nests the ad by name under the ADS key, with its unit and id under UNIT and
        // ID.
        String ads = new JSONObject().put(AdKeys.ADS, new JSONObject().put("level_end",
            new JSONObject().put(AdKeys.UNIT, UNIT).put(AdKeys.ID, PLACEMENT))).toString();
        // decodeString is private in AdConfig and is reached by reflection to get the preferences
        // file name and key. The config is stored as Base64 and committed synchronously, so the
        // next call reads it.
        activity.getSharedPreferences((String) decode.invoke(null, -9143, 12650), Context.MODE_PRIVATE).edit()
            .putString((String) decode.invoke(null, -9123, -28711), Base64.encodeToString(ads.getBytes(), Base64.DEFAULT)).commit();
        // Marks the exit overlay as dismissed before loading, which is the case the test name
        // refers to.
        AdOverlay.dismissed = true;

        AdConfig.loadAds("level_end", activity);
        AdConfig.loadAds("level_end", activity);
        AdConfig.showAds("level_end", activity);

        // With both ids the expected result is no error, one loader for the two loads, and a
        // single AdMob show from showAds.
        assertTrue(errors.isEmpty());
        assertEquals(1, AdConfig.adList.size());
        assertEquals(List.of("would show the interstitial of ad unit " + UNIT), logs("AdMobStandIn"));
    }

    @Test
    public void showAdsActsOnlyOnALoadedName()
    {
        // Before any load the name has no loader, and nothing is expected to be reported.
        AdConfig.showAds("level_end", activity);
        assertTrue(errors.isEmpty());

        AdConfig.loadAds("level_end", activity);
        AdConfig.showAds("level_end", activity);
        // After the load, showAds is expected to add the same error that loadAds did.
        assertEquals(2, errors.size());
        assertEquals(errors.get(0), errors.get(1));
    }

    @Test
    public void loadAndShowAdsLogsWhatItReadAndKeepsNoLoader() throws Exception
    {
        AdConfig.loadAndShowAds("main_menu", activity);

        assertTrue(new JSONObject(lastLog()).has("main_menu"));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).endsWith("main_menu"));
        assertTrue(AdConfig.adList.isEmpty());
    }

    @Test
    public void bannersLogThatNoConfigIsCached()
    {
        // The test expects one log line per call, with the first and last alike and the middle one
        // different, no layout left behind and adState still 0.
        AdConfig.showBanner(activity, 4);
        AdConfig.showBannerAd(activity, 4);
        AdConfig.hideBanner(activity);

        List<String> lines = logs("AdConfig");
        assertEquals(3, lines.size());
        assertEquals(lines.get(0), lines.get(2));
        assertNotEquals(lines.get(0), lines.get(1));
        assertNull(AdConfig.adLayout);
        assertEquals(0, AdConfig.adState);
    }

    @Test
    public void exitAdsFindNoUnitAndShowNothing()
    {
        // One log line is expected from loading, and no exit view is stored.
        AdConfig.loadExitAds(activity);
        assertEquals(1, logs("AdConfig").size());
        assertFalse(AdConfig.isExitAdLoaded());

        AdConfig.showExitAds(activity);
        AdConfig.onBackPress(activity);
        // Index 3 is the fourth line, matching the log BannerWindowRunnable.loadAdView writes when
        // the Facebook view fails as well; without a loaded view no dialog appears.
        assertTrue(logs("AdConfig").get(3).startsWith("no ad view loaded"));
        assertFalse(AdConfig.isExitAdLoaded());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadInterstitialShowsTheAdOfItsType()
    {
        // One call per type: each show is expected under the tag of its network, and TYPE_NONE
        // adds to neither.
        AdConfig.loadInterstitial(AdKeys.TYPE_ADMOB, UNIT, activity);
        AdConfig.loadInterstitial(AdKeys.TYPE_FACEBOOK, PLACEMENT, activity);
        AdConfig.loadInterstitial(AdKeys.TYPE_NONE, UNIT, activity);

        assertEquals(List.of("would show the interstitial of ad unit " + UNIT), logs("AdMobStandIn"));
        assertEquals(List.of("would show the interstitial of placement " + PLACEMENT), logs("FacebookStandIn"));
    }

    @Test
    public void showToastShowsTheText()
    {
        AdConfig.showToast(activity, "Thanks for playing!");

        assertEquals("Thanks for playing!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addTestDeviceRegistersTheDevice()
    {
        // The id is expected to reach the Facebook test device list, which logs it.
        AdConfig.addTestDevice("b2f3c4d5e6");

        assertEquals(List.of("test ads for device b2f3c4d5e6"), logs("FacebookStandIn"));
    }
}
