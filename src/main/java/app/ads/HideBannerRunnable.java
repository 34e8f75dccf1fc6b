/*
 * Takes the banner window down and clears AdConfig.adLayout.
 */
package app.ads;

import android.view.WindowManager;

// Removes the banner shown in AdConfig.adLayout.
class HideBannerRunnable implements Runnable
{
    private final WindowManager windowManager;

    HideBannerRunnable(WindowManager windowManager)
    {
        this.windowManager = windowManager;
    }

    @Override
    public void run()
    {
        // Only a layout that is still attached is removed, since WindowManager.removeView throws
        // for a view it does not hold.
        if (AdConfig.adLayout != null && AdConfig.adLayout.getParent() != null)
        {
            windowManager.removeView(AdConfig.adLayout);
        }
        AdConfig.adLayout = null;
    }
}
