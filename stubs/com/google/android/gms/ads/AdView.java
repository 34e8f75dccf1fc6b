// Stand-in for Google Mobile Ads' AdView: the SDK is not served here. A grey box of the ad's size stands for the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View
{
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context)
    {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize size)
    {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    /**
     * The SDK throws without size and unit id; this stub doesn't.
     */
    public void loadAd(AdRequest request)
    {
        StandInLoad.answer(adUnitId, () -> adListener, () -> { });
    }
}
