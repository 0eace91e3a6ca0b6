/*
 * Shows three quiz prompts around lesson playback: after the lesson, before the course, and during
 * the lesson. It reports the user's choice by posting tagged events on the default EventBus
 * instead of returning values. Each prompt kind keeps one static PromptDialog field, which its own
 * button and back-key handlers clear to null, so at most one instance of each kind is held at a
 * time. The asynchronous lookups checkTestAfter and getTestOnClassList either call checkAfterDeal
 * or post the fetched question list. checkTestOnClass picks the questions whose time point has
 * been reached, marks them done and posts them so checkOnClassDeal can prompt for them.
 */
package com.valvotro.opencourse.playmodule.coursetool;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CheckNeedTestAfterResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.LearnTestResponseJsonMapper;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.widget.PromptDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class CourseCheckTool {

    /**
     * 获取课后检查的等级状态 后处理
     *
     * @param isPractice
     * @param mContext
     */
    public static void checkAfterDeal(int isPractice, final Activity mContext) {
        // With no Activity no dialog can be built, so the same cancel event a decline would
        // produce is posted and listeners carry on as if the user said no.
        if (mContext == null)
            EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_AFTER_LESSON");
        else {
            // Only practice levels 3, 4 and 5 prompt; any other value, for example 0 or 2, goes
            // straight to the cancel event with no dialog.
            if (isPractice == 3 || isPractice == 4 || isPractice == 5) {
                // An existing dialog built for this Activity is reused. A new one is built after a
                // button or back press has dismissed the old one and cleared the field, or when the
                // Activity has changed, and its callbacks keep the Activity captured when it was built.
                if (mDialogCheckAfter == null || mDialogCheckAfterOwner == null || mDialogCheckAfterOwner.get() != mContext) {
                    mDialogCheckAfterOwner = new WeakReference<>(mContext);
                    mDialogCheckAfter = new PromptDialog(mContext, "温馨提示",
                            "该课程包含课后考试，可以帮你检查所学知识点的掌握程度，巩固已学习的内容，你需要参加课后考试方能观看下一课节哦~",
                            "快来考我吧!",
                            "不用，谢谢",
                            new PromptDialog.ClickCallBack() {
                                @Override
                                public void success() {
                                    AnalyticsEvents.trackAftertestdialogConfirm(mContext);
                                    mDialogCheckAfter.dismiss();
                                    mDialogCheckAfter = null;
                                    // The payload is always 0; listeners tell confirm from decline
                                    // only by the tag, here KEY_SURE_CHECK_AFTER_LESSON.
                                    EventBus.getDefault().post(0, "KEY_SURE_CHECK_AFTER_LESSON");
                                }

                                @Override
                                public void cancel() {
                                    AnalyticsEvents.trackAftertestdialogCancel(mContext);
                                    mDialogCheckAfter.dismiss();
                                    mDialogCheckAfter = null;
                                    EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_AFTER_LESSON");
                                }
                            });
                    mDialogCheckAfter.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Filtering on ACTION_UP handles a back press once, not on both its
                            // down and up events; returning false afterwards leaves the dialog's
                            // default back handling in place.
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                mDialogCheckAfter.dismiss();
                                mDialogCheckAfter = null;
                                EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_AFTER_LESSON");
                            }
                            return false;
                        }
                    });
                }
                // This is applied on every show, including when a cached dialog is reused, so a
                // tap outside can never close it without one of the events being posted.
                mDialogCheckAfter.setCanceledOnTouchOutside(false);
                mDialogCheckAfter.show();
            } else
                EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_AFTER_LESSON");
        }
    }

    /**
     * Null when no after-lesson dialog is held; the button and back handlers reset it.
     */
    private static PromptDialog mDialogCheckAfter = null;

    /**
     * Held weakly so the cached dialog does not keep the Activity reachable; it is compared by
     * identity to decide whether the cached dialog can be reused.
     */
    private static WeakReference<Activity> mDialogCheckAfterOwner = null;

    /**
     * 检查课后考试相关
     */
    public static void checkTestAfter(ArrayList<CourseLessons> mlissonlist, int itemClickIndex, final Activity mContext) {
        // The lesson id comes from the clicked item and is null when the index is out of range;
        // the value is passed to the request unchanged.
        AccountHttp.getIsNeedTestAfter(AccountManager.getUserId(MstApplication.getInstance()), CourseLessonInfo.getLessonLessonId(mlissonlist, itemClickIndex), new H.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String result) {
                CheckNeedTestAfterResponseJsonMapper entry = ResultVerify.jsonVerify(MstApplication.getInstance(), isSuccess, statusCode, result,
                        CheckNeedTestAfterResponseJsonMapper.class, R.string.get_test_after_level);
                // A null entry from jsonVerify posts the same cancel event as a user decline, so a
                // failed lookup ends the flow the same way.
                if (entry == null) {
                    EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_AFTER_LESSON");
                } else {
                    // The server's isPractice value picks the branch in checkAfterDeal, so only
                    // levels 3 to 5 lead to a dialog.
                    checkAfterDeal(entry.data.isPractice, mContext);
                }
            }
        });
    }

    /**
     * Unlike the other two dialogs, no owner Activity is tracked, because this dialog is never
     * reused.
     */
    private static PromptDialog mDialogCheckBefore = null;

    /**
     * 获取课前检查状态 后处理
     */
    public static void checkBeforeDeal(final Activity mContext) {
        // Every call builds a new dialog and closes and drops any earlier one.
        if (mDialogCheckBefore != null && mDialogCheckBefore.isShowing())
            mDialogCheckBefore.dismiss();
        // The field is cleared before the Activity check, so a call with a null Activity leaves no
        // dialog behind and, unlike checkAfterDeal, posts no event.
        mDialogCheckBefore = null;
        if (mContext != null) {
            mDialogCheckBefore = new PromptDialog(mContext, "温馨提示",
                    "为了给你更好的学习体验，我们准备了简单的课前诊断，了解你的知识基础，以便为你提供更合适的课程。是否参加？",
                    "快来考我吧！",
                    "不用，谢谢",
                    new PromptDialog.ClickCallBack() {
                        @Override
                        public void success() {
                            AnalyticsEvents.trackCourseDetailsPreTestClick(mContext);
                            mDialogCheckBefore.dismiss();
                            mDialogCheckBefore = null;
                            EventBus.getDefault().post(0, "KEY_SURE_CHECK_BEFORE_COURSE");
                        }

                        @Override
                        public void cancel() {
                            AnalyticsEvents.trackPretestdialogCancel(mContext);
                            mDialogCheckBefore.dismiss();
                            mDialogCheckBefore = null;
                            EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_BEFORE_COURSE");
                        }
                    });
            mDialogCheckBefore.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        mDialogCheckBefore.dismiss();
                        mDialogCheckBefore = null;
                        EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_BEFORE_COURSE");
                    }
                    return false;
                }
            });
            mDialogCheckBefore.setCanceledOnTouchOutside(false);
            mDialogCheckBefore.show();
        }
    }

    private static PromptDialog mDialogCheckOnClass = null;

    /**
     * Weak owner reference compared by identity, as with the after-lesson dialog.
     */
    private static WeakReference<Activity> mDialogCheckOnClassOwner = null;

    public static void checkOnClassDeal(final Activity mContext, final ArrayList<LearningTestBeforeEntity> mQuestionList) {
        // A null Activity or a null or empty question list shows nothing and posts no event.
        if (mContext != null && mQuestionList != null && mQuestionList.size() != 0) {
            // A reused dialog keeps the callbacks from when it was built, so confirming posts the
            // question list captured then, not the list passed on this call.
            if (mDialogCheckOnClass == null || mDialogCheckOnClassOwner == null || mDialogCheckOnClassOwner.get() != mContext) {
                mDialogCheckOnClassOwner = new WeakReference<>(mContext);
                mDialogCheckOnClass = new PromptDialog(mContext, "温馨提示", "本节课程已经完成了一个段落，要不要做个测试检验下听课效果?", "来考我吧", "暂时不用", new PromptDialog.ClickCallBack() {

                    @Override
                    public void success() {
                        mDialogCheckOnClass.dismiss();
                        mDialogCheckOnClass = null;
                        AnalyticsEvents.trackWatchtestdialogConfirm(mContext);
                        // Unlike the other confirm paths, the payload here is the question list
                        // itself rather than 0.
                        EventBus.getDefault().post(mQuestionList, "KEY_SURE_CHECK_ON_CLASS");
                    }

                    @Override
                    public void cancel() {
                        mDialogCheckOnClass.dismiss();
                        mDialogCheckOnClass = null;
                        AnalyticsEvents.trackWatchtestdialogCancel(mContext);
                        EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_ON_CLASS");
                    }
                });

                mDialogCheckOnClass.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            mDialogCheckOnClass.dismiss();
                            mDialogCheckOnClass = null;
                            EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_ON_CLASS");
                        }
                        return false;
                    }
                });

            }

            mDialogCheckOnClass.setCanceledOnTouchOutside(false);
            mDialogCheckOnClass.show();
        }
    }

    /**
     * 获取课中检测题
     */
    public static void getTestOnClassList(long id, ArrayList<CourseLessons> lessonlist, int itemClickIndex) {
        // The id is the lesson number turned into text, so it is empty or null only when the index
        // or item is invalid; in that case no request is sent and no event is posted.
        String lessonid = CourseLessonInfo.getLessonLessonId(lessonlist, itemClickIndex);
        if (!TextUtils.isEmpty(lessonid)) {
            AccountHttp.mstGetTestOnClassList(lessonid, id, 1, new H.CallBack() {

                @Override
                public void onResult(boolean isSuccess, String statusCode, String result) {
                    LearnTestResponseJsonMapper entry = ResultVerify.jsonVerify(MstApplication.getInstance(), isSuccess, statusCode, result, LearnTestResponseJsonMapper.class, 0);

                    // Only a non-empty question list is posted; a failed parse or an empty list
                    // posts nothing at all.
                    if (entry != null && entry.data.questionList != null && entry.data.questionList.size() != 0)
                        EventBus.getDefault().post(entry.data.questionList, "KEY_GET_CHECK_ON_CLASS_SUCCESS");
                }
            });
        }
    }

    /**
     * 课中检查相关
     *
     * @param currentLearningNum
     * @param mQuestionList
     */
    public static void checkTestOnClass(long currentLearningNum, ArrayList<LearningTestBeforeEntity> mQuestionList) {
        if (mQuestionList != null && mQuestionList.size() != 0) {
            ArrayList<LearningTestBeforeEntity> questionList = new ArrayList<>();
            // 检验视频是否到达需要测试的时间点

            for (int i = 0; i < mQuestionList.size(); i++) {
                if (mQuestionList.get(i) != null) {
                    // Example: with currentLearningNum 120 and questions at 30 (already done), 90
                    // and 150, the 30 is skipped, the 90 is collected and marked, and the 150
                    // stops the scan; the posted list holds only the 90 question.
                    if (!mQuestionList.get(i).isDone && mQuestionList.get(i).timePoint <= currentLearningNum) {
                        questionList.add(mQuestionList.get(i));
                        // The flag is set on the caller's own list, so a later call with a higher
                        // playback position does not collect the same question again.
                        mQuestionList.get(i).isDone = true;
                    }

                    // The scan stops at the first question still ahead of the playback position,
                    // so entries after it are not examined in this call.
                    if (mQuestionList.get(i).timePoint > currentLearningNum) {
                        break;
                    }
                }
            }

            // Nothing is posted when no question fell due, so listeners receive only lists with at
            // least one item.
            if (questionList.size() > 0) {
                EventBus.getDefault().post(questionList, "KEY_CHECK_ON_CLASS_DIALOG");
            }
        }
    }

}
