/*
 * Carries out the action of a web menu button on the web activity, choosing how to read the action
 * string by the button type. Router buttons open the string as a route, JS buttons run it as
 * script in the current page, and system buttons match it against the close, open-in-browser,
 * refresh and share names. Unknown system names are logged, unknown types are ignored, and a null
 * activity or button does nothing.
 */
package com.syverex.la.h5.menu;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.module.h5.base.H5BaseLog;
import com.syverex.la.module.h5.base.WebviewFragment;

public class MenuActionHandler {
    private static final Logger log = H5BaseLog.LOG;

    public static void handleAction(WebviewActivity activity, MenuBtnAction btnAction) {
        if (activity == null || btnAction == null) {
            return;
        }
        String event = btnAction.action;
        // The fragment may be null, so every branch that uses it checks it first.
        WebviewFragment fragment = activity.getWebFragment();
        switch (btnAction.type) {
            case MenuBtnAction.BTN_TYPE_ROUTER:
                // 通过标准路由发起
                if (!TextUtils.isEmpty(event)) {
                    RouterHelper.openWithFinishOption(activity, event, false, -1);
                }

                break;
            case MenuBtnAction.BTN_TYPE_JS:
                // 通过回调js监听
                if (!TextUtils.isEmpty(event) && fragment != null) {
                    // The script is wrapped in try/catch so that a failing page script is reported
                    // to the page console rather than thrown. For example, the action foo()
                    // becomes javascript:try{foo();}catch(e){console.error(e);};
                    fragment.loadUrlSafely("javascript:try{" + event + ";}catch(e){console.error(e);};");
                }
                break;
            case MenuBtnAction.BTN_TYPE_SYS:
                // 通过系统回调
                switch (event == null ? "" : event) {
                    case MenuBtnAction.SYS_ACTION_BACK_TO_HOME:
                        activity.finish();
                        break;
                    case MenuBtnAction.SYS_ACTION_OPEN_IN_BROWSER:
                        // 浏览器打开
                        AnalyticsEvents.trackWebviewOpeninbrowser(activity);
                        if (fragment != null) {
                            // ACTION_VIEW with the page URI lets the system pick an outside app,
                            // such as a browser, to show the current page.
                            Intent openHomeIntent = new Intent(Intent.ACTION_VIEW);
                            openHomeIntent.setData(Uri.parse(fragment.getUrl(false)));
                            activity.startActivity(openHomeIntent);
                        }
                        break;
                    case MenuBtnAction.SYS_ACTION_REFRESH:
                        // 刷新页面
                        AnalyticsEvents.trackWebviewFreshpage(activity);
                        if (fragment != null) {
                            fragment.onReload(0);
                        }
                        break;
                    case MenuBtnAction.SYS_ACTION_SHARE:
                        AnalyticsEvents.trackWebviewClickshare(activity);
                        if (fragment != null) {
                            // A missing activity title is shared as an empty string.
                            CharSequence title = activity.getTitle();
                            RouterHelper.openShare(activity, title == null ? "" : title.toString(), "", fragment.getUrl(true), "https://static.example/app_icon.png");
                        }
                        break;
                    default:
                        log.error("not support action= %s", event);
                        break;

                }
                break;

            default:
                break;
        }
    }
}
