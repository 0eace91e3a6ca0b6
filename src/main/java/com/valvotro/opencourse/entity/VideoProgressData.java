package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 视频播放时间实体类
 */
public class VideoProgressData implements Serializable {
	/** 视频总时间 */
	public int totalTime;
	/** 已播放的时间 */
	public int playTime;
	/** 已经播放的百分比 */
	public double percentage;
}
