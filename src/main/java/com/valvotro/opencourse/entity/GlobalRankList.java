/*
 * One ranking row: rank, memberId and nikeName, with the course count and viewing time kept as
 * strings.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class GlobalRankList implements Serializable{

	public int rank;//名次

	public String memberId;
	public String nikeName;
	public String courses;//课程数
	public String learnTime;//观看时间

}
