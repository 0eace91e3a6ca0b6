package com.valvotro.opencourse.entity;

/**
 * 用户信息实体类
 */
public class UserInfoEntity {
	/** 用户姓名 */
	public String name;
	/** 证件类型 */
	public String cardType;
	/** 手机号 */
	public String tel;
	/** 过期时间*/
	public String expireyear;
	/** 所属省份*/
	public String provinceid;
	/** 用户qq*/
	public String qq;
	/** 用户头像 */
	public String photourl;
}
