/*
 * A view that shows an error's title, subtitle, code, icon and button providers. StateLayout sets
 * its visibility and fills it through setInfo.
 */
package com.syverex.la.lib.a.stateview;

import android.view.View;

/**
 * 错误显示视图
 */
public interface ErrorView {
    View getView();

    void setInfo(String title, String subtitle, int errorCode, String icon, com.syverex.la.lib.ui.factory.ViewProvider... buttons);
}
