/*
 * Declares the class-selection contract: SelectClassNameView receives results such as the class
 * list and the submit outcome, and SelectClassNamePresenter exposes loading and submitting.
 * EMPTY_VIEW implements every view method as a no-op and returns null from getMvpConnector.
 */
package com.syverex.la.main.modules.register;

import android.content.Context;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.global.entity.KeyValueEntity;
import com.syverex.la.kernal.mvp.MvpConnector;

import java.util.ArrayList;

public interface SelectClassNameContract {
  public static final SelectClassNameView EMPTY_VIEW = new SelectClassNameView() {
    @Override
    public void showStudentNotFound() {
    }

    @Override
    public void showClassList(ArrayList<KeyValueEntity> vals) {
    }

    @Override
    public void showSubmitResult(boolean hasLearningCard, String account) {
    }

    @Override
    public void dismissStudentNotFound() {
    }

    @Override
    public void showLoadResult(boolean hasLearningCard, String account) {
    }

    @Override
    public MvpConnector getMvpConnector() {
      return null;
    }
  };

  public static interface SelectClassNameView extends BaseContract {
    void showStudentNotFound();

    void showClassList(ArrayList<KeyValueEntity> vals);

    void showSubmitResult(boolean hasLearningCard, String account);

    void dismissStudentNotFound();

    void showLoadResult(boolean hasLearningCard, String account);
  }

  public static interface SelectClassNamePresenter extends BaseView {
    void loadClassList();

    /**
     * schoolId is a String and grade an int, the same types RegisterManager.addClass takes.
     */
    void submitClassName(String schoolId, int grade, String classInfo, String name, boolean isQq);


    void loadClassNames(Context context, String schoolId, int grade);
  }
}
