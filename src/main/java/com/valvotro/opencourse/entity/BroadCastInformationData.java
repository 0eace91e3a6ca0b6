package com.valvotro.opencourse.entity;

/**
 * Description: 暑期广播
 */

public class BroadCastInformationData {
    /**
     * Strings default to empty and ints to 0; 0 matches none of the listed scene or course type
     * codes.
     */
    public String businessId = "";     //  Id
    public int businessScene = 0;     // 场景(1:直播;2:点播;3:H5)
    public int courseType = 0;       //  课程类型 (1:免费课程;2:收费课程;3：硬件)
    public int id = 0;             //  唯一标识ID'
    public String imagePath = "";     //  图片地址;
    public String url = "";          // (h5地址、课程详情地址 暑期广播没有 )
}
