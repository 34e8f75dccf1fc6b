package app.ads;

// The AdMob ad unit and the Facebook placement id of an ad.
class AdInfo
{
    private final String unit;
    private final String id;

    /**
     * Either value may be empty, and ExitAdLoadRunnable loads nothing unless both are set.
     */
    AdInfo(String unit, String id)
    {
        this.unit = unit;
        this.id = id;
    }

    String getUnit()
    {
        return unit;
    }

    String getId()
    {
        return id;
    }
}
