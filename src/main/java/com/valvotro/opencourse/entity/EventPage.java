/*
 * Log record stored as a row of the TsLogTable table through the column annotations and written to
 * JSON through the Expose annotations. A new instance is a page event until its type is changed.
 * The accessors set access, url, ref, ts, da and click_id as plain strings, and extra holds an
 * optional map. Equality uses the database id alone.
 */
package com.valvotro.opencourse.entity;

import com.google.gson.annotations.Expose;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.util.HashMap;

@Table(name = "TsLogTable")
public class EventPage{

	/**
	 * serialize = false leaves the row key out of JSON output while it still serves as the table's
	 * id column.
	 */
	@Expose(serialize = false)
	@Id(column = "id")
	private int id;

	@Expose
	@Column(column = "access")
	private String access;

	@Expose
	@Column(column = "eventType")
	private String event_type="page";

	/**
	 * This pair and getEventType/setEventType read and write the same event_type field, so either
	 * naming works.
	 */
	public String getEvent_type() {
		return event_type;
	}

	public void setEvent_type(String event_type) {
		this.event_type = event_type;
	}

	public String getClick_id() {
		return click_id;
	}

	public void setClick_id(String click_id) {
		this.click_id = click_id;
	}

	public HashMap<String, Object> getExtra() {
		return extra;
	}

	// A string value clears the extra map
	public void setExtra(String extra) {
		this.extra = null;
	}


	public void setExtra(HashMap<String, Object> extra) {
		this.extra = extra;
	}

	public String getAccess() {
		return access;
	}

	public void setAccess(String access) {
		this.access = access;
	}

	@Expose
	@Column(column = "url")
	private String url;

	@Expose
	@Column(column = "ref")
	private String ref;

	@Expose
	@Column(column = "ts")
	private String ts;

	@Expose
	@Column(column = "da")
	private String da;

	@Expose
	@Column(column = "click_id")
	private String click_id;

	@Expose
	@Column(column = "extra")
	private HashMap<String,Object> extra;


	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getEventType() {
		return event_type;
	}
	public void setEventType(String eventType) {
		this.event_type = eventType;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getRef() {
		return ref;
	}
	public void setRef(String ref) {
		this.ref = ref;
	}
	public String getDa() {
		return da;
	}
	public void setDa(String da) {
		this.da = da;
	}
	public String getTs() {
		return ts;
	}
	public void setTs(String ts) {
		this.ts = ts;
	}

	@Override
	public int hashCode() {
		return id ^ (id >>> 32);
	}

	/**
	 * Equality depends only on id; two records whose ids were never set both hold 0 and compare
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o){
			return true ;
		}
		if(!(o instanceof EventPage)){
			return false;
		}else{
			EventPage e = (EventPage) o;
			return id == e.id;
		}
	}

}
