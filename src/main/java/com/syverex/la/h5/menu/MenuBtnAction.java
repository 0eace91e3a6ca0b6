/*
 * Data for one menu entry: its display title, its icon, an action string, and a type that tells
 * MenuActionHandler how to read that string.
 */
package com.syverex.la.h5.menu;

import android.support.annotation.Keep;

@Keep
public class MenuBtnAction {

    /**
     * Router actions are routes, JS actions are script text, and system actions must match one of
     * the SYS_ACTION names.
     */
    public static final int BTN_TYPE_ROUTER = 0;
    public static final int BTN_TYPE_JS = 1;
    public static final int BTN_TYPE_SYS = 2;

    // 内置方法:app系统级别的方法
    public static final String SYS_ACTION_BACK_TO_HOME = "close";
    public static final String SYS_ACTION_OPEN_IN_BROWSER = "openInBrowser";
    public static final String SYS_ACTION_REFRESH = "freshPage";
    public static final String SYS_ACTION_SHARE = "share";

    /**
     * Empty or null icon and title hide that part of the row.
     */
    public String icon;
    public String title;
    public String action;
    public int type;

    public MenuBtnAction(String title, String icon, String action, int type) {
        this.title = title;
        this.icon = icon;
        this.action = action;
        this.type = type;
    }
}
