/*
 * Init step that sets the static default footer and header creators of SmartRefreshLayout. Layouts
 * created afterwards without their own get a SmartFooterCreator footer and a
 * HoneyBeeRefreshHeader. It returns false.
 */
package com.syverex.la.framework.init;

import android.content.Context;
import android.support.annotation.NonNull;

import com.syverex.la.framework.view.widget.HoneyBeeRefreshHeader;
import com.syverex.la.kernal.lf.e.InitTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import la.syverex.ui.pullrefresh.smart.SmartFooterCreator;

public class RefreshHeaderInitializer extends InitTask {
    public RefreshHeaderInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) {
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new SmartFooterCreator());
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public com.scwang.smartrefresh.layout.api.RefreshHeader createRefreshHeader(Context context,
                    RefreshLayout refreshLayout) {
                // A new header is built for each layout from the context passed in; the
                // RefreshLayout argument is not used.
                return new HoneyBeeRefreshHeader(context);
            }
        });

        return false;
    }

}
