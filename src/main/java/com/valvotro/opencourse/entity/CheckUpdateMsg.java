/*
 * Serializable trio of version, remark and download URL strings.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CheckUpdateMsg implements Serializable {
    public String version;
    public String remark;
    public String downUrl;
}
