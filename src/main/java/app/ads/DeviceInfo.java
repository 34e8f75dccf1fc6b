package app.ads;

import android.os.Build;

/**
 * The flag is read once, at class load.
 */
class DeviceInfo
{
    // Devices before Android 8.0 show the banner window as an application panel.
    static boolean useLegacyOverlay = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
}
