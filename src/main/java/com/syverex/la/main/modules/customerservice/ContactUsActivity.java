/*
 * A contact screen with three actions: phone call, online help page and feedback screen.
 * afterViewBind routes each label and its arrow icon to one shared listener, which picks the
 * action by view id. A call first goes through a confirmation dialog. From there it either dials
 * at once or opens a permission screen with request code 1. onActivityResult receives that result
 * and places the call once the permission is granted.
 */
package com.syverex.la.main.modules.customerservice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.util.system.CallHelper;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.activity.FeedbackActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import la.syverex.ui.dialog.MessageDialogFragment;

/**
 * ARouter path under which this screen can be opened by route instead of by class.
 */
@Route(path = "/main/contactUs")
public class ContactUsActivity extends MstNewBaseViewActivity {

    @BindView(R.id.service_tv_tel)
    TextView mTel;

    @BindView(R.id.service_iv_tel_arrow)
    ImageView mTelArrow;

    @BindView(R.id.service_tv_online)
    TextView mOnline;

    @BindView(R.id.service_iv_online_arrow)
    ImageView mOnlineArrow;

    @BindView(R.id.service_tv_feedback)
    TextView mFeedBack;

    @BindView(R.id.service_iv_feedback_arrow)
    ImageView mFeedBackArrow;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * The bound view fields are filled by ContactUsActivity_ViewBinding, so listeners and the
     * title can only be set once binding has run.
     */
    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        mTel.setOnClickListener(clickListener);
        mTelArrow.setOnClickListener(clickListener);
        mOnline.setOnClickListener(clickListener);
        mOnlineArrow.setOnClickListener(clickListener);
        mFeedBack.setOnClickListener(clickListener);
        mFeedBackArrow.setOnClickListener(clickListener);
        mTvTitle.setText(R.string.title_contact_us);

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_contact_us;
    }

    /**
     * An instance field initializer, so the listener already exists when afterViewBind assigns it.
     * Each label and its arrow share a case, so tapping either one does the same thing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.service_tv_tel:
                case R.id.service_iv_tel_arrow:
                    showCallDialog();
                    break;
                case R.id.service_tv_online:
                case R.id.service_iv_online_arrow:
                    showOnlineHelp();
                    break;
                case R.id.service_tv_feedback:
                case R.id.service_iv_feedback_arrow:
                    // The analytics event is recorded before the feedback screen opens, on both
                    // the label and the arrow path.
                    AnalyticsEvents.trackAboutFeedback(ContactUsActivity.this);
                    openFeedback();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the help URL from the H5 base URL, a fixed page path and three query parameters:
     * memberId, memberName and from=Android. Only the phone number is URL-encoded, after its
     * spaces are removed, so "123 456" becomes memberName=123456. The user id is appended as
     * returned.
     */
    private void showOnlineHelp() {
        try {
            WebviewActivity.builderForUrlWithTitle(new StringBuffer().append(EnvManager.getEnv().getH5BaseUrl())
                    .append("/static/CustomerServices/index.html").append("?")
                    .append("memberId").append("=").append(AccountManager.getUserId(this))
                    .append("&").append("memberName").append("=")
                    .append(URLEncoder.encode(UserSession.getInstance()
                            .getUserPhone().replace(" ", ""), "UTF-8"))
                    .append("&").append("from").append("=").append("Android").toString(), getString(R.string.online_help)).start(this);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only logs. If it
            // did run, no page would open.
            Log.e("ContactUsActivity", e.toString());
        }
    }

    private void openFeedback() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * The dialog offers cancel and call buttons and can also be closed by back or by an outside
     * touch. In those cases no call or permission request happens.
     */
    private void showCallDialog() {
        final MessageDialogFragment callDialog = MessageDialogFragment.newBuilder()
                .contentText("")
                .contentTextGravity(Gravity.CENTER)
                .buttons(R.string.cancel, R.string.call)
                .buttonStyles("default", "strong")
                .cancelable(true)
                .cancelOnTouchOutside(true)
                .build();

        callDialog.setButtonListener(new MessageDialogFragment.ButtonClickListener() {
            @Override
            public void onButtonClick(MessageDialogFragment dialogFragment, int contextStrRes, int buttonIndex) {
                // The button is chosen by its string resource, not by buttonIndex, so reordering
                // the buttons does not change what they do. Any button other than call just
                // dismisses.
                switch (contextStrRes) {
                    case R.string.call:
                        // When the phone permission is denied, a permission screen is launched
                        // instead of dialing. The dialog is dismissed in both branches.
                        if (PermissionNavigator.hasDeniedPermission(ContactUsActivity.this, Manifest.permission.CALL_PHONE)) {
                            PermissionAction permissionAction = new PermissionAction(new String[]{Manifest.permission.CALL_PHONE})
                                    .setPermissionDescribeMsg("示例应用需要打开电话权限进行呼叫")
                                    .setGoSettingDescribeMsg("示例应用需要打开电话话权限进行呼叫，请在设置—应用/程序管理中找到示例应用打开权限");
                            // Request code 1 must match the check in onActivityResult, or the
                            // grant result would never lead to a call.
                            PermissionActivity.launch(ContactUsActivity.this, permissionAction, 1);
                        } else {
                            callPhone();
                        }
                        dialogFragment.dismiss();
                        break;
                    default:
                        dialogFragment.dismiss();
                        break;
                }
            }
        });
        // The tag "remind" only names this fragment in the support fragment manager.
        callDialog.show(getSupportFragmentManager(), "remind");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 is the request code used when asking for the call permission
        if (requestCode == 1) {
            // Only granted() is overridden, so a denial from the permission screen does nothing
            // here.
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    callPhone();
                }
            });
        }
    }

    /**
     * Public and also reached from the permission result, so it checks the permission again. It
     * returns silently when the permission is not granted instead of letting the call fail.
     */
    public void callPhone() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        CallHelper.call(ContactUsActivity.this, "");
    }
}
