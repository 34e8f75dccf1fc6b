/*
 * Wraps org.json reads so that missing or unusable values give a fallback instead of an exception.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

class JsonUtils
{
    static boolean isJsonObject(String text)
    {
        try
        {
            // The text must parse as one whole object; an array, empty text or a cut-off object
            // throws, which gives false.
            new JSONObject(text);
            return true;
        }
        catch (JSONException e)
        {
            return false;
        }
    }

    static String getString(JSONObject json, String key, String fallback)
    {
        return json.optString(key, fallback);
    }

    static int getInt(JSONObject json, String key, int fallback)
    {
        return json.optInt(key, fallback);
    }
}
