/*
 * Serializable station list: zones with their own site lists, plus a separate hot-site list.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 学校列表
 */
public class StationData implements Serializable {

    public ArrayList<StationZoneData> zoneList;

    public ArrayList<SchoolInfoEntity> hotSiteInfoList;
}
