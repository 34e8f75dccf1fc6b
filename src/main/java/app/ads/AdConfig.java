package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig
{
    private static AdsListener listener;
    static RelativeLayout adLayout;
    static View exitAdView;
    public static int adState;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;
    static ArrayList<AdEntry> adList;
    static boolean exitEnabled;
    static boolean adsPaused;

    // Unpacks the obfuscated string table; each segment is prefixed by its length.
    static
    {
        String[] table = new String[36];
        int count = 0;
        String packed = "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0";
        int packedLength = "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\u000f\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0".length();
        char segmentLength = '\u000f';
        int position = -1;
        boolean secondPart = false;
        while (true)
        {
            int start = position + 1;
            char[] chars = packed.substring(start, start + segmentLength).toCharArray();
            int charIndex = 0;
            do
            {
                int key;
                switch (charIndex % 7)
                {
                case 0:
                    key = 86;
                    break;

                case 1:
                    key = 99;
                    break;

                case 2:
                    key = 95;
                    break;

                case 3:
                    key = 113;
                    break;

                case 4:
                    key = 102;
                    break;

                case 5:
                    key = 16;
                    break;

                default:
                    key = 121;
                    break;
                }
                chars[charIndex] = (char) (key ^ chars[charIndex]);
                charIndex++;
            }
            while (charIndex < chars.length);

            table[count++] = new String(chars).intern();
            position = start + segmentLength;
            if (position < packedLength)
            {
                segmentLength = packed.charAt(position);
                continue;
            }

            if (secondPart)
            {
                break;
            }

            packed = "\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0";
            packedLength = "\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0\t\0\0\0\0\0\0\0\0\0".length();
            segmentLength = '\t';
            position = -1;
            secondPart = true;
        }

        encodedStrings = table;
        decodedStrings = new String[36];
        adList = new ArrayList<>();
        exitEnabled = false;
        adsPaused = false;
    }

    static AdInfo getAdInfo(Activity context)
    {
        return loadAdInfo(context);
    }

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(int id, int key)
    {
        int index = 0xFFFF & (id ^ 0xffffdc40);

        if (decodedStrings[index] == null) {
            char[] enc = encodedStrings[index].toCharArray();
            int idx;

            // Base key is chosen by the first encoded char.
            switch (enc[0] & 255) {
            case 0: idx = 98; break;
            case 1: idx = 255; break;
            case 2: idx = 146; break;
            case 3: idx = 157; break;
            case 4: idx = 196; break;
            case 5: idx = 63; break;
            case 6: idx = 207; break;
            case 7: idx = 184; break;
            case 8: idx = 252; break;
            case 9: idx = 56; break;
            case 10: idx = 96; break;
            case 11: idx = 117; break;
            case 12: idx = 76; break;
            case 13: idx = 34; break;
            case 14: idx = 177; break;
            case 15: idx = 90; break;
            case 16: idx = 40; break;
            case 17: idx = 240; break;
            case 18: idx = 242; break;
            case 19: idx = 237; break;
            case 20: idx = 219; break;
            case 21: idx = 206; break;
            case 22: idx = 116; break;
            case 23: idx = 49; break;
            case 24: idx = 174; break;
            case 25: idx = 9; break;
            case 26: idx = 121; break;
            case 27: idx = 10; break;
            case 28: idx = 123; break;
            case 29: idx = 21; break;
            case 30: idx = 73; break;
            case 31: idx = 150; break;
            case 32: idx = 232; break;
            case 33: idx = 148; break;
            case 34: idx = 218; break;
            case 35: idx = 115; break;
            case 36: idx = 6; break;
            case 37: idx = 43; break;
            case 38: idx = 253; break;
            case 39: idx = 78; break;
            case 40: idx = 84; break;
            case 41: idx = 179; break;
            case 42: idx = 129; break;
            case 43: idx = 127; break;
            case 44: idx = 170; break;
            case 45: idx = 190; break;
            case 46: idx = 225; break;
            case 47: idx = 83; break;
            case 48: idx = 254; break;
            case 49: idx = 93; break;
            case 50: idx = 126; break;
            case 51: idx = 50; break;
            case 52: idx = 16; break;
            case 53: idx = 51; break;
            case 54: idx = 241; break;
            case 55: idx = 72; break;
            case 56: idx = 145; break;
            case 57: idx = 64; break;
            case 58: idx = 149; break;
            case 59: idx = 144; break;
            case 60: idx = 227; break;
            case 61: idx = 243; break;
            case 62: idx = 29; break;
            case 63: idx = 75; break;
            case 64: idx = 156; break;
            case 65: idx = 38; break;
            case 66: idx = 58; break;
            case 67: idx = 52; break;
            case 68: idx = 158; break;
            case 69: idx = 234; break;
            case 70: idx = 82; break;
            case 71: idx = 202; break;
            case 72: idx = 17; break;
            case 73: idx = 204; break;
            case 74: idx = 188; break;
            case 75: idx = 125; break;
            case 76: idx = 133; break;
            case 77: idx = 213; break;
            case 78: idx = 211; break;
            case 79: idx = 235; break;
            case 80: idx = 89; break;
            case 81: idx = 172; break;
            case 82: idx = 142; break;
            case 83: idx = 134; break;
            case 84: idx = 205; break;
            case 85: idx = 112; break;
            case 86: idx = 44; break;
            case 87: idx = 67; break;
            case 88: idx = 11; break;
            case 89: idx = 166; break;
            case 90: idx = 245; break;
            case 91: idx = 147; break;
            case 92: idx = 79; break;
            case 93: idx = 195; break;
            case 94: idx = 104; break;
            case 95: idx = 246; break;
            case 96: idx = 28; break;
            case 97: idx = 182; break;
            case 98: idx = 5; break;
            case 99: idx = 109; break;
            case 100: idx = 199; break;
            case 101: idx = 42; break;
            case 102: idx = 198; break;
            case 103: idx = 250; break;
            case 104: idx = 153; break;
            case 105: idx = 92; break;
            case 106: idx = 27; break;
            case 107: idx = 210; break;
            case 108: idx = 95; break;
            case 109: idx = 229; break;
            case 110: idx = 200; break;
            case 111: idx = 13; break;
            case 112: idx = 25; break;
            case 113: idx = 136; break;
            case 114: idx = 48; break;
            case 115: idx = 2; break;
            case 116: idx = 197; break;
            case 117: idx = 18; break;
            case 118: idx = 53; break;
            case 119: idx = 26; break;
            case 120: idx = 185; break;
            case 121: idx = 7; break;
            case 122: idx = 74; break;
            case 123: idx = 222; break;
            case 124: idx = 14; break;
            case 125: idx = 102; break;
            case 126: idx = 30; break;
            case 127: idx = 69; break;
            case 128: idx = 132; break;
            case 129: idx = 168; break;
            case 130: idx = 39; break;
            case 131: idx = 175; break;
            case 132: idx = 155; break;
            case 133: idx = 233; break;
            case 134: idx = 189; break;
            case 135: idx = 41; break;
            case 136: idx = 238; break;
            case 137: idx = 130; break;
            case 138: idx = 97; break;
            case 139: idx = 171; break;
            case 140: idx = 139; break;
            case 141: idx = 105; break;
            case 142: idx = 57; break;
            case 143: idx = 8; break;
            case 144: idx = 47; break;
            case 145: idx = 161; break;
            case 146: idx = 111; break;
            case 147: idx = 23; break;
            case 148: idx = 62; break;
            case 149: idx = 24; break;
            case 150: idx = 160; break;
            case 151: idx = 124; break;
            case 152: idx = 106; break;
            case 153: idx = 216; break;
            case 154: idx = 20; break;
            case 155: idx = 37; break;
            case 156: idx = 176; break;
            case 157: idx = 181; break;
            case 158: idx = 152; break;
            case 159: idx = 154; break;
            case 160: idx = 35; break;
            case 161: idx = 36; break;
            case 162: idx = 118; break;
            case 163: idx = 87; break;
            case 164: idx = 103; break;
            case 165: idx = 251; break;
            case 166: idx = 110; break;
            case 167: idx = 236; break;
            case 168: idx = 151; break;
            case 169: idx = 201; break;
            case 170: idx = 68; break;
            case 171: idx = 224; break;
            case 172: idx = 183; break;
            case 173: idx = 66; break;
            case 174: idx = 91; break;
            case 175: idx = 122; break;
            case 176: idx = 164; break;
            case 177: idx = 33; break;
            case 178: idx = 55; break;
            case 179: idx = 249; break;
            case 180: idx = 94; break;
            case 181: idx = 162; break;
            case 182: idx = 4; break;
            case 183: idx = 77; break;
            case 184: idx = 101; break;
            case 185: idx = 217; break;
            case 186: idx = 247; break;
            case 187: idx = 239; break;
            case 188: idx = 193; break;
            case 189: idx = 80; break;
            case 190: idx = 1; break;
            case 191: idx = 59; break;
            case 192: idx = 163; break;
            case 193: idx = 0; break;
            case 194: idx = 54; break;
            case 195: idx = 137; break;
            case 196: idx = 214; break;
            case 197: idx = 186; break;
            case 198: idx = 128; break;
            case 199: idx = 113; break;
            case 200: idx = 141; break;
            case 201: idx = 178; break;
            case 202: idx = 165; break;
            case 203: idx = 131; break;
            case 204: idx = 70; break;
            case 205: idx = 169; break;
            case 206: idx = 31; break;
            case 207: idx = 192; break;
            case 208: idx = 12; break;
            case 209: idx = 60; break;
            case 210: idx = 212; break;
            case 211: idx = 209; break;
            case 212: idx = 220; break;
            case 213: idx = 3; break;
            case 214: idx = 85; break;
            case 215: idx = 221; break;
            case 216: idx = 45; break;
            case 217: idx = 22; break;
            case 218: idx = 248; break;
            case 219: idx = 19; break;
            case 220: idx = 228; break;
            case 221: idx = 120; break;
            case 222: idx = 138; break;
            case 223: idx = 173; break;
            case 224: idx = 32; break;
            case 225: idx = 107; break;
            case 226: idx = 226; break;
            case 227: idx = 88; break;
            case 228: idx = 65; break;
            case 229: idx = 167; break;
            case 230: idx = 119; break;
            case 231: idx = 100; break;
            case 232: idx = 99; break;
            case 233: idx = 140; break;
            case 234: idx = 215; break;
            case 235: idx = 46; break;
            case 236: idx = 15; break;
            case 237: idx = 191; break;
            case 238: idx = 187; break;
            case 239: idx = 230; break;
            case 240: idx = 108; break;
            case 241: idx = 194; break;
            case 242: idx = 71; break;
            case 243: idx = 244; break;
            case 244: idx = 143; break;
            case 245: idx = 135; break;
            case 246: idx = 61; break;
            case 247: idx = 114; break;
            case 248: idx = 223; break;
            case 249: idx = 203; break;
            case 250: idx = 231; break;
            case 251: idx = 81; break;
            case 252: idx = 180; break;
            case 253: idx = 86; break;
            case 254: idx = 159; break;
            default: idx = 208; break;
            }

            int lowKey = (key & 255) - idx;
            if (lowKey < 0) {
                lowKey += 256;
            }

            int highTemp = ((0xFFFF & key) >>> 8) - idx;
            int highKey = highTemp < 0 ? highTemp + 256 : highTemp;

            for (int i = 0; i < enc.length; i++) {
                int parity = i % 2;
                char c = enc[i];
                if (parity == 0) {
                    enc[i] = (char) (c ^ lowKey);
                    lowKey = ((lowKey << 5) | (lowKey >>> 3)) ^ enc[i];
                    lowKey &= 255;
                } else {
                    enc[i] = (char) (c ^ highKey);
                    highKey = ((highKey << 5) | (highKey >>> 3)) ^ enc[i];
                    highKey &= 255;
                }
            }

            decodedStrings[index] = new String(enc).intern();
        }

        return decodedStrings[index];
    }

    private static JSONObject readDefaultAdsJson(Context context)
    {
        SharedPreferences adPrefs;
        JSONObject adsObject = null;
        if (!context.getSharedPreferences(decodeString(-9129, -23013), Context.MODE_PRIVATE).getString(decodeString(-9146, 28099), "").equalsIgnoreCase(""))
        {
            adPrefs = context.getSharedPreferences(decodeString(-9129, -23013), Context.MODE_PRIVATE);
            String unitId = adPrefs.getString(decodeString(-9146, 28099), "");
            String placementId = adPrefs.getString(decodeString(-9124, 16555), "");
            int minCount = adPrefs.getInt(decodeString(-9144, 32613), 1);
            int interval = adPrefs.getInt(decodeString(-9134, 11687), 1);
            int tappedPercent = adPrefs.getInt(decodeString(-9125, -27186), 0);
            int viewCount = adPrefs.getInt(decodeString(-9133, -11934), 0);
            int tappedLimit = adPrefs.getInt(decodeString(-9122, 17875), 0);
            int viewLimit = adPrefs.getInt(decodeString(-9132, -1202), 0);
            try
            {
                adsObject = new JSONObject()
                    .put(decodeString(-9146, 28099), unitId)
                    .put(decodeString(-9124, 16555), placementId)
                    .put(decodeString(-9144, 32613), minCount)
                    .put(decodeString(-9134, 11687), interval)
                    .put(decodeString(-9121, 17670), new JSONObject()
                        .put(decodeString(-9140, -771), new JSONObject()
                            .put(decodeString(-9122, 17875), tappedLimit)
                            .put(decodeString(-9132, -1202), viewLimit)
                            .put(decodeString(-9125, -27186), tappedPercent)
                            .put(decodeString(-9133, -11934), viewCount)));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                adsObject = null;
            }
        }

        return adsObject;
    }

    private static JSONObject readAdsJson(String adKey, Context context)
    {
        SharedPreferences adPrefs;
        String adUnitId, adPlacementId;
        int adMinCount, adInterval, adTappedPercent, adViewCount, adTappedLimit, adViewLimit;
        JSONObject jsonObject;
        if (!context.getSharedPreferences(decodeString(-9131, -31643) + adKey, Context.MODE_PRIVATE).getString(decodeString(-9146, 28099), "").equalsIgnoreCase(""))
        {
            adPrefs = context.getSharedPreferences(decodeString(-9131, -31643) + adKey, Context.MODE_PRIVATE);
        }
        else
        {
            adPrefs = context.getSharedPreferences(decodeString(-9119, 8798), Context.MODE_PRIVATE);
        }

        adUnitId = adPrefs.getString(decodeString(-9146, 28099), "");
        adPlacementId = adPrefs.getString(decodeString(-9124, 16555), "");
        adMinCount = adPrefs.getInt(decodeString(-9144, 32613), 1);
        adInterval = adPrefs.getInt(decodeString(-9134, 11687), 1);
        adTappedPercent = adPrefs.getInt(decodeString(-9125, -27186), 0);
        adViewCount = adPrefs.getInt(decodeString(-9133, -11934), 0);
        adTappedLimit = adPrefs.getInt(decodeString(-9122, 17875), 0);
        adViewLimit = adPrefs.getInt(decodeString(-9132, -1202), 0);
        jsonObject = new JSONObject();
        try
        {
            jsonObject.put(adKey, new JSONObject()
                .put(decodeString(-9146, 28099), adUnitId)
                .put(decodeString(-9124, 16555), adPlacementId)
                .put(decodeString(-9144, 32613), adMinCount)
                .put(decodeString(-9134, 11687), adInterval)
                .put(decodeString(-9121, 17670), new JSONObject()
                    .put(decodeString(-9140, -771), new JSONObject()
                        .put(decodeString(-9122, 17875), adTappedLimit)
                        .put(decodeString(-9132, -1202), adViewLimit)
                        .put(decodeString(-9125, -27186), adTappedPercent)
                        .put(decodeString(-9133, -11934), adViewCount))));
            if (!context.getSharedPreferences(decodeString(-9129, -23013), Context.MODE_PRIVATE).getString(decodeString(-9146, 28099), "").equalsIgnoreCase(""))
            {
                jsonObject.put(decodeString(-9140, -771), readDefaultAdsJson(context));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static void showToast(final Activity context, String msg)
    {
        context.runOnUiThread(new ToastRunnable(context, msg));
    }

    static void showBannerAd(Context context, int gravity)
    {
        displayBannerWindow(context, gravity);
    }

    /**
     * Registers a device id to receive Facebook test ads.
     *
     * @param testDevice Device Id
     */
    public static void addTestDevice(String testDevice)
    {
        AdSettings.addTestDevice(testDevice);
    }

    public static void loadInterstitial(String adType, String adUnitId, Context activity)
    {
        if (!TextUtils.isEmpty(adType))
        {
            if (adType.equalsIgnoreCase(AdKeys.decode(AdKeys.TYPE_ADMOB)))
            {
                if (!TextUtils.isEmpty(adUnitId))
                {
                    InterstitialAd adMobInterstitial = new InterstitialAd(activity);
                    adMobInterstitial.setAdUnitId(adUnitId);
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());
                    adMobInterstitial.setAdListener(new InterstitialListener(adMobInterstitial));
                }
            }
            else
            {
                if (adType.equalsIgnoreCase(AdKeys.decode(AdKeys.TYPE_NONE)))
                {
                    // No interstitial is loaded for this type.
                }
                else
                {
                    if (adType.equalsIgnoreCase(AdKeys.decode(AdKeys.TYPE_FACEBOOK)))
                    {
                        if (!TextUtils.isEmpty(adUnitId))
                        {
                            com.facebook.ads.InterstitialAd facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                            facebookInterstitial.setAdListener(new FacebookInterstitialListener(facebookInterstitial));
                            facebookInterstitial.loadAd();

                        }

                    }
                }
            }
        }
    }

    // True when the stored counter for adKey has reached minCount and then every interval-th call.
    private static boolean isAdDue(String adKey, int minCount, int interval, Context context)
    {
        if (minCount != 0 && interval != 0)
        {
            int count = context.getSharedPreferences(decodeString(-9143, 12650), Context.MODE_PRIVATE).getInt(AdKeys.decode(AdKeys.COUNT_PREFIX) + adKey, 0);
            if (count >= minCount && (count == minCount || (count - minCount) % interval == 0))
            {
                return true;
            }
        }
        return false;
    }

    private static AdInfo loadAdInfo(Activity context)
    {
        String adId = "";
        String adUnitId = "";
        SharedPreferences cachePrefs = context.getSharedPreferences(decodeString(-9143, 12650), Context.MODE_PRIVATE);
        JSONObject data = null;
        try
        {
            String userData = new String(Base64.decode(cachePrefs.getString(decodeString(-9123, -28711), "").getBytes(), Base64.CRLF));
            if (JsonUtils.isJsonObject(userData))
            {
                JSONObject jsonObject = new JSONObject(userData);
                if (jsonObject.has(AdKeys.decode(AdKeys.ADS)))
                {
                    data = (JSONObject) jsonObject.get(AdKeys.decode(AdKeys.ADS));
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (data != null)
        {
            try
            {
                Iterator<String> adKeys = data.keys();
                while (adKeys.hasNext())
                {
                    String adKey = adKeys.next();
                    if (data.get(adKey) instanceof JSONObject)
                    {
                        JSONObject adObject = (JSONObject) data.get(adKey);
                        if (adKey.equalsIgnoreCase(decodeString(-9142, 8469)))
                        {
                            adId = JsonUtils.getString(adObject, AdKeys.decode(AdKeys.ID), "");
                            adUnitId = JsonUtils.getString(adObject, AdKeys.decode(AdKeys.UNIT), "");
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(adId) && !TextUtils.isEmpty(adUnitId))
            {
                return new AdInfo(adUnitId, adId);
            }
            else
            {
                AdOverlay.log(decodeString(-9145, 764));
                return new AdInfo("", "");
            }

        }
        else
        {
            AdOverlay.log(decodeString(-9130, -16538));
            return new AdInfo("", "");

        }

    }

    private static void displayBannerWindow(Context context, int gravity)
    {
        AdOverlay.log(decodeString(-9136, -32187));
        String adId = "";
        String adUnitId = "";
        SharedPreferences cachePrefs = context.getSharedPreferences(decodeString(-9143, 12650), Context.MODE_PRIVATE);
        JSONObject data = null;
        try
        {
            String userData = new String(Base64.decode(cachePrefs.getString(decodeString(-9123, -28711), "").getBytes(), Base64.CRLF));
            if (JsonUtils.isJsonObject(userData))
            {
                JSONObject jsonObject = new JSONObject(userData);
                if (jsonObject.has(AdKeys.decode(AdKeys.ADS)))
                {
                    data = (JSONObject) jsonObject.get(AdKeys.decode(AdKeys.ADS));
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (data != null)
        {
            try
            {
                Iterator<String> adKeys = data.keys();
                while (adKeys.hasNext())
                {
                    String adKey = adKeys.next();
                    if (data.get(adKey) instanceof JSONObject)
                    {
                        JSONObject adObject = (JSONObject) data.get(adKey);
                        if (adKey.equalsIgnoreCase(decodeString(-9137, -4467)))
                        {
                            adId = JsonUtils.getString(adObject, AdKeys.decode(AdKeys.ID), "");
                            adUnitId = JsonUtils.getString(adObject, AdKeys.decode(AdKeys.UNIT), "");
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(adId) && !TextUtils.isEmpty(adUnitId))
            {
                System.out.println(decodeString(-9147, 17041) + adId + decodeString(-9150, -4714) + adUnitId);
                int bannerGravity;
                switch (gravity % 6)
                {
                    case 0:
                        bannerGravity = Gravity.TOP | Gravity.LEFT;
                        break;
                    case 2:
                        bannerGravity = Gravity.TOP | Gravity.RIGHT;
                        break;
                    case 3:
                        bannerGravity = Gravity.BOTTOM | Gravity.RIGHT;
                        break;
                    case 4:
                        bannerGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        break;
                    case 5:
                        bannerGravity = Gravity.BOTTOM | Gravity.LEFT;
                        break;
                    default:
                        bannerGravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                        break;
                }

                WindowManager windowManager = (WindowManager) context.getSystemService(decodeString(-9139, 27996));
                WindowManager.LayoutParams params;
                if (DeviceInfo.useLegacyOverlay)
                {
                    params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }
                else
                {
                    params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }

                params.gravity = bannerGravity;
                try
                {
                    new Handler(Looper.getMainLooper()).post(new BannerWindowRunnable(context, windowManager, adId, adUnitId, params));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                AdOverlay.log(decodeString(-9148, -32374));
            }

        }
        else
        {
            AdOverlay.log(decodeString(-9130, -16538));
        }

    }

    /**
     * Hides the banner ad that was added to the screen.
     *
     * @param context Context
     */
    public static void hideBanner(Context context)
    {
        WindowManager windowManager = (WindowManager) context.getSystemService(decodeString(-9139, 27996));
        try
        {
            new Handler(Looper.getMainLooper()).post(new HideBannerRunnable(windowManager));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Whether an exit ad view is loaded.
     *
     * @return Boolean
     */
    public static boolean isExitAdLoaded()
    {
        return exitAdView != null;
    }

    /**
     * Loads the ad configured for adName; errors are reported to the AdsListener.
     *
     * @param adName Ad Name
     * @param activity  Activity
     */
    public static void loadAds(String adName, Activity activity)
    {
        AdOverlay.log(decodeString(-9149, 15541) + adName);
        boolean backPressed = AdOverlay.dismissed;
        SharedPreferences cachePrefs = activity.getSharedPreferences(decodeString(-9143, 12650), Context.MODE_PRIVATE);
        JSONObject data = null;
        try
        {
            String userData = new String(Base64.decode(cachePrefs.getString(decodeString(-9123, -28711), "").getBytes(), Base64.CRLF));
            if (JsonUtils.isJsonObject(userData))
            {
                JSONObject jsonObject = new JSONObject(userData);
                if (jsonObject.has(AdKeys.decode(AdKeys.ADS)))
                {
                    data = (JSONObject) jsonObject.get(AdKeys.decode(AdKeys.ADS));
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            if (listener != null)
            {
                listener.onError(adName, decodeString(-9120, -20436));
            }

        }
        if (data == null)
        {
            data = readAdsJson(adName, activity);
        }

        int interval = 0;
        int minCount = 0;
        JSONObject adParams = null;
        JSONObject exitAdParams = null;
        boolean nameFound = false;
        try
        {
            Iterator<String> adKeys = data.keys();
            while (adKeys.hasNext())
            {
                String adKey = adKeys.next();
                if (data.get(adKey) instanceof JSONObject)
                {
                    JSONObject adObject = (JSONObject) data.get(adKey);
                    if (adKey.equalsIgnoreCase(decodeString(-9140, -771)))
                    {
                        exitEnabled = true;
                    }
                    if (!adKey.equalsIgnoreCase(adName))
                    {
                        if (!adKey.equalsIgnoreCase(decodeString(-9140, -771)))
                        {
                            continue;
                        }
                        exitAdParams = adObject;
                        // After a dismissal the exit entry is also taken as the ad to load.
                        if (!backPressed)
                        {
                            continue;
                        }
                    }
                    minCount = JsonUtils.getInt(adObject, AdKeys.decode(AdKeys.MIN_COUNT), 1);
                    interval = JsonUtils.getInt(adObject, AdKeys.decode(AdKeys.INTERVAL), 1);
                    adParams = adObject;
                    adObject.put(AdKeys.decode(AdKeys.NAME), adKey);
                    nameFound = true;
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            if (listener != null)
            {
                listener.onError(adName, decodeString(-9117, 954));
            }

        }
        if (!nameFound && listener != null)
        {
            listener.onError(adName, decodeString(-9152, 31978) + adName + decodeString(-9141, -14363));
        }

        int count = cachePrefs.getInt(AdKeys.decode(AdKeys.COUNT_PREFIX) + adName, 0) + 1;
        cachePrefs.edit().putInt(AdKeys.decode(AdKeys.COUNT_PREFIX) + adName, count).commit();
        if (isAdDue(adName, minCount, interval, activity))
        {
            for (int i = 0; i < adList.size(); i++)
            {
                AdEntry entry = adList.get(i);
                if (!entry.getKey().equalsIgnoreCase(adName))
                {
                    continue;
                }
                entry.getLoader()
                    .setup(adParams, activity, false);
                entry.getLoader()
                    .setConfig(exitAdParams);
                AdLoader.setListener(listener);
                if (TextUtils.isEmpty(entry.getLoader()
                    .getPrimaryId())
                    || TextUtils.isEmpty(entry.getLoader()
                        .getSecondaryId()))
                {
                    if (listener != null)
                    {
                        listener.onError(entry.getLoader()
                            .getName(), decodeString(-9138, -23782) + entry.getLoader()
                                .getName());
                    }
                    return;
                }
                entry.getLoader()
                    .setActive(false);
                entry.getLoader()
                    .loadAds(activity);
                return;
            }
            AdLoader loader = new AdLoader(adParams, activity, listener);
            loader.setConfig(exitAdParams);
            loader.setKey(adName);
            if (TextUtils.isEmpty(loader.getPrimaryId())
                || TextUtils.isEmpty(loader.getSecondaryId()))
            {
                if (listener != null)
                {
                    listener.onError(loader.getName(), decodeString(-9138, -23782) + loader.getName());
                }

            }
            else
            {
                loader.loadAds(activity);
            }
            AdEntry entry = new AdEntry(loader, adName);
            adList.add(entry);
            return;
        }

        if (listener != null)
        {
            listener.onError(adName, decodeString(-9126, 15025) + adName);
        }

    }

    /**
     * Loads the ad configured for adName and shows it right away.
     *
     * @param adName Ad Name
     * @param activity  Activity
     */
    public static void loadAndShowAds(String adName, Activity activity)
    {
        AdOverlay.log(decodeString(-9135, -27491) + adName);
        SharedPreferences cachePrefs = activity.getSharedPreferences(decodeString(-9143, 12650), Context.MODE_PRIVATE);
        JSONObject data = null;
        try
        {
            String userData = new String(Base64.decode(cachePrefs.getString(decodeString(-9123, -28711), "").getBytes(), Base64.CRLF));
            if (JsonUtils.isJsonObject(userData))
            {
                JSONObject jsonObject = new JSONObject(userData);
                if (jsonObject.has(AdKeys.decode(AdKeys.ADS)))
                {
                    data = (JSONObject) jsonObject.get(AdKeys.decode(AdKeys.ADS));
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            if (listener != null)
            {
                listener.onError(adName, decodeString(-9120, -20436));
            }

        }
        if (data == null)
        {
            data = readAdsJson(adName, activity);
            AdOverlay.log(data.toString());
        }

        int interval = 0;
        int minCount = 0;
        JSONObject adParams = null;
        JSONObject exitAdParams = null;
        boolean nameFound = false;
        try
        {
            Iterator<String> adKeys = data.keys();
            while (adKeys.hasNext())
            {
                String adKey = adKeys.next();
                if (data.get(adKey) instanceof JSONObject)
                {
                    JSONObject adObject = (JSONObject) data.get(adKey);
                    if (adKey.equalsIgnoreCase(decodeString(-9140, -771)))
                    {
                        exitEnabled = true;
                    }
                    if (adKey.equalsIgnoreCase(adName))
                    {
                        minCount = JsonUtils.getInt(adObject, AdKeys.decode(AdKeys.MIN_COUNT), 1);
                        interval = JsonUtils.getInt(adObject, AdKeys.decode(AdKeys.INTERVAL), 1);
                        adParams = adObject;
                        adObject.put(AdKeys.decode(AdKeys.NAME), adKey);
                        nameFound = true;
                    }
                    else
                    {
                        if (adKey.equalsIgnoreCase(decodeString(-9140, -771)))
                        {
                            exitAdParams = adObject;
                        }

                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            if (listener != null)
            {
                listener.onError(adName, decodeString(-9117, 954));
            }

        }
        if (!nameFound && listener != null)
        {
            listener.onError(adName, decodeString(-9152, 31978) + adName + decodeString(-9141, -14363));
        }

        int count = cachePrefs.getInt(AdKeys.decode(AdKeys.COUNT_PREFIX) + adName, 0) + 1;
        cachePrefs.edit().putInt(AdKeys.decode(AdKeys.COUNT_PREFIX) + adName, count).commit();
        if (isAdDue(adName, minCount, interval, activity))
        {
            AdLoader loader = new AdLoader(adParams, activity, listener);
            loader.setConfig(exitAdParams);
            loader.setKey(adName);
            if (TextUtils.isEmpty(loader.getPrimaryId())
                || TextUtils.isEmpty(loader.getSecondaryId()))
            {
                if (listener != null)
                {
                    listener.onError(loader.getName(), decodeString(-9138, -23782) + loader.getName());
                }

            }
            else
            {
                loader.setActive(false);
                loader.showAds(activity);
            }
        }
        else
        {
            if (listener != null)
            {
                listener.onError(adName, decodeString(-9128, -22491) + adName);
            }

        }

    }

    public static void loadExitAds(Activity activity)
    {
        try
        {
            activity.runOnUiThread(new ExitAdLoadRunnable(activity));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void onBackPress(Activity activity)
    {
        SharedPreferences cachePrefs = activity.getSharedPreferences(decodeString(-9143, 12650), Context.MODE_PRIVATE);
        String userData = new String(Base64.decode(cachePrefs.getString(decodeString(-9123, -28711), "").getBytes(), Base64.CRLF));
        try
        {
            if (JsonUtils.isJsonObject(userData))
            {
                JSONObject jsonObject = new JSONObject(userData);
                JSONObject dataJson = jsonObject.getJSONObject(AdKeys.decode(AdKeys.DATA));
                TextUtils.isEmpty(JsonUtils.getString(dataJson, AdKeys.decode(AdKeys.UNIT), ""));
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    //Add listener to receive Ad callbacks
    public static void setAdListener(AdsListener adListener)
    {
        listener = adListener;
        AdLoader.setListener(listener);
    }

    //Store default Ads configuration, used when no cached config is present
    public static void setDefaultAds(Context context, String unit, String id, final int minCount, final int interval, final int tappedPercent, final int viewCount, final int tappedLimit, final int viewLimit)
    {
        SharedPreferences prefs = context.getSharedPreferences(decodeString(-9119, 8798), Context.MODE_PRIVATE);
        prefs.edit()
            .putString(decodeString(-9146, 28099), unit).commit();
        prefs.edit()
            .putString(decodeString(-9124, 16555), id).commit();
        prefs.edit()
            .putInt(decodeString(-9144, 32613), minCount).commit();
        prefs.edit()
            .putInt(decodeString(-9134, 11687), interval).commit();
        prefs.edit()
            .putInt(decodeString(-9125, -27186), tappedPercent).commit();
        prefs.edit()
            .putInt(decodeString(-9133, -11934), viewCount).commit();
        prefs.edit()
            .putInt(decodeString(-9122, 17875), tappedLimit).commit();
        prefs.edit()
            .putInt(decodeString(-9132, -1202), viewLimit).commit();
    }

    //Store default Ads configuration for adKey, used when no cached config is present
    public static void setDefaultAds(Context context, String adKey, String unit, String id, final int minCount, final int interval, final int tappedPercent, final int viewCount, final int tappedLimit, final int viewLimit)
    {
        SharedPreferences prefs = context.getSharedPreferences(decodeString(-9131, -31643) + adKey, Context.MODE_PRIVATE);
        prefs.edit()
            .putString(decodeString(-9146, 28099), unit).commit();
        prefs.edit()
            .putString(decodeString(-9124, 16555), id).commit();
        prefs.edit()
            .putInt(decodeString(-9144, 32613), minCount).commit();
        prefs.edit()
            .putInt(decodeString(-9134, 11687), interval).commit();
        prefs.edit()
            .putInt(decodeString(-9125, -27186), tappedPercent).commit();
        prefs.edit()
            .putInt(decodeString(-9133, -11934), viewCount).commit();
        prefs.edit()
            .putInt(decodeString(-9122, 17875), tappedLimit).commit();
        prefs.edit()
            .putInt(decodeString(-9132, -1202), viewLimit).commit();
    }

    public static void showAds(String adName, Activity activity)
    {
        AdOverlay.log(decodeString(-9118, -6647) + adName);
        SharedPreferences cachePrefs = activity.getSharedPreferences(decodeString(-9143, 12650), Context.MODE_PRIVATE);
        JSONObject data = null;
        try
        {
            String userData = new String(Base64.decode(cachePrefs.getString(decodeString(-9123, -28711), "").getBytes(), Base64.CRLF));
            if (!JsonUtils.isJsonObject(userData))
            {
                data = readAdsJson(adName, activity);
            }
            else
            {
                JSONObject jsonObject = new JSONObject(userData);
                if (jsonObject.has(AdKeys.decode(AdKeys.ADS)))
                {
                    data = (JSONObject) jsonObject.get(AdKeys.decode(AdKeys.ADS));
                }

            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            if (listener != null)
            {
                listener.onError(adName, decodeString(-9120, -20436));
            }

        }
        int interval = 0;
        int minCount = 0;
        JSONObject exitAdParams = null;
        try
        {
            Iterator<String> adKeys = data.keys();
            while (adKeys.hasNext())
            {
                String adKey = adKeys.next();
                if (data.get(adKey) instanceof JSONObject)
                {
                    JSONObject adObject = (JSONObject) data.get(adKey);
                    if (adKey.equalsIgnoreCase(adName))
                    {
                        minCount = JsonUtils.getInt(adObject, AdKeys.decode(AdKeys.MIN_COUNT), 1);
                        interval = JsonUtils.getInt(adObject, AdKeys.decode(AdKeys.INTERVAL), 1);
                    }
                    else
                    {
                        if (adKey.equalsIgnoreCase(decodeString(-9140, -771)))
                        {
                            exitAdParams = adObject;
                        }

                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            if (listener != null)
            {
                listener.onError(adName, decodeString(-9117, 954));
            }

        }
        if (isAdDue(adName, minCount, interval, activity))
        {
            for (int i = 0; i < adList.size(); i++)
            {
                AdEntry entry = adList.get(i);
                if (entry.getKey().equalsIgnoreCase(adName))
                {
                    AdLoader loader = entry.getLoader();
                    loader.setConfig(exitAdParams);
                    if (TextUtils.isEmpty(loader.getPrimaryId())
                        || TextUtils.isEmpty(loader.getSecondaryId()))
                    {
                        if (listener != null)
                        {
                            listener.onError(loader.getName(), decodeString(-9138, -23782) + loader.getName());
                        }

                    }
                    else
                    {
                        loader.setActive(false);
                        loader.showAds(activity);
                    }
                }
            }
        }

    }

    /**
     * Shows the banner ad in an overlay window.
     *
     * @param context Context
     * @param gravity Int, taken modulo 6 to pick the screen position
     */
    public static void showBanner(Context context, int gravity)
    {
        String adId = "";
        String adUnitId = "";
        SharedPreferences cachePrefs = context.getSharedPreferences(decodeString(-9143, 12650), Context.MODE_PRIVATE);
        JSONObject data = null;
        try
        {
            String userData = new String(Base64.decode(cachePrefs.getString(decodeString(-9123, -28711), "").getBytes(), Base64.CRLF));
            if (JsonUtils.isJsonObject(userData))
            {
                JSONObject jsonObject = new JSONObject(userData);
                if (jsonObject.has(AdKeys.decode(AdKeys.ADS)))
                {
                    data = (JSONObject) jsonObject.get(AdKeys.decode(AdKeys.ADS));
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (data != null)
        {
            try
            {
                Iterator<String> adKeys = data.keys();
                while (adKeys.hasNext())
                {
                    String adKey = adKeys.next();
                    if (data.get(adKey) instanceof JSONObject)
                    {
                        JSONObject adObject = (JSONObject) data.get(adKey);
                        if (adKey.equalsIgnoreCase(decodeString(-9151, 3106)))
                        {
                            adId = JsonUtils.getString(adObject, AdKeys.decode(AdKeys.ID), "");
                            adUnitId = JsonUtils.getString(adObject, AdKeys.decode(AdKeys.UNIT), "");
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(adId) && !TextUtils.isEmpty(adUnitId))
            {
                System.out.println(decodeString(-9147, 17041) + adId + decodeString(-9150, -4714) + adUnitId);
                int bannerGravity;
                switch (gravity % 6)
                {
                    case 0:
                        bannerGravity = Gravity.TOP | Gravity.LEFT;
                        break;
                    case 2:
                        bannerGravity = Gravity.TOP | Gravity.RIGHT;
                        break;
                    case 3:
                        bannerGravity = Gravity.BOTTOM | Gravity.RIGHT;
                        break;
                    case 4:
                        bannerGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        break;
                    case 5:
                        bannerGravity = Gravity.BOTTOM | Gravity.LEFT;
                        break;
                    default:
                        bannerGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        break;
                }

                WindowManager windowManager = (WindowManager) context.getSystemService(decodeString(-9139, 27996));
                WindowManager.LayoutParams params;
                if (DeviceInfo.useLegacyOverlay)
                {
                    params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
                }
                else
                {
                    params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
                }

                params.gravity = bannerGravity;
                try
                {
                    new Handler(Looper.getMainLooper()).post(new BannerRunnable(context, windowManager, adId, adUnitId, params, gravity));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                AdOverlay.log(decodeString(-9127, 214));
            }

        }
        else
        {
            AdOverlay.log(decodeString(-9130, -16538));
        }

    }

    public static void showExitAds(Activity activity)
    {
        try
        {
            String adId = loadAdInfo(activity)
                .getId();
            activity.runOnUiThread(new ExitAdShowRunnable(activity, loadAdInfo(activity)
                .getUnit(), adId));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
