/*
 * Drives password login and the steps shared after any login. login checks account and password
 * lengths before any task starts, then runs doLogin in a background task: it signs in through
 * LoginManager, asks for member state and, when that reports hasMemberConfirm, loads personal
 * details. onSuccess stores any details in UserManager and passes the pair to showLoginResult,
 * which QqLoginPresenter also calls. showLoginResult routes to the verify screen or to
 * onLoginSuccess, then binds push, reopens the download database and posts the login events.
 */
package com.syverex.la.main.modules.login;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.database.DownloadDatabase;
import com.syverex.la.framework.event.LoginOkEvent;
import com.syverex.la.framework.event.LoginOkSplashEvent;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.framework.model.manager.GatherDataManager;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.framework.text.GradeText;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.MemberStateData;
import com.valvotro.opencourse.utils.Utils;

import javax.inject.Inject;

public class BaseLoginPresenter<T extends LoginContract.LoginMvpView> extends BasePresenter2
        implements LoginContract.LoginPresenterContract {


    @Inject
    LoginManager loginManager;

    @Inject
    GatherDataManager baseDataGatherManager;

    @Inject
    UserManager mUserManager;

    /**
     * Result code that doLogin attaches when member state and personal info both loaded;
     * showLoginResult compares against it to choose goToVerifyInfo over onLoginSuccess.
     */
    private final String needConfirmInfoCode = "CODE_RESULT_NEED_CONFIRM_INFO";

    @Inject
    public BaseLoginPresenter(T view) {
        super(view);
    }

    @Override
    protected EmptyView getEmptyView() {
        return createLoginView();
    }

    /**
     * Hook behind getEmptyView; this base version returns null and QqLoginPresenter overrides it.
     */
    protected T createLoginView() {
        return null;
    }


    @Override
    public void login(final Activity context, final String account, final String password) {
        // Checks run in a fixed order and stop at the first failure, each with its own error
        // number: account empty (1), rejected by Utils.isAccountValid (2), length outside 2..12
        // (3), then password empty (4) or length outside 6..16 (5). For example account "ab" with
        // password "12345" passes the account checks and fails with 5.
        int nameLen = account.length();
        int pwdLen = password.length();

        if (0 == nameLen) {
            ((LoginContract.LoginMvpView) getView()).showAccountError(1, R.string.str_tip_login_name_empty);
            return;
        } else if (!Utils.isAccountValid(account)) {
            ((LoginContract.LoginMvpView) getView()).showAccountError(2, R.string.str_tip_login_name_contain_chinese);
            return;
        } else if (nameLen < 2 || nameLen > 12) {
            ((LoginContract.LoginMvpView) getView()).showAccountError(3, R.string.str_tip_login_name_err);
            return;
        }

        if (0 == pwdLen) {
            ((LoginContract.LoginMvpView) getView()).showPasswordError(4, R.string.str_tip_pwd_empty);
            return;
        } else if (pwdLen < 6 || pwdLen > 16) {
            ((LoginContract.LoginMvpView) getView()).showPasswordError(5, R.string.str_tip_pwd_length_err);
            return;
        }

        // Encrypted once here; LoginManager.login sends this value unchanged and keeps it as the
        // stored user password.
        final String encryptedPassword = PasswordEncryptor.encrypt(password);
        submitTask(new BaseProgressCallback() {


            //登录task
            HttpResponse3<Pair<UserInfo2, UserDetailInfoEntity>> doLogin() {
                // The default result pairs the user with null details; the member state and
                // personal info calls can only upgrade it, and a failure in either still reports
                // login success.
                HttpResponse3 response = loginManager.login(account, encryptedPassword);
                Pair pair = new Pair(response.data(), null);
                if (response.success()) {
                    //查看用户是否完成确认学生信息  检查学生身份验证信息
                    HttpResponse3 response1 = loginManager.getMemberState();
                    if (response1.success()) {
                        if (null != response1.data() && ((MemberStateData) response1.data()).hasMemberConfirm) {
                            //用户完成确认 获取用户年级信息 跳转
                            HttpResponse3 response2 = loginManager.getPersonalInfo(((UserInfo2) response.data()).userId);
                            if (response2.success() && null != response2.data()) {
                                // Both follow-up calls succeeded with data, so the result carries
                                // needConfirmInfoCode and the details as the pair's second item.
                                return Result.success(needConfirmInfoCode, new Pair(response.data(), response2.data()));
                            }
                        }
                    }

                    return Result.success(response.code(), pair);
                } else {
                    // A login failure keeps the server's code, message and data with success
                    // false.
                    return Result.instance(false, response.code(), response.msg(), response.data());
                }
            }

            @Override
            public void onBeforeCall(AboveAction action) {
                super.onBeforeCall(action);
                ((LoginContract.LoginMvpView) getView()).showLoading("登录中...", isEmpty);
            }

            @Override
            public void onAfterCall() {
                super.onAfterCall();
                ((LoginContract.LoginMvpView) getView()).dismissLoading(true);
            }

            @Override
            public Object onBackground() {
                return doLogin();
            }

            @Override
            public void showErrorScene(String code, Object data) {
                ((LoginContract.LoginMvpView) getView()).showErrorScene(code, data, isEmpty);
            }

            @Override
            public void onSuccess(HttpResponse3 data) {
                super.onSuccess(data);

                //跳转确认信息页面 || 跳转系统主界面
                if(data.data()!=null&&((Pair) data.data()).second!=null) {
                    mUserManager.setUserDetail((UserDetailInfoEntity) ((Pair) data.data()).second);
                }
                AnalyticsEvents.trackLoginSuccess(context);

                // The code picks the branch: needConfirmInfoCode for the verify screen, any other
                // code for direct success.
                showLoginResult((UserInfo2) ((Pair) data.data()).first, (UserDetailInfoEntity) ((Pair) data.data()).second, data.code());

            }

            @Override
            public int getMsgId() {
                return R.string.login_error;
            }
        });
    }

    // 继续加载基础信息、绑定推送、发送登录事件、关闭页面
    protected void showLoginResult(UserInfo2 userInfo2, UserDetailInfoEntity userDetails, String loginResultCode) {
        // Starts a separate background task before routing, so basic data loads on both branches.
        loadBasicData();

        // TextUtils.equals treats null as unequal to the constant, so a null code and the QQ
        // path's empty code both take the onLoginSuccess branch.
        boolean needConfirmInfo = TextUtils.equals(loginResultCode, needConfirmInfoCode);
        if (needConfirmInfo) {
            String name = StringUtils2.nullToEmpty(userDetails != null ? userDetails.firstName : "");
            String provinceName = StringUtils2.nullToEmpty(userDetails != null ? userDetails.provinceName : "");
            String cityName = StringUtils2.nullToEmpty(userDetails != null ? userDetails.cityName : "");
            String countyName = StringUtils2.nullToEmpty(userDetails != null ? userDetails.countyName : "");
            // Parts are joined with no separator and missing details leave each part empty;
            // province "A", city "B", county "" gives "AB".
            String area = provinceName + cityName + countyName;

            String schoolName = StringUtils2.nullToEmpty(userDetails != null ? userDetails.schoolName : "");
            String grade = StringUtils2.nullToEmpty(userDetails != null ? userDetails.grade : "");
            String memClass = StringUtils2.nullToEmpty(userDetails != null ? userDetails.memClass : "");

            String school;
            // Junior grades get the grade_after_graduate format around the school name; other
            // grades become school, grade and class with the 年级 and 班 suffixes, so "S", "3", "2"
            // gives "S3年级2班".
            if (GradeText.isJuniorGrade(userDetails != null ? userDetails.grade : "")) {
                school = AppContext.getFormattedString(R.string.grade_after_graduate, schoolName);
            } else {
                school = schoolName + grade + "年级" + memClass + "班";
            }

            ((LoginContract.LoginMvpView)getView()).goToVerifyInfo(name, area, school);
        } else {
            ((LoginContract.LoginMvpView) getView()).onLoginSuccess(userInfo2);
        }

        //绑定推送
        PushBinder.INSTANCE.bindPushToken();
        //重新打开数据库
        DownloadDatabase.getInstance().reopen();
        // Both events are posted on either branch, after the view has been routed.
        EventFacade.post(new LoginOkEvent());
        EventFacade.post(new LoginOkSplashEvent());

        // Only the direct-success branch closes the view; on the verify branch it stays open.
        if (!needConfirmInfo) {
            ((LoginContract.LoginMvpView) getView()).finishView();
        }
    }

    /**
     * The task returns null and overrides no success handling, so nothing reacts when loading
     * ends.
     */
    private void loadBasicData() {
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                baseDataGatherManager.loadBasicDataId();
                return null;
            }
        });
    }
}
