/*
 * Lets a registering user pick a class and type a student name for a school and grade chosen on an
 * earlier screen, then submits them through the presenter. The school, school id, grade, flag and
 * memberExtId come in as route parameters. Tapping the class field asks the presenter for classes,
 * which come back through showClassList as a single-choice dialog. That dialog hands the choice to
 * matches, which stores selectedClass and re-checks the Next button. showSubmitResult and
 * showLoadResult route on to the account screens. showStudentNotFound raises a confirm dialog, and
 * onButtonClick reloads the class list when its confirm button is pressed.
 */
package com.syverex.la.main.modules.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.framework.text.GradeText;
import com.syverex.la.global.filter.condition.KeyValueCondition;
import com.syverex.la.global.entity.KeyValueEntity;
import com.syverex.la.global.fragment.SelectSingleItemDialogFragment;
import com.syverex.la.global.router.ShowAccountRouter;
import com.syverex.la.global.router.ShowQQAccountBindRouter;
import com.syverex.la.router.annotation.ParamName;
import com.valvotro.opencourse.R;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import la.syverex.ui.dialog.MessageDialogFragment;

@Route(path = "/register/class")
public class SelectClassNameActivity extends MstNewBaseActivity implements KeyValueCondition, SelectClassNameContract.SelectClassNameView, MessageDialogFragment.ButtonClickListener {
    @BindView(R.id.school_name)
    TextView mSchool;
    @BindView(R.id.grade_name)
    TextView mGrade;
    @BindView(R.id.clazz)
    TextView clazz;
    @BindView(R.id.student_name)
    EditText studentName;
    @BindView(R.id.next_bt)
    Button next;
    /**
     * Shown as-is in the school label.
     */
    @Inject
    @Named("school")
    @ParamName(name = "school")
    String school;
    @Inject
    @Named("school_id")
    @ParamName(name = "school_id")
    String schoolId;
    /**
     * Grade number; GradeText.getGradeName turns it into the label text, and it is sent unchanged
     * to both presenter calls.
     */
    @Inject
    @Named("grade")
    @ParamName(name = "grade")
    int grade;
    /**
     * Read from the "flag" extra and passed as the last argument of submitClassName.
     */
    @Inject
    @Named("flag")
    @ParamName(name = "flag")
    boolean isQQ;
    /**
     * Only forwarded to the QQ bind screen in showLoadResult.
     */
    @Inject
    @Named("memberExtId")
    @ParamName(name = "memberExtId")
    String memberExtId;
    @Inject
    SelectClassNameContract.SelectClassNamePresenter selectClassNamePresenter;
    /**
     * Class picked in the dialog. It stays null until matches runs, and while it is null the Next
     * click does nothing. It is also passed back into the dialog as the current choice.
     */
    private KeyValueEntity selectedClass;
    /**
     * One shared tag, so dismissStudentNotFound dismisses exactly the dialog that showStudentNotFound added.
     */
    private static String notFoundDialogTag = "notFoundDialog";

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_select_class;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // Without an intent the method returns before the labels are set and before the watcher is
        // attached, so editing the name would never re-check Next.
        if (getIntent() == null) return;

        mSchool.setText(school);
        mGrade.setText(GradeText.getGradeName(grade));

        // Every edit re-checks Next, so clearing the name disables it again.
        studentName.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.select_back_iv, R.id.clazz, R.id.next_bt})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.select_back_iv:
                finish();
                break;
            case R.id.clazz:
                // Asks again on every tap; the list arrives in showClassList.
                selectClassNamePresenter.loadClassNames(this, schoolId, grade);
                break;
            case R.id.next_bt:
                // Ignores the tap when no class is picked, since submitting needs the class key.
                if (selectedClass == null) return;
                // The name is sent exactly as typed, with no trimming.
                selectClassNamePresenter.submitClassName(schoolId, grade, selectedClass.getKey(), studentName.getText().toString(), isQQ);
                break;
        }
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are required by the interface.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };

    /**
     * The class field is judged by its text: it counts as unpicked while it still reads the
     * pls_select string. Example: class picked but name empty gives disabled; class picked and
     * name "Li" gives enabled.
     */
    private void updateNextButtonState() {
        String select = getString(R.string.pls_select);
        if (clazz.getText().equals(select) || TextUtils.isEmpty(studentName.getText())) {
            next.setEnabled(false);
        } else {
            next.setEnabled(true);
        }
    }

    @Override
    public void showClassList(ArrayList<KeyValueEntity> classNames) {
        // A new dialog is built on each call and seeded with selectedClass, which is null before
        // the first pick. This activity is the confirm callback, so the choice returns through
        // matches.
        SelectSingleItemDialogFragment classNameDialogFragment = SelectSingleItemDialogFragment.newInstance(
                classNames,
                selectedClass);
        classNameDialogFragment.setConfirmCallback(this);
        classNameDialogFragment.show(getSupportFragmentManager(), "select_class");
    }

    @Override
    public void showStudentNotFound() {
        // Single confirm button. The activity implements
        // MessageDialogFragment.ButtonClickListener, and onButtonClick acts on that button's text
        // id.
        MessageDialogFragment.newBuilder()
            .contentText(R.string.dialog_student_not_found)
            .buttons(R.string.confirm)
            .buttonStyles("strong")
            .build()
            .show(getSupportFragmentManager(), notFoundDialogTag);
    }

    @Override
    public void dismissStudentNotFound() {
        MessageDialogFragment.dismissByTag(getSupportFragmentManager(), notFoundDialogTag);
    }

    @Override
    public void showSubmitResult(boolean hasLearningCard, String account) {
        // Sends the account and card flag under "account" and "with_card", the keys
        // ShowAccountActivity declares.
        ShowAccountRouter.builder()
                .with("account", account)
                .with("with_card", hasLearningCard)
            .navigate();
    }

    @Override
    public void showLoadResult(boolean hasLearningCard, String account) {
        // Same two extras plus memberExtId, matching the three keys ShowQQAccountActivity
        // declares.
        ShowQQAccountBindRouter.builder()
                .with("account", account)
                .with("with_card", hasLearningCard)
                .with("memberExtId", memberExtId)
            .navigate();
    }

    /**
     * Serves as the dialog's confirm callback rather than as a filter test. It stores the entity,
     * shows its value, darkens the text and re-checks Next, and it always returns true.
     */
    @Override
    public boolean matches(KeyValueEntity keyValueEntity) {
        this.selectedClass = keyValueEntity;
        clazz.setText(selectedClass.getValue());
        clazz.setTextColor(getResources().getColor(R.color.color_333333));
        updateNextButtonState();
        return true;
    }

    @Override
    public void onButtonClick(MessageDialogFragment messageDialogFragment, int buttonTextResId, int buttonIndex) {
        // Only the confirm text id triggers the reload; any other button does nothing here.
        if (buttonTextResId == R.string.confirm) {
            selectClassNamePresenter.loadClassList();
        }
    }
}
