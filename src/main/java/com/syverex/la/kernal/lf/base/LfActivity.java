/*
 * Activity base that hooks into the create steps of MvpActivity. Before creation it runs
 * initComponents. After creation it inflates and binds the content view through ViewInflater,
 * passing itself both as the lifecycle owner and as the content-view setter. Subclasses override
 * the empty hooks to set up components or bind views.
 */
package com.syverex.la.kernal.lf.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.syverex.la.kernal.lf.view.ViewInflater;
import com.syverex.la.kernal.lf.view.ViewLifecycle;
import com.syverex.la.kernal.mvp.MvpActivity;
import com.syverex.la.kernal.task.pool.Grouped;

public abstract class LfActivity extends MvpActivity implements Grouped, ViewLifecycle, ViewInflater.ContentViewSetter {
    @Override
    protected void initBeforeCreate(Bundle savedInstanceState) {
        super.initBeforeCreate(savedInstanceState);
        // 初始化一些组件
        initComponents();
    }

    @Override
    protected void initAfterCreate(@Nullable Bundle savedInstanceState) {
        // Returning false from isBindEnabled skips inflation and binding entirely, so a subclass
        // that sets its own content must override it.
        if (!isBindEnabled()) return;
        if (this instanceof ViewLifecycle) {
            ViewInflater.inflateAndBind(this, this, savedInstanceState);
        }
    }

    /**
     * 初始化一些组件或view引用
     */
    protected void initComponents() {

    }

    /**
     * 如果没进行view的绑定请重写该方法，防止影响实现了ViewLifecycle
     *
     * @return boolean
     */
    protected boolean isBindEnabled() {
        return true;
    }

    @Override
    public void beforeViewBind(View rootView) {

    }

    @Override
    public void bindView(View rootView) {

    }
}
