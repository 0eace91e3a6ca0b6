package com.player.fm;

import java.io.Serializable;

/**
 * Serializable record of one learning point of an FM item; every field is kept as a string.
 */
public class FmLearnPointInfo implements Serializable{
    public String fm_id;//学习节点ID
    public String status;//学习情况
    public String begin_time;//学习的时间点
    public String point_time_id;//学习的时间id
    public String type;//学习的类型
    public String point_time;//学习的时间节点
    public String access;//认证方式
    public String ts;//时间戳
    public String stay_time;//停留时间
}
