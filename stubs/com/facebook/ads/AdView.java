// Stand-in for Facebook Audience Network's AdView: the SDK is not served here. A grey box of the ad's height stands for the ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad
{
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize)
    {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public void loadAd()
    {
        StandInLoad.answer(this, placementId, () -> adListener, () -> { });
    }
}
