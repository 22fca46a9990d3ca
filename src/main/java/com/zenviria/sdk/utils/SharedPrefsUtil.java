/*
 * Wraps the app's default SharedPreferences with typed save and load calls, keyed by the string
 * constants declared here, such as tokens, user id and flags. Every save opens a new editor and
 * calls commit, which writes synchronously, so the value is stored when the call returns but the
 * calling thread waits for the write. Loads return fixed defaults for absent keys (false, 0, or
 * null for sets), except loadString, which takes its default from the caller. clearAll removes
 * every stored value except three keys that it keeps.
 */
package com.zenviria.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

public class SharedPrefsUtil {

    /**
     * These three keys survive clearAll. The other keys below are removed by it.
     */
    public static final String HIDE_COACHMARK = "HIDE_COACHMARK";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String APP_RATE_TIME = "APP_RATE_TIME";

    /**
     * UrlUtil reads the access token and user id stored under these keys to build web-app URLs.
     */
    public static final String BEARER_ACCESS_TOKEN = "BEARER_ACCESS_TOKEN";
    public static final String REFRESH_TOKEN = "REFRESH_TOKEN";
    public static final String USER_ID = "USER_ID";
    public static final String USER_EXIST = "USER_EXIST";
    public static final String EXPIRES_IN = "EXPIRES_IN";
    public static final String USER_PREMIUM = "USER_PREMIUM";
    public static final String ERROR = "ERROR";
    public static final String VOUCHER = "VOUCHER";
    public static final String CAMPAIGN = "CAMPAIGN";
    public static final String USER_LOGIN_TYPE = "USER_LOGIN_TYPE";

    public static void saveBoolean(Context context, String key, boolean b){
        final SharedPreferences.Editor preferencesEditor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferencesEditor.putBoolean(key, b);
        // commit returns a success flag, which is not checked here.
        preferencesEditor.commit();
    }

    public static boolean loadBoolean(Context context, String key){
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An absent key yields false, so an unset flag reads the same as one saved as false.
        return prefs.getBoolean(key, false);
    }

    public static void saveString(Context context, String key, String value){
        final SharedPreferences.Editor preferencesEditor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferencesEditor.putString(key, value);
        preferencesEditor.commit();
    }

    /**
     * The third parameter is the default returned when the key is absent. It is not a value to
     * store.
     */
    public static String loadString(Context context, String key, String value){
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, value);
    }

    public static void saveInteger(Context context, String key, int value){
        final SharedPreferences.Editor preferencesEditor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferencesEditor.putInt(key, value);
        preferencesEditor.commit();
    }

    public static int loadInteger(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to 0, so an unset key cannot be told apart from a stored 0. loadLong and
        // loadFloat behave the same way.
        return prefs.getInt(key, 0);
    }

    public static void saveLong(Context context, String key, long value){
        final SharedPreferences.Editor preferencesEditor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferencesEditor.putLong(key, value);
        preferencesEditor.commit();
    }

    public static long loadLong(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong(key, 0);
    }

    public static void saveFloat(Context context, String key, float value){
        final SharedPreferences.Editor preferencesEditor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferencesEditor.putFloat(key, value);
        preferencesEditor.commit();
    }

    @Nullable
    public static Set<String> loadSet(Context context, String key){
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Callers should not modify the returned set, per the SharedPreferences contract.
        final Set<String> stringSet = prefs.getStringSet(key, null);
        if (stringSet == null){
            return null;
        }
        return stringSet;
    }

    public static float loadFloat(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getFloat(key, 0);
    }

    public static void saveSet(Context context, String key, Set<String> set){
        final SharedPreferences.Editor preferencesEditor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        preferencesEditor.putStringSet(key, set);
        preferencesEditor.commit();
    }

    public static void removeKey(Context context, String key){
        final SharedPreferences.Editor preferencesEditor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Removing a key that was never stored still commits without error.
        preferencesEditor.remove(key);
        preferencesEditor.commit();
    }

    public static void clearAll(Context context){

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor preferencesEditor = prefs.edit();

        // The getAll snapshot is iterated while removals are queued on a separate editor, so the
        // map is not changed mid-loop and all removals land in one commit.
        final Map<String, ?> preferencesKeys = prefs.getAll();
        for (Map.Entry<String, ?> entry : preferencesKeys.entrySet()) {
            // A key is removed only if it matches none of the three preserved keys.
            if (! entry.getKey().equals(SharedPrefsUtil.HIDE_COACHMARK) &&
                    ! entry.getKey().equals(SharedPrefsUtil.APP_VERSION) &&
                    ! entry.getKey().equals(SharedPrefsUtil.APP_RATE_TIME))
                preferencesEditor.remove(entry.getKey());
        }

        preferencesEditor.commit();
    }
}
