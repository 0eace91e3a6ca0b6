/*
 * Generic outcome of an HTTP call, carrying a status code, success flag, payload or error data,
 * message, raw response and an optional remote error code. The constructor is private, so
 * instances come only from the static factories, which set the code and flag. Callers then adjust
 * them through chained setters. copy rebuilds a result with another payload while keeping the
 * status of any HttpResponse3.
 */
package com.syverex.la.framework.http;

import com.syverex.la.kernal.http.HttpResponse2;
import com.syverex.la.kernal.http.HttpResponse3;

import java.io.Serializable;

public class Result<T> implements HttpResponse3<T>, Serializable {
    protected String code;
    protected T data;
    protected String msg;
    protected Object errorData;
    /**
     * Defaults to true; every failure factory sets it to false explicitly.
     */
    protected boolean success = true;
    protected HttpResponse2 response;
    protected String json;

    private String remoteCode; //远程返回的错误码字段

    /**
     * Success with the fixed code _CODE_SUCCESS; the two-argument form takes a custom code.
     */
    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<T>();
        result.data = data;
        result.success = true;
        result.code = "_CODE_SUCCESS";
        return result;
    }

    public static <T> Result<T> success(String code, T data) {
        Result<T> result = new Result<T>();
        result.data = data;
        result.success = true;
        result.code = code;
        return result;
    }

    public static <T> Result<T> fail(String code, Object errorData) {
        Result result = new Result();
        result.errorData = errorData;
        result.success = false;
        result.code = code;
        return result;
    }

    public static <T> Result<T> fail(String code) {
        Result result = new Result();
        result.success = false;
        result.code = code;
        return result;
    }

    public static <T> Result<T> fail() {
        Result result = new Result();
        result.success = false;
        result.code = "_CODE_UNKNOW";
        return result;
    }

    /**
     * Wraps an exception as errorData under _CODE_EXCEPTION, with no message.
     */
    public static <T> Result<T> fail(Throwable errorData) {
        Result result = new Result<>();
        result.code = "_CODE_EXCEPTION";
        result.errorData = errorData;
        result.msg = null;
        result.success = false;
        return result;
    }

    /**
     * Failure with code _CODE_TASK_CANCELED and no data, marking a cancelled task.
     */
    public static <T> Result canceled() {
        Result result = new Result();
        result.success = false;
        result.code = "_CODE_TASK_CANCELED";
        return result;
    }

    /**
     * Sets every field the caller gives, including success, without choosing a code itself.
     */
    public static <T> Result instance(boolean success, String code, String msg, T data) {
        Result result = new Result();
        result.data = data;
        result.code = code;
        result.success = success;
        result.msg = msg;
        return result;
    }

    /**
     * Copies code, flag, message, error data and response from another and replaces only the data.
     * remoteCode is copied only when another is a Result, because the HttpResponse3 interface does
     * not expose it.
     */
    public static <T> Result<T> copy(HttpResponse3 another, T data) {
        Result<T> result = new Result<T>();
        result.data = data;
        result.code = another.code();
        result.success = another.success();
        result.msg = another.msg();
        result.errorData = another.errorData();
        result.response = another.response();
        if (another instanceof Result) {
            result.remoteCode = ((Result<?>) another).remoteCode;
        }
        return result;
    }

    private Result() {

    }

    /**
     * Setters return this, so they can be chained after a factory call.
     */
    public Result<T> setData(T data) {
        this.data = data;
        return this;
    }

    public Result<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public Result<T> setErrorData(Object errorData) {
        this.errorData = errorData;
        return this;
    }

    public Result<T> setRemoteCode(String remoteCode) {
        this.remoteCode = remoteCode;
        return this;
    }

    public Result<T> setResponse(HttpResponse2 response) {
        this.response = response;
        return this;
    }



    public String getRemoteCode() {
        return remoteCode;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public T data() {
        return data;
    }

    @Override
    public String msg() {
        return msg;
    }

    @Override
    public boolean success() {
        return success;
    }

    @Override
    public Object errorData() {
        return errorData;
    }

    @Override
    public HttpResponse2 response() {
        return response;
    }
}
