/*
 * Holds two fixed download error codes as public String constants.
 */
package com.valvotro.opencourse.download.entity;

public class DownLoadConst {

    public static final String NETWORK_ERROR_DOWNLOAD = "2902104";

    public static final String NETWORK_ERROR_DOWNLOAD_CARD = "2902107";

}
