package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide preferences (file "setting") and the login session flag. The legacy screens knew it as
 * mConfig. Every read goes through the static context, so an activity must set it first.
 */
public final class ActiveDeviceStore {
    public static final String PREFS_NAME = "setting";
    public static final String KEY_ACTIVE_DEVICE = "active_device";

    public static Context context;

    /**
     * Set while the login screen still has to be passed. It starts set; the startup screens clear
     * it when no LoginPassword is stored, and a good password or fingerprint clears it.
     */
    public static boolean loggedIn = true;

    public static SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * The id mshDevice.setActiveDeviceId stores; device 1 when none was chosen yet.
     */
    public static int getActiveDeviceId() {
        return getPreferences().getInt(KEY_ACTIVE_DEVICE, 1);
    }

    public static Context getContext() {
        return context;
    }

    public static boolean getValue(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static long getValue(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public static void putValue(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public static void putValue(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }

    /**
     * The app login password; "1" until the user sets one, as the change-password dialogs expect.
     */
    public static String getSoftwarePassword() {
        return getString("LoginPassword", "1");
    }

    public static void setSoftwarePassword(String password) {
        putValue("LoginPassword", password);
    }

    /**
     * Clears every preference (software reset); the tables are reset separately.
     */
    public static void Reset() {
        getPreferences().edit().clear().commit();
    }
}
