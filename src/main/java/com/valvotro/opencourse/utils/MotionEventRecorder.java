/*
 * Reports user actions to Umeng analytics through static helpers, one per action, each handing the
 * caller's Context and a fixed event ID string to MobclickAgent.onEvent. The class holds no
 * fields, so helpers never depend on each other and can be called in any order. Click, confirm and
 * success events that look related are separate calls, and only the callers link them. Four
 * helpers also take a long and send it as decimal text under the key "__ct__" in a new map. The ID
 * literal is what gets reported, not the method name: renaming a method leaves its reported ID
 * unchanged, but editing a literal reports under a new ID.
 */
package com.valvotro.opencourse.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Every member is static and none reads or writes a field, so callers use the class name directly,
 * for example MotionEventRecorder.login(context), with no setup step.
 */
public class MotionEventRecorder {

    // 注册页面收集事件
    public static void registerEntrance(Context context) {
        // The Context and ID go straight to MobclickAgent.onEvent with no attribute map. Each call
        // adds one occurrence, so firing this twice for one visit counts two.
        MobclickAgent.onEvent(context, "RegisterEntrance");
    }

    // 登录页面收集事件
    public static void loginEntrance(Context context) {
        // The reported literal is LoginEntrance with a capital L, while the method name starts in
        // lower case. Dashboards show the literal, so search reports by that string.
        MobclickAgent.onEvent(context, "LoginEntrance");
    }

    // 获取验证码按钮收集事件
    public static void getAuthentication(Context context) {
        // No result or phone data is attached. Each call counts once, so a caller that fires this
        // on every tap also counts repeated requests.
        MobclickAgent.onEvent(context, "GetAuthentication");
    }

    // 注册下一步按钮
    public static void registerNextStep(Context context) {
        // Nothing here links this to registerEntrance or sureRegister. Any funnel across them
        // depends only on where callers place the calls.
        MobclickAgent.onEvent(context, "RegisterNextStep");
    }

    // 登录页面的找回密码
    public static void loginPageFindPwd(Context context) {
        // Unlike its neighbours, this literal keeps a lower-case first letter. It must match the
        // dashboard entry exactly, so changing its case would start a separate event.
        MobclickAgent.onEvent(context, "loginPageFindPwd");
    }

    // 找回密码下一步按钮
    public static void findpasswordNextStep(Context context) {
        // This shares the find-password flow with loginPageFindPwd and
        // Findpasswordmakesure_password, but the three literals use different casing. A combined
        // report must list each string.
        MobclickAgent.onEvent(context, "FindpasswordNextStep");
    }

    // 找回密码中的确认按钮
    public static void findpasswordmakesure_password(Context context) {
        MobclickAgent.onEvent(context, "Findpasswordmakesure_password");
    }

    // 从QQ注册
    public static void registerFromQQ(Context context) {
        // The QQ channel exists only inside the literal and no attribute marks the channel. So
        // registerFromQQ and throughQQLogin stay two unrelated counts.
        MobclickAgent.onEvent(context, "RegisterFromQQ");
    }

    // 步骤激活页的下一步
    public static void activityNextStep(Context context) {
        MobclickAgent.onEvent(context, "ActivityNextStep");
    }

    // 完善个人信息
    public static void finshPersonInfomation(Context context) {
        MobclickAgent.onEvent(context, "FinshPersonInfomation");
    }

    // 登录按钮
    public static void login(Context context) {
        // Login and LoginSuccess are separate literals, and this one carries no outcome. If
        // callers fire each once per attempt, 80 LoginSuccess against 100 Login gives an 80
        // percent ratio.
        MobclickAgent.onEvent(context, "Login");
    }

    // 点击 QQ登录
    public static void throughQQLogin(Context context) {
        MobclickAgent.onEvent(context, "ThroughQQLogin");
    }

    // 推荐页面的新课
    public static void newCourse(Context context) {
        // NewCourse and HotCourse share no prefix, so a report covering both recommendation
        // sections must name both literals.
        MobclickAgent.onEvent(context, "NewCourse");
    }

    // 推荐页面下拉刷新
    public static void recommendPagePullDownRefesh(Context context) {
        // This literal starts in lower case, like the method, while most IDs around it are
        // capitalised. The exact string is what gets counted.
        MobclickAgent.onEvent(context, "recommendPagePullDownRefesh");
    }

    // 推荐页面的热门课程
    public static void hotCourse(Context context) {
        MobclickAgent.onEvent(context, "HotCourse");
    }

    // 推荐页面的搜索入口
    public static void recommendSearchEntrance(Context context) {
        // The Recommend_ prefix appears only here. All_SearchEntrance counts search entries from
        // the other page under its own literal, so a total across pages needs both counts added.
        MobclickAgent.onEvent(context, "Recommend_SearchEntrance");
    }

    // 所有课程页的搜索入口
    public static void allSearchEntrance(Context context) {
        // This literal and the next four share the All_ prefix, and no other ID in the class
        // starts with it. A filter on that prefix picks up exactly those five.
        MobclickAgent.onEvent(context, "All_SearchEntrance");
    }

    // 所有课程页面的科目
    public static void allSubject(Context context) {
        MobclickAgent.onEvent(context, "All_Subject");
    }

    // 所有课程页面的年级
    public static void allGrade(Context context) {
        // allcoursefilter_gradeclick and allcoursefilter_gradeselect, further down, also concern
        // grade on the all-courses page. They report their own literals, so their counts never
        // merge with All_Grade.
        MobclickAgent.onEvent(context, "All_Grade");
    }

    // 所有课程页面的最多学习
    public static void allPlayMost(Context context) {
        MobclickAgent.onEvent(context, "All_PlayMost");
    }

    // 所有课程页面的点击量
    public static void allListClick(Context context) {
        MobclickAgent.onEvent(context, "All_ListClick");
    }

    // 我的课程页面的课程点击
    public static void myLessonCilck(Context context) {
        MobclickAgent.onEvent(context, "myLessonCilck");
    }

    // 搜索结果的列表页
    public static void searchResultList(Context context) {
        MobclickAgent.onEvent(context, "SearchResultList");
    }

    // 课程详情页的播放
    public static void detailPlay(Context context) {
        // Detail_Play and detailFragmentPlayIconClick both concern playing from the detail page
        // but are distinct literals. A caller that fires both on one tap counts it under each.
        MobclickAgent.onEvent(context, "Detail_Play");
    }

    // 课程详情页的介绍
    public static void detailIntrodution(Context context) {
        MobclickAgent.onEvent(context, "Detail_Introdution");
    }

    // 课程详情页的讨论
    public static void detailDiscuss(Context context) {
        MobclickAgent.onEvent(context, "Detail_Discuss");
    }

    // 课程详情页的缓存
    public static void detailDown(Context context) {
        // Detail_Down and detailFragmentCacheIconClick both concern caching from the detail page,
        // and each reports its own literal.
        MobclickAgent.onEvent(context, "Detail_Down");
    }

    // 点击视频的下载转存
    public static void downOption(Context context) {
        MobclickAgent.onEvent(context, "Down_Option");
    }

    // 下载完成页面的播放
    public static void downplay(Context context) {
        // The literal pairs an upper-case D with a lower-case play and is passed unchanged, so
        // reports must match that exact casing.
        MobclickAgent.onEvent(context, "Down_play");
    }

    //统计事件
    // 登录界面点击立即注册
    public static void loginFragmentNewUserRegisterClick(Context context) {
        // This is separate from registerEntrance. Both can come before registration, but each
        // reports its own literal and nothing links them.
        MobclickAgent.onEvent(context, "loginFragmentNewUserRegisterClick");
    }

    // 添加学习卡界面-点击立即跳转
    public static void addLearnCardJumpClick(Context context) {
        MobclickAgent.onEvent(context, "addLearnCardJumpClick");
    }

    // 详情页面-点击播放按钮
    public static void detailFragmentPlayIconClick(Context context) {
        MobclickAgent.onEvent(context, "detailFragmentPlayIconClick");
    }

    // 推荐页面-点击视频播放
    public static void subjectFragmentItemPlayClick(Context context) {
        // Playing from the recommendation list and playing from the detail page report different
        // literals, so plays stay split by entry point.
        MobclickAgent.onEvent(context, "subjectFragmentItemPlayClick");
    }

    // 详情页面-点击缓存按钮
    public static void detailFragmentCacheIconClick(Context context) {
        MobclickAgent.onEvent(context, "detailFragmentCacheIconClick");
    }

    // 播放页面-点击更多缓存
    public static void playActivityCacheIconClick(Context context) {
        // playActivityCacheIconClick and cacheCourseCacheMoreClick both concern caching more, but
        // on different screens, and no shared attribute ties them.
        MobclickAgent.onEvent(context, "playActivityCacheIconClick");
    }

    // 播放页面-主菜单
    public static void playActivityMenuClick(Context context) {
        // The reported literal is playActivityMenuIconClick, which adds Icon to the method name,
        // so reports list this event under that longer string.
        MobclickAgent.onEvent(context, "playActivityMenuIconClick");
    }

    // 播放页面-播放
    public static void playActivityPalyClick(Context context) {
        // Play and pause are independent calls, and the class tracks no player state. Two plays
        // with no pause between them are both counted.
        MobclickAgent.onEvent(context, "playActivityPalyClick");
    }

    // 播放页面-暂停
    public static void playActivityStopClick(Context context) {
        MobclickAgent.onEvent(context, "playActivityStopClick");
    }

    // 播放页面-下一集
    public static void playActivityNextClick(Context context) {
        MobclickAgent.onEvent(context, "playActivityNextClick");
    }

    // 播放页面-播放进度
    public static void playActivityPlayProgressClick(Context context) {
        // Progress, brightness and volume each get a literal but no value. Only how often a
        // control was touched is recorded, never where it was left.
        MobclickAgent.onEvent(context, "playActivityPlayProgressClick");
    }

    // 播放页面-亮度进度
    public static void playActivityLightProgressClick(Context context) {
        MobclickAgent.onEvent(context, "playActivityLightProgressClick");
    }

    // 播放页面-声音进度
    public static void playActivitySoundProgressClick(Context context) {
        MobclickAgent.onEvent(context, "playActivitySoundProgressClick");
    }

    // 缓存管理-点击删除
    public static void cacheCourseDelClick(Context context) {
        // Delete, confirm and cancel are linked only by the order callers use. With one confirm or
        // cancel per dialog, 10 deletes could split into 7 confirms and 3 cancels.
        MobclickAgent.onEvent(context, "cacheCourseDelClick");
    }

    // 缓存管理-删除弹窗-确定
    public static void cacheCourseDialogSureClick(Context context) {
        MobclickAgent.onEvent(context, "cacheCourseDialogSureClick");
    }

    // 缓存管理-删除弹窗-取消
    public static void cacheCourseDialogCancelClick(Context context) {
        MobclickAgent.onEvent(context, "cacheCourseDialogCancelClick");
    }

    // 缓存管理-点击更多缓存
    public static void cacheCourseCacheMoreClick(Context context) {
        MobclickAgent.onEvent(context, "cacheCourseCacheMoreClick");
    }

    // 缓存管理-点击播放
    public static void cacheFinishedPlayClick(Context context) {
        MobclickAgent.onEvent(context, "cacheFinishedPlayClick");
    }


    // 输入邀请码确定时埋点
    public static void InviteRecordHandle(Context context) {
        MobclickAgent.onEvent(context, "nviteRecordHandle");
    }

    // 注册页点击确定注册
    public static void sureRegister(Context context) {
        // sureRegister and registerSuccess are separate literals with nothing attached, so their
        // two counts can differ.
        MobclickAgent.onEvent(context, "sureRegister");
    }

    // 推荐页的banner图轮播
    public static void recommadPageBanner(Context context) {
        MobclickAgent.onEvent(context, "recommadPageBanner");
    }

    // 点击个人中心的数据设置
    public static void personalCenterDataSet(Context context) {
        // This literal and the next four share the personalCenter prefix.
        // Personal_Center_Favorites and Personal_Center_history, further down, use underscores
        // instead, so a filter on one style misses the other.
        MobclickAgent.onEvent(context, "personalCenterDataSet");
    }

    // 点击个人中心的卡片管理
    public static void personalCenterCardManage(Context context) {
        MobclickAgent.onEvent(context, "personalCenterCardManage");
    }

    // 点击个人中心的设置
    public static void personalCenterSetting(Context context) {
        MobclickAgent.onEvent(context, "personalCenterSetting");
    }

    // 点击个人中心的关于
    public static void personalCenterAbout(Context context) {
        MobclickAgent.onEvent(context, "personalCenterAbout");
    }

    // 点击个人中心的个人信息
    public static void personalCenterHead(Context context) {
        MobclickAgent.onEvent(context, "personalCenterHead");
    }

    // 进入个人信息界面的头像设置
    public static void personalInformationHead(Context context) {
        // Six literals in a row share the personalInformation prefix, one for each field the
        // caller reports from the information screen.
        MobclickAgent.onEvent(context, "personalInformationHead");
    }

    // 进入个人信息界面的昵称设置
    public static void personalInformationNickName(Context context) {
        MobclickAgent.onEvent(context, "personalInformationNickName");
    }

    // 进入个人信息界面的真实姓名设置
    public static void personalInformationRealName(Context context) {
        MobclickAgent.onEvent(context, "personalInformationRealName");
    }

    // 进入个人信息界面的性别设置
    public static void personalInformationSex(Context context) {
        MobclickAgent.onEvent(context, "personalInformationSex");
    }

    // 进入个人信息界面的绑定手机号
    public static void personalInformationBindPhone(Context context) {
        MobclickAgent.onEvent(context, "personalInformationBindPhone");
    }


    // 进入个人信息界面的学校
    public static void personalInformationSchool(Context context) {
        MobclickAgent.onEvent(context, "personalInformationSchool");
    }

    // 详情页点击购买
    public static void detailFragmentBuy(Context context) {
        // Only the buy action is counted. No course or price is attached, so this event cannot
        // split purchases by course.
        MobclickAgent.onEvent(context, "detailFragmentBuy");
    }

    // 点击更多课程介绍
    public static void detailFragmentCourseDes(Context context) {
        MobclickAgent.onEvent(context, "detailFragmentCourseDes");
    }

    // 点击更多老师介绍
    public static void detailFragmentTeacherDes(Context context) {
        MobclickAgent.onEvent(context, "detailFragmentTeacherDes");
    }

    // 个人中心-点击反馈意见
    public static void aboutFeedback(Context context) {
        // The literal begins with about, while the preceding comment files it under the personal
        // center. Only this string identifies it in reports.
        MobclickAgent.onEvent(context, "aboutFeedback");
    }

    // 非Wifi条件下允许播放视频
    public static void canWatchNotWifi(Context context) {
        // Only the grant is recorded, with no map, so network type and video are not captured.
        // canCacheNotWifi counts the download permission under its own literal.
        MobclickAgent.onEvent(context, "canWatchNotWifi");
    }

    // 非Wifi条件下允许下载
    public static void canCacheNotWifi(Context context) {
        MobclickAgent.onEvent(context, "canCacheNotWifi");
    }

    // 个人中心-点击清除缓存
    public static void clearmem(Context context) {
        MobclickAgent.onEvent(context, "clearmem");
    }

    // 退出登录的点击
    public static void loginout(Context context) {
        MobclickAgent.onEvent(context, "loginout");
    }

    // 支付领取宝箱成功
    public static void paySuccess(Context context) {
        // paySuccess and payFailed are separate literals with no payment details attached. The
        // class does not require that only one of them follows a payment.
        MobclickAgent.onEvent(context, "paySuccess");
    }

    // 支付领取宝箱失败
    public static void payFailed(Context context) {
        MobclickAgent.onEvent(context, "payFailed");
    }

    // 注册成功时
    public static void registerSuccess(Context context) {
        // This is counted apart from LoginSuccess and RegisterWithInviteCode. A caller may fire
        // both this and RegisterWithInviteCode for the same registration.
        MobclickAgent.onEvent(context, "registerSuccess");
    }

    // 邀请朋友-分享到QQ好友成功
    public static void shareQqFriendSuccess(Context context) {
        // This literal and the next five count share successes per target. None carries an
        // attribute, so the target is known only from which literal was sent.
        MobclickAgent.onEvent(context, "shareQqFriendSuccess");
    }

    // 邀请朋友-分享到QQ空间成功
    public static void shareQqZoneSuccess(Context context) {
        MobclickAgent.onEvent(context, "shareQqZoneSuccess");
    }

    // 邀请朋友-分享到WX好友成功
    public static void shareWxFriendSuccess(Context context) {
        MobclickAgent.onEvent(context, "shareWxFriendSuccess");
    }

    // 邀请朋友-分享到WX朋友圈成功
    public static void shareWxCircleSuccess(Context context) {
        MobclickAgent.onEvent(context, "shareWxCircleSuccess");
    }

    // 邀请朋友-分享到新浪微博成功
    public static void shareSinaSuccess(Context context) {
        MobclickAgent.onEvent(context, "shareSinaSuccess");
    }

    // 邀请朋友-分享二维码成功
    public static void shareDimmonCodeSuccess(Context context) {
        MobclickAgent.onEvent(context, "shareDimmonCodeSuccess");
    }

    // 点击进入我的课程的课程排行
    public static void myCourseRank(Context context) {
        // myCourseRank and MainPageRankClick both concern course ranking but come from different
        // entry points, and each reports its own literal.
        MobclickAgent.onEvent(context, "myCourseRank");
    }

    // 点击进入最多校园中的说一说编辑
    public static void mostCampusSendTalkIn(Context context) {
        // The talk editor has entry, success and cancel literals. With one outcome per entry,
        // entries minus successes and cancels gives entries with neither outcome, for example 20 −
        // 15 − 3 = 2.
        MobclickAgent.onEvent(context, "mostCampusSendTalkIn");
    }

    // 最多校园-说一说-发送成功
    public static void mostCampusSendTalkSuccess(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSendTalkSuccess");
    }

    // 最多校园-说一说-点击编辑取消
    public static void mostCampusSendTalkCancel(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSendTalkCancel");
    }

    // 点击进入最多校园中的心情编辑
    public static void mostCampusSendMoodIn(Context context) {
        // The mood editor has its own three literals alongside the talk editor's, so the two flows
        // are counted separately.
        MobclickAgent.onEvent(context, "mostCampusSendMoodIn");
    }

    // 最多校园-心情-发送成功
    public static void mostCampusSendMoodSuccess(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSendMoodSuccess");
    }

    // 最多校园-心情-点击编辑取消
    public static void mostCampusSendMoodCancel(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSendMoodCancel");
    }

    // 最多校园中-说一说和心情的下拉刷新
    public static void mostCampusPullDownRefresh(Context context) {
        // One literal covers refreshing both talk and mood lists, so this count cannot be split
        // between them.
        MobclickAgent.onEvent(context, "mostCampusPullDownRefresh");
    }


    // 进入最多校园中的签到，签到成功
    public static void mostCampusSignSuccess(Context context) {
        // mostCampusSignSuccess and mostCampusTreausreSign both record sign-ins, but from
        // different screens. A single sign-in shows up only under the literal the caller chooses.
        MobclickAgent.onEvent(context, "mostCampusSignSuccess");
    }

    // 在最多校园的说一说和心情中评论成功
    public static void mostCampusCommentSuccess(Context context) {
        // Comment success and failure share no attribute. The failure rate is failures over the
        // sum of both, for example 5 of 50 gives 10 percent.
        MobclickAgent.onEvent(context, "mostCampusCommentSuccess");
    }

    // 在最多校园的说一说和心情中评论失败
    public static void mostCampusCommentFailed(Context context) {
        MobclickAgent.onEvent(context, "mostCampusCommentFailed");
    }

    // 在最多校园中的说一说和心情中点赞成功
    public static void mostCampusPraiseSuccess(Context context) {
        MobclickAgent.onEvent(context, "mostCampusPraiseSuccess");
    }

    // 在最多校园中进入领取宝箱首页，签到成功
    public static void mostCampusTreausreSign(Context context) {
        MobclickAgent.onEvent(context, "mostCampusTreausreSign");
    }


    // *********************************米圈部分********************
    // 进入帖子的发送页面
    public static void mostCampusSendPostIn(Context context) {
        // This counts opening the post editor. The SendPost literals that follow record actions
        // inside it, and only the order callers use links them.
        MobclickAgent.onEvent(context, "mostCampusSendPostIn");
    }

    // 米圈发帖，点击发送
    public static void SendPostSendClick(Context context) {
        // SendPostSendClick and SendPostSuccess are separate calls. Sends that never report
        // success leave the first count higher than the second.
        MobclickAgent.onEvent(context, "SendPostSendClick");
    }

    // 帖子发送，添加图片
    public static void SendPostAddPic(Context context) {
        MobclickAgent.onEvent(context, "SendPostAddPic");
    }

    // 帖子发送，去除图片
    public static void SendPostRemovePic(Context context) {
        // Adding and removing pictures are counted independently, and the class keeps no running
        // total. A net figure would be adds minus removes, for example 12 − 4 = 8.
        MobclickAgent.onEvent(context, "SendPostRemovePic");
    }

    // 帖子发送，添加表情
    public static void SendPostAddEmoji(Context context) {
        MobclickAgent.onEvent(context, "SendPostAddEmoji");
    }

    // 帖子发送成功
    public static void SendPostSuccess(Context context) {
        MobclickAgent.onEvent(context, "SendPostSuccess");
    }

    // 帖子发送，取消编辑
    public static void SendPostCancelEdit(Context context) {
        // Cancelling an edit leads to a confirm or a cancel choice. If callers fire one per
        // dialog, SendPostSureCancelEdit plus SendPostCancelCancelEdit stays at or below this
        // count.
        MobclickAgent.onEvent(context, "SendPostCancelEdit");
    }

    // 帖子发送，取消编辑-确认
    public static void SendPostSureCancelEdit(Context context) {
        MobclickAgent.onEvent(context, "SendPostSureCancelEdit");
    }

    // 帖子发送，取消编辑-取消
    public static void SendPostCancelCancelEdit(Context context) {
        MobclickAgent.onEvent(context, "SendPostCancelCancelEdit");
    }

    // 最多校园-点击米圈
    public static void mostCampusCircleClick(Context context) {
        MobclickAgent.onEvent(context, "mostCampusCircleClick");
    }

    // 首页
    // 签到(签到+信箱)
    public static void MainSignClick(Context context) {
        // MainSignClick and MainPageSignClick are two different literals for home-page sign-in
        // taps, so a combined figure needs both counts added.
        MobclickAgent.onEvent(context, "MainSignClick");
    }

    // 心情(空间+动态)
    public static void MainStateClick(Context context) {
        MobclickAgent.onEvent(context, "MainStateClick");
    }

    // 主发现页-小圈子中点击”圈“
    public static void CircleFragmentCircleClick(Context context) {
        // CircleFragmentCircleClick counts choosing a circle from the discovery page and
        // CircleListCircleClick counts choosing one from the full list. They are counted apart.
        MobclickAgent.onEvent(context, "CircleFragmentCircleClick");
    }

    // 主发现界面-小圈子中点击更多
    public static void CircleFragmentLookMore(Context context) {
        MobclickAgent.onEvent(context, "CircleFragmentLookMore");
    }

    // 圈子列表
    public static void CircleListCircleClick(Context context) {
        MobclickAgent.onEvent(context, "CircleListCircleClick");
    }

    // 帖子列表-帖子点击
    public static void PostListItemClick(Context context) {
        MobclickAgent.onEvent(context, "PostListItemClick");
    }

    // 帖子列表-下拉刷新
    public static void PostListPullDownRefresh(Context context) {
        // Pull-down refresh and pull-up load more on the post list use separate literals, so
        // refreshing and paging can be told apart.
        MobclickAgent.onEvent(context, "PostListPullDownRefresh");
    }

    // 帖子列表-上拉加载更多
    public static void PostListPullUpLoadMore(Context context) {
        MobclickAgent.onEvent(context, "PostListPullUpLoadMore");
    }

    // 帖子详情页-点击回复
    public static void PostDetailAnswerClick(Context context) {
        // The reply box has click, send, cancel and success literals. AnswerPostAddEmoji, further
        // down, also belongs to this reply box.
        MobclickAgent.onEvent(context, "PostDetailAnswerClick");
    }

    // 帖子详情页-回复框发送
    public static void AnswerPostSend(Context context) {
        MobclickAgent.onEvent(context, "AnswerPostSend");
    }

    // 帖子详情页-回复框取消
    public static void AnswerPostCancel(Context context) {
        MobclickAgent.onEvent(context, "AnswerPostCancel");
    }

    // 帖子详情页-回帖成功
    public static void AnswerPostSuccess(Context context) {
        MobclickAgent.onEvent(context, "AnswerPostSuccess");
    }

    // 帖子详情页-主帖点赞成功
    public static void PostDetailMainPostPraiseSuccess(Context context) {
        // Praise on the main post and praise on a reply are counted under different literals, and
        // AnswerFloorPraiseSuccess adds a third for floor replies.
        MobclickAgent.onEvent(context, "PostDetailMainPostPraiseSuccess");
    }

    // 帖子详情页-回帖评论
    public static void PostDetailAnswerPostComment(Context context) {
        MobclickAgent.onEvent(context, "PostDetailAnswerPostComment");
    }

    // 帖子详情页-回帖点赞成功
    public static void PostDetailAnswerPostPraiseSuccess(Context context) {
        MobclickAgent.onEvent(context, "PostDetailAnswerPostPraiseSuccess");
    }

    // 帖子详情页-“全部评论”跳转
    public static void PostDetailLookAllComment(Context context) {
        MobclickAgent.onEvent(context, "PostDetailLookAllComment");
    }

    // 回帖点赞成功
    public static void AnswerFloorPraiseSuccess(Context context) {
        // The AnswerFloor literals cover actions on a single floor. They stay separate from the
        // PostDetail ones even where the action is the same.
        MobclickAgent.onEvent(context, "AnswerFloorPraiseSuccess");
    }

    // 回帖点击编辑
    public static void AnswerFloorEditClick(Context context) {
        MobclickAgent.onEvent(context, "AnswerFloorEditClick");
    }

    // 回帖添加表情成功
    public static void AnswerFloorAddEmojiSuccess(Context context) {
        MobclickAgent.onEvent(context, "AnswerFloorAddEmojiSuccess");
    }

    // 回帖评论-发送
    public static void AnswerFloorSendComment(Context context) {
        MobclickAgent.onEvent(context, "AnswerFloorSendComment");
    }

    // 回帖评论-发送成功
    public static void AnswerFloorSendCommentSuccess(Context context) {
        MobclickAgent.onEvent(context, "AnswerFloorSendCommentSuccess");
    }

    // 最多校园-说说-查看大图
    public static void MostCampusStateLookBigPic(Context context) {
        MobclickAgent.onEvent(context, "MostCampusStateLookBigPic");
    }

    // 点击领取宝箱里的签到说明
    public static void SignExplainClick(Context context) {
        MobclickAgent.onEvent(context, "SignExplainClick");
    }

    // 点击首页
    public static void AppMainPageClick(Context context) {
        // This literal and the next four count page-tab taps. The class keeps no current page, so
        // every call is counted, even a repeated one.
        MobclickAgent.onEvent(context, "AppMainPageClick");
    }


    // 点击全部课程
    public static void AppAllCoursePageClick(Context context) {
        MobclickAgent.onEvent(context, "AppAllCoursePageClick");
    }


    // 点击最多校园
    public static void AppMostCampusPageClick(Context context) {
        MobclickAgent.onEvent(context, "AppMostCampusPageClick");
    }

    // 点击我的课程
    public static void AppMyCoursePageClick(Context context) {
        MobclickAgent.onEvent(context, "AppMyCoursePageClick");
    }


    // 点击个人中心
    public static void AppPersonalCeterPageClick(Context context) {
        MobclickAgent.onEvent(context, "AppPersonalCeterPageClick");
    }

    // 回复框添加表情
    public static void AnswerPostAddEmoji(Context context) {
        MobclickAgent.onEvent(context, "AnswerPostAddEmoji");
    }

    // 登录界面-ewt登陆
    public static void LoginEwtLogin(Context context) {
        // LoginEwtLogin is the only literal that names this login path, and LoginSuccess does not
        // say which path succeeded.
        MobclickAgent.onEvent(context, "LoginEwtLogin");
    }


    // 登录成功
    public static void LoginSuccess(Context context) {
        MobclickAgent.onEvent(context, "LoginSuccess");
    }


    // 邀请朋友点击
    public static void MainPageInviteClick(Context context) {
        // MainPageInviteClick and CenterInviteFrineds count invitations from the home page and
        // from the personal center under separate literals.
        MobclickAgent.onEvent(context, "MainPageInviteClick");
    }

    // 签到点击
    public static void MainPageSignClick(Context context) {
        MobclickAgent.onEvent(context, "MainPageSignClick");
    }


    // 课程排行点击
    public static void MainPageRankClick(Context context) {
        MobclickAgent.onEvent(context, "MainPageRankClick");
    }


    // 首页fm点击
    public static void MainPageFmClick(Context context) {
        // MainPageFmClick counts entering the FM section from home. FmListItemClick and the
        // FmDetail literals then record actions inside it.
        MobclickAgent.onEvent(context, "MainPageFmClick");
    }

// FM 管理点击
    public static void FmCacheManagerClick(Context context) {
        MobclickAgent.onEvent(context, "FmCacheManagerClick");
    }

// FM列表item 点击
    public static void FmListItemClick(Context context) {
        MobclickAgent.onEvent(context, "FmListItemClick");
    }

// 详情页面点赞点击
    public static void FmDetailPraiseClick(Context context) {
        // Praise click and praise success are separate calls. Taps whose praise never completes
        // leave the click count higher, for example 30 clicks and 27 successes.
        MobclickAgent.onEvent(context, "FmDetailPraiseClick");
    }

// 详情页面点赞成功
    public static void FmDetailPraiseSuccess(Context context) {
        MobclickAgent.onEvent(context, "FmDetailPraiseSuccess");
    }

// 详情页面暂停点击
    public static void FmDetailPauseClick(Context context) {
        // Pause and play are counted per call, with no player state here. Taps on the notification
        // report under the FmNotification literals instead.
        MobclickAgent.onEvent(context, "FmDetailPauseClick");
    }


// 详情页面播放点击
    public static void FmDetailPlayClick(Context context) {
        MobclickAgent.onEvent(context, "FmDetailPlayClick");
    }


// 详情页面拖动seek点击
    public static void FmDetailSeekBar(Context context) {
        // Only the drag is counted. No position or duration is sent, so seek targets are not
        // recorded.
        MobclickAgent.onEvent(context, "FmDetailSeekBar");
    }

// 详情页面点击评论按钮
    public static void FmDetailMainComment(Context context) {
        // Main comments use click, send and success literals. Sub-comments repeat the pattern
        // under the FmDetailSubComment names, so each level is measured separately.
        MobclickAgent.onEvent(context, "FmDetailMainComment");
    }

// 详情页面发送评论
    public static void FmDetailMainCommentSend(Context context) {
        MobclickAgent.onEvent(context, "FmDetailMainCommentSend");
    }

// 详情页面评论成功
    public static void FmDetailMainCommentSuccess(Context context) {
        MobclickAgent.onEvent(context, "FmDetailMainCommentSuccess");
    }

// 详情Tag  点赞
    public static void FmDetailSubCommentPraise(Context context) {
        MobclickAgent.onEvent(context, "FmDetailSubCommentPraise");
    }

// 详情Tag  评论
    public static void FmDetailSubCommentAnswer(Context context) {
        MobclickAgent.onEvent(context, "FmDetailSubCommentAnswer");
    }

// 详情Tag  发送评论
    public static void FmDetailSubCommentSend(Context context) {
        MobclickAgent.onEvent(context, "FmDetailSubCommentSend");
    }

// 详情Tag  评论成功
    public static void FmDetailSubCommentSuccess(Context context) {
        MobclickAgent.onEvent(context, "FmDetailSubCommentSuccess");
    }

// 详情页面 全部评论
    public static void FmDetailAllComment(Context context) {
        MobclickAgent.onEvent(context, "FmDetailAllComment");
    }


// 评论详情页面 回复
    public static void FmCommentDetailAnswer(Context context) {
        // Replies inside the comment detail page have their own answer and success literals,
        // separate from FmDetailSubCommentAnswer on the detail page.
        MobclickAgent.onEvent(context, "FmCommentDetailAnswer");
    }

// 评论详情页面 回复成功
    public static void FmCommentDetailSuccess(Context context) {
        MobclickAgent.onEvent(context, "FmCommentDetailSuccess");
    }


// 评论详情页面 点赞回复
    public static void FmSubCommentPraiseSuccess(Context context) {
        MobclickAgent.onEvent(context, "FmSubCommentPraiseSuccess");
    }


// 评论详情页面 点赞
    public static void FmCommentDetailPraise(Context context) {
        MobclickAgent.onEvent(context, "FmCommentDetailPraise");
    }


// 帖子发送，选择图片
    public static void SendPostSelctPic(Context context) {
        // SendPostSelctPic is distinct from SendPostAddPic earlier. Both concern post pictures but
        // report different literals.
        MobclickAgent.onEvent(context, "SendPostSelctPic");
    }

// 点击重新加载
    public static void NoNetReload(Context context) {
        // No page or error is attached, so this event alone cannot trace a reload tap to the
        // screen that failed.
        MobclickAgent.onEvent(context, "NoNetReload");
    }


    // 播放页面 加载更多
    public static void PlayCourseLoadMore(Context context) {
        MobclickAgent.onEvent(context, "PlayCourseLoadMore");
    }


    // 个人中心 邀请好友点击
    public static void CenterInviteFrineds(Context context) {
        MobclickAgent.onEvent(context, "CenterInviteFrineds");
    }

    // 个人中心 我的订单点击
    public static void CenterMyOrder(Context context) {
        MobclickAgent.onEvent(context, "CenterMyOrder");
    }


    // 个人中心 我的宝箱点击
    public static void CenterMyTreasure(Context context) {
        MobclickAgent.onEvent(context, "CenterMyTreasure");
    }


    // 数据设置 点击年级
    public static void DataSetGrade(Context context) {
        MobclickAgent.onEvent(context, "DataSetGrade");
    }


    // 支付中心 支付下 关闭二次确认
    public static void PayCenterClosePaySure(Context context) {
        // Confirm and cancel in the close-payment dialog are separate literals. With one per
        // dialog, their sum equals the number of times the dialog was answered.
        MobclickAgent.onEvent(context, "PayCenterClosePaySure");
    }


    // 支付中心-下 关闭二次确认 取消
    public static void PayCenterClosePayCancel(Context context) {
        MobclickAgent.onEvent(context, "PayCenterClosePayCancel");
    }


    // 播放页面 相关课程 点击播放
    public static void PlayCourseItemClick(Context context) {
        MobclickAgent.onEvent(context, "PlayCourseItemClick");
    }


    // 通过邀请码注册
    public static void RegisterWithInviteCode(Context context) {
        // Registration by invite code is counted apart from registerSuccess, and a caller may fire
        // both for the same registration.
        MobclickAgent.onEvent(context, "RegisterWithInviteCode");
    }


    // 参数是缓存的课时个数
    public static void courseCacheLessonNum(Context context, long value) {
        // A new map is built on every call instead of being kept in a field, so repeated or
        // concurrent calls never see each other's entries.
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf turns the long into decimal text: 12 becomes "12" and -3 becomes "-3".
        // There is no range check, so zero and negative values are sent as given.
        map.put("__ct__", String.valueOf(value));
        // This overload sends the map along with the ID, and the map holds only the single
        // "__ct__" entry.
        MobclickAgent.onEvent(context, "courseCacheLessonNum", map);
    }


    //  参数是缓存成功的个数
    public static void courseCacheSuccessNum(Context context, long value) {
        // This has the same shape as courseCacheLessonNum with its own literal. If callers pass
        // matching counts, 8 succeeded against 10 requested gives an 80 percent cache success
        // ratio.
        HashMap<String, String> map = new HashMap<>();
        map.put("__ct__", String.valueOf(value));
        MobclickAgent.onEvent(context, "courseCacheSuccessNum", map);
    }


    // 参数是播放的总个数
    public static void coursePlayTime(Context context, long value) {
        // The caller's value is sent unscaled and nothing here converts units, so a value of 3
        // arrives as "3".
        HashMap<String, String> map = new HashMap<>();
        map.put("__ct__", String.valueOf(value));
        MobclickAgent.onEvent(context, "coursePlayTime", map);
    }


    // 参数是播放的总个数
    public static void FmPlayTime(Context context, long value) {
        // FmPlayTime uses the same "__ct__" key as coursePlayTime but a different literal, so FM
        // and course totals stay apart.
        HashMap<String, String> map = new HashMap<>();
        map.put("__ct__", String.valueOf(value));
        MobclickAgent.onEvent(context, "FmPlayTime", map);
    }


    // 所有课程列表页面确定缓存和继续缓存
    public static void GoingListViewSure(Context context) {
        // GoingListViewSure counts the button itself. The dialog's confirm and cancel, next, are
        // separate literals.
        MobclickAgent.onEvent(context, "GoingListViewSure");
    }


    // 所有课程列表页面的弹窗 确认缓存
    public static void GoingListViewSureCache(Context context) {
        MobclickAgent.onEvent(context, "GoingListViewSureCache");
    }


    // 所有课程列表页面的弹窗 取消缓存
    public static void GoingListViewCancelCache(Context context) {
        MobclickAgent.onEvent(context, "GoingListViewCancelCache");
    }

    //  通知栏的播放点击事件
    public static void FmNotificationPlay(Context context) {
        // The four FmNotification literals count play, pause, close and back taps on the
        // notification, separate from the in-page play and pause literals.
        MobclickAgent.onEvent(context, "FmNotificationPlay");
    }


    //  通知栏的暂停点击事件
    public static void FmNotificationPause(Context context) {
        MobclickAgent.onEvent(context, "FmNotificationPause");
    }


    //  通知栏的关闭点击事件
    public static void FmNotificationClose(Context context) {
        MobclickAgent.onEvent(context, "FmNotificationClose");
    }

    //  通知栏的回退事件
    public static void FmNotificationBack(Context context) {
        MobclickAgent.onEvent(context, "FmNotificationBack");
    }


    // 注册页点取消
    public static void RegisterPageCancel(Context context) {
        MobclickAgent.onEvent(context, "RegisterPageCancel");
    }

    // 完善信息界面点确定
    public static void RegisterPefectInfoSure(Context context) {
        // RegisterPefectInfoSure and finshPersonInfomation both concern completing details after
        // registration but report different literals.
        MobclickAgent.onEvent(context, "RegisterPefectInfoSure");
    }


    /**
     * 问答事件统计
     */
    // 课前十分钟提示弹窗 - 确定按钮
    public static void pretestdialog_confirm(Context context) {
        // Each pretest literal has a matching aftertest literal further down that differs only in
        // prefix. Comparing the two flows means pairing literals by that prefix.
        MobclickAgent.onEvent(context, "pretestdialog_confirm");
    }


    // 课前十分钟提示弹窗 - 取消按钮
    public static void pretestdialog_cancel(Context context) {
        MobclickAgent.onEvent(context, "pretestdialog_cancel");
    }


    // 课前十分钟问答页面 - 点击答题卡
    public static void pretest_click_answersheet(Context context) {
        MobclickAgent.onEvent(context, "pretest_click_answersheet");
    }

    // 课前十分钟问答页面 - 点击交卷按钮
    public static void pretest_click_submit(Context context) {
        // Submit click and pretest_submitOK are separate calls. For example, 40 clicks and 36
        // successes leave 4 submissions with no success event.
        MobclickAgent.onEvent(context, "pretest_click_submit");
    }


    // 课前十分钟问答页面 - 课前十分钟问答交卷成功
    public static void pretest_submitOK(Context context) {
        MobclickAgent.onEvent(context, "pretest_submitOK");
    }

    // 课前十分钟问答页面 - 点击退出答题
    public static void pretest_click_quitanswer(Context context) {
        // Quit, then sure or cancel, form one dialog chain, linked only by the order callers use.
        MobclickAgent.onEvent(context, "pretest_click_quitanswer");
    }


    // 课前十分钟问答页面 - 点退出答题 - 确定
    public static void pretest_sure_quitanswer(Context context) {
        MobclickAgent.onEvent(context, "pretest_sure_quitanswer");
    }


    // 课前十分钟问答页面 - 点退出答题 - 取消
    public static void pretest_cancel_quitanswer(Context context) {
        MobclickAgent.onEvent(context, "pretest_cancel_quitanswer");
    }

    // 课前十分钟问答页面 - 切换题目
    public static void pretest_switch_questions(Context context) {
        // No question number is attached, so each switch within one quiz counts separately.
        MobclickAgent.onEvent(context, "pretest_switch_questions");
    }


    // 课前十分钟问答页面 - 点击输入框
    public static void pretest_click_inputbox(Context context) {
        MobclickAgent.onEvent(context, "pretest_click_inputbox");
    }


    // 重新答题-返回详情报告页
    public static void pre_answersheet_back(Context context) {
        // The pre_answersheet literals do not start with pretest, so a pretest filter misses these
        // four.
        MobclickAgent.onEvent(context, "pre_answersheet_back");
    }


    // 重新答题答题卡模块 - 点击
    public static void pre_answersheet_click(Context context) {
        MobclickAgent.onEvent(context, "pre_answersheet_click");
    }


    // 重新答题答题卡模块- 点击交卷－确认按钮
    public static void pre_answersheet_suresubmit(Context context) {
        MobclickAgent.onEvent(context, "pre_answersheet_suresubmit");
    }


    // 重新答题答题卡模块 - 提交成功
    public static void pre_answersheet_submitOK(Context context) {
        MobclickAgent.onEvent(context, "pre_answersheet_submitOK");
    }


    // 课前十分钟报告页 - 点击重新答题
    public static void prereport_clickanswer(Context context) {
        // The prereport literals cover the report page. The share click and share OK pairs below
        // let clicks be compared with completions for each target.
        MobclickAgent.onEvent(context, "prereport_clickanswer");
    }


    // 课前十分钟报告页 - 点击学起来按钮
    public static void prereport_clicklearn(Context context) {
        MobclickAgent.onEvent(context, "prereport_clicklearn");
    }


    // 课前十分钟报告页 - 点击分享
    public static void prereport_clickshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_clickshare");
    }


    // 分享模块 - 点击分享到微信
    public static void prereport_click_wxshare(Context context) {
        // Each share target has a click literal here and an OK literal below. For example, 20
        // prereport_click_wxshare against 12 prereport_wxshare_OK leaves 8 clicks without a
        // success event.
        MobclickAgent.onEvent(context, "prereport_click_wxshare");
    }


    // 分享模块 - 点击分享到朋友圈
    public static void prereport_click_circleshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_click_circleshare");
    }


    // 分享模块 - 点击分享到QQ
    public static void prereport_click_qqshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_click_qqshare");
    }


    // 分享模块 - 点击分享到QQ空间
    public static void prereport_click_qzoneshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_click_qzoneshare");
    }


    // 分享模块 - 点击分享到微博
    public static void prereport_click_wbshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_click_wbshare");
    }


    // 分享模块 - 分享到微信成功
    public static void prereport_wxshare_OK(Context context) {
        MobclickAgent.onEvent(context, "prereport_wxshare_OK");
    }


    // 分享模块 - 分享到朋友圈成功
    public static void prereport_circleshare_OK(Context context) {
        MobclickAgent.onEvent(context, "prereport_circleshare_OK");
    }


    // 分享模块 - 分享到QQ成功
    public static void prereport_qqshare_OK(Context context) {
        MobclickAgent.onEvent(context, "prereport_qqshare_OK");
    }


    // 分享模块 - 分享到QQ空间成功
    public static void prereport_qzoneshare_OK(Context context) {
        MobclickAgent.onEvent(context, "prereport_qzoneshare_OK");
    }


    // 分享模块 - 分享到微博成功
    public static void prereport_wbshare_OK(Context context) {
        MobclickAgent.onEvent(context, "prereport_wbshare_OK");
    }


    // 课后十分钟提示弹窗 - 确定按钮
    public static void aftertestdialog_confirm(Context context) {
        // The aftertest, after_answersheet and afterreport literals match the pre ones above one
        // for one, so the same dialog, quiz and report funnels are counted after the lesson.
        MobclickAgent.onEvent(context, "aftertestdialog_confirm");
    }


    // 课后十分钟提示弹窗 -点击取消
    public static void aftertestdialog_cancel(Context context) {
        MobclickAgent.onEvent(context, "aftertestdialog_cancel");
    }


    // 课后十分钟问答页面 - 点击答题卡
    public static void aftertest_click_answersheet(Context context) {
        MobclickAgent.onEvent(context, "aftertest_click_answersheet");
    }


    // 课后十分钟问答页面 - 点击交卷按钮
    public static void aftertest_click_submit(Context context) {
        MobclickAgent.onEvent(context, "aftertest_click_submit");
    }

    // 课后十分钟问答页面 - 交卷成功
    public static void aftertest_submitOK(Context context) {
        MobclickAgent.onEvent(context, "aftertest_submitOK");
    }

    // 课后十分钟问答页面 - 点击退出答题
    public static void aftertest_click_quitanswer(Context context) {
        MobclickAgent.onEvent(context, "aftertest_click_quitanswer");
    }

    // 课后十分钟问答页面 - 点退出答题 - 确定
    public static void aftertest_sure_quitanswer(Context context) {
        MobclickAgent.onEvent(context, "aftertest_sure_quitanswer");
    }


    // 课后十分钟问答页面 - 点退出答题 - 取消
    public static void aftertest_cancel_quitanswer(Context context) {
        MobclickAgent.onEvent(context, "aftertest_cancel_quitanswer");
    }


    // 课后十分钟问答页面 - 切换题目
    public static void aftertest_switch_questions(Context context) {
        MobclickAgent.onEvent(context, "aftertest_switch_questions");
    }


    // 课后十分钟问答页面 - 点击输入框
    public static void aftertest_click_inputbox(Context context) {
        MobclickAgent.onEvent(context, "aftertest_click_inputbox");
    }


    // 重新答题答题卡模块 - 返回答题详情页
    public static void after_answersheet_back(Context context) {
        // after_answersheet does not start with aftertest, as on the pre side, so an aftertest
        // filter misses these four.
        MobclickAgent.onEvent(context, "after_answersheet_back");
    }


    // 重新答题答题卡模块 - 点击
    public static void after_answersheet_click(Context context) {
        MobclickAgent.onEvent(context, "after_answersheet_click");
    }


    // 重新答题答题卡模块 - 点击交卷确认按钮
    public static void after_answersheet_suresubmit(Context context) {
        MobclickAgent.onEvent(context, "after_answersheet_suresubmit");
    }


    // 重新答题答题卡模块 - 提交成功
    public static void after_answersheet_submitOK(Context context) {
        MobclickAgent.onEvent(context, "after_answersheet_submitOK");
    }


    // 课后十分钟报告页 - 点击重新答题
    public static void afterreport_clickanswer(Context context) {
        MobclickAgent.onEvent(context, "afterreport_clickanswer");
    }


    // 课后十分钟报告页 - 点击学起来按钮
    public static void afterreport_clicklearn(Context context) {
        MobclickAgent.onEvent(context, "afterreport_clicklearn");
    }


    // 课后十分钟报告页 - 点击分享
    public static void afterreport_clickshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_clickshare");
    }


    // 分享模块 - 点击微信
    public static void afterreport_click_wxshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_click_wxshare");
    }


    // 分享模块 - 点击朋友圈
    public static void afterreport_click_circleshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_click_circleshare");
    }


    // 分享模块 - 点击QQ
    public static void afterreport_click_qqshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_click_qqshare");
    }


    // 分享模块 - 点击QQ空间
    public static void afterreport_click_qzoneshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_click_qzoneshare");
    }


    // 分享模块 - 点击微博
    public static void afterreport_click_wbshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_click_wbshare");
    }


    // 分享模块 - 微信分享成功
    public static void afterreport_wxshare_OK(Context context) {
        MobclickAgent.onEvent(context, "afterreport_wxshare_OK");
    }


    // 分享模块 - 朋友圈分享成功
    public static void afterreport_circleshare_OK(Context context) {
        MobclickAgent.onEvent(context, "afterreport_circleshare_OK");
    }


    // 分享模块 - QQ分享成功
    public static void afterreport_qqshare_OK(Context context) {
        MobclickAgent.onEvent(context, "afterreport_qqshare_OK");
    }


    // 分享模块 - QQ空间分享成功
    public static void afterreport_qzoneshare_OK(Context context) {
        MobclickAgent.onEvent(context, "afterreport_qzoneshare_OK");
    }


    // 分享模块 - 微博分享成功
    public static void afterreport_wbshare_OK(Context context) {
        MobclickAgent.onEvent(context, "afterreport_wbshare_OK");
    }


    // 添加卡片页 - 确定
    public static void addcard_verifyOK(Context context) {
        // Adding a card and choosing subjects are separate steps with distinct literals.
        // addcard_choosesubjects_OK counts a completed selection apart from the confirm tap in
        // addcard_sure_choosesubjects.
        MobclickAgent.onEvent(context, "addcard_verifyOK");
    }


    // 卡片列表页 - 点击选择科目
    public static void cardlist_click_choosesubjects(Context context) {
        MobclickAgent.onEvent(context, "cardlist_click_choosesubjects");
    }


    // 选择科目页 - 确定
    public static void addcard_sure_choosesubjects(Context context) {
        MobclickAgent.onEvent(context, "addcard_sure_choosesubjects");
    }


    // 卡片列表页 - 选择科目成功
    public static void addcard_choosesubjects_OK(Context context) {
        MobclickAgent.onEvent(context, "addcard_choosesubjects_OK");
    }


    // 个人中心页 - 点击修改班级
    public static void personal_click_editclass(Context context) {
        // Editing the class has click, save and OK literals. The gap between saves and OK events
        // counts saves with no success event.
        MobclickAgent.onEvent(context, "personal_click_editclass");
    }


    // 修改班级页 - 保存
    public static void personal_sure_editclass(Context context) {
        MobclickAgent.onEvent(context, "personal_sure_editclass");
    }


    // 个人中心页 - 修改班级成功
    public static void editclass_OK(Context context) {
        MobclickAgent.onEvent(context, "editclass_OK");
    }


    // 全部课程筛选项 - 年级点击
    public static void allcoursefilter_gradeclick(Context context) {
        // Grade and sort each have a click literal for opening the filter and a select literal for
        // choosing. The chosen value is not attached, so which grade or order was picked is not
        // recorded.
        MobclickAgent.onEvent(context, "allcoursefilter_gradeclick");
    }

    // 全部课程筛选项 - 年级选择
    public static void allcoursefilter_gradeselect(Context context) {
        MobclickAgent.onEvent(context, "allcoursefilter_gradeselect");
    }

    // 全部课程筛选项 - 排序点击
    public static void allcoursefilter_sortclick(Context context) {
        MobclickAgent.onEvent(context, "allcoursefilter_sortclick");
    }

    // 全部课程筛选项 - 排序选择
    public static void allcoursefilter_sortselect(Context context) {
        MobclickAgent.onEvent(context, "allcoursefilter_sortselect");
    }

    // 我的课程筛选项 - 年级点击
    public static void mycoursefilter_gradeclick(Context context) {
        // The my-course filters follow the all-course ones, with progress in place of sort.
        MobclickAgent.onEvent(context, "mycoursefilter_gradeclick");
    }

    // 我的课程筛选项 - 年级选择
    public static void mycoursefilter_gradeselect(Context context) {
        MobclickAgent.onEvent(context, "mycoursefilter_gradeselect");
    }

    // 我的课程筛选项 - 进度点击
    public static void mycoursefilter_progressclick(Context context) {
        MobclickAgent.onEvent(context, "mycoursefilter_progressclick");
    }

    //  我的课程筛选项 - 进度选择
    public static void mycoursefilter_progressselect(Context context) {
        MobclickAgent.onEvent(context, "mycoursefilter_progressselect");
    }

    //  webview页面 - 点击可选项
    public static void webview_clickoption(Context context) {
        // No map is sent with the webview literals, so no page address is recorded and the counts
        // cannot be split by page.
        MobclickAgent.onEvent(context, "webview_clickoption");
    }

    // webview页面-刷新页面
    public static void webview_freshpage(Context context) {
        MobclickAgent.onEvent(context, "webview_freshpage");
    }

    // webview页面 - 用浏览器打开
    public static void webview_openinbrowser(Context context) {
        MobclickAgent.onEvent(context, "webview_openinbrowser");
    }

    // webview页面 - 点击分享
    public static void webview_clickshare(Context context) {
        // Share click, the five targets and cancel are counted separately. With one choice per
        // share sheet, the five targets plus cancel would add up to the click count.
        MobclickAgent.onEvent(context, "webview_clickshare");
    }

    // webview页面-微信好友分享
    public static void webview_wechatshare(Context context) {
        MobclickAgent.onEvent(context, "webview_wechatshare");
    }

    // webview页面-朋友圈分享
    public static void webview_circleshare(Context context) {
        MobclickAgent.onEvent(context, "webview_circleshare");
    }

    // webview页面-qq分享
    public static void webview_qqshare(Context context) {
        MobclickAgent.onEvent(context, "webview_qqshare");
    }

    // webview页面-qq空间分享
    public static void webview_qzoneshare(Context context) {
        MobclickAgent.onEvent(context, "webview_qzoneshare");
    }

    // webview页面-微博分享
    public static void webview_weiboshare(Context context) {
        MobclickAgent.onEvent(context, "webview_weiboshare");
    }

    // webview页面-取消分享
    public static void webview_cancelshare(Context context) {
        MobclickAgent.onEvent(context, "webview_cancelshare");
    }

    // webview页面-关闭页面
    public static void webview_closepage(Context context) {
        MobclickAgent.onEvent(context, "webview_closepage");
    }


//    首页 - 编辑推荐课程点击
    public static void EditorRecommand_Course_click(Context context) {
        MobclickAgent.onEvent(context, "EditorRecommand_Course_click");
    }

//    base课程详情页 - 收藏点击
    public static void CourseDetail_collect_click(Context context) {
        // Collect click and collect OK are separate calls, and only the callers decide when a
        // collect counts as successful.
        MobclickAgent.onEvent(context, "CourseDetail_collect_click");
    }

//    base课程详情页 - 收藏成功
    public static void CourseDetail_collect_OK(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_collect_OK");
    }

//    base课程详情页 - 点击分享图标
    public static void CourseDetail_share_click(Context context) {
        // The CourseDetail share literals record target taps only. Unlike prereport, no OK literal
        // exists per target, so completed shares are not counted here.
        MobclickAgent.onEvent(context, "CourseDetail_share_click");
    }

//    base课程详情页 - 点击QQ
    public static void CourseDetail_qqshare_click(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_qqshare_click");
    }

//    base课程详情页 - 点击qq空间
    public static void CourseDetail_qzoneshare_click(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_qzoneshare_click");
    }

//    base课程详情页 - 点击微信好友
    public static void CourseDetail_wechatshare_click(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_wechatshare_click");
    }

//    base课程详情页 - 点击朋友圈
    public static void CourseDetail_circleshare_click(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_circleshare_click");
    }

//    base课程详情页 - 点击微博
    public static void CourseDetail_weiboshare_click(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_weiboshare_click");
    }

//    base课程详情页 - 取消分享
    public static void CourseDetail_share_cancel(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_share_cancel");
    }

//    base课程详情页 - 点评tab
    public static void CourseDetail_ReviewTAB(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_ReviewTAB");
    }

//    base课程点评页 - 点击评论
    public static void CourseReview_botton_click(Context context) {
        // The CourseReview literals follow click, send and send_OK, while footerRefresh counts
        // loading more reviews.
        MobclickAgent.onEvent(context, "CourseReview_botton_click");
    }

//    base课程点评页 - 上拉加载更多
    public static void CourseReview_footerRefresh(Context context) {
        MobclickAgent.onEvent(context, "CourseReview_footerRefresh");
    }

//    base课程点评页 - 发送评论
    public static void CourseReview_send(Context context) {
        MobclickAgent.onEvent(context, "CourseReview_send");
    }

//    base课程点评页 - 评论成功
    public static void CourseReview_send_OK(Context context) {
        MobclickAgent.onEvent(context, "CourseReview_send_OK");
    }

//    base课程点评详情页 - 点赞
    public static void CourseReviewDetail_like(Context context) {
        // Like and reply on a review each have a tap literal and an OK literal.
        MobclickAgent.onEvent(context, "CourseReviewDetail_like");
    }

//    base课程点评详情页 - 点赞成功
    public static void CourseReviewDetail_like_OK(Context context) {
        MobclickAgent.onEvent(context, "CourseReviewDetail_like_OK");
    }

//    base课程点评详情页 - 回复
    public static void CourseReviewDetail_reply(Context context) {
        MobclickAgent.onEvent(context, "CourseReviewDetail_reply");
    }

//    base课程点评详情页 - 回复成功
    public static void CourseReviewDetail_reply_OK(Context context) {
        MobclickAgent.onEvent(context, "CourseReviewDetail_reply_OK");
    }

//    base个人中心页 - 我的收藏
    public static void Personal_Center_Favorites(Context context) {
        // Opening favorites and clicking a favorite course are separate literals, so comparing
        // them shows how often opening leads to a click.
        MobclickAgent.onEvent(context, "Personal_Center_Favorites");
    }

//    base我的收藏页 - 课程点击
    public static void MyFavorites_course_click(Context context) {
        MobclickAgent.onEvent(context, "MyFavorites_course_click");
    }

//    base所有课程页 - 全部开始
    public static void Download_StartAll(Context context) {
        // Start all and pause all carry no count of the downloads they affect. Each call counts
        // once, however many items it acts on.
        MobclickAgent.onEvent(context, "Download_StartAll");
    }

//    base所有课程页 - 全部暂停
    public static void Download_PauseAll(Context context) {
        MobclickAgent.onEvent(context, "Download_PauseAll");
    }

//    base引导页 - 游客登陆
    public static void start_guest_Click(Context context) {
        // start_guest_Click, guest_dialog_login and guest_dialog_cancel are independent literals,
        // linked only by the order callers use.
        MobclickAgent.onEvent(context, "start_guest_Click");
    }

//    base游客登陆页 - 立即登陆
    public static void guest_dialog_login(Context context) {
        MobclickAgent.onEvent(context, "guest_dialog_login");
    }
//    base游客登陆页 - 继续随便看看
    public static void guest_dialog_cancel(Context context) {
        MobclickAgent.onEvent(context, "guest_dialog_cancel");
    }

//    base个人中心页 - 点击观看历史
    public static void Personal_Center_history(Context context) {
        MobclickAgent.onEvent(context, "Personal_Center_history");
    }

//    base观看历史页 - 点击课程
    public static void History_Course_Click(Context context) {
        MobclickAgent.onEvent(context, "History_Course_Click");
    }

//    base课程观看历史页 - 学起来
    public static void History_ToLearn_Click(Context context) {
        MobclickAgent.onEvent(context, "History_ToLearn_Click");
    }
//  点评课程播放 - 全屏
    public static void CourseDetail_Fullscreen(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_Fullscreen");
    }

//    社区 - 发帖
    public static void Community_Post_Btn(Context context) {
        // Community_Post_Btn counts opening the post chooser, and the six Post_Btn literals count
        // the choice made. With one choice per opening, 50 openings would split across normal,
        // vote, debate, anonymous, thanks and cancel.
        MobclickAgent.onEvent(context, "Community_Post_Btn");
    }

//    选择版块页面 - 初始普通样式
    public static void Post_Btn_Normal(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Normal");
    }

//    选择版块页面 - 投票
    public static void Post_Btn_Vote(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Vote");
    }

//    选择版块页面 - 大家排
    public static void Post_Btn_Debate(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Debate");
    }

//    选择版块页面 - 匿名
    public static void Post_Btn_Anonymous(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Anonymous");
    }

//    选择版块页面 - 谢谢
    public static void Post_Btn_Thanks(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Thanks");
    }

//    选择版块页面 - 取消发帖
    public static void Post_Btn_Cancel(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Cancel");
    }

//    发布投票页 - 投票页添加图片
    public static void Vote_Add_Pic(Context context) {
        // Vote options have add and delete literals but no option count is sent, so the final
        // number of options is not recorded.
        MobclickAgent.onEvent(context, "Vote_Add_Pic");
    }

//    发布投票页 - 投票页添加选项
    public static void Vote_Add_Options(Context context) {
        MobclickAgent.onEvent(context, "Vote_Add_Options");
    }

//    发布投票页 - 投票页删除选项
    public static void Vote_Del_Options(Context context) {
        MobclickAgent.onEvent(context, "Vote_Del_Options");
    }

//    发布投票页 - 投票页单选
    public static void Vote_Select_Single(Context context) {
        MobclickAgent.onEvent(context, "Vote_Select_Single");
    }

//    发布投票页 - 投票页多选
    public static void Vote_Select_Multi(Context context) {
        MobclickAgent.onEvent(context, "Vote_Select_Multi");
    }

//    发布投票页 - 投票页发送点击
    public static void Vote_Send_Click(Context context) {
        // Vote send click and Vote_Send_OK are separate calls, and the same click-then-OK pair
        // repeats for Debate, Anonymous and Thanks.
        MobclickAgent.onEvent(context, "Vote_Send_Click");
    }

//    发布投票页 - 投票页发送成功
    public static void Vote_Send_OK(Context context) {
        MobclickAgent.onEvent(context, "Vote_Send_OK");
    }

//    发布投票页 - 投票页取消发布
    public static void Vote_Btn_Cancel(Context context) {
        MobclickAgent.onEvent(context, "Vote_Btn_Cancel");
    }

//    发布PK页 - PK页添加图片
    public static void Debate_Add_Pic(Context context) {
        MobclickAgent.onEvent(context, "Debate_Add_Pic");
    }

//    发布PK页 - PK页发送点击
    public static void Debate_Send_Click(Context context) {
        MobclickAgent.onEvent(context, "Debate_Send_Click");
    }

//    发布PK页 - PK页发送成功
    public static void Debate_Send_OK(Context context) {
        MobclickAgent.onEvent(context, "Debate_Send_OK");
    }

//    发布PK页 - PK页取消发帖
    public static void Debate_Btn_Cancel(Context context) {
        MobclickAgent.onEvent(context, "Debate_Btn_Cancel");
    }

//    发布匿名帖 - 匿名取消
    public static void Anonymous_Cancel(Context context) {
        // Anonymous_Cancel and Anonymous_Btn_Cancel are two distinct literals within the anonymous
        // flow and are counted apart.
        MobclickAgent.onEvent(context, "Anonymous_Cancel");
    }

//    发布匿名帖 - 匿名页发送点击
    public static void Anonymous_Send_Click(Context context) {
        MobclickAgent.onEvent(context, "Anonymous_Send_Click");
    }

//    发布匿名帖 - 匿名页发送成功
    public static void Anonymous_Send_OK(Context context) {
        MobclickAgent.onEvent(context, "Anonymous_Send_OK");
    }

//    发布匿名帖 - 匿名取消发帖
    public static void Anonymous_Btn_Cancel(Context context) {
        MobclickAgent.onEvent(context, "Anonymous_Btn_Cancel");
    }

//    谢谢页发送点击
    public static void Thanks_Send_Click(Context context) {
        MobclickAgent.onEvent(context, "Thanks_Send_Click");
    }

//    谢谢页发送成功
    public static void Thanks_Send_OK(Context context) {
        MobclickAgent.onEvent(context, "Thanks_Send_OK");
    }

//    谢谢页取消发帖
    public static void Thanks_Btn_Cancel(Context context) {
        MobclickAgent.onEvent(context, "Thanks_Btn_Cancel");
    }

//    编辑资料页 - 点击选择头像
    public static void Edit_Select_Pic(Context context) {
        // Select and shoot are the two avatar sources. Edit_Upload_Click counts confirming and
        // Avatar_Upload_OK counts a completed upload, so their difference counts confirms with no
        // success event.
        MobclickAgent.onEvent(context, "Edit_Select_Pic");
    }

//    编辑资料页 - 点击拍摄头像
    public static void Edit_Shot_Pic(Context context) {
        MobclickAgent.onEvent(context, "Edit_Shot_Pic");
    }

//    编辑资料页 - 点击确定
    public static void Edit_Upload_Click(Context context) {
        MobclickAgent.onEvent(context, "Edit_Upload_Click");
    }

//    编辑资料页 - 点击取消
    public static void Edit_Cancel_Click(Context context) {
        MobclickAgent.onEvent(context, "Edit_Cancel_Click");
    }

//    编辑资料页 - 头像上传成功
    public static void Avatar_Upload_OK(Context context) {
        MobclickAgent.onEvent(context, "Avatar_Upload_OK");
    }

}
