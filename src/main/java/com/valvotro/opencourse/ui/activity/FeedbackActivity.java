/*
 * Feedback screen that sends the user's trimmed text to the server and then closes. A submit click
 * is validated locally, then a progress dialog is shown and feedback() makes the call. Its
 * callback finishes the activity whether or not the response verifies.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.CustomProgress;

/**
 * 意见反馈
 */
public class FeedbackActivity extends NoCrashActivity {

    /**
     * Runs before the xUtils view injection can bind mEditFeedBack, so the layout must contain
     * feedback_edit.
     */
    @Override
    protected void setContextView() {
        setContentView(R.layout.feedback);
    }

    @ViewInject(R.id.feedback_edit)
    private EditText mEditFeedBack;

    @Override
    protected void kklCreate(Bundle arg0) {
        initView();
    }

    private void initView() {
        super.setTitle("意见反馈");
    }

    @OnClick(R.id.feedback_submit)
    public void onClick(View view) {
        // Whitespace-only input counts as empty because the text is trimmed before the comparison.
        if (mEditFeedBack.getText().toString().trim().equals("")) {
            Toast.makeText(this, "反馈内容不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed length must be below 250: 249 characters pass and 250 are rejected.
        if (mEditFeedBack.getText().toString().trim().length() >= 250) {
            Toast.makeText(this, "反馈内容不能超过250个字!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is not cancelable, so the user cannot leave it while the request is pending.
        CustomProgress.show(this, "提交中...", false, null);
        feedback(mEditFeedBack.getText().toString().trim());

    }

    private void feedback(String suggestion) {
        AccountHttp.feedback(AccountManager.getUserId(this), suggestion, new H.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String result) {
                // Null means the response did not verify. A failure string resource is passed
                // along for that case.
                SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(FeedbackActivity.this, success, statusCode, result, SimpleMapper.class, R.string.str_feedback_failure);
                // Both branches finish, so the screen closes on failure as well, but the thank-you
                // toast appears only on success.
                if (simpleMapper == null) {
                    finish();
                } else {
                    ToastUtil.showToast(FeedbackActivity.this, "感谢你的意见反馈，我们一定认真对待处理~");
                    finish();
                }

            }
        });

    }

}
