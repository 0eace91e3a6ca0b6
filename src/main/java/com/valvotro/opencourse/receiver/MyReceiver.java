/*
 * Handles callbacks from the Tencent XG push SDK through XGPushBaseReceiver. Results for
 * registration, unregistration, tags and shown notifications are only logged with a marker string.
 * A pass-through text message has its title, content and custom content read and logged. A
 * notification click logs its content and then starts UniversalActivity showing AllCourseFragment.
 * The callbacks keep no state and need no call order.
 */
package com.valvotro.opencourse.receiver;

import android.content.Context;
import android.content.Intent;

import com.lidroid.xutils.util.LogUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.AllCourseFragment;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class MyReceiver extends XGPushBaseReceiver {
    /**
     * The result code and the register result are ignored, so a failed registration logs the same
     * marker as a successful one.
     */
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        LogUtils.e("-------------------+onRegisterResult");
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        LogUtils.e("-------------------+onUnregisterResult");
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        LogUtils.e("-------------------+onSetTagResult");
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        LogUtils.e("-------------------+onDeleteTagResult");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        LogUtils.e("-------------------+onTextMessage");
        String title = xgPushTextMessage.getTitle();
        String content = xgPushTextMessage.getContent();
        String customContent = xgPushTextMessage.getCustomContent();
        // The three parts are joined with no separator, and string concatenation writes any null
        // part as "null".
        LogUtils.e("-------------------+onTextMessage" + title + content + customContent);

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        LogUtils.e("-------------------+onNotifactionClickedResult");
        LogUtils.e(xgPushClickedResult.getContent() + "、" + xgPushClickedResult.getCustomContent() + "、" +
                xgPushClickedResult.getTitle());
        // Every notification click opens the same page (all courses, in its host UniversalActivity),
        // whatever its title or custom content; that content is only logged.
        Intent intent = UniversalActivity.createIntent(context, context.getString(R.string.all_course), AllCourseFragment.class.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A receiver's context is not an Activity, so starting an activity from it needs the
        // FLAG_ACTIVITY_NEW_TASK added above.
        context.startActivity(intent);
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        LogUtils.e("-------------------+onNotifactionShowedResult");
    }


}
