/*
 * Commodity record extending SerializableMapper, with private fields behind getters and setters.
 * It describes a listed item: id, name, image URL, teacher, learner count, price, purchase status
 * and item type.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class CommodityInfo extends SerializableMapper
{
	private String id;

	private String name;

	/**
	 * Starts as an empty string, so an unset image URL reads as "" rather than null, unlike the
	 * other String fields.
	 */
	private String smlImg1Url = "";

	private String teacherName;

	private int numOfLearned;

	/**
	 * The price is kept as a String, so no numeric parsing, formatting or arithmetic happens in
	 * this class.
	 */
	private String suggestedPrice;

	/**
	 * Stored as a raw int; this class does not check it against any set of status values.
	 */
	private int courseBuyStatus;

    private int itemType;//0 - 课程，1 - 学科课程

	private boolean freeFlag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSmlImg1Url() {
		return smlImg1Url;
	}

	public void setSmlImg1Url(String smlImg1Url) {
		this.smlImg1Url = smlImg1Url;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public int getNumOfLearned() {
		return numOfLearned;
	}

	public void setNumOfLearned(int numOfLearned) {
		this.numOfLearned = numOfLearned;
	}

	public String getSuggestedPrice() {
		return suggestedPrice;
	}

	public void setSuggestedPrice(String suggestedPrice) {
		this.suggestedPrice = suggestedPrice;
	}

	public int getCourseBuyStatus() {
		return courseBuyStatus;
	}

	public void setCourseBuyStatus(int courseBuyStatus) {
		this.courseBuyStatus = courseBuyStatus;
	}

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
