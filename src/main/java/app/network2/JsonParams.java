/*
 * Builds JSON request bodies that can start with the stored account, business and location IDs
 * read from AppPrefs and then add the caller's own fields. Each method creates a fresh JSONObject
 * and adds the selected IDs in a fixed order, then the extra pairs. Because the pairs come last, a
 * caller key that matches an ID name replaces the stored value. A JSONException is printed rather
 * than thrown, and the object built up to that point is returned.
 */
package app.network2;

import android.content.Context;

import app.util.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParams {

    /**
     * Throws NullPointerException when params is null, since size() is called on it; an empty map
     * yields only the chosen IDs.
     */
    public JSONObject buildParamsFromMap(boolean appendAccountId, boolean appendBusinessId, boolean appendLocationId, Context c,
            HashMap<String, String> params) {

        JSONObject json = new JSONObject();
        try {
            if (appendAccountId) {
                json.put("AccountID", AppPrefs.getAccountId(c));
            }

            if (appendBusinessId) {
                json.put("BusinessID", AppPrefs.getBusinessId(c));
            }

            if (appendLocationId) {
                json.put("LocationID", AppPrefs.getLocationId(c));
            }

            if (params.size() > 0) {
                // Keys and values are copied out separately; for an unchanged HashMap both views
                // iterate in the same order, so index i pairs each key with its own value. With
                // org.json a null value removes that key instead of storing null.
                ArrayList<String> keys = new ArrayList<String>(params.keySet());
                ArrayList<String> stringValues = new ArrayList<String>(params.values());
                for (int i = 0; i < keys.size(); i++) {
                    String key = keys.get(i);
                    Object value = stringValues.get(i);
                    json.put(key, value);
                }
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return json;
    }

    /**
     * A key spelled null in any case, such as NULL, skips the pair and leaves only the selected
     * IDs; a null key throws NullPointerException at equalsIgnoreCase.
     */
    public JSONObject buildParamsWithPair(boolean appendAccountId, boolean appendBusinessId, boolean appendLocationId, Context c, String key, String value) {

        JSONObject json = new JSONObject();
        try {
            if (appendAccountId) {
                json.put("AccountID", AppPrefs.getAccountId(c));
            }

            if (appendBusinessId) {
                json.put("BusinessID", AppPrefs.getBusinessId(c));
            }

            if (appendLocationId) {
                json.put("LocationID", AppPrefs.getLocationId(c));
            }

            if (!key.equalsIgnoreCase("null")) {
                json.put(key, value);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the same object as buildParamsWithPair for the same arguments.
     */
    public JSONObject buildParamsWithExtraPair(boolean appendAccountId, boolean appendBusinessId, boolean appendLocationId, Context c, String key, String value) {

        JSONObject json = new JSONObject();
        try {
            if (appendAccountId) {
                json.put("AccountID", AppPrefs.getAccountId(c));
            }

            if (appendBusinessId) {
                json.put("BusinessID", AppPrefs.getBusinessId(c));
            }

           if (appendLocationId) {
                json.put("LocationID", AppPrefs.getLocationId(c));
            }

            if (!key.equalsIgnoreCase("null")) {
                json.put(key, value);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the same object as buildParamsFromMap for the same arguments.
     */
    public JSONObject buildParamsFromMapAlt(boolean appendAccountId, boolean appendBusinessId, boolean appendLocationId, Context c, HashMap<String, String> params) {

        JSONObject json = new JSONObject();
        try {
            if (appendAccountId) {
                json.put("AccountID", AppPrefs.getAccountId(c));
            }

            if (appendBusinessId) {
                json.put("BusinessID", AppPrefs.getBusinessId(c));
            }

            if (appendLocationId) {
                json.put("LocationID", AppPrefs.getLocationId(c));
            }

            if (params.size() > 0) {
                ArrayList<String> keys = new ArrayList<String>(params.keySet());
                ArrayList<String> stringValues = new ArrayList<String>(params.values());
                for (int i = 0; i < keys.size(); i++) {
                    String key = keys.get(i);
                    Object value = stringValues.get(i);
                    json.put(key, value);
                }
            }

        } catch (JSONException e) {

           e.printStackTrace();
        }
        return json;
    }


}
