/*
 * Reports user actions to the Umeng analytics SDK. Each public static method makes a single
 * MobclickAgent.onEvent call with a fixed event id, so the id string, not the method name, decides
 * which counter grows on the analytics side. All methods except trackCourseCacheSuccessNum and
 * trackCoursePlayTime send a bare count with no attributes. Those two attach a one-entry map whose
 * "__ct__" value carries a number. No method reads or writes a field, so the methods need no
 * particular call order among themselves.
 */
package com.syverex.la.framework.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Holds no instance state. INSTANCE is the only field and every method is static, so
 * INSTANCE.trackX(ctx) and AnalyticsEvents.trackX(ctx) reach the same static method. The implicit
 * public constructor still exists, and any further instance behaves the same way.
 */
public class AnalyticsEvents {

    /**
     * For callers written against a singleton object.
     */
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    /**
     * 登录界面点击“忘记密码”
     */
    public static void trackLoginPageFindPwd(Context context) {
        // The id string is the only link between this call and its reported count. Changing its
        // spelling or case starts a new series, and the old series stops growing. This holds for
        // every id in the class.
        MobclickAgent.onEvent(context, "loginPageFindPwd");
    }

    /**
     * 忘记密码界面点击“下一步”
     */
    public static void trackFindpasswordNextStep(Context context) {
        // The id keeps the capital F and lower-case p exactly as written. Submitting the new
        // password in the same flow is counted under a different id, through
        // trackFindpasswordmakesurePassword.
        MobclickAgent.onEvent(context, "FindpasswordNextStep");
    }

    /**
     * 忘记密码界面点击“确定” 提交密码修改
     */
    public static void trackFindpasswordmakesurePassword(Context context) {
        // The id has an underscore before "password" and the method name does not. Searching the
        // code by id and searching by method name therefore give different hits.
        MobclickAgent.onEvent(context, "Findpasswordmakesure_password");
    }

    /**
     * 点击"登录" Tab
     */
    public static void trackLogin(Context context) {
        // Counts taps on the login tab only. A completed login is reported separately as
        // "LoginSuccess", and the QQ login outcomes use the "Login_QQ_OK" and "QQ_*" ids further
        // down.
        MobclickAgent.onEvent(context, "Login");
    }

    /**
     * 主界面点击“我的课程”Icon
     */
    public static void trackMyLessonCilck(Context context) {
        // The id "myLessonCilck" must be kept character for character, even if the method is
        // renamed, for the existing series to continue.
        MobclickAgent.onEvent(context, "myLessonCilck");
    }

    /**
     * 登录页面点击“新用户注册”
     */
    public static void trackLoginFragmentNewUserRegisterClick(Context context) {
        // Registration is traced in three steps, each a separate count: this tap, "sureRegister"
        // for the confirm tap, and "registerSuccess" once registration succeeds. Comparing the
        // three counts shows how many users stop between steps.
        MobclickAgent.onEvent(context, "loginFragmentNewUserRegisterClick");
    }

    /**
     * 添加卡包点击跳转按钮进入卡包详情界面
     */
    public static void trackAddLearnCardJumpClick(Context context) {
        // Counts a jump from adding a card pack to its details. A successful card verification is
        // a different id, "addcard_verifyOK", sent by trackAddcardVerifyOK.
        MobclickAgent.onEvent(context, "addLearnCardJumpClick");
    }

    /**
     * 进入课程播放页面点击切换课程视频播放进度的次数
     */
    public static void trackPlayActivityPlayProgressClick(Context context) {
        // Each call adds one to the count and nothing is de-duplicated here. The caller decides
        // whether several seeks in one viewing count once or many times.
        MobclickAgent.onEvent(context, "playActivityPlayProgressClick");
    }

    /**
     * 点击“删除”
     */
    public static void trackCacheCourseDelClick(Context context) {
        // Counts the delete tap on a cached course. The answer given in the confirmation dialog is
        // reported afterwards through the two dialog ids below.
        MobclickAgent.onEvent(context, "cacheCourseDelClick");
    }

    /**
     * 点击“确定”
     */
    public static void trackCacheCourseDialogSureClick(Context context) {
        // Sure and cancel on the delete dialog report separate ids. Their two counts together give
        // the dialogs answered by a button, which can be compared with the "cacheCourseDelClick"
        // count.
        MobclickAgent.onEvent(context, "cacheCourseDialogSureClick");
    }

    /**
     * 点击“取消”
     */
    public static void trackCacheCourseDialogCancelClick(Context context) {
        MobclickAgent.onEvent(context, "cacheCourseDialogCancelClick");
    }

    /**
     * 点击缓存更多按钮，进入正在下载或者等待下载页面
     */
    public static void trackCacheCourseCacheMoreClick(Context context) {
        // Counts the way into the downloading and waiting list. Actions taken on that list are
        // reported by the "CacheAllStart", "CacheAllStop" and "CacheRetryClick" methods at the end
        // of the class.
        MobclickAgent.onEvent(context, "cacheCourseCacheMoreClick");
    }

    /**
     * 点击已缓存课程进入对应的播放页面
     */
    public static void trackCacheFinishedPlayClick(Context context) {
        // Counts opening an already cached course for playback. It carries no attribute, so the
        // course that was played is not part of the event.
        MobclickAgent.onEvent(context, "cacheFinishedPlayClick");
    }

    /**
     * 点击“确认注册”
     */
    public static void trackSureRegister(Context context) {
        // Counts the confirm tap only. Whether registration then succeeded is reported separately
        // as "registerSuccess".
        MobclickAgent.onEvent(context, "sureRegister");
    }

    /**
     * 个人中心点击“卡包管理”
     */
    public static void trackPersonalCenterCardManage(Context context) {
        // The personalCenter* ids use a camel-case prefix, while later ids in the same area use
        // "Personal_Center_Favorites" and "Personal_Center_history". A prefix filter on the
        // analytics side must cover both spellings.
        MobclickAgent.onEvent(context, "personalCenterCardManage");
    }

    /**
     * 个人中心点击“设置”
     */
    public static void trackPersonalCenterSetting(Context context) {
        MobclickAgent.onEvent(context, "personalCenterSetting");
    }

    /**
     * 个人中心点击“关于”
     */
    public static void trackPersonalCenterAbout(Context context) {
        MobclickAgent.onEvent(context, "personalCenterAbout");
    }

    /**
     * 个人中心点击“头像”
     */
    public static void trackPersonalCenterHead(Context context) {
        MobclickAgent.onEvent(context, "personalCenterHead");
    }

    /**
     * 点击“昵称”
     */
    public static void trackPersonalInformationNickName(Context context) {
        // Each personalInformation* method reports one id per field tapped. None of them sends the
        // value the user enters, only that the tap happened.
        MobclickAgent.onEvent(context, "personalInformationNickName");
    }

    /**
     * 点击“真实姓名”
     */
    public static void trackPersonalInformationRealName(Context context) {
        MobclickAgent.onEvent(context, "personalInformationRealName");
    }

    /**
     * 点击“性别”
     */
    public static void trackPersonalInformationSex(Context context) {
        MobclickAgent.onEvent(context, "personalInformationSex");
    }

    /**
     * 点击“手机号”
     */
    public static void trackPersonalInformationBindPhone(Context context) {
        MobclickAgent.onEvent(context, "personalInformationBindPhone");
    }

    /**
     * 点击“学校”
     */
    public static void trackPersonalInformationSchool(Context context) {
        MobclickAgent.onEvent(context, "personalInformationSchool");
    }

    /**
     * 点击“反馈建议”
     */
    public static void trackAboutFeedback(Context context) {
        // Counts the feedback entry on the about screen. The about screen's other tracked entry,
        // the license page, reports "aboutLicense".
        MobclickAgent.onEvent(context, "aboutFeedback");
    }

    /**
     * 点击“清理内存”
     */
    public static void trackClearmem(Context context) {
        // Counts the tap on the clear action; it does not report how much was cleared.
        MobclickAgent.onEvent(context, "clearmem");
    }

    /**
     * 点击“退出登录”
     */
    public static void trackLoginout(Context context) {
        // Reports "loginout" with no attribute, so the count cannot tell which screen the logout
        // came from.
        MobclickAgent.onEvent(context, "loginout");
    }

    /**
     * 支付成功事件
     */
    public static void trackPaySuccess(Context context) {
        // "paySuccess" and "payFailed" are separate counters. Their sum equals the reported
        // payment results only if every result path calls one of the two.
        MobclickAgent.onEvent(context, "paySuccess");
    }

    /**
     * 支付失败事件
     */
    public static void trackPayFailed(Context context) {
        MobclickAgent.onEvent(context, "payFailed");
    }

    /**
     * 注册成功事件
     */
    public static void trackRegisterSuccess(Context context) {
        // Counts a successful registration, the last of the three registration steps. Registration
        // completed through QQ login reports its own "QQ_LinkNewID_OK" id instead.
        MobclickAgent.onEvent(context, "registerSuccess");
    }

    /**
     * QQ好友分享成功事件
     */
    public static void trackShareQqFriendSuccess(Context context) {
        // Each share*Success method uses one id per share target and passes no attribute. The
        // target is known only from which method was called.
        MobclickAgent.onEvent(context, "shareQqFriendSuccess");
    }

    /**
     * QQ空间分享成功事件
     */
    public static void trackShareQqZoneSuccess(Context context) {
        MobclickAgent.onEvent(context, "shareQqZoneSuccess");
    }

    /**
     * 微信好友分享成功事件
     */
    public static void trackShareWxFriendSuccess(Context context) {
        MobclickAgent.onEvent(context, "shareWxFriendSuccess");
    }

    /**
     * 朋友圈分享成功事件
     */
    public static void trackShareWxCircleSuccess(Context context) {
        MobclickAgent.onEvent(context, "shareWxCircleSuccess");
    }

    /**
     * 新浪微博分享成功事件
     */
    public static void trackShareSinaSuccess(Context context) {
        MobclickAgent.onEvent(context, "shareSinaSuccess");
    }

    /**
     * 分享二维码成功事件
     */
    public static void trackShareDimmonCodeSuccess(Context context) {
        // The id keeps the spelling "Dimmon" used in the method name. Both must stay as they are
        // for the reported series to continue.
        MobclickAgent.onEvent(context, "shareDimmonCodeSuccess");
    }

    /**
     * Reports "mostCampusSendTalkIn". Together with the Success and Cancel methods below, it forms
     * a set of three ids sharing the mostCampusSendTalk prefix, each a plain count.
     */
    public static void trackMostCampusSendTalkIn(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSendTalkIn");
    }

    /**
     * Success and cancel are separate counts. Subtracting both from the "In" count gives the
     * entries that ended some other way.
     */
    public static void trackMostCampusSendTalkSuccess(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSendTalkSuccess");
    }

    public static void trackMostCampusSendTalkCancel(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSendTalkCancel");
    }

    /**
     * Reports "mostCampusSendMoodIn", which starts a second In/Success/Cancel set built like the
     * talk set above but counted under its own ids.
     */
    public static void trackMostCampusSendMoodIn(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSendMoodIn");
    }

    public static void trackMostCampusSendMoodSuccess(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSendMoodSuccess");
    }

    public static void trackMostCampusSendMoodCancel(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSendMoodCancel");
    }

    /**
     * Success and failure of a comment are reported as two ids, not as one id with a result
     * attribute.
     */
    public static void trackMostCampusCommentSuccess(Context context) {
        MobclickAgent.onEvent(context, "mostCampusCommentSuccess");
    }

    public static void trackMostCampusCommentFailed(Context context) {
        MobclickAgent.onEvent(context, "mostCampusCommentFailed");
    }

    /**
     * Only the success of a praise is counted under this prefix; there is no separate id for the
     * tap itself here.
     */
    public static void trackMostCampusPraiseSuccess(Context context) {
        MobclickAgent.onEvent(context, "mostCampusPraiseSuccess");
    }

    /**
     * Sends "mostCampusTreausreSign" letter for letter. The similar "mostCampusSignSuccess" is a
     * different series, sent by trackMostCampusSignSuccess.
     */
    public static void trackMostCampusTreausreSign(Context context) {
        MobclickAgent.onEvent(context, "mostCampusTreausreSign");
    }

    /**
     * The SendPost* ids start with a capital S, unlike the mostCampus* ids above. Case is part of
     * the id.
     */
    public static void trackSendPostAddPic(Context context) {
        MobclickAgent.onEvent(context, "SendPostAddPic");
    }

    public static void trackSendPostRemovePic(Context context) {
        MobclickAgent.onEvent(context, "SendPostRemovePic");
    }

    /**
     * Counts each emoji insertion while composing a post. Emoji taps while answering a post report
     * "AnswerPostAddEmoji" instead.
     */
    public static void trackSendPostAddEmoji(Context context) {
        MobclickAgent.onEvent(context, "SendPostAddEmoji");
    }

    /**
     * The two CancelEdit ids record the answer given when leaving an edited post:
     * "SendPostSureCancelEdit" for confirming the exit and "SendPostCancelCancelEdit" for staying.
     */
    public static void trackSendPostSureCancelEdit(Context context) {
        MobclickAgent.onEvent(context, "SendPostSureCancelEdit");
    }

    public static void trackSendPostCancelCancelEdit(Context context) {
        MobclickAgent.onEvent(context, "SendPostCancelCancelEdit");
    }

    /**
     * Reports "mostCampusCircleClick". The circle taps from the circle fragment and the circle
     * list use their own ids below, so each entry point is counted apart.
     */
    public static void trackMostCampusCircleClick(Context context) {
        MobclickAgent.onEvent(context, "mostCampusCircleClick");
    }

    /**
     * Sends "MainStateClick" with a capital M. It shares no prefix with the tab-bar ids
     * "Home_Click", "Live_Click", "Circle_Click", "Growth_Click" and "MyCenter_Click" further
     * down.
     */
    public static void trackMainStateClick(Context context) {
        MobclickAgent.onEvent(context, "MainStateClick");
    }

    public static void trackCircleFragmentCircleClick(Context context) {
        MobclickAgent.onEvent(context, "CircleFragmentCircleClick");
    }

    /**
     * Counts the "look more" action in the circle fragment, separately from taps on individual
     * circles there.
     */
    public static void trackCircleFragmentLookMore(Context context) {
        MobclickAgent.onEvent(context, "CircleFragmentLookMore");
    }

    public static void trackCircleListCircleClick(Context context) {
        MobclickAgent.onEvent(context, "CircleListCircleClick");
    }

    /**
     * Reports "PostDetailAnswerClick" for starting an answer. What happens next is counted by the
     * AnswerPost* ids below.
     */
    public static void trackPostDetailAnswerClick(Context context) {
        MobclickAgent.onEvent(context, "PostDetailAnswerClick");
    }

    /**
     * "AnswerPostSend" counts the send action and "AnswerPostSuccess" counts the success. The
     * difference between them is sends that did not lead to a success call.
     */
    public static void trackAnswerPostSend(Context context) {
        MobclickAgent.onEvent(context, "AnswerPostSend");
    }

    public static void trackAnswerPostCancel(Context context) {
        MobclickAgent.onEvent(context, "AnswerPostCancel");
    }

    public static void trackAnswerPostSuccess(Context context) {
        MobclickAgent.onEvent(context, "AnswerPostSuccess");
    }

    /**
     * Praise on the main post and praise on an answer post report different ids,
     * "PostDetailMainPostPraiseSuccess" and "PostDetailAnswerPostPraiseSuccess".
     */
    public static void trackPostDetailMainPostPraiseSuccess(Context context) {
        MobclickAgent.onEvent(context, "PostDetailMainPostPraiseSuccess");
    }

    public static void trackPostDetailAnswerPostComment(Context context) {
        MobclickAgent.onEvent(context, "PostDetailAnswerPostComment");
    }

    public static void trackPostDetailAnswerPostPraiseSuccess(Context context) {
        MobclickAgent.onEvent(context, "PostDetailAnswerPostPraiseSuccess");
    }

    /**
     * The AnswerFloor* ids form their own group: praise, edit, emoji, send, and send success.
     * "AnswerFloorSendComment" and "AnswerFloorSendCommentSuccess" are two separate counts for the
     * attempt and the result.
     */
    public static void trackAnswerFloorPraiseSuccess(Context context) {
        MobclickAgent.onEvent(context, "AnswerFloorPraiseSuccess");
    }

    public static void trackAnswerFloorEditClick(Context context) {
        MobclickAgent.onEvent(context, "AnswerFloorEditClick");
    }

    public static void trackAnswerFloorAddEmojiSuccess(Context context) {
        MobclickAgent.onEvent(context, "AnswerFloorAddEmojiSuccess");
    }

    public static void trackAnswerFloorSendComment(Context context) {
        MobclickAgent.onEvent(context, "AnswerFloorSendComment");
    }

    public static void trackAnswerFloorSendCommentSuccess(Context context) {
        MobclickAgent.onEvent(context, "AnswerFloorSendCommentSuccess");
    }

    /**
     * Counts taps on the sign-in explanation and carries no attribute.
     */
    public static void trackSignExplainClick(Context context) {
        MobclickAgent.onEvent(context, "SignExplainClick");
    }

    public static void trackAppAllCoursePageClick(Context context) {
        MobclickAgent.onEvent(context, "AppAllCoursePageClick");
    }

    /**
     * The id "AppPersonalCeterPageClick" is sent exactly as written and must be kept that way for
     * the series to continue.
     */
    public static void trackAppPersonalCeterPageClick(Context context) {
        MobclickAgent.onEvent(context, "AppPersonalCeterPageClick");
    }

    public static void trackAnswerPostAddEmoji(Context context) {
        MobclickAgent.onEvent(context, "AnswerPostAddEmoji");
    }

    /**
     * Counts a completed login. Its spelling differs from "Login", which counts the tab tap, so
     * the two series stay apart.
     */
    public static void trackLoginSuccess(Context context) {
        MobclickAgent.onEvent(context, "LoginSuccess");
    }

    /**
     * Reports "mostCampusSignSuccess". The "Home_CheckIn_OK" id further down is a different series
     * even where both describe a finished sign-in.
     */
    public static void trackMostCampusSignSuccess(Context context) {
        MobclickAgent.onEvent(context, "mostCampusSignSuccess");
    }

    /**
     * The Fm* ids mix FmDetail*, FmCommentDetail* and FmSubComment* prefixes. For example,
     * "FmDetailSubCommentPraise" has no Success suffix, while "FmSubCommentPraiseSuccess" has one.
     */
    public static void trackFmDetailPraiseSuccess(Context context) {
        MobclickAgent.onEvent(context, "FmDetailPraiseSuccess");
    }

    public static void trackFmDetailSubCommentPraise(Context context) {
        MobclickAgent.onEvent(context, "FmDetailSubCommentPraise");
    }

    public static void trackFmDetailSubCommentAnswer(Context context) {
        MobclickAgent.onEvent(context, "FmDetailSubCommentAnswer");
    }

    public static void trackFmDetailSubCommentSuccess(Context context) {
        MobclickAgent.onEvent(context, "FmDetailSubCommentSuccess");
    }

    public static void trackFmDetailAllComment(Context context) {
        MobclickAgent.onEvent(context, "FmDetailAllComment");
    }

    public static void trackFmCommentDetailAnswer(Context context) {
        MobclickAgent.onEvent(context, "FmCommentDetailAnswer");
    }

    public static void trackFmSubCommentPraiseSuccess(Context context) {
        MobclickAgent.onEvent(context, "FmSubCommentPraiseSuccess");
    }

    public static void trackFmCommentDetailPraise(Context context) {
        MobclickAgent.onEvent(context, "FmCommentDetailPraise");
    }

    /**
     * The id "SendPostSelctPic" is sent exactly as spelled here and is separate from
     * "SendPostAddPic".
     */
    public static void trackSendPostSelctPic(Context context) {
        MobclickAgent.onEvent(context, "SendPostSelctPic");
    }

    public static void trackCenterMyOrder(Context context) {
        MobclickAgent.onEvent(context, "CenterMyOrder");
    }

    public static void trackCenterMyTreasure(Context context) {
        MobclickAgent.onEvent(context, "CenterMyTreasure");
    }

    /**
     * Counts the grade setting on the data screen. The home-page grade selection reports
     * "Home_GradeClick"-style ids instead: "Home_Grade_Click" and "Home_Grade_OK".
     */
    public static void trackDataSetGrade(Context context) {
        MobclickAgent.onEvent(context, "DataSetGrade");
    }

    /**
     * The two PayCenterClosePay* ids record the answer given when closing the pay center: confirm
     * through this method and cancel through the next.
     */
    public static void trackPayCenterClosePaySure(Context context) {
        MobclickAgent.onEvent(context, "PayCenterClosePaySure");
    }

    public static void trackPayCenterClosePayCancel(Context context) {
        MobclickAgent.onEvent(context, "PayCenterClosePayCancel");
    }

    /**
     * Sends num as a decimal string under "__ct__" with no range check. For example, num 3 becomes
     * {"__ct__": "3"}, and zero or negative values are sent as given, unlike trackCoursePlayTime,
     * which drops non-positive spans.
     */
    public static void trackCourseCacheSuccessNum(Context context, long num) {
        // A new map is built on every call, so calls share no attribute state.
        HashMap<String, String> map = new HashMap<>();
        map.put("__ct__", String.valueOf(num));//"__ct__" 是友盟计算事件的数值字段
        MobclickAgent.onEvent(context, "courseCacheSuccessNum", map);
    }

    /**
     * Reports the span endPlayTime minus startPlayTime as the value of "coursePlayTime". Both
     * arguments must use the same unit, and that unit is what the analytics side receives.
     */
    public static void trackCoursePlayTime(Context context, long startPlayTime, long endPlayTime) {
        // For example, a start of 120000 and an end of 180000 give 60000, which is sent as
        // "60000".
        long playTime = endPlayTime - startPlayTime;
        // Equal or reversed arguments give zero or a negative span; for example, a start of 5000
        // and an end of 4000 give -1000. Such calls return before any event is recorded, so
        // nothing is reported for them.
        if (playTime <= 0) {
            return;
        }

        // The map is built only after the check, so rejected calls allocate nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("__ct__", String.valueOf(playTime));//"__ct__" 是友盟计算事件的数值字段
        MobclickAgent.onEvent(context, "coursePlayTime", map);
    }

    /**
     * 确认
     */
    public static void trackGoingListViewSure(Context context) {
        // The GoingListView* ids cover the list of ongoing downloads: a plain confirm, a confirm
        // to cache, and a cancel. Each is a separate count.
        MobclickAgent.onEvent(context, "GoingListViewSure");
    }

    /**
     * 确认缓存
     */
    public static void trackGoingListViewSureCache(Context context) {
        MobclickAgent.onEvent(context, "GoingListViewSureCache");
    }


    /**
     * 取消缓存
     */
    public static void trackGoingListViewCancelCache(Context context) {
        MobclickAgent.onEvent(context, "GoingListViewCancelCache");
    }

    /**
     * 确定完善信息
     */
    public static void trackRegisterPefectInfoSure(Context context) {
        // Counts the confirm tap on the profile-completion step of registration. It is separate
        // from "QQ_LinkNewID_Sure", which covers the same kind of step after QQ login.
        MobclickAgent.onEvent(context, "RegisterPefectInfoSure");
    }

    /**
     * 进入预习考详情
     */
    public static void trackPretestClickAnswersheet(Context context) {
        // The pretest_* and pre_answersheet_* ids split the pre-test flow into the question screen
        // and the answer-sheet screen. Each screen has its own submit and success ids.
        MobclickAgent.onEvent(context, "pretest_click_answersheet");
    }

    /**
     * 预习考详情提交答案
     */
    public static void trackPretestClickSubmit(Context context) {
        // "pretest_click_submit" counts submitting from the question view. Submitting from the
        // answer sheet reports "pre_answersheet_suresubmit", so the two entry points are never
        // merged.
        MobclickAgent.onEvent(context, "pretest_click_submit");
    }

    /**
     * 预习考提交成功
     */
    public static void trackPretestSubmitOK(Context context) {
        // Reports "pretest_submitOK". The answer-sheet path reports its own success id,
        // "pre_answersheet_submitOK".
        MobclickAgent.onEvent(context, "pretest_submitOK");
    }

    /**
     * 点击预习考退出做答
     */
    public static void trackPretestClickQuitanswer(Context context) {
        // Leaving the pre-test is traced in two steps: this tap, then either
        // "pretest_sure_quitanswer" or "pretest_cancel_quitanswer" for the answer in the dialog.
        MobclickAgent.onEvent(context, "pretest_click_quitanswer");
    }

    /**
     * 预习考确定退出做答
     */
    public static void trackPretestSureQuitanswer(Context context) {
        MobclickAgent.onEvent(context, "pretest_sure_quitanswer");
    }

    /**
     * 预习考取消退出做答
     */
    public static void trackPretestCancelQuitanswer(Context context) {
        MobclickAgent.onEvent(context, "pretest_cancel_quitanswer");
    }

    /**
     * 预习考切换题目
     */
    public static void trackPretestSwitchQuestions(Context context) {
        // Counts each switch between questions. A test with many switches adds one per call, not
        // one per test.
        MobclickAgent.onEvent(context, "pretest_switch_questions");
    }

    /**
     * 预习考进入答题卡返回
     */
    public static void trackPreAnswersheetBack(Context context) {
        MobclickAgent.onEvent(context, "pre_answersheet_back");
    }

    /**
     * 预习考进入答题卡点击题目
     */
    public static void trackPreAnswersheetClick(Context context) {
        MobclickAgent.onEvent(context, "pre_answersheet_click");
    }

    /**
     * 预习考提交答案
     */
    public static void trackPreAnswersheetSuresubmit(Context context) {
        MobclickAgent.onEvent(context, "pre_answersheet_suresubmit");
    }

    /**
     * 预习考提交成功返回
     */
    public static void trackPreAnswersheetSubmitOK(Context context) {
        MobclickAgent.onEvent(context, "pre_answersheet_submitOK");
    }

    /**
     * 预习测试报告查看按钮
     */
    public static void trackPrereportClickanswer(Context context) {
        // The prereport_* ids cover the pre-test report page: three button taps (view, learn,
        // share), five share-target taps, and two callback ids.
        MobclickAgent.onEvent(context, "prereport_clickanswer");
    }

    /**
     * 预习测试报告去学习按钮
     */
    public static void trackPrereportClicklearn(Context context) {
        MobclickAgent.onEvent(context, "prereport_clicklearn");
    }

    /**
     * 预习测试报告分享按钮
     */
    public static void trackPrereportClickshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_clickshare");
    }

    /**
     * 预习成绩报告页点击微信分享
     */
    public static void trackPrereportClickWxshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_click_wxshare");
    }

    /**
     * 预习成绩报告页点击朋友圈分享
     */
    public static void trackPrereportClickCircleshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_click_circleshare");
    }

    /**
     * 预习成绩报告页点击QQ分享
     */
    public static void trackPrereportClickQqshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_click_qqshare");
    }

    /**
     * 预习成绩报告页点击QQ空间分享
     */
    public static void trackPrereportClickQzoneshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_click_qzoneshare");
    }

    /**
     * 预习成绩报告页点击微博分享
     */
    public static void trackPrereportClickWbshare(Context context) {
        MobclickAgent.onEvent(context, "prereport_click_wbshare");
    }

    /**
     * 预习成绩报告页面QQ分享回调成功
     */
    public static void trackPrereportQqshareOK(Context context) {
        // In the prereport group, only "prereport_qqshare_OK" and "prereport_wbshare_OK" count
        // callback success. The other share targets are counted only at tap time.
        MobclickAgent.onEvent(context, "prereport_qqshare_OK");
    }

    /**
     * 预习成绩报告页面微博分享回调成功
     */
    public static void trackPrereportWbshareOK(Context context) {
        MobclickAgent.onEvent(context, "prereport_wbshare_OK");
    }

    /**
     * 考完试弹窗进入做答
     */
    public static void trackAftertestdialogConfirm(Context context) {
        // The aftertestdialog pair counts the answer to the dialog shown after a test: enter the
        // test through this method, or decline through the next.
        MobclickAgent.onEvent(context, "aftertestdialog_confirm");
    }

    /**
     * 考完试弹窗不进入做答
     */
    public static void trackAftertestdialogCancel(Context context) {
        MobclickAgent.onEvent(context, "aftertestdialog_cancel");
    }

    /**
     * 进入做答考试详情
     */
    public static void trackAftertestClickAnswersheet(Context context) {
        // The aftertest_* ids follow the same layout as the pretest_* ids but form separate
        // series. Quitting has a sure id and a cancel id here, but no separate tap id under this
        // prefix.
        MobclickAgent.onEvent(context, "aftertest_click_answersheet");
    }

    /**
     * 考试详情提交答案
     */
    public static void trackAftertestClickSubmit(Context context) {
        MobclickAgent.onEvent(context, "aftertest_click_submit");
    }

    /**
     * 考后测提交成功
     */
    public static void trackAftertestSubmitOK(Context context) {
        MobclickAgent.onEvent(context, "aftertest_submitOK");
    }

    /**
     * 考后测试题详情退出做答确定退出
     */
    public static void trackAftertestSureQuitanswer(Context context) {
        MobclickAgent.onEvent(context, "aftertest_sure_quitanswer");
    }

    /**
     * 考后测试题详情退出做答仍然留下
     */
    public static void trackAftertestCancelQuitanswer(Context context) {
        MobclickAgent.onEvent(context, "aftertest_cancel_quitanswer");
    }

    /**
     * 考后测试题详情切换题目
     */
    public static void trackAftertestSwitchQuestions(Context context) {
        MobclickAgent.onEvent(context, "aftertest_switch_questions");
    }

    /**
     * 考后测试卡确认提交答案
     */
    public static void trackAfterAnswersheetSuresubmit(Context context) {
        // Sends "after_answersheet_suresubmit" in lower case. trackAfterAnswersheetSureSubmit,
        // whose name differs only in case, sends "After_Answersheet_SureSubmit", so choosing the
        // wrong method puts the count in the other series.
        MobclickAgent.onEvent(context, "after_answersheet_suresubmit");
    }

    /**
     * 考后测试提交成功
     */
    public static void trackAfterAnswersheetSubmitOK(Context context) {
        // Sends "after_answersheet_submitOK". The id "After_Answersheet_SubmitOK" is a different
        // series, sent by trackAfterQuizAnswersheetSubmitOK.
        MobclickAgent.onEvent(context, "after_answersheet_submitOK");
    }

    /**
     * 考后测试成绩报告页面查看按钮
     */
    public static void trackAfterreportClickanswer(Context context) {
        // The afterreport_* ids are all lower case. The later AfterReport_* ids are separate
        // series, for example "afterreport_clickshare" versus "AfterReport_Clickshare".
        MobclickAgent.onEvent(context, "afterreport_clickanswer");
    }

    /**
     * 考后测试成绩报告页去学习按钮
     */
    public static void trackAfterreportClicklearn(Context context) {
        MobclickAgent.onEvent(context, "afterreport_clicklearn");
    }

    /**
     * 考后测试成绩报告页分享按钮
     */
    public static void trackAfterreportClickshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_clickshare");
    }

    /**
     * 考后测试成绩报告页点击微信分享
     */
    public static void trackAfterreportClickWxshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_click_wxshare");
    }

    /**
     * 考后测试成绩报告点击朋友圈分享
     */
    public static void trackAfterreportClickCircleshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_click_circleshare");
    }

    /**
     * 考后测试成绩报告点击QQ分享
     */
    public static void trackAfterreportClickQqshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_click_qqshare");
    }

    /**
     * 考后测试成绩报告点击QQ空间分享
     */
    public static void trackAfterreportClickQzoneshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_click_qzoneshare");
    }

    /**
     * 考后测试成绩报告点击微博分享
     */
    public static void trackAfterreportClickWbshare(Context context) {
        MobclickAgent.onEvent(context, "afterreport_click_wbshare");
    }

    /**
     * 考后测试成绩报告页QQ分享回调成功
     */
    public static void trackAfterreportQqshareOK(Context context) {
        // As with the pre-test report, only the "afterreport_qqshare_OK" and
        // "afterreport_wbshare_OK" ids in this group count callback success.
        MobclickAgent.onEvent(context, "afterreport_qqshare_OK");
    }

    /**
     * 考后测试成绩报告页微博分享回调成功
     */
    public static void trackAfterreportWbshareOK(Context context) {
        MobclickAgent.onEvent(context, "afterreport_wbshare_OK");
    }

    /**
     * 添加卡验证码返回结果
     */
    public static void trackAddcardVerifyOK(Context context) {
        // Counts a returned verification result when adding a card; it carries no attribute
        // telling which card.
        MobclickAgent.onEvent(context, "addcard_verifyOK");
    }

    /**
     * 卡包列表点击选科
     */
    public static void trackCardlistClickChoosesubjects(Context context) {
        // Subject choice for a card is traced as the list tap, the confirm on the subject page,
        // and "addcard_choosesubjects_OK" for the callback. These are three separate counts.
        MobclickAgent.onEvent(context, "cardlist_click_choosesubjects");
    }

    /**
     * 选择学科页面点击确定
     */
    public static void trackAddcardSureChoosesubjects(Context context) {
        MobclickAgent.onEvent(context, "addcard_sure_choosesubjects");
    }

    /**
     * 选择学科回调成功
     */
    public static void trackAddcardChoosesubjectsOK(Context context) {
        MobclickAgent.onEvent(context, "addcard_choosesubjects_OK");
    }

    /**
     * 我的点击班级信息
     */
    public static void trackPersonalClickEditclass(Context context) {
        // Class editing is traced as the tap, the confirm on the edit page, and "editclass_OK" for
        // the API callback. Only the last one reflects a completed change.
        MobclickAgent.onEvent(context, "personal_click_editclass");
    }

    /**
     * 编辑班级页面点击确定
     */
    public static void trackPersonalSureEditclass(Context context) {
        MobclickAgent.onEvent(context, "personal_sure_editclass");
    }

    /**
     * 班级赋值API回调成功
     */
    public static void trackEditclassOK(Context context) {
        MobclickAgent.onEvent(context, "editclass_OK");
    }

    /**
     * 点击年级刷选按钮切换年级
     */
    public static void trackMycoursefilterGradeclick(Context context) {
        // The mycoursefilter_* ids pair each opening tap with a selection: grade click with grade
        // select, and progress click with progress select.
        MobclickAgent.onEvent(context, "mycoursefilter_gradeclick");
    }

    /**
     * 选择年级
     */
    public static void trackMycoursefilterGradeselect(Context context) {
        MobclickAgent.onEvent(context, "mycoursefilter_gradeselect");
    }

    /**
     * 点击课程按学习进度刷选切换刷选学习进度类型
     */
    public static void trackMycoursefilterProgressclick(Context context) {
        MobclickAgent.onEvent(context, "mycoursefilter_progressclick");
    }

    /**
     * 选择学习进度
     */
    public static void trackMycoursefilterProgressselect(Context context) {
        MobclickAgent.onEvent(context, "mycoursefilter_progressselect");
    }

    /**
     * h5页面点击选项
     */
    public static void trackWebviewClickoption(Context context) {
        // The webview_* ids cover the H5 page: option tap, refresh, open in browser, the share
        // tap, five share targets, and "webview_cancelshare".
        MobclickAgent.onEvent(context, "webview_clickoption");
    }

    /**
     * h5页面刷新页面
     */
    public static void trackWebviewFreshpage(Context context) {
        MobclickAgent.onEvent(context, "webview_freshpage");
    }

    /**
     * 浏览器中打开
     */
    public static void trackWebviewOpeninbrowser(Context context) {
        MobclickAgent.onEvent(context, "webview_openinbrowser");
    }

    /**
     * h5页面点击分享
     */
    public static void trackWebviewClickshare(Context context) {
        MobclickAgent.onEvent(context, "webview_clickshare");
    }

    /**
     * webview微信分享
     */
    public static void trackWebviewWechatshare(Context context) {
        MobclickAgent.onEvent(context, "webview_wechatshare");
    }

    /**
     * webview朋友圈分享
     */
    public static void trackWebviewCircleshare(Context context) {
        MobclickAgent.onEvent(context, "webview_circleshare");
    }

    /**
     * webview qq好友分享
     */
    public static void trackWebviewQqshare(Context context) {
        MobclickAgent.onEvent(context, "webview_qqshare");
    }

    /**
     * webview qq空间分享
     */
    public static void trackWebviewQzoneshare(Context context) {
        MobclickAgent.onEvent(context, "webview_qzoneshare");
    }

    /**
     * webview微博分享
     */
    public static void trackWebviewWeiboshare(Context context) {
        MobclickAgent.onEvent(context, "webview_weiboshare");
    }

    /**
     * webview取消分享
     */
    public static void trackWebviewCancelshare(Context context) {
        // Counts the share being dismissed without a target. Together with the five target ids, it
        // accounts for the outcomes of "webview_clickshare" taps that are reported.
        MobclickAgent.onEvent(context, "webview_cancelshare");
    }


    /**
     * 课程详情
     */
    public static void trackCourseDetailCollectClick(Context context) {
        // "CourseDetail_collect_click" counts the tap and "CourseDetail_collect_success" counts
        // the result, as two separate series.
        MobclickAgent.onEvent(context, "CourseDetail_collect_click");
    }

    /**
     * 课程收藏成功 / 课前测弹窗不进入做答
     */
    public static void trackCourseCollectSuccess(Context context) {
        // Sends "CourseDetail_collect_success" only. The dialog-cancel count is a different id,
        // sent by trackPretestdialogCancel.
        MobclickAgent.onEvent(context, "CourseDetail_collect_success");
    }

    /**
     * Reports "pretestdialog_cancel", the pre-test counterpart of "aftertestdialog_cancel" and
     * "watchtestdialog_cancel".
     */
    public static void trackPretestdialogCancel(Context context) {
        MobclickAgent.onEvent(context, "pretestdialog_cancel");
    }

    /**
     * 课程详情
     */
    public static void trackCourseDetailShareClick(Context context) {
        // "CourseDetail_share_click" counts opening the share step. The per-target ids and
        // "CourseDetail_share_cancel" count how it ended, so their sum can be compared with this
        // count.
        MobclickAgent.onEvent(context, "CourseDetail_share_click");
    }

    /**
     * 课程详情
     */
    public static void trackCourseDetailQqshareClick(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_qqshare_click");
    }

    /**
     * 课程详情
     */
    public static void trackCourseDetailQzoneshareClick(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_qzoneshare_click");
    }

    /**
     * 课程详情
     */
    public static void trackCourseDetailWechatshareClick(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_wechatshare_click");
    }

    /**
     * 课程详情
     */
    public static void trackCourseDetailCircleshareClick(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_circleshare_click");
    }

    /**
     * 课程详情
     */
    public static void trackCourseDetailWeiboshareClick(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_weiboshare_click");
    }

    /**
     * 课程详情
     */
    public static void trackCourseDetailShareCancel(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_share_cancel");
    }

    /**
     * 课程评价列表
     */
    public static void trackCourseReviewFooterRefresh(Context context) {
        // Counts loading more reviews from the list footer; each page load adds one.
        MobclickAgent.onEvent(context, "CourseReview_footerRefresh");
    }
    /**
     * 课程评价详情
     */
    public static void trackCourseReviewDetailLike(Context context) {
        // The CourseReviewDetail_* ids pair each action with a result: like with
        // "CourseReviewDetail_like_OK", and reply with "CourseReviewDetail_reply_OK".
        MobclickAgent.onEvent(context, "CourseReviewDetail_like");
    }
    /**
     * 课程评价详情
     */
    public static void trackCourseReviewDetailLikeOK(Context context) {
        MobclickAgent.onEvent(context, "CourseReviewDetail_like_OK");
    }
    /**
     * 课程评价详情
     */
    public static void trackCourseReviewDetailReply(Context context) {
        MobclickAgent.onEvent(context, "CourseReviewDetail_reply");
    }
    /**
     * 课程评价详情
     */
    public static void trackCourseReviewDetailReplyOK(Context context) {
        MobclickAgent.onEvent(context, "CourseReviewDetail_reply_OK");
    }
    /**
     * 个人中心
     */
    public static void trackPersonalCenterFavorites(Context context) {
        MobclickAgent.onEvent(context, "Personal_Center_Favorites");
    }
    /**
     * 我的收藏
     */
    public static void trackMyFavoritesCourseClick(Context context) {
        MobclickAgent.onEvent(context, "MyFavorites_course_click");
    }
    /**
     * 免登录
     */
    public static void trackStartGuestClick(Context context) {
        // Counts entering as a guest. The guest dialog then reports either "guest_dialog_login" or
        // "guest_dialog_cancel".
        MobclickAgent.onEvent(context, "start_guest_Click");
    }
    /**
     * 游客弹窗
     */
    public static void trackGuestDialogLogin(Context context) {
        MobclickAgent.onEvent(context, "guest_dialog_login");
    }
    /**
     * 游客弹窗
     */
    public static void trackGuestDialogCancel(Context context) {
        MobclickAgent.onEvent(context, "guest_dialog_cancel");
    }
    /**
     * 历史学过
     */
    public static void trackPersonalCenterHistory(Context context) {
        // The history group counts the entry from the personal center, taps on a listed course,
        // and the go-to-learn button, each as its own id.
        MobclickAgent.onEvent(context, "Personal_Center_history");
    }

    /**
     * 历史学过
     */
    public static void trackHistoryCourseClick(Context context) {
        MobclickAgent.onEvent(context, "History_Course_Click");
    }

    /**
     * 历史学过
     */
    public static void trackHistoryToLearnClick(Context context) {
        MobclickAgent.onEvent(context, "History_ToLearn_Click");
    }

    /**
     * 进入发帖界面
     */
    public static void trackCommunityPostBtn(Context context) {
        // "Community_Post_Btn" counts entering the post screen. The Post_Btn_* ids count the post
        // type chosen, or the cancel button; the type is encoded in the id, not in an attribute.
        MobclickAgent.onEvent(context, "Community_Post_Btn");
    }

    /**
     * 普通贴
     */
    public static void trackPostBtnNormal(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Normal");
    }

    /**
     * 投票贴
     */
    public static void trackPostBtnVote(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Vote");
    }

    /**
     * 辩论贴
     */
    public static void trackPostBtnDebate(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Debate");
    }

    /**
     * 匿名贴
     */
    public static void trackPostBtnAnonymous(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Anonymous");
    }

    /**
     * 悬赏贴
     */
    public static void trackPostBtnThanks(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Thanks");
    }
    /**
     * 发布大厅取消按钮
     */
    public static void trackPostBtnCancel(Context context) {
        MobclickAgent.onEvent(context, "Post_Btn_Cancel");
    }

    /**
     * 投票帖添加投票图片
     */
    public static void trackVoteAddPic(Context context) {
        // The Vote_* ids trace building a vote post: adding a picture or options, removing
        // options, choosing single or multiple selection, sending, success, and cancel.
        MobclickAgent.onEvent(context, "Vote_Add_Pic");
    }

    /**
     * 投票帖增加选项
     */
    public static void trackVoteAddOptions(Context context) {
        MobclickAgent.onEvent(context, "Vote_Add_Options");
    }
    /**
     * 投票帖删除选项
     */
    public static void trackVoteDelOptions(Context context) {
        MobclickAgent.onEvent(context, "Vote_Del_Options");
    }
    /**
     * 点击单选
     */
    public static void trackVoteSelectSingle(Context context) {
        MobclickAgent.onEvent(context, "Vote_Select_Single");
    }
    /**
     * 点击多选
     */
    public static void trackVoteSelectMulti(Context context) {
        MobclickAgent.onEvent(context, "Vote_Select_Multi");
    }
    /**
     * 点击投票帖发布按钮
     */
    public static void trackVoteSendClick(Context context) {
        // "Vote_Send_Click" and "Vote_Send_OK" are separate counts for the send attempt and the
        // success.
        MobclickAgent.onEvent(context, "Vote_Send_Click");
    }
    /**
     * 投票帖发帖成功
     */
    public static void trackVoteSendOK(Context context) {
        MobclickAgent.onEvent(context, "Vote_Send_OK");
    }
    /**
     * 投票帖取消按钮
     */
    public static void trackVoteBtnCancel(Context context) {
        MobclickAgent.onEvent(context, "Vote_Btn_Cancel");
    }

    /**
     * 辩论帖添加图片
     */
    public static void trackDebateAddPic(Context context) {
        MobclickAgent.onEvent(context, "Debate_Add_Pic");
    }

    /**
     * 辩论帖发送
     */
    public static void trackDebateSendClick(Context context) {
        // The debate group has send and cancel ids but no separate success id among the Debate_*
        // ids here.
        MobclickAgent.onEvent(context, "Debate_Send_Click");
    }
    /**
     * 辩论帖取消
     */
    public static void trackDebateBtnCancel(Context context) {
        MobclickAgent.onEvent(context, "Debate_Btn_Cancel");
    }

    /**
     * 匿名帖取消
     */
    public static void trackAnonymousCancel(Context context) {
        // Sends "Anonymous_Cancel". trackAnonymousBtnCancel, which has the same description, sends
        // "Anonymous_Btn_Cancel", so callers choose which series they add to.
        MobclickAgent.onEvent(context, "Anonymous_Cancel");
    }

    /**
     * 匿名帖发送
     */
    public static void trackAnonymousSendClick(Context context) {
        MobclickAgent.onEvent(context, "Anonymous_Send_Click");
    }
    /**
     * 匿名帖发帖成功
     */
    public static void trackAnonymousSendOK(Context context) {
        MobclickAgent.onEvent(context, "Anonymous_Send_OK");
    }
    /**
     * 匿名帖取消
     */
    public static void trackAnonymousBtnCancel(Context context) {
        MobclickAgent.onEvent(context, "Anonymous_Btn_Cancel");
    }

    /**
     * 悬赏帖发送
     */
    public static void trackThanksSendClick(Context context) {
        // The Thanks_* ids count sending and cancelling the reward post. Entering that post type
        // is counted as "Post_Btn_Thanks".
        MobclickAgent.onEvent(context, "Thanks_Send_Click");
    }
    /**
     * 悬赏帖取消
     */
    public static void trackThanksBtnCancel(Context context) {
        MobclickAgent.onEvent(context, "Thanks_Btn_Cancel");
    }

    /**
     * 我的头像编辑页选头像
     */
    public static void trackEditSelectPic(Context context) {
        // The Edit_* avatar ids count choosing a picture, taking a photo, uploading, and
        // cancelling. "Avatar_Upload_OK" counts the completed upload separately.
        MobclickAgent.onEvent(context, "Edit_Select_Pic");
    }

    /**
     * 我的头像编辑页拍照编辑
     */
    public static void trackEditShotPic(Context context) {
        MobclickAgent.onEvent(context, "Edit_Shot_Pic");
    }

    /**
     * 我的头像编辑页点击上传
     */
    public static void trackEditUploadClick(Context context) {
        MobclickAgent.onEvent(context, "Edit_Upload_Click");
    }
    /**
     * 我的头像编辑页点击取消
     */
    public static void trackEditCancelClick(Context context) {
        MobclickAgent.onEvent(context, "Edit_Cancel_Click");
    }
    /**
     * 头像上传
     */
    public static void trackAvatarUploadOK(Context context) {
        MobclickAgent.onEvent(context, "Avatar_Upload_OK");
    }
    /**
     * 考完试弹窗进入做答
     */
    public static void trackWatchtestdialogConfirm(Context context) {
        // The watchtest* ids cover a test flow described in the same words as the after-test flow,
        // but they are separate series. Shared descriptions do not merge the counts.
        MobclickAgent.onEvent(context, "watchtestdialog_confirm");
    }
    /**
     * 考完试弹窗不进入做答
     */
    public static void trackWatchtestdialogCancel(Context context) {
        MobclickAgent.onEvent(context, "watchtestdialog_cancel");
    }
    /**
     * 考后测试题详情提交答案
     */
    public static void trackWatchtestClickSubmit(Context context) {
        MobclickAgent.onEvent(context, "watchtest_click_submit");
    }
    /**
     * 考后测试提交成功
     */
    public static void trackWatchtestSubmitOK(Context context) {
        MobclickAgent.onEvent(context, "watchtest_submitOK");
    }
    /**
     * 考后测试题详情退出作答
     */
    public static void trackWatchtestClickQuitanswer(Context context) {
        // Quitting is traced as this tap, then "watchtest_sure_quitanswer" or
        // "watchtest_cancel_quitanswer" for the answer given in the dialog.
        MobclickAgent.onEvent(context, "watchtest_click_quitanswer");
    }
    /**
     * 考后测试题详情退出作答确定退出
     */
    public static void trackWatchtestSureQuitanswer(Context context) {
        MobclickAgent.onEvent(context, "watchtest_sure_quitanswer");
    }
    /**
     * 考后测试题详情退出作答仍然留下
     */
    public static void trackWatchtestCancelQuitanswer(Context context) {
        MobclickAgent.onEvent(context, "watchtest_cancel_quitanswer");
    }
    /**
     * 登录页面电话登录
     */
    public static void trackLoginCall(Context context) {
        MobclickAgent.onEvent(context, "login_call");
    }
    /**
     * 收听界面控制按钮点击
     */
    public static void trackFmControlClick(Context context) {
        // Counts any tap on the listening controls. A single id covers every control, so the
        // specific button is not recorded.
        MobclickAgent.onEvent(context, "FmControl_click");
    }

    // app直播埋点

    /**
     * 首页点击直播课入口
     */
    public static void trackHomeClickLivecourse(Context context) {
        // "home_click_Livecourse" is separate from the numbered "home_click_Livecourse1" to
        // "home_click_Livecourse5" ids further down. Each of the six is its own series.
        MobclickAgent.onEvent(context, "home_click_Livecourse");
    }
    /**
     * 点击直播课列表项
     */
    public static void trackLivelistClickCourse(Context context) {
        MobclickAgent.onEvent(context, "livelist_click_course");
    }
    /**
     * 点击直播课详情页课程介绍
     */
    public static void trackLivedetailClickCourseDescription(Context context) {
        MobclickAgent.onEvent(context, "livedetail_click_CourseDescription");
    }
    /**
     * 点击直播课详情页老师介绍
     */
    public static void trackLivedetailClickTeacherDescription(Context context) {
        MobclickAgent.onEvent(context, "livedetail_click_TeacherDescription");
    }
    /**
     * 点击直播课营销页立即购买
     */
    public static void trackLivedetailClickBuy(Context context) {
        // The livedetail_click_* prefix is also used for the open-course enroll, cancel-enroll and
        // more-course ids below. Filtering by prefix mixes the two course kinds.
        MobclickAgent.onEvent(context, "livedetail_click_Buy");
    }
    /**
     * 点击已购买课程进入直播间
     */
    public static void trackLivedetailClickEnterRoom(Context context) {
        MobclickAgent.onEvent(context, "livedetail_click_EnterRoom");
    }
    /**
     * 点击已购买课程查看回放
     */
    public static void trackLivedetailClickSeeVideo(Context context) {
        MobclickAgent.onEvent(context, "livedetail_click_SeeVideo");
    }
    /**
     * 点击已购买课程进入视频回放页购买按钮
     */
    public static void trackLivedetailClickBuyVideo(Context context) {
        MobclickAgent.onEvent(context, "livedetail_click_BuyVideo");
    }
    /**
     * 点击直播间暂停按钮
     */
    public static void trackLiveroomClickPause(Context context) {
        // The liveroom_* ids cover actions inside the live room: pause, chat, send, settings,
        // three swipe directions, retry, and the mobile-data prompt.
        MobclickAgent.onEvent(context, "liveroom_click_pause");
    }
    /**
     * 点击聊天室进入按钮
     */
    public static void trackLiveroomClickChat(Context context) {
        MobclickAgent.onEvent(context, "liveroom_click_chat");
    }
    /**
     * 点击直播间发送聊天信息按钮
     */
    public static void trackLiveroomClickSent(Context context) {
        MobclickAgent.onEvent(context, "liveroom_click_sent");
    }
    /**
     * 点击直播间设置按钮
     */
    public static void trackLiveroomClickSet(Context context) {
        MobclickAgent.onEvent(context, "liveroom_click_set");
    }
    /**
     * 直播间左滑（进入站内公告）
     */
    public static void trackLiveroomSwipeLeft(Context context) {
        MobclickAgent.onEvent(context, "liveroom_Swipe_left");
    }
    /**
     * 直播间右滑（返回聊天区）
     */
    public static void trackLiveroomSwipeRight(Context context) {
        MobclickAgent.onEvent(context, "liveroom_Swipe_right");
    }
    /**
     * 直播间上滑（返回直播画面）
     */
    public static void trackLiveroomSwipeUp(Context context) {
        MobclickAgent.onEvent(context, "liveroom_Swipe_up");
    }
    /**
     * 直播间点击重试
     */
    public static void trackLiveroomClickRetry(Context context) {
        MobclickAgent.onEvent(context, "liveroom_click_retry");
    }
    /**
     * 直播间点击继续使用流量播放
     */
    public static void trackLiveroomSureNetPlay(Context context) {
        // The two net_play ids record the answer to the mobile-data prompt: continue through this
        // method, or cancel through the next.
        MobclickAgent.onEvent(context, "liveroom_sure_net_play");
    }
    /**
     * 直播间点击取消使用流量播放
     */
    public static void trackLiveroomCancelNetPlay(Context context) {
        MobclickAgent.onEvent(context, "liveroom_cancel_net_play");
    }

    /**
     * 设置中点击数据路径
     */
    public static void trackSettingClickPath(Context context) {
        // The data-path change is traced as the settings tap, the change button in the prompt, and
        // "Setting_Change_Path_OK" for the callback.
        MobclickAgent.onEvent(context, "Setting_Click_Path");
    }

    /**
     * 设置中更改缓存路径提示更改按钮
     */
    public static void trackSettingChangePath(Context context) {
        MobclickAgent.onEvent(context, "Setting_Change_Path");
    }
    /**
     * 更改缓存路径回调成功
     */
    public static void trackSettingChangePathOK(Context context) {
        MobclickAgent.onEvent(context, "Setting_Change_Path_OK");
    }
    /**
     * 缓存课程中点击管理按钮
     */
    public static void trackDownloadSelectManage(Context context) {
        MobclickAgent.onEvent(context, "DownloadSelect_Manage");
    }
    /**
     * 发帖预览界面拍照选择编辑预览图片
     */
    public static void trackEditPreviewPic(Context context) {
        // The Preview_Pic_* ids below count removing, switching and leaving while viewing post
        // pictures at large size. This id counts the edit entry itself.
        MobclickAgent.onEvent(context, "Edit_Preview_Pic");
    }
    /**
     * 预览大图移除图片
     */
    public static void trackPreviewPicRemove(Context context) {
        MobclickAgent.onEvent(context, "Preview_Pic_Remove");
    }
    /**
     * 切换图片
     */
    public static void trackPreviewPicSwitch(Context context) {
        MobclickAgent.onEvent(context, "Preview_Pic_Switch");
    }
    /**
     * 返回按钮
     */
    public static void trackPreviewPicBack(Context context) {
        MobclickAgent.onEvent(context, "Preview_Pic_Back");
    }

    // 新增卡的埋点

    /**
     * 卡列表页面新增卡
     */
    public static void trackMyCardAdd(Context context) {
        // Adding a card is traced as the add tap on the card list and the confirm of the
        // authorization code on the next page.
        MobclickAgent.onEvent(context, "MyCard_Add");
    }
    /**
     * 新增页面确认授权码
     */
    public static void trackMyCardAddSure(Context context) {
        MobclickAgent.onEvent(context, "MyCard_Add_Sure");
    }

    /**
     * 课程详情页点击免费学
     */
    public static void trackCourseDetailPlayFree(Context context) {
        MobclickAgent.onEvent(context, "CourseDetail_PlayFree");
    }

    /**
     * 评论提交成功
     */
    public static void trackCourseCommentsSendOK(Context context) {
        MobclickAgent.onEvent(context, "CourseComments_Send_OK");
    }

    /**
     * 搜索页点击搜索按钮
     */
    public static void trackSearchStartSearch(Context context) {
        // The Search_* ids count starting a search, tapping or clearing history, tapping a result,
        // the suggestion entry, and leaving search. Only the action is reported, not the query.
        MobclickAgent.onEvent(context, "Search_StartSearch");
    }

    /**
     * 搜索历史记录项点击
     */
    public static void trackSearchHistoryClick(Context context) {
        MobclickAgent.onEvent(context, "Search_History_Click");
    }

    /**
     * 搜索历史点击清空按钮
     */
    public static void trackSearchHistoryClean(Context context) {
        MobclickAgent.onEvent(context, "Search_History_Clean");
    }

    /**
     * 点击结果列表项进入相应详情页
     */
    public static void trackSearchResultClick(Context context) {
        MobclickAgent.onEvent(context, "Search_Result_Click");
    }

    /**
     * 获取页面结果后，点击没搜到你要的结果项进入搜索建议页面
     */
    public static void trackSearchGuessClick(Context context) {
        MobclickAgent.onEvent(context, "Search_Guess_Click");
    }

    /**
     * 离开搜索界面返回主页
     */
    public static void trackSearchLeave(Context context) {
        MobclickAgent.onEvent(context, "Search_Leave");
    }

    /**
     * 点击分站切换对应按钮
     */
    public static void trackSubstationClick(Context context) {
        // Station switching is counted as the tap and the successful selection callback. The
        // home-page station button reports its own id, "Home_Substation_Click".
        MobclickAgent.onEvent(context, "Substation_Click");
    }

    /**
     * 选择分站点击成功回调
     */
    public static void trackSubstationChangeOK(Context context) {
        MobclickAgent.onEvent(context, "Substation_Change_OK");
    }

    /**
     * QQ登录成功
     */
    public static void trackLoginQqOK(Context context) {
        MobclickAgent.onEvent(context, "Login_QQ_OK");
    }

    /**
     * QQ登录接口回调老ID
     */
    public static void trackQqLoginOKOldID(Context context) {
        // The login callback splits into old-ID and new-ID branches. Each branch has its own Sure,
        // OK, Close, Relogin and Retype ids, so the QQ_LinkOldID_* and QQ_LinkNewID_* series stay
        // apart.
        MobclickAgent.onEvent(context, "QQ_LoginOK_OldID");
    }
    /**
     * QQ登录接口回调新ID
     */
    public static void trackQqLoginOKNewID(Context context) {
        MobclickAgent.onEvent(context, "QQ_LoginOK_NewID");
    }
    /**
     * QQ登录后界面点击确定按钮
     */
    public static void trackQqLinkOldIDSure(Context context) {
        MobclickAgent.onEvent(context, "QQ_LinkOldID_Sure");
    }
    /**
     * QQ登录后绑定回调
     */
    public static void trackQqLinkOldIDOK(Context context) {
        MobclickAgent.onEvent(context, "QQ_LinkOldID_OK");
    }
    /**
     * QQ登录后界面点击关闭
     */
    public static void trackQqLinkOldIDClose(Context context) {
        MobclickAgent.onEvent(context, "QQ_LinkOldID_Close");
    }
    /**
     * QQ登录后界面点击重新登录
     */
    public static void trackQqLinkOldIDRelogin(Context context) {
        MobclickAgent.onEvent(context, "QQ_LinkOldID_Relogin");
    }
    /**
     * QQ登录后界面点击重填手机号重设密码
     */
    public static void trackQqLinkOldIDRetype(Context context) {
        MobclickAgent.onEvent(context, "QQ_LinkOldID_Retype");
    }
    /**
     * QQ登录后完善信息点击确定
     */
    public static void trackQqLinkNewIDSure(Context context) {
        MobclickAgent.onEvent(context, "QQ_LinkNewID_Sure");
    }
    /**
     * QQ登录后完善信息成功回调
     */
    public static void trackQqLinkNewIDOK(Context context) {
        MobclickAgent.onEvent(context, "QQ_LinkNewID_OK");
    }
    /**
     * QQ登录后完善信息关闭
     */
    public static void trackQqLinkNewIDClose(Context context) {
        MobclickAgent.onEvent(context, "QQ_LinkNewID_Close");
    }
    /**
     * QQ登录后完善信息重新登录
     */
    public static void trackQqLinkNewIDRelogin(Context context) {
        MobclickAgent.onEvent(context, "QQ_LinkNewID_Relogin");
    }
    /**
     * QQ登录后完善信息重填手机号设密码
     */
    public static void trackQqLinkNewIDRetype(Context context) {
        MobclickAgent.onEvent(context, "QQ_LinkNewID_Retype");
    }
    /**
     * app跳转点播H5
     */
    public static void trackH5VodJump(Context context) {
        // The H5_*_jump ids count jumps from the app into H5 pages, with one id per page kind:
        // vod, live, circle, posts and FM.
        MobclickAgent.onEvent(context, "H5_Vod_jump");
    }
    /**
     * app跳转直播H5
     */
    public static void trackH5LiveJump(Context context) {
        MobclickAgent.onEvent(context, "H5_Live_jump");
    }
    /**
     * app跳转悬赏|圈子H5
     */
    public static void trackH5CircleJump(Context context) {
        MobclickAgent.onEvent(context, "H5_Circle_jump");
    }
    /**
     * app跳转帖子H5
     */
    public static void trackH5PostsJump(Context context) {
        MobclickAgent.onEvent(context, "H5_Posts_jump");
    }
    /**
     * app跳转fmH5
     */
    public static void trackH5FmJump(Context context) {
        MobclickAgent.onEvent(context, "H5_FM_jump");
    }
    /**
     * 云卡激活成功背景页点击开始学习按钮
     */
    public static void trackCardActivationLearn(Context context) {
        // After a card is activated, the start-learning and back-to-home taps are reported under
        // two separate ids.
        MobclickAgent.onEvent(context, "Card_Activation_Learn");
    }
    /**
     * 云卡激活成功背景页点击返回首页按钮
     */
    public static void trackCardActivationBack(Context context) {
        MobclickAgent.onEvent(context, "Card_Activation_Back");
    }
    /**
     * 点击我的财富->我的余额按钮
     */
    public static void trackMytresureBalance(Context context) {
        MobclickAgent.onEvent(context, "Mytresure_Balance");
    }
    /**
     * 点击我的财富页面充值图标
     */
    public static void trackMytresureRecharge(Context context) {
        MobclickAgent.onEvent(context, "Mytresure_Recharge");
    }
    /**
     * 注册成功页面点击立即登录按钮
     */
    public static void trackRegisterLogin(Context context) {
        MobclickAgent.onEvent(context, "Register_login");
    }

    /**
     * 点击我的订单页面未完成按钮
     */
    public static void trackMyOrdersUnfinished(Context context) {
        // The MyOrders_* ids count switching between the unfinished and finished order tabs.
        // Cancelling from an unfinished order's details reports its own id.
        MobclickAgent.onEvent(context, "MyOrders_Unfinished");
    }

    /**
     * 点击我的订单页面已完成按钮
     */
    public static void trackMyOrdersFinished(Context context) {
        MobclickAgent.onEvent(context, "MyOrders_Finished");
    }

    /**
     * 未完成订单详情点击取消
     */
    public static void trackUnfinisheadOrdersDetailsCancle(Context context) {
        MobclickAgent.onEvent(context, "UnfinisheadOrdersDetails_Cancle");
    }

    /**
     * 我的班级首次设置好学校
     */
    public static void trackMyClassFirstSetSchool(Context context) {
        // The first-time school setting reports success and skip as two ids. Together they cover
        // the prompt's button outcomes.
        MobclickAgent.onEvent(context, "MyClass_FirstSetSchool");
    }

    /**
     * 我的班级首次设置学校跳过
     */
    public static void trackMyClassFirstSetSchoolSkip(Context context) {
        MobclickAgent.onEvent(context, "MyClass_FirstSetSchool_Skip");
    }

    /**
     * 直播课埋点 我的课程直播按钮
     */
    public static void trackMyLiveCourseLiveButton(Context context) {
        // The My_LiveCourse_* ids form their own set. The later "MyCourse_Live" and "MyCourse_Vod"
        // ids are separate series, even though they describe similar buttons.
        MobclickAgent.onEvent(context, "My_LiveCourse_Live_Button");
    }

    /**
     * Reports "My_LiveCourse_Vod_Button", the vod counterpart of the live button id above.
     */
    public static void trackMyLiveCourseVodButton(Context context) {
        MobclickAgent.onEvent(context, "My_LiveCourse_Vod_Button");
    }

    /**
     * The four My_LiveCourse_*_Item ids split list-item taps by item kind: unlive, live, non and
     * vod. Each kind adds to its own counter.
     */
    public static void trackMyLiveCourseUnLiveItem(Context context) {
        MobclickAgent.onEvent(context, "My_LiveCourse_UnLive_Item");
    }

    public static void trackMyLiveCourseLiveItem(Context context) {
        MobclickAgent.onEvent(context, "My_LiveCourse_Live_Item");
    }

    public static void trackMyLiveCourseNonItem(Context context) {
        MobclickAgent.onEvent(context, "My_LiveCourse_non_Item");
    }

    public static void trackMyLiveCourseVodItem(Context context) {
        MobclickAgent.onEvent(context, "My_LiveCourse_vod_Item");
    }

    /**
     * Reports "My_LiveCourse_NoCourse_ToSee", a single count with no attribute.
     */
    public static void trackMyLiveCourseNoCourseToSee(Context context) {
        MobclickAgent.onEvent(context, "My_LiveCourse_NoCourse_ToSee");
    }

    /**
     * 课程详情页点击预习测
     */
    public static void trackCourseDetailsPreTestClick(Context context) {
        // "Course_Details_PreTest_Click" and "Course_Details_AfterTest_Click" are separate from
        // "CourseDetail_AfterQuiz_Click", which uses a different prefix for a similar tap.
        MobclickAgent.onEvent(context, "Course_Details_PreTest_Click");
    }

    /**
     * 课程详情页点击考后测
     */
    public static void trackCourseDetailsAfterTestClick(Context context) {
        MobclickAgent.onEvent(context, "Course_Details_AfterTest_Click");
    }

    /**
     * 成长列表页点击评论按钮
     */
    public static void trackGrowthStationCommentClick(Context context) {
        // The Growth_Station_* ids count taps on the growth list: comment, like, download, more
        // FM, more courses, and items of three kinds.
        MobclickAgent.onEvent(context, "Growth_Station_Comment_Click");
    }

    /**
     * 成长列表页点击点赞按钮
     */
    public static void trackGrowthStationLikeClick(Context context) {
        MobclickAgent.onEvent(context, "Growth_Station_Like_Click");
    }

    /**
     * 成长列表页点击下载按钮
     */
    public static void trackGrowthStationDownloadClick(Context context) {
        MobclickAgent.onEvent(context, "Growth_Station_Download_Click");
    }

    /**
     * 成长列表页点击更多FM专辑
     */
    public static void trackGrowthStationMoreFM(Context context) {
        MobclickAgent.onEvent(context, "Growth_Station_MoreFM");
    }

    /**
     * 成长列表页点击更多课程
     */
    public static void trackGrowthStationMoreCourse(Context context) {
        MobclickAgent.onEvent(context, "Growth Station_MoreCourse");
    }

    /**
     * 成长列表页点击课程
     */
    public static void trackGrowthStationCourseClick(Context context) {
        MobclickAgent.onEvent(context, "Growth_Station_Course_Click");
    }

    /**
     * 成长列表页点击帖子
     */
    public static void trackGrowthStationPostsClick(Context context) {
        MobclickAgent.onEvent(context, "Growth_Station_Posts_Click");
    }

    /**
     * 成长列表页点击圈子
     */
    public static void trackGrowthStationCircleClick(Context context) {
        MobclickAgent.onEvent(context, "Growth_Station_Circle_Click");
    }

    /**
     * 成长课程列表点击课程
     */
    public static void trackGrowthCourseCourseClick(Context context) {
        // Counts taps in the growth course list, which is a separate series from
        // "Growth_Station_Course_Click" on the growth list page.
        MobclickAgent.onEvent(context, "GrowthCourse_Course_Click");
    }

    /**
     * FM评论页点击表情
     */
    public static void trackFMCommentAddEmoji(Context context) {
        // The FMComment_* ids count adding an emoji, the comment tap, and the successful
        // submission, each as a separate series.
        MobclickAgent.onEvent(context, "FMComment_Add_Emoji");
    }

    /**
     * FM评论页点击评论按钮
     */
    public static void trackFMCommentCommentClick(Context context) {
        MobclickAgent.onEvent(context, "FMComment_Comment_Click");
    }

    /**
     * FM评论提交成功
     */
    public static void trackFMCommentCommentOK(Context context) {
        MobclickAgent.onEvent(context, "FMComment_Comment_OK");
    }

    /**
     * 首页点直播课入口埋点
     */
    public static void trackHomeClickLivecourse1(Context context) {
        // The numbered ids from 1 to 5 are separate series. The number is part of the id, not an
        // attribute, so no call can report a position outside those five.
        MobclickAgent.onEvent(context, "home_click_Livecourse1");
    }

    /**
     * 首页点直播课入口埋点
     */
    public static void trackHomeClickLivecourse2(Context context) {
        MobclickAgent.onEvent(context, "home_click_Livecourse2");
    }

    /**
     * 首页点直播课入口埋点
     */
    public static void trackHomeClickLivecourse3(Context context) {
        MobclickAgent.onEvent(context, "home_click_Livecourse3");
    }

    /**
     * 首页点直播课入口埋点
     */
    public static void trackHomeClickLivecourse4(Context context) {
        MobclickAgent.onEvent(context, "home_click_Livecourse4");
    }

    /**
     * 首页点直播课入口埋点
     */
    public static void trackHomeClickLivecourse5(Context context) {
        MobclickAgent.onEvent(context, "home_click_Livecourse5");
    }

    /**
     * 课程详情点击考后测
     */
    public static void trackCourseDetailAfterQuizClick(Context context) {
        // The AfterQuiz_* and After_Answersheet_* ids are a third after-test set, apart from the
        // aftertest_* and watchtest* sets. They also include an answer-sheet back id and a
        // per-question tap id.
        MobclickAgent.onEvent(context, "CourseDetail_AfterQuiz_Click");
    }

    /**
     * 立即进入答题卡
     */
    public static void trackAfterQuizClickAnswersheet(Context context) {
        MobclickAgent.onEvent(context, "AfterQuiz_Click_Answersheet");
    }

    /**
     * 点击提交答案
     */
    public static void trackAfterQuizClickSubmit(Context context) {
        MobclickAgent.onEvent(context, "AfterQuiz_Click_Submit");
    }

    /**
     * 提交答案返回
     */
    public static void trackAfterQuizSubmitOK(Context context) {
        MobclickAgent.onEvent(context, "AfterQuiz_SubmitOK");
    }

    /**
     * 点击退出做答
     */
    public static void trackAfterQuizClickQuitAnswer(Context context) {
        MobclickAgent.onEvent(context, "AfterQuiz_Click_QuitAnswer");
    }

    /**
     * 确定退出做答
     */
    public static void trackAfterQuizSureQuitAnswer(Context context) {
        MobclickAgent.onEvent(context, "AfterQuiz_Sure_QuitAnswer");
    }

    /**
     * 取消退出答题
     */
    public static void trackAfterQuizCancelQuitAnswer(Context context) {
        MobclickAgent.onEvent(context, "AfterQuiz_Cancel_QuitAnswer");
    }

    /**
     * 切换考试题目
     */
    public static void trackAfterQuizSwitchQuestions(Context context) {
        MobclickAgent.onEvent(context, "AfterQuiz_Switch_Questions");
    }

    /**
     * 从答题卡返回
     */
    public static void trackAfterAnswersheetBack(Context context) {
        MobclickAgent.onEvent(context, "After_Answersheet_Back");
    }

    /**
     * 点击某个题目
     */
    public static void trackAfterAnswersheetClick(Context context) {
        MobclickAgent.onEvent(context, "After_Answersheet_Click");
    }

    /**
     * 确定提交答题
     */
    public static void trackAfterAnswersheetSureSubmit(Context context) {
        MobclickAgent.onEvent(context, "After_Answersheet_SureSubmit");
    }

    /**
     * 提交成功
     */
    public static void trackAfterQuizAnswersheetSubmitOK(Context context) {
        // Sends "After_Answersheet_SubmitOK". The lower-case "after_answersheet_submitOK" is a
        // different series, sent by trackAfterAnswersheetSubmitOK.
        MobclickAgent.onEvent(context, "After_Answersheet_SubmitOK");
    }

    /**
     * 考后测结果页点击查看答案
     */
    public static void trackAfterReportClickAnswer(Context context) {
        MobclickAgent.onEvent(context, "AfterReport_ClickAnswer");
    }

    /**
     * 考后测结果页点击去学习
     */
    public static void trackAfterReportClickLearn(Context context) {
        MobclickAgent.onEvent(context, "AfterReport_ClickLearn");
    }

    /**
     * 考后测结果页点击分享
     */
    public static void trackAfterReportClickshare(Context context) {
        MobclickAgent.onEvent(context, "AfterReport_Clickshare");
    }

    /**
     * 考后测结果页点击复习
     */
    public static void trackAfterReportClickRemedial(Context context) {
        // Counts the review entry on the result page. The review test that follows reports the
        // Remedial_* and RemedialReport_* ids.
        MobclickAgent.onEvent(context, "AfterReport_ClickRemedial");
    }

    /**
     * 复习考试点击提交
     */
    public static void trackRemedialClickSubmit(Context context) {
        MobclickAgent.onEvent(context, "Remedial_Click_Submit");
    }

    /**
     * 复习考试提交成功
     */
    public static void trackRemedialSubmitOK(Context context) {
        MobclickAgent.onEvent(context, "Remedial_SubmitOK");
    }

    /**
     * 复习考试结果页点击去学习
     */
    public static void trackRemedialReportClickLearn(Context context) {
        MobclickAgent.onEvent(context, "RemedialReport_ClickLearn");
    }

    /**
     * 复习考试结果页点击复习的分享按钮
     */
    public static void trackRemedialReportClickshare(Context context) {
        MobclickAgent.onEvent(context, "RemedialReport_Clickshare");
    }

    /**
     * app课堂测试上课点击出题按钮
     */
    public static void trackLiveroomClickOpenQuiz(Context context) {
        // The liveroom quiz ids count opening and closing a quiz, choosing an option, the "can
        // not" button, submitting, and collapsing the exercise. Each is a plain count.
        MobclickAgent.onEvent(context, "liveroom_click_open_quiz");
    }

    /**
     * app课堂测试上课点击结束考试按钮
     */
    public static void trackLiveroomClickCloseQuiz(Context context) {
        MobclickAgent.onEvent(context, "liveroom_click_close_quiz");
    }

    /**
     * 单项选择题选择选项
     */
    public static void trackLiveroomClickChoice(Context context) {
        MobclickAgent.onEvent(context, "liveroom_click_choice");
    }

    /**
     * 问答题点击不会按钮
     */
    public static void trackLiveroomClickCanNot(Context context) {
        MobclickAgent.onEvent(context, "liveroom_click_can_not");
    }

    /**
     * 问答题点击提交按钮
     */
    public static void trackLiveroomClickSubmit(Context context) {
        MobclickAgent.onEvent(context, "liveroom_click_submit");
    }

    /**
     * 点击收回练习按钮
     */
    public static void trackLiveroomClickClose(Context context) {
        MobclickAgent.onEvent(context, "liveroom_click_close");
    }

    /**
     * 首页点开放课入口埋点
     */
    public static void trackHomeClickOpenCourse(Context context) {
        MobclickAgent.onEvent(context, "home_click_OpenCourse");
    }

    /**
     * app开放课点击报名按钮
     */
    public static void trackLivedetailClickEnroll(Context context) {
        // Enroll and cancel-enroll are separate counts, so the net enrollment change can be taken
        // as the first count minus the second.
        MobclickAgent.onEvent(context, "livedetail_click_enroll");
    }

    /**
     * app开放课点击取消报名按钮
     */
    public static void trackLivedetailClickCancelEnroll(Context context) {
        MobclickAgent.onEvent(context, "livedetail_click_Cancel_enroll");
    }

    /**
     * app开放课点击更多课程按钮
     */
    public static void trackLivedetailClickMoreCourse(Context context) {
        MobclickAgent.onEvent(context, "livedetail_click_MoreCourse");
    }

    /**
     * 点击直播课进入按钮
     */
    public static void trackBroadcastClickEnter(Context context) {
        // The broadcast_click_* ids count the enter and jump buttons for a live course.
        MobclickAgent.onEvent(context, "broadcast_click_enter");
    }

    /**
     * 点击直播课去跳转按钮
     */
    public static void trackBroadcastClickJump(Context context) {
        MobclickAgent.onEvent(context, "broadcast_click_jump");
    }

    /**
     * 播放区播放按钮点击
     */
    public static void trackPlayZonePlay(Context context) {
        // The PlayZone_*, PlayBtn_*, FullScreen_* and Play_* ids split player actions by where the
        // control sits. Each gesture call, such as a volume or brightness change, adds one.
        MobclickAgent.onEvent(context, "PlayZone_Play");
    }

    /**
     * 播放区全屏按钮点击
     */
    public static void trackPlayZoneFullscreen(Context context) {
        MobclickAgent.onEvent(context, "PlayZone_Fullscreen");
    }

    /**
     * 底部控制播放按钮点击
     */
    public static void trackPlayBtnPlay(Context context) {
        MobclickAgent.onEvent(context, "PlayBtn_Play");
    }

    /**
     * 底部控制暂停按钮点击
     */
    public static void trackPlayBtnPause(Context context) {
        MobclickAgent.onEvent(context, "PlayBtn_Pause");
    }

    /**
     * 全屏播放后点击返回按钮
     */
    public static void trackFullScreenBack(Context context) {
        MobclickAgent.onEvent(context, "FullScreen_Back");
    }

    /**
     * 全屏播放后点击目录按钮
     */
    public static void trackFullScreenCatalog(Context context) {
        MobclickAgent.onEvent(context, "FullScreen_Catalog");
    }

    /**
     * 全屏播放后点击下载按钮
     */
    public static void trackFullScreenDownload(Context context) {
        MobclickAgent.onEvent(context, "FullScreen_Download");
    }

    /**
     * 播放区快进
     */
    public static void trackPlayForward(Context context) {
        MobclickAgent.onEvent(context, "Play_Forward");
    }

    /**
     * 播放区快退
     */
    public static void trackPlayRewind(Context context) {
        MobclickAgent.onEvent(context, "Play_Rewind");
    }

    /**
     * 播放区音量调整
     */
    public static void trackPlayVolume(Context context) {
        MobclickAgent.onEvent(context, "Play_Volume");
    }

    /**
     * 播放区亮度调整
     */
    public static void trackPlayBrightness(Context context) {
        MobclickAgent.onEvent(context, "Play_Brightness");
    }

    /**
     * 首页分站按钮点击
     */
    public static void trackHomeSubstationClick(Context context) {
        // The Home_* ids count taps on the station, search and grade buttons. "Home_Grade_OK" and
        // "Home_SetMaterials_OK" count successful callbacks, not taps.
        MobclickAgent.onEvent(context, "Home_Substation_Click");
    }

    /**
     * 首页搜索按钮点击
     */
    public static void trackHomeSearchClick(Context context) {
        MobclickAgent.onEvent(context, "Home_Search_Click");
    }

    /**
     * 首页年级按钮点击
     */
    public static void trackHomeGradeClick(Context context) {
        MobclickAgent.onEvent(context, "Home_Grade_Click");
    }

    /**
     * 首页年级选择确定回调成功
     */
    public static void trackHomeGradeOK(Context context) {
        MobclickAgent.onEvent(context, "Home_Grade_OK");
    }

    /**
     * 一键设置教材回调成功
     */
    public static void trackHomeSetMaterialsOK(Context context) {
        MobclickAgent.onEvent(context, "Home_SetMaterials_OK");
    }

    /**
     * 我的课程直播按钮
     */
    public static void trackMyCourseLive(Context context) {
        // The MyCourse_* ids count the live, vod and search buttons on the my-course screen.
        MobclickAgent.onEvent(context, "MyCourse_Live");
    }

    /**
     * 我的课程点播按钮
     */
    public static void trackMyCourseVod(Context context) {
        MobclickAgent.onEvent(context, "MyCourse_Vod");
    }

    /**
     * 我的课程搜索按钮
     */
    public static void trackMyCourseSearch(Context context) {
        MobclickAgent.onEvent(context, "MyCourse_Search");
    }

    /**
     * 课程排行榜列表点击课程
     */
    public static void trackCourseRankCourseClick(Context context) {
        // Course-rank and fun-course taps use separate ids. Neither records which course was
        // tapped.
        MobclickAgent.onEvent(context, "CourseRank_Course_Click");
    }

    /**
     * 有趣课程列表点击课程
     */
    public static void trackFunCourseCourseClick(Context context) {
        MobclickAgent.onEvent(context, "FunCourse_Course_Click");
    }

    /**
     * 首页点击按钮
     */
    public static void trackHomeClick(Context context) {
        // One id per bottom tab, from Home_Click through MyCenter_Click. Each tap adds one to its
        // tab's counter only.
        MobclickAgent.onEvent(context, "Home_Click");
    }

    /**
     * 直播点击按钮
     */
    public static void trackLiveClick(Context context) {
        MobclickAgent.onEvent(context, "Live_Click");
    }

    /**
     * 圈子点击按钮
     */
    public static void trackCircleClick(Context context) {
        MobclickAgent.onEvent(context, "Circle_Click");
    }

    /**
     * 成长点击按钮
     */
    public static void trackGrowthClick(Context context) {
        MobclickAgent.onEvent(context, "Growth_Click");
    }

    /**
     * 我的点击按钮
     */
    public static void trackMyCenterClick(Context context) {
        MobclickAgent.onEvent(context, "MyCenter_Click");
    }

    /**
     * 首页点击签到按钮
     */
    public static void trackHomeCheckIn(Context context) {
        // Sign-in is counted both as the tap ("Home_CheckIn") and as the success callback
        // ("Home_CheckIn_OK"). The my-center sign-in button reports its own "MyCenter_CheckIn".
        MobclickAgent.onEvent(context, "Home_CheckIn");
    }

    /**
     * 签到成功回调
     */
    public static void trackHomeCheckInOK(Context context) {
        MobclickAgent.onEvent(context, "Home_CheckIn_OK");
    }

    /**
     * 我的点击签到按钮
     */
    public static void trackMyCenterCheckIn(Context context) {
        MobclickAgent.onEvent(context, "MyCenter_CheckIn");
    }

    /**
     * 我的点击我的排行
     */
    public static void trackMyCenterMyRank(Context context) {
        MobclickAgent.onEvent(context, "MyCenter_MyRank");
    }

    /**
     * 我的点击我的清单按钮
     */
    public static void trackMyCenterMyList(Context context) {
        MobclickAgent.onEvent(context, "MyCenter_MyList");
    }

    /**
     * 首页填写教师信息
     */
    public static void trackHomeSetTeacher(Context context) {
        // Counts the teacher-information entry on the home page and carries no attribute.
        MobclickAgent.onEvent(context, "Home_SetTeacher");
    }

    /**
     * 点击我的清单测试按钮
     */
    public static void trackFilterTest(Context context) {
        // The Filter_* ids count the test and preview buttons in the list.
        MobclickAgent.onEvent(context, "Filter_Test");
    }

    /**
     * 点击我的清单预览按钮
     */
    public static void trackFilterPreview(Context context) {
        MobclickAgent.onEvent(context, "Filter_Preview");
    }

    /**
     * 直播清晰度选择原画
     */
    public static void trackLiveDefinitionOriginal(Context context) {
        // The Live_Definition_* ids count the quality picked in the menu. The
        // Live_DefinitionTips_* ids count answers to the quality prompt, including closing it.
        MobclickAgent.onEvent(context, "Live_Definition_Original");
    }

    /**
     * 直播清晰度选择高清
     */
    public static void trackLiveDefinitionHigh(Context context) {
        MobclickAgent.onEvent(context, "Live_Definition_High");
    }

    /**
     * 直播清晰度选择标清
     */
    public static void trackLiveDefinitionStandard(Context context) {
        MobclickAgent.onEvent(context, "Live_Definition_Standard");
    }

    /**
     * 清晰度提示点击高清按钮
     */
    public static void trackLiveDefinitionTipsHigh(Context context) {
        MobclickAgent.onEvent(context, "Live_DefinitionTips_High");
    }

    /**
     * 清晰度提示点击标清按钮
     */
    public static void trackLiveDefinitionTipsStandard(Context context) {
        MobclickAgent.onEvent(context, "Live_DefinitionTips_Standard");
    }

    /**
     * 清晰度提示点击关闭按钮
     */
    public static void trackLiveDefinitionTipsClose(Context context) {
        MobclickAgent.onEvent(context, "Live_DefinitionTips_Close");
    }

    /**
     * 圈子同学圈热门
     */
    public static void trackClassmateCircleHot(Context context) {
        // Counts the hot tab of the classmate circle. Viewing all followed circles is a separate
        // id, "CireclesAllFocus", sent exactly as spelled.
        MobclickAgent.onEvent(context, "ClassmateCircleHot");
    }

    /**
     * 查看全部关注圈子
     */
    public static void trackCireclesAllFocus(Context context) {
        MobclickAgent.onEvent(context, "CireclesAllFocus");
    }

    /**
     * 点击我的消息评论按钮
     */
    public static void trackMessageCenterComment(Context context) {
        // The MessageCenter_* ids split by section (comment or like) and by target (topic, talk,
        // FM or course). The two reply ids extend the comment section only.
        MobclickAgent.onEvent(context, "MessageCenter_comment");
    }

    /**
     * 点击我的消息点赞按钮
     */
    public static void trackMessageCenterLike(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_like");
    }

    /**
     * 我的消息点击“班级”
     */
    public static void trackMessageClass(Context context) {
        MobclickAgent.onEvent(context, "message-class");
    }
    /**
     * 我的消息评论点击帖子
     */
    public static void trackMessageCenterCommentTopic(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_comment_topic");
    }

    /**
     * 我的消息评论点击说说
     */
    public static void trackMessageCenterCommentTalk(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_comment_talk");
    }

    /**
     * 我的消息评论点击FM
     */
    public static void trackMessageCenterCommentFM(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_comment_FM");
    }

    /**
     * 我的消息评论点击课程
     */
    public static void trackMessageCenterCommentCourse(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_comment_course");
    }

    /**
     * 我的消息点赞点击帖子
     */
    public static void trackMessageCenterLikeTopic(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_like_topic");
    }

    /**
     * 我的消息点赞点击说说
     */
    public static void trackMessageCenterLikeTalk(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_like_talk");
    }

    /**
     * 我的消息点赞点击FM
     */
    public static void trackMessageCenterLikeFM(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_like_FM");
    }

    /**
     * 我的消息点赞点击课程
     */
    public static void trackMessageCenterLikeCourse(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_like_course");
    }

    /**
     * 我的消息评论点击帖子回复
     */
    public static void trackMessageCenterCommentTopicReply(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_comment_topic_reply");
    }

    /**
     * 我的消息评论点击说说回复
     */
    public static void trackMessageCenterCommentTalkReply(Context context) {
        MobclickAgent.onEvent(context, "MessageCenter_comment_talk_reply");
    }

    /**
     * 直播页点击Banner
     */
    public static void trackLiveTabBannerClick(Context context) {
        // Counts banner taps on the live tab. The home page's live entries use the Homepage_* and
        // home_click_* ids instead.
        MobclickAgent.onEvent(context, "LiveTab_BannerClick");
    }

    /**
     * 首页点击进行中的直播课
     */
    public static void trackHomepageCurrentLiveCourse(Context context) {
        MobclickAgent.onEvent(context, "Homepage_CurrentLiveCourse");
    }

    /**
     * 首页点击精彩回放
     */
    public static void trackHomepageGoodLiveReplay(Context context) {
        MobclickAgent.onEvent(context, "Homepage_GoodLiveReplay");
    }

    /**
     * 直播间推荐课程页面点击加入清单按钮
     */
    public static void trackLiveRoomTeacherRecommandAddList(Context context) {
        // The live-course-end ids count single add, single buy, go to list, and one-key add.
        // Adding from the teacher's recommendation in the room reports
        // "LiveRoom_TeacherRecommand_AddList".
        MobclickAgent.onEvent(context, "LiveRoom_TeacherRecommand_AddList");
    }

    /**
     * 课程结束加入清单
     */
    public static void trackLiveCourseEndSingleAddList(Context context) {
        MobclickAgent.onEvent(context, "LiveCourseEnd_SingleAddList");
    }

    /**
     * 课程结束点击立即购买
     */
    public static void trackLiveCourseEndSingleBuy(Context context) {
        MobclickAgent.onEvent(context, "LiveCourseEnd_SingleBuy");
    }

    /**
     * 课程结束点击去清单
     */
    public static void trackLiveCourseEndGotoList(Context context) {
        MobclickAgent.onEvent(context, "LiveCourseEnd_GotoList");
    }

    /**
     * 课程结束点击一键加入清单
     */
    public static void trackLiveCourseEndOnekeyAddList(Context context) {
        MobclickAgent.onEvent(context, "LiveCourseEnd_OnekeyAddList");
    }

    /**
     * 关于页点击开源说明
     */
    public static void trackAboutLicense(Context context) {
        // Counts the license entry on the about screen. The feedback entry on the same screen
        // reports "aboutFeedback".
        MobclickAgent.onEvent(context, "aboutLicense");
    }

    /**
     * 首页专题课程点击
     */
    public static void trackCourseSpecialCourseClick(Context context) {
        MobclickAgent.onEvent(context, "CourseSpecialCourseClick");
    }

    /**
     * 首页直播头图课程点击
     */
    public static void trackHeadImgLiveCourse(Context context) {
        MobclickAgent.onEvent(context, "HeadImgLiveCourse");
    }

    /**
     * 加载失败页点击重新加载
     */
    public static void trackReloadClick(Context context) {
        // Counts each reload tap on a failure page. Repeated retries each add one.
        MobclickAgent.onEvent(context, "ReloadClick");
    }

    /**
     * 订单点击支付 / 订单点击去学习 / 点击订单
     */
    public static void trackOrderPayClick(Context context) {
        // Sends "OrderPayClick" only. The go-study and item taps listed in the same description go
        // through trackOrderGoStudyClick and trackOrderItemClick.
        MobclickAgent.onEvent(context, "OrderPayClick");
    }

    public static void trackOrderGoStudyClick(Context context) {
        MobclickAgent.onEvent(context, "OrderGoStudyClick");
    }

    /**
     * Reports "OrderItemClick", a count with no attribute identifying the order.
     */
    public static void trackOrderItemClick(Context context) {
        MobclickAgent.onEvent(context, "OrderItemClick");
    }

    /**
     * 正在缓存页点击全部开始 / 全部暂停 / 重试失败的缓存
     */
    public static void trackCacheAllStart(Context context) {
        // Sends "CacheAllStart" only. Pausing all and retrying failed downloads report their own
        // ids through the two methods below.
        MobclickAgent.onEvent(context, "CacheAllStart");
    }

    public static void trackCacheAllStop(Context context) {
        MobclickAgent.onEvent(context, "CacheAllStop");
    }

    public static void trackCacheRetryClick(Context context) {
        // Reports "CacheRetryClick". It counts the tap, not how many failed downloads were
        // retried.
        MobclickAgent.onEvent(context, "CacheRetryClick");
    }

}
