// Part of the Facebook Audience Network stand-in: the SDK is not served here.
// Answers a load, to the listener set by then, on the main looper: loaded when the placement id is set, else an error;
// nothing goes to a network.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Supplier;

class StandInLoad
{
    static final String TAG = "FacebookStandIn";

    static void answer(final Ad ad, final String placementId, final Supplier<? extends AdListener> listener, final Runnable onLoaded)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (TextUtils.isEmpty(placementId))
            {
                listener.get().onError(ad, new AdError("no placement id"));
                return;
            }
            onLoaded.run();
            listener.get().onAdLoaded(ad);
        });
    }
}
