/*
 * Reads the fields of one lesson from a lesson list by index, derives course-level states from
 * CourseDetailData, and starts the favorite and order flows. Each per-lesson getter checks for a
 * non-null list, an index inside the list and a non-null element, and returns a fixed fallback
 * otherwise: 0, null, "", false, 20 or -1 depending on the method. generateOrder posts
 * KEY_GENERATE_ORDER_BACK on every path, then either posts PAY_SUCCESS or opens the payment
 * screen.
 */
package com.valvotro.opencourse.playmodule.coursetool;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CourseDetailData;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CreateOrderResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.activity.PaymentCenterActivity;
import com.valvotro.opencourse.utils.Tools;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class CourseLessonInfo {
    public static int getLessonPractice(ArrayList<CourseLessons> lessonlist, int index) {
        if (lessonlist != null && index >= 0 && index < lessonlist.size() && lessonlist.get(index) != null) {
            return lessonlist.get(index).isPractice;
        } else
            return 0;
    }

    public static String getLessonResourseId(ArrayList<CourseLessons> lessonlist, int index) {
        if (lessonlist != null && index >= 0 && index < lessonlist.size() && lessonlist.get(index) != null) {
            return lessonlist.get(index).resourceId;
        } else
            return null;
    }

    public static String getLessonLessonId(ArrayList<CourseLessons> lessonlist, int index) {
        if (lessonlist != null && index >= 0 && index < lessonlist.size() && lessonlist.get(index) != null) {
            // Concatenating with an empty string turns the numeric id into text, for example 42
            // becomes "42"; out of range gives null, not an empty string.
            return lessonlist.get(index).lessionId + "";
        } else
            return null;
    }

    /**
     * 是否购买该课
     */
    public static boolean getCourseBuyStatus(CourseDetailData mCourseDetailData) {
        // Only status 3 counts as bought; any other value, or null data, gives false.
        if (mCourseDetailData != null && 3 == mCourseDetailData.courseBuyStatus)
            return true;
        else
            return false;
    }

    /**
     * 课前检测的状态
     *
     * @return 0, 不需要课前检查；1，需要课前检查；2，需要课前检查但是没有购买课的。
     */
    public static int getCheckBeforeCourse(CourseDetailData mCourseDetailData) {
        int isNeedCheck = 0;
        if (mCourseDetailData != null) {
            // Examples: free play, or status 3, with hasDiagnosis true and isDone false gives 1;
            // neither free nor status 3 gives 2 whatever the diagnosis flags are; free play with
            // isDone true gives 0.
            if ((mCourseDetailData != null && mCourseDetailData.isContainFreePlay) || 3 == mCourseDetailData.courseBuyStatus) {
                /* 如果有课前检测，但是没做过或者没过，就去做*/
                if (mCourseDetailData.hasDiagnosis && !mCourseDetailData.isDone)
                    isNeedCheck = 1;
            } else
                isNeedCheck = 2;
        }

        return isNeedCheck;
    }

    /**
     * 课程是否free播放或者是已购买的
     */
    public static boolean isLessonCanPlay(ArrayList<CourseLessons> mlissonlist, int itemClickIndex) {
        if (mlissonlist != null && itemClickIndex >= 0 && itemClickIndex < mlissonlist.size() && mlissonlist.get(itemClickIndex) != null) {
            if (mlissonlist.get(itemClickIndex).hasBuyed || mlissonlist.get(itemClickIndex).isFreePlay) {
                return true;
            } else {
                return false;
            }
        } else
            return false;
    }

    /**
     * 是否试看课程
     *
     * @param mlissonlist
     * @param itemClickIndex
     * @return
     */
    public static boolean isLessonFreePlay(ArrayList<CourseLessons> mlissonlist, int itemClickIndex) {
        if (mlissonlist != null && itemClickIndex >= 0 && itemClickIndex < mlissonlist.size() && mlissonlist.get(itemClickIndex) != null) {
            // A bought lesson is never a free preview, even when isFreePlay is set; only
            // isFreePlay true with hasBuyed false gives true.
            return !mlissonlist.get(itemClickIndex).hasBuyed && mlissonlist.get(itemClickIndex).isFreePlay;
        } else
            return false;
    }

    public static String getVideoTimeTag(ArrayList<CourseLessons> mlissonlist, int itemClickIndex, String videoId) {
        String lessonId = getLessonLessonId(mlissonlist, itemClickIndex);
        String userId = AccountManager.getUserId(MstApplication.getInstance());
        // Example: user "7", video "v9" and lesson "42" give "7/v9/42"; if any part is null or
        // empty the tag is "".
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(lessonId))
            return userId + "/" + videoId + "/" + lessonId;
        else
            return "";
    }

    /**
     * 获取课节时长
     *
     * @param mlissonlist
     * @param itemClickIndex
     * @return
     */
    public static long getLessonDuration(ArrayList<CourseLessons> mlissonlist, int itemClickIndex) {
        if (mlissonlist != null && itemClickIndex >= 0 && itemClickIndex < mlissonlist.size() && mlissonlist.get(itemClickIndex) != null && !TextUtils.isEmpty(mlissonlist.get(itemClickIndex).duration)) {
            // The duration text must be a plain integer; Long.parseLong throws
            // NumberFormatException otherwise, for example on "12.5".
            return Long.parseLong(mlissonlist.get(itemClickIndex).duration);
        } else
            return 20;
    }

    public static String getLessonTitle(ArrayList<CourseLessons> mlissonlist, int itemClickIndex) {
        if (mlissonlist != null && itemClickIndex >= 0 && itemClickIndex < mlissonlist.size() && mlissonlist.get(itemClickIndex) != null && !TextUtils.isEmpty(mlissonlist.get(itemClickIndex).title)) {
            return mlissonlist.get(itemClickIndex).title;
        } else
            return "";
    }

    /**
     * 收藏或取消收藏课程
     */
    public static void courseCollect(Activity mContext, CourseDetailData mCourseDetailData, String courseId) {
        AnalyticsEvents.trackCourseDetailCollectClick(MstApplication.getInstance());
        // The click is tracked before the checks, so it is recorded even when nothing else
        // happens.
        if (mCourseDetailData != null && mContext != null) {
            if (Tools.isTourMode(mContext))
                Tools.showTourModeDialog(mContext);
            else {
                String memberId = AccountManager.getUserId(MstApplication.getInstance());
                // Removing uses the course id from the detail data, while adding uses the courseId
                // argument.
                if (mCourseDetailData.isfavorite) {
                    CourseCollectBiz.courseCollectCancel(memberId, String.valueOf(mCourseDetailData.courseId));
                } else {
                    CourseCollectBiz.courseCollect(memberId, courseId);
                }
            }
        }
    }

    /**
     * 生成订单
     */
    public static void generateOrder(final String commodityId, final Activity mContext) {
        // A missing commodity or Activity still posts the back event, so listeners see one on
        // every path.
        if (TextUtils.isEmpty(commodityId) || mContext == null)
            EventBus.getDefault().post(0, "KEY_GENERATE_ORDER_BACK");
        else {
            // In tour mode no order is created; the event is posted first and then the tour dialog
            // is shown on the Activity.
            if (Tools.isTourMode(MstApplication.getInstance())) {
                EventBus.getDefault().post(0, "KEY_GENERATE_ORDER_BACK");
                Tools.showTourModeDialog(mContext);    //跳到游客弹窗页
            } else
                AccountHttp.mstCreateOrder(AccountManager.getUserId(MstApplication.getInstance()), commodityId, 1, new H.CallBack() {
                    @Override
                    public void onResult(boolean isSuccess, String jsonResult, String errorMsg) {
                        // Posted before the response is checked, so it arrives whether or not the
                        // order was created.
                        EventBus.getDefault().post(0, "KEY_GENERATE_ORDER_BACK");
                        CreateOrderResponseJsonMapper entry = ResultVerify.jsonVerify(MstApplication.getInstance(), isSuccess, jsonResult, errorMsg, CreateOrderResponseJsonMapper.class, R.string.set_generate_self_order);

                        if (entry != null)
                            if (entry.data.orderStatus == 3) {//已完成
                                EventBus.getDefault().post(0, "PAY_SUCCESS");
                            } else {
                                // Any other status opens the payment screen with the order details
                                // from the response as extras.
                                Intent intent = new Intent(mContext, PaymentCenterActivity.class);
                                intent.putExtra("orderType", 1);
                                intent.putExtra("orderNo", entry.data.orderNo);
                                intent.putExtra("commodityName", entry.data.commodityName);
                                intent.putExtra("totalPrice", entry.data.totalPrice);
                                intent.putExtra("totalCount", entry.data.totalCount);
                                mContext.startActivity(intent);
                            }
                    }
                });
        }
    }

    public static long getLessonLastPlayTime(ArrayList<CourseLessons> mlissonlist, int itemClickIndex) {
        if (mlissonlist != null && itemClickIndex >= 0 && itemClickIndex < mlissonlist.size() && mlissonlist.get(itemClickIndex) != null) {
            // Out of range gives -1.
            return mlissonlist.get(itemClickIndex).lastPlayTime;
        } else
            return -1;
    }
}
