package com.pelsalin.anik.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.db2.Device;

/**
 * Per-device preferences of the active device: key "device_" + active id + "_" + key in the
 * preferences file "setting". The screens set the context before the first read.
 */
public class mshDevice {
    static Context context;

    public static void setAppContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getPreferences() {
        return context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * Device 1 when no device was made active yet.
     */
    public static int getActiveDeviceId() {
        return getPreferences().getInt("active_device", 1);
    }

    public static void setActiveDeviceId(int deviceId) {
        getPreferences().edit().putInt("active_device", deviceId).commit();
    }

    static String deviceKey(String key) {
        return "device_" + getActiveDeviceId() + "_" + key;
    }

    public static String getValue(String key, String defaultValue) {
        return getPreferences().getString(deviceKey(key), defaultValue);
    }

    public static long getValue(String key, long defaultValue) {
        return getPreferences().getLong(deviceKey(key), defaultValue);
    }

    public static float getValue(String key, float defaultValue) {
        return getPreferences().getFloat(deviceKey(key), defaultValue);
    }

    public static int getValue(String key, int defaultValue) {
        return getPreferences().getInt(deviceKey(key), defaultValue);
    }

    public static void putValue(String key, String value) {
        getPreferences().edit().putString(deviceKey(key), value).commit();
    }

    public static void putValue(String key, long value) {
        getPreferences().edit().putLong(deviceKey(key), value).commit();
    }

    public static void putValue(String key, int value) {
        getPreferences().edit().putInt(deviceKey(key), value).commit();
    }

    /**
     * The phone number of the active device's record; "" when no such device is stored.
     */
    public static String getActiveDeviceNumber() {
        Device device = Device.findById(context, getActiveDeviceId());
        return device != null ? device.number : "";
    }

    /**
     * The password of the active device's record; "" when no such device is stored.
     */
    public static String getActiveDevicePassword() {
        Device device = Device.findById(context, getActiveDeviceId());
        return device != null ? device.password : "";
    }
}
