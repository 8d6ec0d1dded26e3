package com.nordazo.ugaday_pesnyu;

/**
 * Build constants. SECURE_PASSWORD is the key of the encrypted preferences file.
 */
public final class BuildConfig {
    public static final String SECURE_PASSWORD = "nordazo-ugaday-pesnyu-quizgame";
}
