/*
 * JSON response envelope whose fields carry @Expose, which JsonUtils' Gson requires; resultList
 * holds a payload of type T.
 */
package com.valvotro.moses2.support.config.remote;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class RemoteResp<T> {

    @Expose
    public String code;

    @Expose
    public String message;

    @Expose
    public boolean success;

    @Expose
    public T resultList;
}
