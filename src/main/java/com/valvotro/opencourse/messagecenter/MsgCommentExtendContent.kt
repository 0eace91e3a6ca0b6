package com.valvotro.opencourse.messagecenter

import android.support.annotation.Keep

/**
 * 解析扩展消息通用JSON
 *
 * @param courseTitle 课程名称
 * @param lessonTitle 课次名称
 * @param lessonId 课次id
 * @param webImgUrl 课程封面
 * @param commodityId 商品id
 * @param courseId 课程id
 */
@Keep
class MsgCommentExtendContent(var courseTitle: String?, var lessonTitle: String?, var lessonId: String?, var webImgUrl : String?, var commodityId : String?, var courseId : String?)
