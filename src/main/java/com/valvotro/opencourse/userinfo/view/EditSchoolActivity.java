/*
 * Lets the user change their school, with the location and school of UserState.currentUser
 * prefilling the selection. The school field opens SelectSchoolDialogFragment, whose result
 * replaces the selection through onSchoolSelected, and the header confirm sends all eight values
 * to EditSchoolPresenter. The presenter answers through exit, showSchoolInvalid or
 * showConfirmFailed. Tapping a clickable part of the tip text opens a dialog offering a support
 * call. Confirming it checks the phone permission, requests it through PermissionActivity if it
 * was denied, and places the call once the permission is held.
 */
package com.valvotro.opencourse.userinfo.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.util.system.CallHelper;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.mvp.NoCrashMvpActivity;
import com.valvotro.opencourse.userinfo.presenter.EditSchoolPresenter;

import la.syverex.ui.dialog.MessageDialogFragment;

/**
 * Registered with ARouter under this path, so callers can open the activity by path instead of by
 * class.
 */
@Route(path = "/user/setSchool")
public class EditSchoolActivity extends NoCrashMvpActivity<IEditSchoolView, EditSchoolPresenter>
        implements View.OnClickListener, IEditSchoolView,
        SelectSchoolDialogFragment.OnSchoolSelectListener,
        MessageDialogFragment.ButtonClickListener {


    /**
     * Request code for PermissionActivity, and onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * Fragment tag shared by showCallPhoneDialog and dismissCallPhoneDialog, so the dialog can be
     * found again.
     */
    private static final String TAG_SHOW_CALL = "tag_show_call";

    @ViewInject(R.id.header_back)
    public View mHeaderBack;
    @ViewInject(R.id.ipt_school)
    public TextView mIptSchool;
    @ViewInject(R.id.header_confirm)
    public View mHeaderConfirm;

    /**
     * Set to true in kklCreate, it gates both the picker and the confirm click.
     */
    private boolean mEditable;
    /**
     * The selection sent on confirm. It starts from the current user and changes only through
     * onSchoolSelected.
     */
    private String mSelectedProvinceId;
    private String mSelectedProvinceName;
    private String mSelectedCityId;
    private String mSelectedCityName;
    private String mSelectedDistrictId;
    private String mSelectedDistrictName;
    private String mSelectedSchoolId;
    private String mSelectedSchoolName;

    @Override
    protected EditSchoolPresenter createPresenter() {
        return new EditSchoolPresenter(this);
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_edit_school);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        // Without a current user the selection stays null and the field stays empty.
        if (UserState.currentUser != null) {
            mSelectedProvinceId = UserState.currentUser.provinceIdEd;
            mSelectedProvinceName = UserState.currentUser.provinceName;
            mSelectedCityId = UserState.currentUser.cityIdEd;
            mSelectedCityName = UserState.currentUser.cityName;
            mSelectedDistrictId = UserState.currentUser.countrIdEd;
            mSelectedDistrictName = UserState.currentUser.countyName;
            mSelectedSchoolId = UserState.currentUser.schoolId;
            mSelectedSchoolName = UserState.currentUser.schoolName;
            updateSchool(mSelectedSchoolId, mSelectedSchoolName);
        }

        mEditable = true;
        mHeaderConfirm.setVisibility(View.VISIBLE);
        mHeaderConfirm.setOnClickListener(this);
        mIptSchool.setOnClickListener(this);
        mHeaderBack.setOnClickListener(this);

        // The tip view is looked up directly rather than injected.
        TextView tip = (TextView) findViewById(R.id.tip);
        addClickable(tip);
    }

    /**
     * Turns the two characters starting at the found index into a tap target that opens the call
     * dialog. The text is left unchanged when the index is negative.
     */
    private void addClickable(TextView textView) {
        String t = textView.getText().toString();
        int startIndex = t.indexOf("");
        if (startIndex >= 0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(t);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showCallPhoneDialog();
                }
            }, startIndex, startIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ssb);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The two buttons are recognized in onButtonClick by their text resource ids.
     */
    public void showCallPhoneDialog() {
        MessageDialogFragment.newBuilder()
                .title(getString(R.string.dialog_call_support_title))
                .contentText(getString(R.string.dialog_call_support_content))
                .buttons(R.string.dialog_call_support_confirm, R.string.dialog_call_support_cancel)
                .buttonStyles("strong", "default")
                .build()
                .show(getSupportFragmentManager(), TAG_SHOW_CALL);
    }

    public void dismissCallPhoneDialog() {
        MessageDialogFragment.dismissByTag(getSupportFragmentManager(), TAG_SHOW_CALL);
    }

    @Override
    public void onButtonClick(MessageDialogFragment dialog, int textResId, int buttonIndex) {
        // Buttons are told apart by text resource id, not by index, and both close the dialog
        // first.
        if (textResId == R.string.dialog_call_support_confirm) {
            dismissCallPhoneDialog();
            // A denied permission goes through PermissionActivity, with an explanation and a
            // settings hint, and the result returns to onActivityResult. Otherwise call() runs,
            // which checks the permission itself.
            if (PermissionNavigator.hasDeniedPermission(this, Manifest.permission.CALL_PHONE)) {
                PermissionAction action = new PermissionAction(new String[]{Manifest.permission.CALL_PHONE})
                        .setPermissionDescribeMsg("示例课堂需要打开电话权限进行呼叫")
                        .setGoSettingDescribeMsg("示例课堂需要打开电话话权限进行呼叫，请在设置—应用/程序管理中找到示例课堂打开权限");
                PermissionActivity.launch(this, action, REQUEST_PERMISSION_CODE);
            } else {
                call();
            }
        } else if (textResId == R.string.dialog_call_support_cancel) {
            dismissCallPhoneDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the permission request is handled here, and only granted() is overridden, so it
        // alone places the call.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    call();
                }
            });
        }
    }

    private void call() {
        // Returns silently without the CALL_PHONE grant, so a refused request ends with no call
        // and no message.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        CallHelper.makeCall(this, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_confirm:
                if (mEditable) {
                    // The values go to the presenter as they are, nulls included, and its verdict
                    // returns through exit, showSchoolInvalid or showConfirmFailed.
                    mPresenter.onConfirmSchool(mSelectedProvinceId, mSelectedProvinceName,
                            mSelectedCityId, mSelectedCityName,
                            mSelectedDistrictId, mSelectedDistrictName,
                            mSelectedSchoolId, mSelectedSchoolName);
                }
                break;
            case R.id.ipt_school:
                if (mEditable) {
                    // The picker is seeded with the current selection, and its choice returns
                    // through onSchoolSelected.
                    SelectSchoolDialogFragment.create(mSelectedProvinceId, mSelectedProvinceName, mSelectedCityId,
                            mSelectedCityName, mSelectedDistrictId, mSelectedDistrictName, mSelectedSchoolId,
                            mSelectedSchoolName).show(getSupportFragmentManager(), "select_school");
                }
                break;
        }
    }

    private void updateSchool(String schoolId, String schoolName) {
        // The school id is kept as the view's tag beside the shown name.
        mIptSchool.setTag(schoolId);
        mIptSchool.setText(schoolName);
    }

    @Override
    public void onSchoolSelected(String provinceId, String provinceName,
                                 String cityId, String cityName,
                                 String districtId, String districtName,
                                 String schoolId, String schoolName) {
        this.mSelectedProvinceId = provinceId;
        this.mSelectedProvinceName = provinceName;
        this.mSelectedCityId = cityId;
        this.mSelectedCityName = cityName;
        this.mSelectedDistrictId = districtId;
        this.mSelectedDistrictName = districtName;
        this.mSelectedSchoolId = schoolId;
        this.mSelectedSchoolName = schoolName;
        // The same text and tag update as updateSchool, applied to the new pick.
        mIptSchool.setText(mSelectedSchoolName);
        mIptSchool.setTag(mSelectedSchoolId);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showSchoolInvalid() {
        // An invalid school reuses the school-required message.
        Toast.makeText(this, R.string.toast_school_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showConfirmFailed() {
        Toast.makeText(this, R.string.toast_school_edit_error, Toast.LENGTH_SHORT).show();
    }
}
