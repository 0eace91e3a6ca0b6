/*
 * Screen where the user picks a school, grade and class and types a student name so the presenter
 * can look up the matching account. Each UI event goes to the injected presenter. The presenter
 * calls back through the View2 methods to set the three selection labels, open pickers, show the
 * account found or show an error dialog. The confirm button is enabled only while all four fields
 * hold non-blank text, and this is checked again after each name edit and each label update.
 */
package com.syverex.la.center.modules.account.findAccount.condition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.center.modules.account.findAccount.result.FindAccountResultActivity;
import com.syverex.la.framework.ui.SimpleTextWatcher;
import com.syverex.la.global.filter.condition.KeyValueCondition;
import com.syverex.la.global.entity.KeyValueEntity;
import com.syverex.la.global.fragment.SelectSingleItemDialogFragment;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.userinfo.view.SelectSchoolDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.dialog.MessageDialogFragment;

public class FindAccountConditionActivity extends MstNewBaseViewActivity
        implements View.OnClickListener, FindAccountConditionContract.View2,
        SelectSchoolDialogFragment.OnSchoolSelectCallBack, MessageDialogFragment.ButtonClickListener {

    /**
     * Filled by FindAccountConditionActivity_MembersInjector; every handler below uses it without
     * a null check, so injection has to happen before any view event.
     */
    @Inject
    FindAccountConditionContract.Presenter mPresenter;


    /**
     * Bound by FindAccountConditionActivity_ViewBinding from the layout given by getRootLayoutId;
     * its unbind sets these fields back to null.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_select_school)
    TextView tv_select_school;
    @BindView(R.id.tv_select_grade)
    TextView tv_select_grade;
    @BindView(R.id.tv_select_class)
    TextView tv_select_class;
    @BindView(R.id.et_student_name)
    EditText et_student_name;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;


    /**
     * The layout must contain every bound id plus tv_back and the three rl_select rows, because
     * the binding fails when a required view is missing.
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_find_account_condition;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // 设置标题
        tv_title.setText(R.string.find_account);

        // 输入变化时更新确认按钮状态
        et_student_name.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });

        // The keyboard send or done action, or an Enter key-down, starts the same lookup as the
        // confirm button; returning true consumes the event. This path runs whether or not the
        // confirm button is enabled.
        et_student_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For IME actions event can be null, so it is checked before its key code is read;
                // testing ACTION_DOWN keeps one Enter press from firing on both down and up.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String name = et_student_name.getText().toString().trim();
                    mPresenter.findAccount(name);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Enabled state comes from the visible texts, not from presenter state, so any non-blank label
     * text counts as a selection; trim makes input that is only whitespace count as empty.
     */
    private void updateConfirmButton() {
        String school = tv_select_school.getText().toString().trim();
        String grade = tv_select_grade.getText().toString().trim();
        String clazz = tv_select_class.getText().toString().trim();
        String name = et_student_name.getText().toString().trim();

        btn_confirm.setEnabled(!TextUtils.isEmpty(school) &&
                !TextUtils.isEmpty(grade) &&
                !TextUtils.isEmpty(clazz) &&
                !TextUtils.isEmpty(name));
    }

    /**
     * The binding gives each listed id a debounced listener; an id that reaches this switch
     * without a case does nothing.
     */
    @OnClick({R.id.tv_back, R.id.btn_confirm,
            R.id.rl_select_school, R.id.rl_select_grade, R.id.rl_select_class
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_confirm:
                String name = et_student_name.getText().toString().trim();
                mPresenter.findAccount(name);
                break;
            case R.id.rl_select_school:
                mPresenter.openResult();
                break;
            case R.id.rl_select_grade:
                mPresenter.showGradePicker();
                break;
            case R.id.rl_select_class:
                mPresenter.showClassPicker();
                break;
        }
    }

    /**
     * Opens the school picker with the current region, level, type and selection ids; this
     * activity implements OnSchoolSelectCallBack, and its onSchoolSelected passes the picked
     * values to the presenter.
     */
    @Override
    public void navigateToResultPage(String prov_id, String zone_id, String city_id, String lev_mark, String type, String gradeId, String clazzId, String schoolId, int requestCode) {
        SelectSchoolDialogFragment.create(prov_id, zone_id, city_id, lev_mark, type, gradeId, clazzId, schoolId,requestCode)
                .show(getSupportFragmentManager(), "select_school");
    }

    /**
     * The picker's condition callback serves as its confirm hook: it forwards the chosen entry to
     * the presenter and returns true.
     */
    @Override
    public void showGradeOptions(ArrayList<KeyValueEntity> gradeList, KeyValueEntity gradeBean) {
        SelectSingleItemDialogFragment.newInstance(gradeList, gradeBean)
                .setConfirmCallback(new KeyValueCondition() {
                    @Override
                    public boolean matches(KeyValueEntity keyValueEntity) {
                        mPresenter.onGradeSelected(keyValueEntity);
                        return true;
                    }
                })
                .show(getSupportFragmentManager(), "select_grade");
    }

    /**
     * Works like the grade picker, with onClassSelected receiving the chosen class entry.
     */
    @Override
    public void showClassOptions(ArrayList<KeyValueEntity> arrayList, KeyValueEntity clazzBean) {
        SelectSingleItemDialogFragment.newInstance(arrayList, clazzBean)
                .setConfirmCallback(new KeyValueCondition() {
                    @Override
                    public boolean matches(KeyValueEntity keyValueEntity) {
                        mPresenter.onClassSelected(keyValueEntity);
                        return true;
                    }
                })
                .show(getSupportFragmentManager(), "select_class");
    }

    @Override
    public void onSchoolSelected(String prov_id, String zone_id, String city_id, String lev_mark, String type, String gradeId, String clazzId, String schoolId, List<Integer> classCourses) {
        mPresenter.updateCondition(prov_id, zone_id, city_id, lev_mark, type, gradeId, clazzId, schoolId, classCourses);
    }

    /**
     * Only the name field has a text watcher, so each label setter must call updateConfirmButton
     * itself or the button state would go stale.
     */
    @Override
    public void setSchoolName(String schoolName) {
        tv_select_school.setText(schoolName);
        updateConfirmButton();
    }

    @Override
    public void setGradeName(String gradeName) {
        tv_select_grade.setText(gradeName);
        updateConfirmButton();
    }

    @Override
    public void setClassName(String className) {
        tv_select_class.setText(className);
        updateConfirmButton();
    }

    /**
     * Opens the result screen with the account and the isFirst flag; this screen is not finished,
     * so it stays on the back stack.
     */
    @Override
    public void showAccount(String account, boolean isFirst) {
        FindAccountResultActivity.start(this, account, isFirst);
    }

    /**
     * Starts the screen with no extras, so it relies on the presenter for any starting values.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FindAccountConditionActivity.class));
    }


    /**
     * Shows a message dialog with a single strong-styled confirm button; cancelable(false) stops
     * back or outside taps from closing it, which leaves the button as the way out.
     */
    @Override
    public void navigateToResult() {
        MessageDialogFragment.newBuilder()
                .contentText("学生信息不正确，请重新输入\n或联系你的班主任老师")
                .contentTextGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER)
                .buttons(R.string.confirm)
                .buttonStyles("strong")
                .cancelable(false)
                .build()
                .show(getSupportFragmentManager(), "remind");
    }

    /**
     * Dismisses on any button, ignoring location and requestCode, so this one handler serves every
     * MessageDialogFragment shown by this screen.
     */
    @Override
    public void onButtonClick(MessageDialogFragment instance, int location, int requestCode) {
        instance.dismiss();
    }
}
