/*
 * Drives login and logout for one shared session object, coordinating the user manager, shared
 * user state, cookies, the download database and the framework initializer. Its dependencies are
 * injected in the private constructor, so the application context from AppContext must be
 * available before the first getInstance call. Logout runs a fixed order of steps: it clears the
 * user and cookies, re-initializes, announces the change, closes the screens and reopens the
 * database. The remaining methods pass straight through to UserManager.
 */
package com.syverex.la.framework.helper;

import com.syverex.la.framework.FrameworkInitializer;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.database.DownloadDatabase;
import com.syverex.la.framework.event.LogoutEvent;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.kernal.dagger.DaggerInjector;
import com.syverex.la.kernal.dagger.Injectable;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.EventFacade;

import javax.inject.Inject;

import org.apache.http.client.CookieStore;

public class UserSession implements Injectable {

    private static volatile UserSession instance;
    @Inject
    protected UserManager userManager;
    @Inject
    protected FrameworkInitializer appInterface;
    @Inject
    protected CookieStore cookieStore;

    private UserSession() {
        // Fills the three @Inject fields, which UserSessionMembersInjector sets by direct field
        // access.
        DaggerInjector.inject(AppContext.getContext(), this);
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public boolean login(UserInfo2 userInfo) {
        // A null user returns false and leaves all state unchanged.
        if (userInfo == null) {
            return false;
        }
        UserState.loggedIn = true;
        UserState.isLoggingOut = false;
        userManager.saveUser(userInfo);
        // Reopened after the user is saved, so the download database follows the newly stored
        // user.
        DownloadDatabase.getInstance().reopen();
        return true;
    }

    public void logout(boolean switchAccount) {
        UserState.currentUser = null;
        userManager.logout();
        clearSession();
        appInterface.initialize();
        // By the time the event is posted, the current user and cookies are already cleared and
        // the initializer has run, so listeners see a logged-out state.
        EventFacade.post(new LogoutEvent());
        ActivityStack.getInstance().finishAll();
        DownloadDatabase.getInstance().reopen();
        if (switchAccount) {
            // Only an account switch also calls initializeWith(null), after the database has been
            // reopened.
            appInterface.initializeWith(null);
        }
    }

    public boolean resetUser() {
        return userManager.resetUser();
    }

    public boolean isLoggedIn() {
        return userManager.isLoggedIn();
    }

    public UserInfo2 getUser() {
        return userManager.getCurrentUser();
    }

    public String getUserId() {
        return userManager.getUserId();
    }

    public String getAccount() {
        return userManager.getAccount();
    }

    public String getToken() {
        return userManager.getToken();
    }

    public void setTermId(int termId) {
        userManager.setTermId(termId);
    }

    public void setTermName(String termName) {
        userManager.setTermName(termName);
    }

    public void setUserPhone(String userPhone) {
        // The phone number is stored through the manager's user-name setter, and getUserPhone
        // reads it back from there.
        userManager.setUserName(userPhone);
    }

    public String getUserPhone() {
        return userManager.getUserName();
    }

    public void clearSession() {
        cookieStore.clear();
        // Clears both the injected cookie store and the shared reference held in UserState.
        UserState.cookieStore = null;
    }

    public boolean isGuest() {
        return userManager.isGuest();
    }
}
