package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

// The overlay that shows the exit ad over the game; dismissing it is remembered for the next load.
class AdOverlay extends Dialog
{
    private static final String TAG = "AdConfig";
    /**
     * This is static and set on any dismissal. Nothing here clears it; only the tests reset it.
     */
    static boolean dismissed;

    AdOverlay(Activity activity, View adView)
    {
        super(activity);
        // A view still held by another parent cannot become content, so detaching it lets the same
        // exit view be shown again.
        if (adView.getParent() != null)
        {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        setContentView(adView);
        setOnDismissListener(dialog -> dismissed = true);
    }

    static void log(String message)
    {
        Log.d(TAG, message);
    }
}
