/*
 * First registration step: the user picks a school and a grade, then Next asks the presenter to
 * check the account for that school id and grade. Tapping school or grade calls the presenter's
 * pickSchool or pickGrade, and openSchoolPicker and openGradePicker show the matching dialogs.
 * Those dialogs report back through onSchoolSelected and onGradeSelected, which store the choice,
 * show it and re-check Next. If the presenter answers showAccountRegistered, the class screen
 * opens with the picks. If it answers showAccountAvailable, the flag extra read at start decides
 * between the QQ binding prompt and routing on with school id and grade.
 */
package com.syverex.la.main.modules.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.text.GradeText;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.global.router.SelectClassNameRouter;
import com.syverex.la.global.router.SelectSchoolGradeRouter;
import com.syverex.la.main.modules.login.BindingAccountActivity;
import com.syverex.la.main.modules.login.BindingPhoneActivity;
import com.syverex.la.main.modules.push.PushDataHolder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.userinfo.view.SelectGradeDialogFragment;
import com.valvotro.opencourse.userinfo.view.SelectSchoolDialogFragment;

import javax.inject.Inject;

public class SelectSchoolGradeActivity extends MstNewBaseActivity implements RegisterContract2.View2,
    SelectGradeDialogFragment.OnGradeSelectListener, SelectSchoolDialogFragment.OnSchoolSelectListener {
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.grade)
    TextView mGrade;
    @BindView(R.id.next_bt)
    Button next;
    @Inject
    RegisterContract2.Presenter selectSchoolGradePresenter;
    /**
     * Grade number from the picker; it is 0 until onGradeSelected runs.
     */
    private int selectedGrade;
    /**
     * Id text from the school picker and null until a school is picked. showAccountAvailable
     * parses it as an integer.
     */
    private String schoolId;
    /**
     * These codes are only stored so they can reseed the school picker.
     */
    private String schoolProvinceCode;
    private String schoolCityCode;
    private String schoolDistrictCode;
    private String schoolTypeCode;
    private String schoolLevelCode;
    private String schoolNatureCode;
    private String schoolName;
    /**
     * Built on the first showBindingDialog call and reused after that, so its callbacks keep the
     * unionId from that first call.
     */
    private PromptDialog promptDialog;
    /**
     * Chooses the binding prompt in showAccountAvailable and is also forwarded as "flag" to the
     * class screen.
     */
    private boolean fromBinding;
    private String unionId, memberExtId;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_select_school;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        if (getIntent() != null){
            // A missing extra counts as false.
            fromBinding = getIntent().getBooleanExtra("flag", false);

            // The uid extra is later handed to the binding screens as OPENID.
            unionId = getIntent().getStringExtra("uid");
            memberExtId = getIntent().getStringExtra("memberExtId");
        }
    }

    @OnClick({R.id.register_go_login_tv, R.id.school, R.id.grade, R.id.select_back_iv, R.id.next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_go_login_tv:
                AnalyticsEvents.trackRegisterLogin(mContext);
                finish();
                break;
            case R.id.select_back_iv:
                finish();
                break;
            case R.id.school:
                selectSchoolGradePresenter.pickSchool();
                break;
            case R.id.grade:
                selectSchoolGradePresenter.pickGrade();
                break;
            case R.id.next_bt:
                // Next is enabled only after both picks, through updateNextButtonState; otherwise
                // the id would still be null and the grade 0.
                selectSchoolGradePresenter.checkAccount(schoolId, selectedGrade);
                break;
        }
    }

    @Override
    public void onGradeSelected(int grade) {
        selectedGrade = grade;
        mGrade.setText(GradeText.getGradeName(grade));
        mGrade.setTextColor(getResources().getColor(R.color.color_333333));
        updateNextButtonState();
    }

    /**
     * Every code is stored so a reopened picker starts at this school.
     */
    @Override
    public void onSchoolSelected(String province, String city, String district, String schoolType, String schoolLevel, String schoolNature, String id, String name) {
        this.schoolProvinceCode = province;
        this.schoolCityCode = city;
        this.schoolDistrictCode = district;
        this.schoolTypeCode = schoolType;
        this.schoolLevelCode = schoolLevel;
        this.schoolNatureCode = schoolNature;
        this.schoolId = id;
        this.schoolName = name;
        school.setText(schoolName);
        school.setTextColor(getResources().getColor(R.color.color_333333));
        updateNextButtonState();
    }

    private void updateNextButtonState() {
        String select = getString(R.string.pls_select);
        // Next turns on only when neither label still shows the pls_select text. Example: grade
        // picked but school not yet gives disabled.
        if (mGrade.getText().equals(select) || school.getText().equals(select)) {
            next.setEnabled(false);
        } else {
            next.setEnabled(true);
        }
    }

    /**
     * Opens the school picker seeded with the last selection. All values
     * are null before the first pick.
     */
    @Override
    public void openSchoolPicker() {
        SelectSchoolDialogFragment.create(schoolProvinceCode, schoolCityCode, schoolDistrictCode, schoolTypeCode, schoolLevelCode,
                schoolNatureCode, schoolId, schoolName).show(getSupportFragmentManager(), "select_school");
    }

    /**
     * Opens the grade picker. The grade is passed as text, so before any
     * pick it is "0".
     */
    @Override
    public void openGradePicker() {
        SelectGradeDialogFragment.create(
                String.valueOf(selectedGrade))
            .show(getSupportFragmentManager(),
                "select_grade");
    }

    @Override
    public void showAccountRegistered() {
        // The keys match SelectClassNameActivity's @ParamName fields, so the name, id, grade, flag
        // and memberExtId all reach that screen.
        SelectClassNameRouter.builder()
                .with("flag", fromBinding)
                .with("memberExtId", memberExtId)
                .with("school_id", schoolId)
                .with("school", schoolName)
                .with("grade", selectedGrade)
            .navigate();
    }

    @Override
    public void showAccountAvailable() {
        if (fromBinding){
            showBindingDialog(unionId);
        } else {
            // The id is sent as an int here, while the class screen gets it as a string.
            // Integer.valueOf throws NumberFormatException on a null or non-numeric id.
            SelectSchoolGradeRouter.builder()
                    .with("school_id", Integer.valueOf(schoolId).intValue())
                    .with("grade", selectedGrade)
                .navigate();
        }
    }

    private void showBindingDialog(final String unionId) {

        // Runs before the unionId check, so the holder is emptied even when no dialog follows.
        PushDataHolder.getInstance().clear();

        // A null or empty unionId only shows a toast and returns without opening the prompt.
        if (TextUtils.isEmpty(unionId)){
            ToastUtil.show(mContext, "unionId \u4e3a\u7a7a");

            return;
        }

        if (promptDialog == null) {
            promptDialog = new PromptDialog(mContext, getString(R.string.dialog_prompt), getString(R.string.binding_dialog_hint1),
                    getString(R.string.binding_dialog_bt1), getString(R.string.binding_dialog_bt2), new PromptDialog.ClickCallBack() {
                @Override
                public void cancel() {//是新用户
                    // schoolId and selectedGrade are read from the fields at tap time, so they
                    // reflect the latest picks.
                    Intent intent = new Intent(mContext, BindingPhoneActivity.class);
                    intent.putExtra("OPENID", unionId);
                    intent.putExtra("school_id", schoolId);
                    intent.putExtra("grade", selectedGrade);

                    startActivity(intent);
                    // Closes the prompt after starting the next screen.
                    promptDialog.cancel();
                    AnalyticsEvents.trackQqLoginOKNewID(mContext);
                }

                @Override
                public void success() {//是旧用户
                    // This path passes only the id, not school or grade.
                    Intent intent = new Intent(mContext, BindingAccountActivity.class);
                    intent.putExtra("OPENID", unionId);

                    startActivity(intent);
                    promptDialog.cancel();
                    AnalyticsEvents.trackQqLoginOKOldID(mContext);
                }
            });
        }
        promptDialog.show();
    }
}
