// Stand-in for Facebook Audience Network's AdSettings: the SDK is not served here. It logs each test device.
package com.facebook.ads;

import android.util.Log;

public class AdSettings
{
    public static void addTestDevice(String deviceIdHash)
    {
        // This only logs; the SDK call marks the device to receive test ads.
        Log.i(StandInLoad.TAG, "test ads for device " + deviceIdHash);
    }
}
