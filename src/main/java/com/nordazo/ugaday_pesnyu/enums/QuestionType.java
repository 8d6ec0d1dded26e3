/*
 * Kinds of question, each tagged with a fixed integer code from 0 to 5.
 */
package com.nordazo.ugaday_pesnyu.enums;

public enum QuestionType {
    TEXT (0),
    IMAGE (1),
    CUBE (2),
    SCRATCH (3),
    SOUND (4),
    NUMBER (5);

    final int value;

    QuestionType(int i) {
        value = i;
    }
}
