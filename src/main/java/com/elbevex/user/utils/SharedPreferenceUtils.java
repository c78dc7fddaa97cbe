/*
 * Reads and writes single typed values in the app's private SharedPreferences files. Each type has
 * two overloads. The short form uses the "SP_Default" file and delegates to the long form, which
 * takes the file name. Every access gets the preferences through the application context from
 * Utils.getApp(), so that context must be available before any call.
 */
package com.elbevex.user.utils;

import android.content.Context;

public final class SharedPreferenceUtils {

    private SharedPreferenceUtils() {
        throw new IllegalStateException();
    }
    
    /**
     * File name used by every overload that takes no spName. Values written through it are visible
     * only to reads of the same file.
     */
    private static final String DEFAULT = "SP_Default";


    public static int getInt(final String key, final int defaultValue) {
        return getInt(DEFAULT, key, defaultValue);
    }

    /**
     * Returns defaultValue when the key is absent. A key stored under a different type makes
     * SharedPreferences throw ClassCastException, and the same holds for the other getters.
     */
    public static int getInt(final String spName, final String key, final int defaultValue) {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static float getFloat(final String key, final float defaultValue) {
        return getFloat(DEFAULT, key, defaultValue);
    }

    public static float getFloat(final String spName, final String key, final float defaultValue) {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE).getFloat(key, defaultValue);
    }

    public static long getLong(final String key, final long defaultValue) {
        return getLong(DEFAULT, key, defaultValue);
    }

    public static long getLong(final String spName, final String key, final long defaultValue) {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return getBoolean(DEFAULT, key, defaultValue);
    }

    public static boolean getBoolean(final String spName, final String key, final boolean defaultValue) {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static String getString(final String key, final String defaultValue) {
        return getString(DEFAULT, key, defaultValue);
    }

    /**
     * A missing key returns defaultValue, which may be null.
     */
    public static String getString(final String spName, final String key, final String defaultValue) {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Each put opens a new editor and commits a single key, so writing several values in a row
     * costs a separate disk write for each.
     */
    public static boolean putInt(final String key, final int value) {
        return putInt(DEFAULT, key, value);
    }

    /**
     * commit writes synchronously and returns whether the write reached storage. Callers get a
     * real success flag, but the calling thread blocks until the write finishes.
     */
    public static boolean putInt(final String spName, final String key, final int value) {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .commit();
    }

    public static boolean putFloat(final String key, final float value) {
        return putFloat(DEFAULT, key, value);
    }

    public static boolean putFloat(final String spName, final String key, final float value) {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE)
                .edit()
                .putFloat(key, value)
                .commit();
    }

    public static boolean putLong(final String key, final long value) {
        return putLong(DEFAULT, key, value);
    }

    public static boolean putLong(final String spName, final String key, final long value) {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .commit();
    }

    public static boolean putBoolean(final String key, final boolean value) {
        return putBoolean(DEFAULT, key, value);
    }

    public static boolean putBoolean(final String spName, final String key, final boolean value) {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .commit();
    }

    public static boolean putString(final String key, final String value) {
        return putString(DEFAULT, key, value);
    }

    /**
     * Writing a null value removes the key, as SharedPreferences.Editor does.
     */
    public static boolean putString(final String spName, final String key, final String value) {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }

}
