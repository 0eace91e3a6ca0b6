/*
 * Serializable area record with an id, a parent id and a name, used as the element type of the
 * area-info endpoint.
 */
package com.syverex.la.global.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class AreaEntity implements Serializable {
    public String id;
    public String prarentId;
    public String areaName;
}
