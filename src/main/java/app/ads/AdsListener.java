package app.ads;

// Implemented by the game to receive the errors of its ads.
public interface AdsListener
{
    /**
     * adName is the name the ad was loaded under.
     */
    void onError(String adName, String message);
}
