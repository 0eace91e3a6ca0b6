/*
 * Response envelope holding an error message and code, a success flag and a BannerData payload.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class BannerIsonMapper implements Serializable{

    public String errMsg;
    public String errorCode;
    public BannerData data;
    public Boolean success;
}
