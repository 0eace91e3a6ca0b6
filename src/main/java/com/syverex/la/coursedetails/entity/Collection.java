/*
 * Serializable holder for one code, read by Gson from JSON key nCode or insertID.
 */
package com.syverex.la.coursedetails.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Collection implements Serializable
{

    @SerializedName(value = "nCode", alternate = "insertID")
    String nCode;

}
