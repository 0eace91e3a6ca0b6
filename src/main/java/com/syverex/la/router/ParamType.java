/*
 * Lists router parameter types; the primitives and STRING are simple mode, while SERIALIZABLE,
 * PARCELABLE and UNKNOW are not.
 */
package com.syverex.la.router;

/**
 * @Module param's type
 */
public enum ParamType {

    BOOLEAN,
    BYTE,
    SHORT,
    INT,
    LONG,
    CHAR,
    FLOAT,
    DOUBLE,
    STRING,
    SERIALIZABLE(false),
    PARCELABLE(false),
    UNKNOW(false);

    /**
     * The no-arg constructor marks a constant as simple mode.
     */
    ParamType() {
        this(true);
    }

    ParamType(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    boolean simpleMode;

    public boolean isSimpleMode() {
        return simpleMode;
    }
}
