/*
 * Row of the FmProgressInfo table for one FM progress event, holding type and status codes,
 * access, entry and leave times, a point id, stay time and the FM id. Every column except the
 * integer key is a string, so codes such as 1 or 2 are compared as text.
 */
package com.valvotro.opencourse.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "FmProgressInfo")
public class FmProgressDBInfo {

	@Id(column = "_id")
	public int _id;

	//1:进入fm；2：离开fm
	@Column(column = "type")
	public String type;

	@Column(column = "ts")
	public String ts;

	@Column(column = "access")
	public String access;

	//fm进入时间
	@Column(column = "begin_time")
	public String begin_time;

	//fm离开时间
	@Column(column = "point_time")
	public String point_time;

	//点位时间ID
	@Column(column = "point_time_id")
	public String point_time_id;

	//1：进入fm；2：离开fm ； 3： 刷新界面
	@Column(column = "status")
	public String status;

	//进入时间记录
	@Column(column = "stay_time")
	public String stay_time;

	//fm id
	@Column(column = "fm_id")
	public String fm_id;


}
