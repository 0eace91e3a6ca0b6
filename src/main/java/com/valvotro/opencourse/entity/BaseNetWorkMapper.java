/*
 * Abstract base for gateway replies. The message, code and sign default to empty strings and the
 * flags to false, and each subclass supplies getData.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public abstract class BaseNetWorkMapper extends SerializableMapper {
    public boolean success;
    public String message = "";
    public boolean serResult; // 是否通过服务器认证  true为通过  false为不通过
    public String code = "";
    public String sign = "";

    abstract public Object getData();

}
