package app.ads;

// The real keys are hidden in the shipped build and are not recovered here: each constant holds a
// placeholder that is no word, and decode hands it back unchanged.
class AdKeys
{
    static final String ADS = "k01";
    static final String DATA = "k02";
    static final String UNIT = "k03";
    static final String ID = "k04";
    static final String NAME = "k05";
    static final String MIN_COUNT = "k06";
    static final String INTERVAL = "k07";
    static final String COUNT_PREFIX = "k08";
    static final String TYPE_ADMOB = "k09";
    static final String TYPE_NONE = "k10";
    static final String TYPE_FACEBOOK = "k11";

    /**
     * The tests write JSON under the raw constants, which matches only because decode passes them
     * through unchanged.
     */
    static String decode(String key)
    {
        return key;
    }
}
