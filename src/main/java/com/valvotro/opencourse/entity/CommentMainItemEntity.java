package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CommentMainItemEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Values for type: 0 and 1 mark data rows, while 8 and 9 mark separator rows.
	 */
	public static final int SERVERTYPE_NEW_DATA = 1;   //新增数据
	public static final int SERVERTYPE_HOT_DATA = 0;      //热门数据
	public static final int SERVERTYPE_HOT_SEGMENT = 8;  //热门分割线
	public static final int SERVERTYPE_NEW_SEGMENT = 9;  // 最新分割线

	/**
	 * Set by the constructor but public, so it can be reassigned later.
	 */
	public int type;

	/*评论者个人数据**/
	public String id;							//评论用户id
	public String realName;				//用户名
	public String pictureUrl;			//头像url
	public String provinceId;
	
	/*评论id*/
	public int postId;						//评论id

	/**课程评论**/
	public String strContent;			//评论内容
	public String timeComment;		//评论时间
	public int praiseNumber;			//点赞数
	public int replyNumber;				//回复数
	public int meIsPraise;
	public String CourseId;
	
	/**
	 * 构造函数
	 * @param _type   数据类型
	 */
	public CommentMainItemEntity(int _type) {
		
		// Only type is set here; every other field keeps its Java default (null or 0).
		this.type = _type;
	}
}
