/*
 * Builds the three course details prompts with MessageDialog: an in-class test prompt, a
 * post-class quiz prompt and a pre-class test prompt. Each one wraps the caller's listener. The
 * wrapper first acts on the choice, such as opening a test screen or recording an analytics event,
 * then forwards the same dialog and choice to the caller, and returns true. Titles, messages and
 * button labels come from string resources.
 */
package com.syverex.la.coursedetails;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.view.dialog.ButtonClickListener;
import com.syverex.la.framework.view.dialog.MessageDialog;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.checkmodule.checkactivity.CheckAnswerActivity;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;
import com.valvotro.opencourse.ui.activity.TestOnClassActivity;

import java.util.ArrayList;
import java.util.List;

public final class CourseDialogs {
    /**
     * tests must be an ArrayList or null, because it is cast to ArrayList for the Intent extra;
     * any other List implementation throws ClassCastException.
     */
    public static void showOnClassTestDialog(final Activity activity, final List<LearningTestBeforeEntity> tests, final ButtonClickListener listener) {
        MessageDialog.create(activity)
                .title(R.string.dialog_title_warm_tips)
                .message(activity.getString(R.string.coursedetails_content_onclass_test))
                .buttons(activity.getString(R.string.coursedetails_btn_onclass_test_ok), activity.getString(R.string.coursedetails_btn_onclass_test_cancel))
                .listener(new ButtonClickListener() {
                    @Override
                    public boolean onButtonClicked(MessageDialog dialog, boolean positive) {
                        if (positive) {
                            // The test screen receives the list under KEY_TESTS_ONCLASS_LIST; the
                            // confirm event is recorded after the start call.
                            Intent intent = new Intent(activity, TestOnClassActivity.class);
                            intent.putExtra("KEY_TESTS_ONCLASS_LIST", (ArrayList<LearningTestBeforeEntity>) tests);
                            activity.startActivity(intent);
                            AnalyticsEvents.trackWatchtestdialogConfirm(activity);
                        } else {
                            AnalyticsEvents.trackWatchtestdialogCancel(activity);
                        }
                        // Forwarded for both choices, after the local handling.
                        listener.onButtonClicked(dialog, positive);
                        return true;
                    }
                })
                .build();


    }

    /**
     * Confirm records its analytics event before the quiz id check, so the event is logged even
     * when no quiz screen opens.
     */
    public static void showPostClassQuizDialog(final Activity activity, final String courseId, final String quizId, final ButtonClickListener listener) {
        MessageDialog.create(activity)
                .title(R.string.dialog_title_warm_tips)
                .message(activity.getString(R.string.coursedetails_content_has_post_class_quiz))
                .buttons(activity.getString(R.string.coursedetails_btn_postclass_quiz_ok), activity.getString(R.string.coursedetails_btn_postclass_quiz_cancel))
                .listener(new ButtonClickListener() {
                    @Override
                    public boolean onButtonClicked(MessageDialog dialog, boolean positive) {
                        if (positive) {
                            AnalyticsEvents.trackAftertestdialogConfirm(activity);
                            // With an empty quizId the wrapper returns true before opening the
                            // quiz screen or calling the caller's listener, so the caller is never
                            // told about that confirm.
                            if (TextUtils.isEmpty(quizId)) {
                                return true;
                            }
                            CheckAnswerActivity.showForResult(activity, courseId, quizId, 2, 2, 19203);
                        } else {
                            AnalyticsEvents.trackAftertestdialogCancel(activity);
                        }
                        listener.onButtonClicked(dialog, positive);
                        return true;
                    }
                })
                .build();
    }

    /**
     * Set not cancelable, and unlike the other two prompts it records no analytics. Confirm opens
     * the check-answer screen with the course id but no quiz id.
     */
    public static void showPreClassTestDialog(final Activity activity, final String courseId, final ButtonClickListener listener) {
        MessageDialog.create(activity)
                .buttons(activity.getString(R.string.coursedetails_btn_confirm), activity.getString(R.string.coursedetails_btn_cancel))
                .cancelable(false)
                .listener(new ButtonClickListener() {
                    @Override
                    public boolean onButtonClicked(MessageDialog dialog, boolean positive) {
                        if (positive) {
                            CheckAnswerActivity.showForResult(activity, courseId, 1, 2, 19201);
                        }
                        // Called for both buttons, including after confirm has started the check
                        // screen.
                        listener.onButtonClicked(dialog, positive);
                        return true;
                    }
                })
                .title(R.string.dialog_title_warm_tips)
                .message(activity.getString(R.string.coursedetails_msg_preclass_test))
                .build();
    }
}
