/*
 * Collects a context, a password and a file name through chained setters; build then creates a
 * com.securepreferences SharedPreferences from them, a new object on each call.
 */
package com.nordazo.ugaday_pesnyu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds the encrypted preferences file, handing the work on to the secure-preferences library.
 */
public class SecurePreferences {

    public static class Builder {
        private final Context context;
        private String password;
        private String filename;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder filename(String filename) {
            this.filename = filename;
            return this;
        }

        /**
         * The password and file name are passed exactly as set, and are null if their setters were
         * never called.
         */
        public SharedPreferences build() {
            return new com.securepreferences.SecurePreferences(context, password, filename);
        }
    }
}
