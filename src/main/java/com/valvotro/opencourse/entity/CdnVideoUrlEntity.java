/*
 * One CDN video entry: content and custom ids, the mp4 URLs as a list and as one plain string,
 * player type and definition level.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CdnVideoUrlEntity implements Serializable {
    public String arc_content_id = "";
    public String arc_custom_id = "";
    public ArrayList<String> urls; //mp4列表
    public String arc_urls;        //mp4列表字符串,不是json格式
    public String player_type;
    public int dim;                //1標清2高清
}
