// Part of the Google Mobile Ads stand-in: the SDK is not served here.
// Answers a load, to the listener set by then, on the main looper, loaded when the ad unit id is set, else failed; nothing goes to a network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Supplier;

class StandInLoad
{
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    static void answer(final String adUnitId, final Supplier<AdListener> listener, final Runnable onLoaded)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (TextUtils.isEmpty(adUnitId))
            {
                listener.get().onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                return;
            }
            onLoaded.run();
            listener.get().onAdLoaded();
        });
    }
}
