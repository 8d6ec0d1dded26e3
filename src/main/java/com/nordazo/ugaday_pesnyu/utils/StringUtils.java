/*
 * Returns true for null or zero-length strings, while whitespace-only strings count as non-empty.
 */
package com.nordazo.ugaday_pesnyu.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String valueToCheck) {
        return valueToCheck == null || valueToCheck.isEmpty();
    }
}
