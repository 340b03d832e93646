/*
 * Wraps one named SharedPreferences file. The getters return the stored value or the given
 * default. Each put opens its own editor, writes one key and saves it, so two puts are two
 * separate edits.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SharedPreferences file that AppPrefs reads and writes, opened by name. Plain puts are
 * applied in the background; putStringCommit writes before it returns.
 */
public class PrefStore {
    public final SharedPreferences prefs;

    public PrefStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Each call builds a new wrapper, but Android returns the same SharedPreferences object for
     * the same name within the process, so wrappers of one name see each other's writes.
     */
    public static PrefStore getInstance(Context context, String name) {
        return new PrefStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * apply changes the in-memory value at once and writes to disk later, off the calling thread.
     */
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * commit blocks until the value is written to disk, and its success result is dropped.
     */
    public void putStringCommit(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Removes every key in this file, not only the keys this class wrote.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
