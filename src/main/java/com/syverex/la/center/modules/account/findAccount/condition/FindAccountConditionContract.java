/*
 * Defines how the find-account condition screen and its presenter talk to each other. The
 * presenter receives a chosen school through updateCondition, then grade and class picks through
 * onGradeSelected and onClassSelected. It pushes display names and option lists back through
 * View2's setters and show methods. findAccount then makes the view show loading, an account or an
 * error, and navigateToResultPage carries the full area and school selection forward. EmptyView is
 * a View2 whose methods do nothing.
 */
package com.syverex.la.center.modules.account.findAccount.condition;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.global.entity.KeyValueEntity;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.ArrayList;
import java.util.List;

public interface FindAccountConditionContract {
    /**
     * The view the condition presenter drives. It includes showLoading and dismissLoading, which
     * the presenter pairs around the account search.
     */
    interface View2 extends BaseContract, LoadingView2 {

        void navigateToResult();

        /**
         * 选择了学校区域之后，刷新界面
         *
         * @param schoolName
         */
        void setSchoolName(String schoolName);

        /**
         * Receives the whole selection as separate codes plus an integer registerRole. The
         * condition presenter's openResult always passes 2 here.
         */
        void navigateToResultPage(String provinceCode, String cityCode, String districtCode, String townCode, String orgType, String areaCode, String schoolId, String schoolName, int registerRole);

        /**
         * Called with the found account's login name and its hasCard flag.
         */
        void showAccount(String account, boolean hasCard);

        /**
         * Each grade option is keyed by its grade number as a string. selected is the presenter's
         * current grade, or null if none is chosen.
         */
        void showGradeOptions(ArrayList<KeyValueEntity> grades, KeyValueEntity selected);

        void setGradeName(String gradeName);

        /**
         * Takes class options keyed by class number as a string. selected is the current class, or
         * null.
         */
        void showClassOptions(ArrayList<KeyValueEntity> grades, KeyValueEntity selected);

        void setClassName(String className);
    }

    /**
     * Callers set the school with updateCondition first. Both pickers and findAccount refuse to go
     * on while no school id is stored.
     */
    interface Presenter extends BaseView {
        void updateCondition(String provinceCode,
                             String cityCode,
                             String districtCode,
                             String townCode,
                             String orgType,
                             String areaCode,
                             String schoolId,
                             String schoolName,
                             List<Integer> cooperativeGrades);

        void onGradeSelected(KeyValueEntity entity);

        void onClassSelected(KeyValueEntity entity);

        void openResult();

        void showGradePicker();

        void showClassPicker();

        /**
         * Searches with the stored school, grade and class keys plus the entered name. If any of
         * these is missing, a toast is shown instead.
         */
        void findAccount(String studentName);
    }

    /**
     * 空实现
     */
    class EmptyView implements View2 {

        /**
         * Returns null rather than a connector, and every other method here does nothing.
         */
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(AboveAction action) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void showErrorScene(String token, Object data, boolean isLoading) {

        }

        @Override
        public void navigateToResult() {

        }

        @Override
        public void setSchoolName(String schoolName) {

        }

        @Override
        public void navigateToResultPage(String provinceCode, String cityCode, String districtCode, String townCode, String orgType, String areaCode, String schoolId, String schoolName, int registerRole) {

        }

        @Override
        public void showAccount(String account, boolean hasCard) {

        }

        @Override
        public void showGradeOptions(ArrayList<KeyValueEntity> grades, KeyValueEntity selected) {

        }

        @Override
        public void setGradeName(String gradeName) {

        }

        @Override
        public void showClassOptions(ArrayList<KeyValueEntity> grades, KeyValueEntity selected) {

        }

        @Override
        public void setClassName(String className) {

        }

        @Override
        public void showLoading(@Nullable final String loadingMsg, final boolean cancellable) {

        }

        @Override
        public void dismissLoading(boolean isSuccess) {

        }
    }
}
