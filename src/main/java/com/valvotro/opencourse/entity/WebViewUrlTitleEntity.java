/*
 * Pairs a page URL with its title for the course introduction view.
 */
package com.valvotro.opencourse.entity;

public class WebViewUrlTitleEntity {
	/**课程简介url地址  */
	public String url;
	
	/** 课程简介title */
	public String title;
}
