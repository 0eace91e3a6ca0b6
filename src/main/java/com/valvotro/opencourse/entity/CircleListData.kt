/*
 * Describes one circle: the viewer's follow and like state with their counts, its pinned and
 * regular topic lists, and its post types. TopicListBean describes each topic, including its
 * images.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import com.valvotro.opencourse.entity.PostTypeInfo
import java.io.Serializable

@Keep
class CircleListData : Serializable {
  var interestState = false //是否关注
  var interestNum = 0 //关注数量
  var loveNum = 0  //点赞数量
  var publishAuth = false
  var loveState = false //是否点赞
  var status = 0
  var total = 0
  var circleType = 0
  var teacherId = 0
  var appImgUrl = ""
  var description = ""
  /**
   * Pinned topics, kept apart from topicList below.
   */
  var topTopicList: List<TopicListBean> = ArrayList()
  var topicList: List<TopicListBean> = ArrayList()
  var postTypeList: List<PostTypeInfo> = ArrayList()

  var classX = ""

  var circleName = ""

  @Keep
  class TopicListBean : Serializable {
    var deductedPoint = false
    var new = false
    var topicId = 0
    var memId = 0
    var needPoints = 0
    /**
     * A Boolean property whose name starts with "is", so Kotlin keeps isHaveread as the getter
     * name.
     */
    var isHaveread = false
    /**
     * 评论数量
     */
    var topicReplyNum = 0
    var topicImgs: List<TopicImgsBean> = ArrayList()
    var topicTitle = "" //标题
    var hot = false
    var classX = ""
    var memAvatar = ""
    var topicContent = ""//内容
    var topicDetailH5Url = "" //跳转详情h5地址
    var memNickname = ""//名称
    var topicLoveNum = 0 //点赞数量
    /**
     * Typed Long, unlike the Int counters here, so it holds values beyond Int range.
     */
    var publishTime: Long = 0
    var topicClickNum = 0
    var topicType = ""

    var stickyize = false //置顶
    var top = false //推荐
    /**
     * Starts at 2 for every topic, and callers that need another item type must set it.
     */
    var itemType: Int = 2//对应item的类型

    @Keep
    class TopicImgsBean : Serializable {
      var imgUrl: String = ""
    }
  }
}
