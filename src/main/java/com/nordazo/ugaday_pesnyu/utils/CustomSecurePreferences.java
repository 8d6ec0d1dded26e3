/*
 * Wraps a SecurePreferences file in typed store and read calls for strings, ints, booleans and
 * Gson-serialized objects. Each store call writes one key with apply(), and each read returns a
 * fixed default when the key is absent. Store methods take the value first and the key second.
 */
package com.nordazo.ugaday_pesnyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nordazo.ugaday_pesnyu.BuildConfig;

import java.lang.reflect.Type;

public class CustomSecurePreferences {

    private SharedPreferences prefs;

    public CustomSecurePreferences(Context context) {
        // The file name and the build-time password must stay the same between runs, or earlier
        // stored data will not be found under them.
        prefs = new SecurePreferences.Builder(context)
                .password(BuildConfig.SECURE_PASSWORD)
                .filename("quizgame")
                .build();
    }

    public void storeString(String value, String name) {
        prefs.edit().putString(name, value).apply();  //no apply() method below API 9.
    }

    /**
     * Absent keys read as "" here, 0 for ints and false for booleans, so a stored default cannot
     * be told apart from a missing key.
     */
    public String getStoredDataString(String name) {
        return prefs.getString(name, "");
    }


    public void storeInteger(int value, String name) {
        prefs.edit().putInt(name, value).apply();  //no apply() method below API 9.
    }

    public int getStoredDataInteger(String name) {
        return prefs.getInt(name, 0);
    }


    public void storeBoolean(boolean value, String name) {
        prefs.edit().putBoolean(name, value).apply();  //no apply() method below API 9.
    }

    public boolean getStoredDataBoolean(String name) {
        return prefs.getBoolean(name, false);
    }


    public void storeUserData(Object value, String name) {
        Gson gson = new Gson();
        // An empty-string value is stored as "" rather than as JSON text, and a null value throws
        // NullPointerException from equals().
        prefs.edit().putString(name, !value.equals("") ? gson.toJson(value) : "").apply();
    }

    public <T> T getStoredUserData(Type typeOfT, String userData) {
        Gson gson = new Gson();
        T data = null;
        try {
            // A missing key or a stored "" parses to null, and malformed JSON is swallowed, so
            // callers must handle a null result.
            data = gson.fromJson(prefs.getString(userData, ""), typeOfT);
        } catch (IllegalStateException | JsonSyntaxException ignored) {
        }
        return data;
    }
}
