package app.ads;

import android.content.Context;
import android.view.WindowManager;

// Shows the banner as BannerWindowRunnable does, and keeps its gravity in AdConfig.adState.
class BannerRunnable extends BannerWindowRunnable
{
    private final int gravity;

    BannerRunnable(Context context, WindowManager windowManager, String adId, String adUnitId, WindowManager.LayoutParams params, int gravity)
    {
        super(context, windowManager, adId, adUnitId, params);
        this.gravity = gravity;
    }

    @Override
    public void run()
    {
        // The gravity is recorded before the banner is built, so adState holds it even if no ad
        // loads.
        AdConfig.adState = gravity;
        super.run();
    }
}
