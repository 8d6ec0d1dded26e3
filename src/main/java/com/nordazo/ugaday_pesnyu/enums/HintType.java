/*
 * Kinds of hint, each with a fixed integer code returned by getIntValue.
 */
package com.nordazo.ugaday_pesnyu.enums;

public enum HintType {
    LETTER (1),
    NEW (2),
    SCRATCH (3),
    PICTURE (4);

    final int value;

    HintType(int i) {
        value = i;
    }

    public int getIntValue() {
        return value;
    }
}
