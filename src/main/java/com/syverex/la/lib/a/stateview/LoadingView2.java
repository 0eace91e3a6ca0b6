/*
 * A view that shows a loading message. StateLayout adds it to the container and sets its text.
 */
package com.syverex.la.lib.a.stateview;

import android.view.View;

/**
 * 加载中显示视图
 */
public interface LoadingView2 {

    View getView();

    void setLoadingMsg(String msg);
}
