/*
 * Collects a user's real name, school, grade and class after login or card activation, prefilling
 * from the launching intent and from user data delivered through updateUserInfo. School and grade
 * come from dialog fragments that report back through onSchoolSelected and onGradeSelected; these
 * store the choice in the mSelected fields and refresh the labels, while name and class stay in
 * their text fields. The confirm button hands everything to CompleteUserInfoPresenter, and the
 * ICompleteUserInfoView callbacks carry its replies: loading, error toasts and dialogs, hiding the
 * keyboard, navigation and exit. Back presses are routed to the presenter as well.
 */
package com.valvotro.opencourse.userinfo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.text.GradeText;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.mvp.NoCrashMvpActivity;
import com.valvotro.opencourse.ui.activity.FirstChooseTermActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.SelectSubjectActivity;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.userinfo.UserInfoValidator;
import com.valvotro.opencourse.userinfo.presenter.CompleteUserInfoPresenter;

public class CompleteUserInfoActivity extends NoCrashMvpActivity<ICompleteUserInfoView, CompleteUserInfoPresenter>
        implements View.OnClickListener, ICompleteUserInfoView,
        SelectGradeDialogFragment.OnGradeSelectListener,
        SelectSchoolDialogFragment.OnSchoolSelectListener{

    /**
     * Values for the source extra. The presenter receives the one passed in, and
     * navigateToSelectSubject treats SOURCE_ACTIVATE_CARD_REGISTER differently from the other two.
     */
    public static final int SOURCE_LOGIN = 1;
    public static final int SOURCE_ACTIVATE_CARD = 2;
    public static final int SOURCE_ACTIVATE_CARD_REGISTER = 3;

    /**
     * Intent extra keys written by createIntent and read back in kklCreate, so both sides must use
     * these same constants.
     */
    private static final String EXTRA_SOURCE = "src";
    private static final String EXTRA_PROVINCE_ID = "province_id";
    private static final String EXTRA_PROVINCE_NAME = "pid";
    private static final String EXTRA_CITY_ID = "city_id";
    private static final String EXTRA_CITY_NAME = "city_name";
    private static final String EXTRA_DISTRICT_ID = "district_id";
    private static final String EXTRA_DISTRICT_NAME = "did";
    private static final String EXTRA_SCHOOL_ID = "school_id";
    private static final String EXTRA_SCHOOL_NAME = "school_name";

    /**
     * Builds the launch intent, and any string may be null. A null or empty schoolId makes the
     * location and school open to replacement by server data in updateUserInfo.
     */
    public static Intent createIntent(Context context, int source,
                                      String provinceId, String provinceName,
                                      String cityId, String cityName,
                                      String districtId, String districtName,
                                      String schoolId, String schoolName) {
        Intent intent = new Intent(context, CompleteUserInfoActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_PROVINCE_ID, provinceId);
        intent.putExtra(EXTRA_PROVINCE_NAME, provinceName);
        intent.putExtra(EXTRA_CITY_ID, cityId);
        intent.putExtra(EXTRA_CITY_NAME, cityName);
        intent.putExtra(EXTRA_DISTRICT_ID, districtId);
        intent.putExtra(EXTRA_DISTRICT_NAME, districtName);
        intent.putExtra(EXTRA_SCHOOL_ID, schoolId);
        intent.putExtra(EXTRA_SCHOOL_NAME, schoolName);
        return intent;
    }

    @ViewInject(R.id.hint_name) public View mHintName;
    @ViewInject(R.id.ipt_name) public EditText mIptName;
    @ViewInject(R.id.hint_school) public View mHintSchool;
    @ViewInject(R.id.ipt_school) public TextView mIptSchool;
    @ViewInject(R.id.hint_grade) public View mHintGrade;
    @ViewInject(R.id.ipt_grade) public TextView mIptGrade;
    @ViewInject(R.id.hint_class) public View mHintClass;
    @ViewInject(R.id.ipt_class) public EditText mIptClass;
    @ViewInject(R.id.btn_confirm) public View mConfirmButton;

    /**
     * Selection state shared by the pickers, updateUserInfo and the confirm click. The location
     * and school fields are set as a group, from the intent, a picker result or server data.
     */
    private int mSource;
    /**
     * True when no school id came with the intent, and only then may updateUserInfo overwrite the
     * location and school fields.
     */
    private boolean mSchoolEditable;
    private String mSelectedProvinceId;
    private String mSelectedProvinceName;
    private String mSelectedCityId;
    private String mSelectedCityName;
    private String mSelectedDistrictId;
    private String mSelectedDistrictName;
    private String mSelectedSchoolId;
    private String mSelectedSchoolName;
    /**
     * Grade held as a numeric string; for example, 3 from the grade picker becomes "3". It stays
     * null until a grade is picked or received.
     */
    private String mSelectedGrade;

    @Override
    protected CompleteUserInfoPresenter createPresenter() {
        return new CompleteUserInfoPresenter(this);
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_complete_user_info);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing source defaults to 0, which matches none of the SOURCE_ constants.
        mSource = intent.getIntExtra(EXTRA_SOURCE, 0);
        mSelectedProvinceId = intent.getStringExtra(EXTRA_PROVINCE_ID);
        mSelectedProvinceName = intent.getStringExtra(EXTRA_PROVINCE_NAME);
        mSelectedCityId = intent.getStringExtra(EXTRA_CITY_ID);
        mSelectedCityName = intent.getStringExtra(EXTRA_CITY_NAME);
        mSelectedDistrictId = intent.getStringExtra(EXTRA_DISTRICT_ID);
        mSelectedDistrictName = intent.getStringExtra(EXTRA_DISTRICT_NAME);
        mSelectedSchoolId = intent.getStringExtra(EXTRA_SCHOOL_ID);
        mSelectedSchoolName = intent.getStringExtra(EXTRA_SCHOOL_NAME);
        mSchoolEditable = TextUtils.isEmpty(mSelectedSchoolId);

        // Clicks on both pickers and on confirm all go to onClick below.
        mIptSchool.setOnClickListener(this);
        mIptGrade.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);
        mIptName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The placeholder hint shows only while the field is empty.
                mHintName.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                // The one shared ErrorSpan marks an invalid name, and it counts as present only if
                // it covers the whole text. With SPAN_EXCLUSIVE_EXCLUSIVE, characters typed at
                // either end fall outside the span. So if an invalid text grows from length 2 to
                // 3, the span stays at 0..2, hasSpan is false, and the else branch stretches it to
                // 0..3.
                boolean hasSpan = s.getSpanStart(ErrorSpan.INSTANCE) == 0 && s.getSpanEnd(ErrorSpan.INSTANCE) == s.length();
                boolean validateName = UserInfoValidator.validateRealName(s.toString());
                // Valid text loses the span, and invalid text gets it over the full length,
                // because setSpan moves a span that is already attached. Valid text with no span,
                // and invalid text already covered, need no change.
                if (validateName && hasSpan) {
                    s.removeSpan(ErrorSpan.INSTANCE);
                } else if (!validateName && !hasSpan) {
                    s.setSpan(ErrorSpan.INSTANCE, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
        mIptClass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the hint is toggled here, because the class text is checked only when
                // confirm sends it to the presenter.
                mHintClass.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        // The source is set before onSyncUserInfo so the presenter already holds it when the sync
        // starts.
        mPresenter.setSource(mSource);
        mPresenter.onSyncUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ipt_school:
                // The picker opens seeded with the current location and school, and its choice
                // comes back through onSchoolSelected.
                SelectSchoolDialogFragment.create(mSelectedProvinceId, mSelectedProvinceName, mSelectedCityId,
                        mSelectedCityName, mSelectedDistrictId, mSelectedDistrictName, mSelectedSchoolId,
                        mSelectedSchoolName).show(getSupportFragmentManager(), "select_school");
                break;
            case R.id.ipt_grade:
                // The picker is seeded with the current grade string, and the pick returns as an
                // int to onGradeSelected.
                SelectGradeDialogFragment.create(mSelectedGrade).show(getSupportFragmentManager(), "select_grade");
                break;
            case R.id.btn_confirm:
                // The raw name and class text go along with the stored selections, unchecked here.
                // The show methods below are the outlets for any problem the presenter finds.
                mPresenter.onConfirmUserInfo(mIptName.getText().toString(),
                        mSelectedProvinceId, mSelectedProvinceName,
                        mSelectedCityId, mSelectedCityName,
                        mSelectedDistrictId, mSelectedDistrictName,
                        mSelectedSchoolId, mSelectedSchoolName,
                        mSelectedGrade, mIptClass.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Hides the school hint for any name, including null or empty.
     */
    private void updateSchool(String schoolName) {
        mIptSchool.setText(schoolName);
        mHintSchool.setVisibility(View.GONE);
    }

    private void updateGrade(String grade) {
        // GradeText.getGradeName turns the stored grade code into display text.
        mIptGrade.setText(GradeText.getGradeName(grade));
        mHintGrade.setVisibility(View.GONE);
    }

    @Override
    public void onSchoolSelected(String provinceId, String provinceName,
                                 String cityId, String cityName,
                                 String districtId, String districtName,
                                 String schoolId, String schoolName) {
        // All eight fields are replaced together so that location and school describe the same
        // pick.
        this.mSelectedProvinceId = provinceId;
        this.mSelectedProvinceName = provinceName;
        this.mSelectedCityId = cityId;
        this.mSelectedCityName = cityName;
        this.mSelectedDistrictId = districtId;
        this.mSelectedDistrictName = districtName;
        this.mSelectedSchoolId = schoolId;
        this.mSelectedSchoolName = schoolName;
        updateSchool(mSelectedSchoolName);
    }
    @Override
    public void onGradeSelected(int grade) {
        // Stored as a string to match the format that updateUserInfo receives.
        mSelectedGrade = Integer.toString(grade);
        updateGrade(mSelectedGrade);
    }

    @Override
    public void updateUserInfo(UserDetailInfoEntity entity) {
        // Server location and school replace the current ones only when the intent brought no
        // school, so a school given at launch is kept.
        if (mSchoolEditable) {
            mSelectedProvinceId = entity.provinceIdEd;
            mSelectedProvinceName = entity.provinceName;
            mSelectedCityId = entity.cityIdEd;
            mSelectedCityName = entity.cityName;
            mSelectedDistrictId = entity.countrIdEd;
            mSelectedDistrictName = entity.countyName;
            mSelectedSchoolId = entity.schoolId;
            mSelectedSchoolName = entity.schoolName;
        }
        // The grade is taken even when empty, but the label below changes only for a non-empty
        // value. A blank server grade therefore clears the stored choice while the label stays as
        // it was.
        mSelectedGrade = entity.grade;

        // Name and class are written only when non-empty, so existing text isn't blanked. Setting
        // the name runs the name watcher, which updates the hint and the error span.
        if (!TextUtils.isEmpty(entity.firstName)) {
            mIptName.setText(entity.firstName);
        }
        updateSchool(mSelectedSchoolName);
        if (!TextUtils.isEmpty(entity.grade)) {
            updateGrade(entity.grade);
        }
        if (!TextUtils.isEmpty(entity.memClass)) {
            mIptClass.setText(entity.memClass);
        }
    }

    @Override
    public void showLoading() {
        DialogUtil.showLoading(this);
    }
    @Override
    public void hideLoading() {
        DialogUtil.dismissLoading();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showNameRequired() {
        showErrorToast(R.string.toast_name_required);
    }

    @Override
    public void showNameInvalid() {
        showErrorToast(R.string.toast_name_invalid);
    }

    @Override
    public void showSchoolRequired() {
        showErrorToast(R.string.toast_school_required);
    }

    @Override
    public void showGradeRequired() {
        showErrorToast(R.string.toast_grade_required);
    }

    @Override
    public void showClassRequired() {
        showErrorToast(R.string.toast_class_required);
    }

    @Override
    public void showClassInvalid() {
        showErrorToast(R.string.toast_class_invalid);
    }

    @Override
    public void showUpdateUserInfoFailed() {
        showErrorDialog(R.string.dialog_update_user_info_error_title, R.string.dialog_update_user_info_error_content);
    }

    @Override
    public void showNoNetwork() {
        showErrorDialog(R.string.dialog_update_user_info_error_title, R.string.dialog_update_user_info_error_no_network);
    }

    @Override
    public void hideSoftInput() {
        Window window = getWindow();
        View view = window != null ? window.getDecorView() : null;
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
    /**
     * At most one error dialog is kept, because a new one dismisses the previous one first.
     */
    private PromptDialog mPromptDialog;
    private void showErrorDialog(int title, int content) {
        // Nothing is shown once the activity is finishing, since its window is going away.
        if (isFinishing()) return;
        if (mPromptDialog != null) {
            mPromptDialog.dismiss();
        }
        mPromptDialog = new PromptDialog(this, getString(title), getString(content),
                getString(R.string.dialog_update_user_info_error_confirm),
                getString(R.string.dialog_update_user_info_error_cancel),
                new PromptDialog.ClickCallBack() {
                    // The confirm button only closes the dialog, while the cancel button also
                    // tells the presenter that the user gave up.
                    @Override
                    public void success() {
                        mPromptDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        mPresenter.onCancelByUser();
                        mPromptDialog.dismiss();
                    }
                });
        mPromptDialog.show();
    }

    @Override
    public void navigateToSelectSubject() {
        // SOURCE_ACTIVATE_CARD_REGISTER sends 1. Every other source, including SOURCE_LOGIN and
        // the default 0, sends 2.
        Intent intent = new Intent(this, SelectSubjectActivity.class);
        /** 从哪里进入这个页面的区分 */
        intent.putExtra("key_from_page_to_active_card",
                mSource == SOURCE_ACTIVATE_CARD_REGISTER ? 1 : 2);

        startActivity(intent);
    }
    @Override
    public void navigateToFirstChooseTerm() {
        FirstChooseTermActivity.startMe(this, false);
    }
    @Override
    public void navigateToMainPage() {
        MainActivity.open(this, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and passed to the presenter instead of finishing directly, and other
        // keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.onPressBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A character style that only recolors text. One static instance is reused so that
     * afterTextChanged can find and remove it by identity.
     */
    private static class ErrorSpan extends CharacterStyle implements UpdateAppearance {
        public static final ErrorSpan INSTANCE = new ErrorSpan();
        @Override
        public void updateDrawState(TextPaint tp) {
            // A fixed opaque ARGB color, applied to the marked name text.
            tp.setColor(0xFFFF3C4B);
        }
    }

    /**
     * Builds a centered, long-duration toast from a custom layout, which must contain a TextView
     * with the id message.
     */
    private void showErrorToast(int messageResId) {
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        LayoutInflater inflater = LayoutInflater.from(this);
        View content = inflater.inflate(R.layout.toast_user_info_error, null);
        TextView tv = (TextView) content.findViewById(R.id.message);
        tv.setText(messageResId);
        toast.setView(content);
        toast.show();
    }
}
