package app.ads;

import android.app.Activity;

// Shows the exit ad view in the overlay, loading it first when none is loaded.
class ExitAdShowRunnable implements Runnable
{
    private final Activity activity;
    private final String unit;
    private final String id;

    ExitAdShowRunnable(Activity activity, String unit, String id)
    {
        this.activity = activity;
        this.unit = unit;
        this.id = id;
    }

    @Override
    public void run()
    {
        if (AdConfig.exitAdView == null)
        {
            // The overlay shows only after a load. If both networks fail, show never runs, so no
            // overlay with a null view appears.
            ExitAdLoadRunnable.load(activity, unit, id, this::show);
        }
        else
        {
            show();
        }
    }

    private void show()
    {
        new AdOverlay(activity, AdConfig.exitAdView).show();
    }
}
