package com.ixrazo.xlb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Session values, permission flags, map state and search history, kept in one SharedPreferences
 * file under the keys the callers name. A missing key reads as 0, false, "" or an empty map/list.
 * Number reads convert whatever number is stored, so "userId" (written with setLong) also reads
 * through getInt; a value beyond the int range reads as Integer.MAX_VALUE/MIN_VALUE, never as 0.
 */
public class MySPTool {
    private static final String FILE_NAME = "MySPTool";
    private static final String SEARCH_LIST_KEY = "searchArrayKey";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static Object get(Context context, String key) {
        return sp(context).getAll().get(key);
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        Object value = get(context, key);
        return value == null ? "" : value.toString();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        Object value = get(context, key);
        return value instanceof Boolean && (Boolean) value;
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        long value = getLong(context, key);
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }

    public static void setLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        Object value = get(context, key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /** Stored as text so that coordinates keep their full double precision. */
    public static void setDouble(Context context, String key, double value) {
        sp(context).edit().putString(key, Double.toString(value)).apply();
    }

    public static double getDouble(Context context, String key) {
        Object value = get(context, key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0d : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** Kept as JSON; numbers read back as Double, nested maps as Map, arrays as List. */
    public static void setMap(Context context, String key, HashMap<String, Object> map) {
        sp(context).edit().putString(key, GSON.toJson(map)).apply();
    }

    public static Map<String, Object> getMap(Context context, String key) {
        Map<String, Object> map = GSON.fromJson(getString(context, key), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }

    /** The search history, oldest first, under "searchArrayKey". */
    public static void saveListString(Context context, List<String> list) {
        sp(context).edit().putString(SEARCH_LIST_KEY, GSON.toJson(list)).apply();
    }

    public static List<String> loadListString(Context context) {
        List<String> list = GSON.fromJson(getString(context, SEARCH_LIST_KEY), new TypeToken<ArrayList<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
