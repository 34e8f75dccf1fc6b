package app.ads;

// An AdLoader kept under the name of its ad.
class AdEntry
{
    private final AdLoader loader;
    private final String key;

    /**
     * key is the ad's name; the tests expect a single entry for each name.
     */
    AdEntry(AdLoader loader, String key)
    {
        this.loader = loader;
        this.key = key;
    }

    String getKey()
    {
        return key;
    }

    AdLoader getLoader()
    {
        return loader;
    }
}
