/*
 * Serializable zone entry with a code, a name and a SchoolInfoEntity list; itemType defaults to 0.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class StationZoneData implements Serializable {

    public int itemType=0;//0:城市  1：所有站点

    public String zoneCode, zoneName;

    public ArrayList<SchoolInfoEntity> siteInfoList;


}
