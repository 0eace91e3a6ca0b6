package com.valvotro.opencourse.entity;

/**
 * Body of a message-code ("kk") response: success flag, error code and message, and the
 * subclass's own data object.
 */
public abstract class BaseMapper extends SerializableMapper {
    public boolean success;
    public String errorCode;
    public String errMsg;

    public boolean getSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Subclasses return their data field; a subclass that only declares the field answers null.
     */
    public Object getData() {
        return null;
    }
}
