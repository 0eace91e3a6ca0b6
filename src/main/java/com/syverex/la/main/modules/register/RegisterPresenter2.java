/*
 * Loads the class names for a school and grade, and submits a chosen class with a name, each as a
 * background request through registerManager whose result goes back to the view. In both
 * submitTask callbacks onBackground makes the call and onSuccess unpacks the HttpResponse3 for the
 * view. submitClassName also intercepts error scenes so one server code becomes its own view
 * message. registerManager is set by field injection after construction and must be present before
 * either request runs.
 */
package com.syverex.la.main.modules.register;

import android.content.Context;

import com.syverex.la.center.modules.entity.AccountEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.global.entity.ClassEntity;
import com.syverex.la.global.entity.KeyValueEntity;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.main.modules.register.converter.ClassEntityConverter;
import com.valvotro.opencourse.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class RegisterPresenter2 extends BasePresenter2
        implements SelectClassNameContract.SelectClassNamePresenter {
  /**
   * Set after construction by RegisterPresenterMembersInjector or RegisterPresenterFactory.
   */
  @Inject RegisterManager registerManager;

  @Inject
  public RegisterPresenter2(SelectClassNameContract.SelectClassNameView selectClassNameView) {
    super(selectClassNameView);
  }

  @Override protected EmptyView getEmptyView() {
    return createEmptyView();
  }

  protected SelectClassNameContract.SelectClassNameView createEmptyView() {
    return SelectClassNameContract.EMPTY_VIEW;
  }

  /**
   * context is captured by the callback and used only in onSuccess to read the class suffix string
   * resource.
   */
  @Override public void loadClassNames(final Context context, final String schoolId, final int gradeId) {
    submitTask(new BaseProgressCallback() {

      @Override
      public Object onBackground() {
        return requestClassNames();
      }

      public HttpResponse3<PageList<ClassEntity>> requestClassNames() {
        return registerManager.queryClassNames(schoolId, gradeId);
      }

      @Override public void onSuccess(HttpResponse3 response) {
        super.onSuccess(response);
        // The unchecked cast relies on data being the PageList that queryClassNames returned; only
        // its resultList is converted, with the localized class suffix passed to the converter.
        PageList<ClassEntity> classEntityPageList = (PageList<ClassEntity>) response.data();
        ArrayList<KeyValueEntity> keyValues = ClassEntityConverter.convertToKeyValues(classEntityPageList.resultList, context.getString(R.string.class_suffix));
        ((SelectClassNameContract.SelectClassNameView) RegisterPresenter2.this.getView()).showClassList(keyValues);
      }
    });
  }

  /**
   * isLoadResult decides which view method receives the returned account's hasCard flag and
   * loginName: showLoadResult when true, showSubmitResult when false.
   */
  @Override public void submitClassName(final String schoolId, final int gradeId, final String classInfo,
      final String name, final boolean isLoadResult) {
    submitTask(new BaseProgressCallback() {

      @Override
      public Object onBackground() {
        return requestSubmit();
      }

      public HttpResponse3<AccountEntity> requestSubmit() {
        return registerManager.addClass(schoolId, gradeId, classInfo, name);
      }

      @Override public void onSuccess(HttpResponse3 response) {
        super.onSuccess(response);
        // When the response is not successful, this callback tells the view nothing beyond what
        // the superclass does.
        if (response.success()) {
          AccountEntity accountEntity = (AccountEntity) response.data();
          if (isLoadResult) {
            ((SelectClassNameContract.SelectClassNameView) RegisterPresenter2.this.getView()).showLoadResult(accountEntity.hasCard, accountEntity.loginName);
          } else {
            ((SelectClassNameContract.SelectClassNameView) RegisterPresenter2.this.getView()).showSubmitResult(accountEntity.hasCard, accountEntity.loginName);
          }
        }
      }

      @Override public void showErrorScene(String sceneName, Object data) {
        // Only a result_error scene carrying a Result is handled here; every other scene, and a
        // result_error with other data, goes to the superclass handler.
        if (sceneName.equals("result_error") && data != null && data instanceof Result) {
          Result result = (Result) data;
          // One server result code is passed to the view; any other error message is shown directly
          if ("2903007".equals(result.data())) {
            ((SelectClassNameContract.SelectClassNameView) RegisterPresenter2.this.getView()).showStudentNotFound();
          } else {
            ToastUtil.show(result.msg());
          }
        } else {
          super.showErrorScene(sceneName, data);
        }
      }
    });
  }

  /**
   * Only dismisses the view's student-not-found message; no request is made.
   */
  @Override public void loadClassList() {
    ((SelectClassNameContract.SelectClassNameView) getView()).dismissStudentNotFound();
  }
}
