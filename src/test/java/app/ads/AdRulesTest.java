/*
 * Checks AdLoader, JsonUtils and the two interstitial listeners directly, building loaders from
 * JSON that carries the ids under the AdKeys names. The listener here records only the ad's name,
 * so errors lists which loaders gave up.
 */
package app.ads;

import static app.ads.AdConfigTest.PLACEMENT;
import static app.ads.AdConfigTest.UNIT;
import static app.ads.AdConfigTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The rules that the jobs rest on, where the placeholder string table keeps AdConfig from them.
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest
{
    private final List<String> errors = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AdLoader loader(String unit, String id) throws Exception
    {
        JSONObject params = new JSONObject().put(AdKeys.NAME, "level_end").put(AdKeys.UNIT, unit).put(AdKeys.ID, id);
        // Each constructor replaces the static listener, but all of them add to the same list.
        return new AdLoader(params, activity, (adName, message) -> errors.add(adName));
    }

    @Test
    public void loaderTriesAdMobThenFacebookAndReportsWhenBothFail() throws Exception
    {
        // Both ids: AdMob loads, so Facebook is never asked.
        loader(UNIT, PLACEMENT).showAds(activity);
        assertEquals(List.of("would show the interstitial of ad unit " + UNIT), logs("AdMobStandIn"));
        assertTrue(logs("FacebookStandIn").isEmpty());

        // No unit: the AdMob load fails, and the fallback shows the Facebook placement.
        loader("", PLACEMENT).showAds(activity);
        assertEquals(List.of("would show the interstitial of placement " + PLACEMENT), logs("FacebookStandIn"));

        // No ids: both loads fail, so one error names the ad, and the Facebook show count stays at
        // one from before.
        loader("", "").showAds(activity);
        // Called only to idle the looper before errors is read.
        logs("AdConfig");
        assertEquals(List.of("level_end"), errors);
        assertEquals(1, logs("FacebookStandIn").size());
    }

    @Test
    public void loaderShowsOnlyOnDemandAndNotWhileOnScreen() throws Exception
    {
        AdLoader loader = loader(UNIT, PLACEMENT);
        // showWhenLoaded is still false, so the finished load shows nothing.
        loader.loadAds(activity);
        assertTrue(logs("AdMobStandIn").isEmpty());

        // The first call shows the loaded ad and sets active; the second returns at once.
        loader.showAds(activity);
        loader.showAds(activity);
        assertEquals(1, logs("AdMobStandIn").size());

        // Clearing active lets showAds show the still-loaded ad a second time.
        loader.setActive(false);
        loader.showAds(activity);
        assertEquals(2, logs("AdMobStandIn").size());

        AdLoader unloaded = loader(UNIT, PLACEMENT);
        // Nothing is loaded: showAds sets showWhenLoaded and loads, and startShowing shows the ad
        // when it arrives.
        unloaded.showAds(activity);
        assertEquals(3, logs("AdMobStandIn").size());
    }

    @Test
    public void jsonUtilsFallBackOnWhatIsNoJsonObject() throws Exception
    {
        assertFalse(JsonUtils.isJsonObject(""));
        assertFalse(JsonUtils.isJsonObject("[1]"));
        assertFalse(JsonUtils.isJsonObject("{\"a\":"));
        assertTrue(JsonUtils.isJsonObject("{\"a\":1}"));

        JSONObject json = new JSONObject("{\"a\":1}");
        assertEquals(1, JsonUtils.getInt(json, "a", 7));
        // A missing key gives the fallback.
        assertEquals(7, JsonUtils.getInt(json, "b", 7));
        assertEquals("none", JsonUtils.getString(json, "b", "none"));
    }

    @Test
    public void listenersShowNothingThatFailedToLoad()
    {
        InterstitialAd adMob = new InterstitialAd(activity);
        adMob.setAdListener(new InterstitialListener(adMob));
        adMob.loadAd(new AdRequest.Builder().build());
        com.facebook.ads.InterstitialAd facebook = new com.facebook.ads.InterstitialAd(activity, "");
        facebook.setAdListener(new FacebookInterstitialListener(facebook));
        facebook.loadAd();

        // An AdMob load with no unit and a Facebook load with an empty placement are both expected
        // to fail, giving one log line each and no show.
        assertEquals(2, logs("AdConfig").size());
        assertTrue(logs("AdMobStandIn").isEmpty());
        assertTrue(logs("FacebookStandIn").isEmpty());
    }
}
