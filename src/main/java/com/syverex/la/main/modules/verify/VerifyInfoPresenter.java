/*
 * Drives a verification-info screen. On creation it fetches member detail in a background task and
 * pushes the result into the view. Its click handlers open or close dialogs, navigate after a
 * session fetch, or log out. Every view call goes through getView(), and getEmptyView supplies
 * VerifyInfoContract.NO_OP_VIEW as the fallback view. The injected fields must be set before
 * onCreate, because the first load reads loginManager, userManager and the three strings.
 */
package com.syverex.la.main.modules.verify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.main.modules.login.LoginManager;
import com.valvotro.opencourse.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class VerifyInfoPresenter extends BasePresenter2<VerifyInfoContract.View2> implements VerifyInfoContract.Presenter {
  /**
   * realName, area and school are passed unchanged to showInfo after each successful load.
   */
  @Inject
  @Named("name")
  String realName;
  @Inject
  @Named("area")
  String area;
  @Inject
  @Named("school")
  String school;


  @Inject
  LoginManager loginManager;

  @Inject
  UserManager userManager;

  @Override
  protected EmptyView getEmptyView() {
    return emptyView();
  }

  @Inject
  public VerifyInfoPresenter(VerifyInfoContract.View2 view) {
    super(view);
  }

  @Override
  public void onCreate(Bundle savedState, Bundle extras) {
    super.onCreate(savedState, extras);
    loadCardVerifyInfo();
  }

  /**
   * Loading is shown before the call and dismissed when it finishes, with the response's success
   * flag passed along. The member detail is requested for the current userManager user id.
   */
  public void loadCardVerifyInfo() {
    submitTask(new BaseProgressCallback<PageList<CardVerifyInfo>>() {
      @Override
      public HttpResponse3<PageList<CardVerifyInfo>> onBackground() {
        return fetchCardInfo();
      }

      @Override
      public void onBeforeCall(@Nullable AboveAction above) {
        getView().showLoading("", isEmpty);
      }

      @Override
      protected void onFinishCall(@NonNull HttpResponse3<PageList<CardVerifyInfo>> response) {
        super.onFinishCall(response);
        getView().dismissLoading(response.success());
      }

      HttpResponse3<PageList<CardVerifyInfo>> fetchCardInfo() {
        return loginManager.getMemberDetail(userManager.getUserId());
      }

      @Override
      public void onSuccess(HttpResponse3<PageList<CardVerifyInfo>> response) {
        super.onSuccess(response);
        List<CardVerifyInfo> items = response.data().resultList;
        // A null or empty resultList hides the card section but still shows name, area and school;
        // otherwise only the first entry is bound.
        if (items == null || items.size() == 0) {
          getView().setCardVerifyVisible(false);
        } else {
          getView().setCardVerifyVisible(true);
          bindCardInfo(items.get(0));
        }
        getView().showInfo(realName, area, school);
      }

      @Override
      public void showErrorScene(String error, Object tag) {
        super.showErrorScene(error, tag);
        getView().showErrorScene(error, tag, false);
      }
    });
  }

  /**
   * Builds two texts. The experience line is a fixed message when hasExpire is set, and otherwise
   * a fixed prefix followed by endDate formatted as yyyy-MM-dd HH:mm. The second text gets its
   * extra leading phrase only when neither hasExpire nor trialPay is set; for example, hasExpire
   * false and trialPay true gives a text that starts directly with "可前往“".
   */
  private void bindCardInfo(CardVerifyInfo info) {
    String experienceText;
    if (info.hasExpire) {
      experienceText = "学习卡体验期已过";
    } else {
      experienceText = "学习卡体验期至：" + DateFormat.format("yyyy-MM-dd HH:mm", info.endDate);
    }

    SpannableStringBuilder text = new SpannableStringBuilder();
    if (!info.hasExpire && !info.trialPay) {
      text.append("到期后");
    }

    text.append("可前往“");
    SpannableString temp = new SpannableString("我的-我的学习卡");
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppContext.getColor(R.color.text_color_bright));
    // The colour span covers all of temp, from index 0 to its length, and is carried into text by
    // the append below.
    temp.setSpan(colorSpan, 0, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    text.append(temp);
    text.append("”购买");
    getView().showExperience(experienceText, text);
  }

  private interface OnSessionReady {
    void run();
  }

  @Override
  public void onModifyClick() {
    getView().showModifyDialog();
  }

  @Override
  public void onContactClick() {
    getView().showContactDialog();
  }

  @Override
  public void onMainClick() {
    getView().dismissModifyDialog();
    fetchSessionThen(new OnSessionReady() {
      @Override
      public void run() {
        getView().goToMain();
      }
    });
  }

  @Override
  public void onSettingsClick() {
    getView().dismissModifyDialog();
    fetchSessionThen(new OnSessionReady() {
      @Override
      public void run() {
        getView().goToSettings();
      }
    });
  }

  /**
   * Shows blocking loading before the request and dismisses it in onAfterCall. action runs only
   * from onSuccess, so a failed session fetch navigates nowhere.
   */
  private void fetchSessionThen(OnSessionReady action) {
    submitTask(new BaseProgressCallback<String>() {
      @Override
      public HttpResponse3<String> onBackground() {
        return fetchSessionInfo();
      }

      @Override
      public void onBeforeCall(@Nullable AboveAction above) {
        super.onBeforeCall(above);
        getView().showLoading("", true);
      }

      @Override
      public void onAfterCall() {
        super.onAfterCall();
        getView().dismissLoading(true);
      }

      HttpResponse3<String> fetchSessionInfo() {
        return loginManager.getSessionInfo();
      }

      @Override
      public void onSuccess(HttpResponse3<String> response) {
        super.onSuccess(response);
        action.run();
      }
    });
  }

  @Override
  public void onContactConfirmClick() {
    getView().dismissContactDialog();
    // Logout with false comes before navigating to login; onLoginClick uses the same order without
    // closing the dialog.
    UserSession.getInstance().logout(false);
    getView().goToLogin();
  }

  @Override
  public void onLoginClick() {
    UserSession.getInstance().logout(false);
    getView().goToLogin();
  }

  protected VerifyInfoContract.View2 emptyView() {
    return VerifyInfoContract.NO_OP_VIEW;
  }
}
