/*
 * Holds the state of the find-account condition form and turns it into a search. The chosen region
 * codes, school, the school's cooperative grades, grade and class are kept in fields. Changing the
 * school clears grade and class, and changing the grade clears the class, so a class from an
 * earlier grade is not kept. The pickers build option lists from this state; classes are fetched
 * for the school and grade in a submitted task. findAccount checks every field, then searches with
 * the name and reports back through view calls, toasts or navigation.
 */
package com.syverex.la.center.modules.account.findAccount.condition;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.center.modules.entity.AccountEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.text.GradeText;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.global.request.SchoolClassRequest;
import com.syverex.la.global.entity.ClassEntity;
import com.syverex.la.global.entity.KeyValueEntity;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FindAccountConditionPresenter extends BasePresenter2 implements FindAccountConditionContract.Presenter {

    /**
     * Grade numbers offered for the chosen school. If this is null or empty, showGradePicker
     * refuses to open.
     */
    private List<Integer> cooperativeGrades;
    /**
     * Current grade pick, keyed by the grade number as a string as built in showGradePicker.
     * showClassPicker and findAccount both need it non-null.
     */
    private KeyValueEntity gradeEntity;
    /**
     * Current class pick, keyed by class number as a string. It is cleared whenever the school or
     * the grade changes.
     */
    private KeyValueEntity classEntity;

    /**
     * provinceCode through orgType are stored only so openResult can pass them on.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String townCode;
    private String orgType;
    // 所选区域的区域Id
    private String areaCode;
    // 所选学校的Id
    private String schoolId;
    // 所选学校的名称
    private String schoolName;

    /**
     * Fetches the classes for a school and grade in showClassPicker.
     */
    @Inject
    SchoolClassRequest mClassManager;

    /**
     * Runs the account search in findAccount.
     */
    @Inject
    FindAccountConditionModel mFindAccountConditionManager;

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public FindAccountConditionPresenter(FindAccountConditionContract.View2 v) {
        super(v);
    }

    @Override
    public void updateCondition(String provinceCode, String cityCode, String districtCode, String townCode, String orgType, String areaCode, String schoolId, String schoolName, List<Integer> cooperativeGrades) {
        // Choosing the same school id again, including null to null, is ignored, so grade and
        // class survive. The other arguments sent with that same id are not stored either.
        if (TextUtils.equals(this.schoolId, schoolId)) {
            return;
        }
        // Both are cleared before the new school is stored, which empties the shown grade and
        // class names that belonged to the old school.
        clearGrade();
        clearClass();
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.townCode = townCode;
        this.orgType = orgType;
        this.areaCode = areaCode;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.cooperativeGrades = cooperativeGrades;
        ((FindAccountConditionContract.View2) getView()).setSchoolName(this.schoolName);
    }

    private void clearGrade() {
        gradeEntity = null;
        ((FindAccountConditionContract.View2) getView()).setGradeName("");
    }

    private void clearClass() {
        classEntity = null;
        ((FindAccountConditionContract.View2) getView()).setClassName("");
    }

    @Override
    public void onGradeSelected(KeyValueEntity entity) {
        // Picking the grade already held does nothing. Any other pick clears the class, because it
        // belonged to the previous grade. A null entity clears the grade but leaves the shown
        // grade name as it was.
        if (gradeEntity != null && entity != null && TextUtils.equals(gradeEntity.getKey(), entity.getKey())) {
            return;
        }
        clearClass();
        gradeEntity = entity;
        if (entity != null) {
            ((FindAccountConditionContract.View2) getView()).setGradeName(entity.getValue());
        }
    }

    @Override
    public void onClassSelected(KeyValueEntity entity) {
        // Picks with the same key are ignored. Unlike a grade pick, this clears nothing else,
        // since class is the last field.
        if (classEntity != null && entity != null && TextUtils.equals(classEntity.getKey(), entity.getKey())) {
            return;
        }
        classEntity = entity;
        if (classEntity != null) {
            ((FindAccountConditionContract.View2) getView()).setClassName(entity.getValue());
        }
    }

    /**
     * Forwards the stored selection without checking it, so the fields are null if no school was
     * chosen. registerRole is fixed at 2.
     */
    @Override
    public void openResult() {
        ((FindAccountConditionContract.View2) getView()).navigateToResultPage(provinceCode, cityCode, districtCode, townCode, orgType, areaCode, schoolId, schoolName, 2);
    }

    @Override
    public void showGradePicker() {
        // The checks run in order: a school must be chosen, then that school must have cooperative
        // grades.
        if (schoolId == null) {
            ToastUtil.show(AppContext.getString(R.string.please_choose_school_first));
            return;
        }
        if (cooperativeGrades == null || cooperativeGrades.size() == 0) {
            ToastUtil.show(AppContext.getString(R.string.has_no_cooperative_school));
            return;
        }
        ArrayList<KeyValueEntity> list = new ArrayList<KeyValueEntity>();
        KeyValueEntity item;
        // Example: cooperativeGrades [7, 8] gives two options with keys "7" and "8" and values
        // from GradeText.getGradeName.
        for (Integer integer : cooperativeGrades) {
            item = new KeyValueEntity();
            item.setKey(String.valueOf(integer));
            item.setValue(GradeText.getGradeName(integer));
            list.add(item);
        }
        ((FindAccountConditionContract.View2) getView()).showGradeOptions(list, gradeEntity);
    }

    @Override
    public void showClassPicker() {
        if (schoolId == null) {
            ToastUtil.show(AppContext.getString(R.string.please_choose_school_first));
            return;
        }
        if (gradeEntity == null) {
            ToastUtil.show(AppContext.getString(R.string.please_choose_grade_first));
            return;
        }
        final String classSchoolId = schoolId;
        final String classGradeKey = gradeEntity.getKey();
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return loadClasses();
            }

            public HttpResponse3<List<ClassEntity>> loadClasses() {
                // The grade key came from String.valueOf of an Integer, so parseInt reads it back.
                // School and grade are captured when the task is submitted, not when it runs.
                return mClassManager.fetchClasses(classSchoolId, Integer.parseInt(classGradeKey));
            }

            @Override
            public void onSuccess(HttpResponse3 resp) {
                super.onSuccess(resp);
                // This cast relies on loadClasses returning an HttpResponse3 that holds a
                // ClassEntity list.
                List<ClassEntity> list = (List<ClassEntity>) resp.data();
                // A missing or empty list shows a toast and opens no picker.
                if (list == null || list.size() == 0) {
                    ToastUtil.show(AppContext.getString(R.string.this_school_grade_has_no_cooperative_grade));
                    return;
                }
                ArrayList<KeyValueEntity> grades = new ArrayList<KeyValueEntity>();
                KeyValueEntity item;
                // Example: a class with memClass 3 becomes key "3" and value "3" followed by the
                // R.string.ban text.
                for (ClassEntity entity : list) {
                    item = new KeyValueEntity();
                    item.setKey(String.valueOf(entity.memClass));
                    item.setValue(String.valueOf(entity.memClass) + AppContext.getString(R.string.ban));
                    grades.add(item);
                }
                ((FindAccountConditionContract.View2) getView()).showClassOptions(grades, classEntity);
            }

            @Override
            public void onFailure(HttpResponse3 resp) {
                super.onFailure(resp);
            }

            // Message resource id this callback reports. It is the same text as the empty-list
            // toast.
            @Override
            public int getMsgId() {
                return R.string.this_school_grade_has_no_cooperative_grade;
            }
        });
    }

    @Override
    public void findAccount(final String studentName) {
        // validateInput shows the toast for the first missing field and stops the search.
        if (!validateInput(studentName)) {
            return;
        }
        final String searchSchoolId = schoolId;
        final String searchGradeKey = gradeEntity.getKey();
        final String searchClassKey = classEntity.getKey();
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return loadAccount();
            }

            // Shows a cancellable loading indicator with an empty message before the request.
            // onFinishCall hides it again.
            @Override
            public void onBeforeCall(AboveAction action) {
                super.onBeforeCall(action);
                ((FindAccountConditionContract.View2) getView()).showLoading("", true);
            }

            public HttpResponse3<AccountEntity> loadAccount() {
                // validateInput ensured that grade and class were non-null at submission. Their
                // keys were captured then and are used here.
                return mFindAccountConditionManager.searchAccounts(searchSchoolId,
                        searchGradeKey,
                        searchClassKey,
                        studentName);
            }

            // Hides the loading shown in onBeforeCall and passes whether the response succeeded.
            @Override
            protected void onFinishCall(@NonNull HttpResponse3 resp) {
                super.onFinishCall(resp);
                ((FindAccountConditionContract.View2) getView()).dismissLoading(resp.success());
            }

            @Override
            public void onSuccess(HttpResponse3 resp) {
                super.onSuccess(resp);
                // A successful response with no account body shows a toast instead of calling
                // showAccount.
                AccountEntity entity = (AccountEntity) resp.data();
                if (entity == null) {
                    ToastUtil.show(AppContext.getString(R.string.get_account_info_null));
                    return;
                }
                ((FindAccountConditionContract.View2) getView()).showAccount(entity.loginName, entity.hasCard);
            }

            @Override
            public void showErrorScene(String token, Object data) {
                // Only result_error tokens carrying a Result are handled here. The one code
                // compared against the Result's data sends the view to navigateToResult, and any
                // other code shows the Result's msg. All other tokens fall back to the base
                // handling.
                if (token.equals("result_error") && data != null && data instanceof Result) {
                    Result result = (Result) data;
                    if ("2903007".equals(result.data())) {
                        ((FindAccountConditionContract.View2) getView()).navigateToResult();
                    } else {
                        ToastUtil.show(result.msg());
                    }
                } else {
                    super.showErrorScene(token, data);
                }
            }

            @Override
            public int getMsgId() {
                return R.string.find_account;
            }
        });
    }


    /**
     * Checks school, grade, class and name in that order and toasts for the first one missing. A
     * null or empty name fails TextUtils.isEmpty.
     */
    private boolean validateInput(String studentName) {
        if (schoolId == null) {
            ToastUtil.show(AppContext.getString(R.string.please_choose_school_first));
            return false;
        }
        if (gradeEntity == null) {
            ToastUtil.show(AppContext.getString(R.string.please_choose_grade_first));
            return false;
        }
        if (classEntity == null) {
            ToastUtil.show(AppContext.getString(R.string.please_choose_class_first));
            return false;
        }
        if (TextUtils.isEmpty(studentName)) {
            ToastUtil.show(AppContext.getString(R.string.please_input_student_name));
            return false;
        }
        return true;
    }

    /**
     * Builds the contract's EmptyView. It is protected, so a subclass may override it.
     */
    protected FindAccountConditionContract.View2 createEmptyView() {
        return new FindAccountConditionContract.EmptyView();
    }
}
