/*
 * Wraps one private SharedPreferences file, picked by name, with FILE_NAME used when no name is
 * given. Writes dispatch on the runtime type of the value. Reads dispatch on the type of the
 * default and fall back to that default when the stored type differs. Every getInstance call
 * creates a new wrapper over the file of that name.
 */
package com.zenrotor.mall.old.MyUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to one SharedPreferences file. put stores by the value's type and
 * getSharedPreference reads by the default's type.
 */
public class SharedPreferencesHelper {
    /** The app's main store: login data, guide flag and the other keys live here. */
    public static final String FILE_NAME = "baiqiujie";

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        // A null or empty name opens FILE_NAME, so both getInstance forms can reach the main
        // store.
        sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(fileName == null || fileName.isEmpty() ? FILE_NAME : fileName, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance(Context context) {
        return new SharedPreferencesHelper(context, FILE_NAME);
    }

    public static SharedPreferencesHelper getInstance(Context context, String fileName) {
        return new SharedPreferencesHelper(context, fileName);
    }

    /**
     * Integer, Boolean, Float and Long are stored natively. A null value removes the key. Anything
     * else, such as a Double 2.5, is stored as its toString, "2.5".
     */
    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, object.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    /**
     * Reads key by the type of defaultObject; a missing key, or one stored with another type,
     * gives defaultObject.
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        try {
            if (defaultObject instanceof Integer) {
                return sharedPreferences.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sharedPreferences.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sharedPreferences.getLong(key, (Long) defaultObject);
            } else {
                // A default of any other type, such as a Double, reads through getString and
                // returns a String or null, not the default's type.
                return sharedPreferences.getString(key, defaultObject == null ? null : defaultObject.toString());
            }
        } catch (ClassCastException e) {
            return defaultObject;
        }
    }

    public Object getValue(String key, Object defaultObject) {
        return getSharedPreference(key, defaultObject);
    }

    public boolean contain(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * Removes every key in this file, which for FILE_NAME includes the login data.
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
