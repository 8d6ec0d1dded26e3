/*
 * Question states with integer codes; LOCK questions cannot be opened from the level grid.
 */
package com.nordazo.ugaday_pesnyu.enums;

public enum QuestionStatus {
    LOCK (0),
    NEXT (1),
    DONE (2);

    final int value;

    QuestionStatus(int i) {
        value = i;
    }
}
