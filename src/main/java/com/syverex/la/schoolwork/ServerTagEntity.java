/*
 * Gson model of a server tag; the JSON key "class" maps to clazz because class is a Java keyword.
 */
package com.syverex.la.schoolwork;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ServerTagEntity {
    String tagName;
    @SerializedName(value = "class")
    String clazz;
    List<ServerTagStatusEntity> tagStatusList;
}
