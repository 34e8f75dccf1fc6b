/*
 * Shows the given text in a short toast on whichever thread runs it; Toast needs a thread with a
 * Looper.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable implements Runnable
{
    private final Activity activity;
    private final String text;

    ToastRunnable(Activity activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run()
    {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
