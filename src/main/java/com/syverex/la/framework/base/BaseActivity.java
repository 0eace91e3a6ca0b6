/*
 * Base activity that wires the framework lifecycle. Before creation it runs Dagger injection and
 * then router parameter injection; after creation it inflates and binds the content view. Around
 * onCreate it installs an optional layout inflater factory, status bar tint and event bus
 * registration. A per-instance group name ties background tasks and requests to the activity, so
 * they pause, resume and cancel along with it. Subclasses switch each feature on or off through
 * the protected boolean hooks.
 */
package com.syverex.la.framework.base;

import android.app.Application;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.LayoutInflaterCompat;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.syverex.la.framework.FrameworkLog;
import com.syverex.la.framework.LayoutInflaterFactoryCreator;
import com.syverex.la.framework.R;
import com.syverex.la.framework.helper.AppContext;
import com.syverex.la.framework.view.tint.TintManager;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.lf.view.ViewInflater;
import com.syverex.la.kernal.lf.view.ViewLifecycle;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.mvp.MvpActivity;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.syverex.la.kernal.util.statusbar.StatusBarUtils;
import com.syverex.la.router.core.RouterInjector;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * BaseActivity内置支持了Dagger,ButterKnife,注册EventBus,Logger
 */
public abstract class BaseActivity extends MvpActivity implements Grouped,
        ViewLifecycle,
        ViewInflater.ContentViewSetter,
        HasSupportFragmentInjector
{
    private final static Logger logger = FrameworkLog.logger;

    private TintManager mTintManager;

    /**
     * 在BaseActivity的onCreate中配置性注册EventBus
     * 再者还需要显示配置初始化顺序,必须在super.onCreate()之前
     */
    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The factory is set before super.onCreate because a LayoutInflater accepts only one
        // factory, and AppCompat installs its own during onCreate only when none is present. A
        // null creator or a null factory leaves the default in place.
        LayoutInflaterFactoryCreator factoryCreator = AppContext.getInstance().layoutInflaterFactoryCreator;
        if (null != factoryCreator) {
            LayoutInflater.Factory2 factory2 = factoryCreator.createLayoutInflaterFactory(getDelegate());
            if (null != factory2) {
                LayoutInflaterCompat.setFactory2(LayoutInflater.from(this), factory2);
            }
        }

        super.onCreate(savedInstanceState);
        if (supportTint()) {
            initTint();
        }
        if (supportEventBus()) {
            // Registration failures are logged, not thrown, so the activity still starts but
            // receives no events.
            try {
                EventFacade.register(this);
            } catch (Throwable e) {
                logger.logThrowable(e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Task pausing follows the Dagger flag rather than a flag of its own, so turning Dagger
        // off also stops group pause, resume and cancel.
        if (supportDagger()) {
            TaskFacade.resume(groupName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (supportDagger()) {
            TaskFacade.pause(groupName());
        }
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy, the reverse of registration, which follows
        // super.onCreate.
        if (supportEventBus()) {
            try {
                EventFacade.unregister(this);
            } catch (Throwable e) {
                logger.logThrowable(e);
            }
        }
        String groupName = groupName();
        if (supportDagger()) {
            // Requests and tasks in this activity's group are cancelled here so none keep running
            // for a destroyed activity.
            RequestExecutor.cancelGroup(groupName);
            TaskFacade.cancel(groupName);
            logger.debug("cancel group groupName is %s", groupName);
        }
        KeyboardUtils.clearInputViewLeaks(this);
        super.onDestroy();
    }

    @Override
    protected void initBeforeCreate(Bundle savedInstanceState) {
        // Dagger fields are filled first, then router parameters are applied from the intent
        // extras.
        super.initBeforeCreate(savedInstanceState);
        doInject();
        injectMembers();
    }

    @Override
    protected void initAfterCreate(@Nullable Bundle savedInstanceState) {
        // Returning false from afterInject skips view inflation and binding entirely.
        if (!afterInject()) {
            return;
        }
        if (this instanceof ViewLifecycle) {
            ViewInflater.inflateAndBind(this, this, savedInstanceState);
        }
    }

    /**
     * @return uniq identify for each activity used for cancel the task
     */
    @Override
    public String groupName() {
        // Class name followed by the hash code; for example, a class a.Main with hash 1234 yields
        // a.Main1234, so two live instances of one class differ unless their hashes collide.
        return getClass().getName() + hashCode();
    }

    /**
     * Stays null when Dagger is off or injection fails; supportFragmentInjector then tries the
     * application's injector.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    protected void doInject() {
        if (supportDagger()) {
            try {
                // Failures are logged, not thrown, which leaves injected fields such as
                // dispatchingFragmentInjector null.
                AndroidInjection.inject(this);
            } catch (Exception e) {
                logger.logThrowable(e);
            }
        }
    }

    @Override
    public void bindView(View rootView) {
        if (supportButterknife()) {
            // Binds annotated views against the inflated root passed in by the view inflater.
            ButterKnife.bind(this, rootView);
        }
    }

    protected void injectMembers() {
        if (needInjectMembers()) {
            // Receives getIntent().getExtras() as it is, which is null when the intent has no
            // extras.
            RouterInjector.inject(this, getParamBundle());
        }
    }

    public Bundle getParamBundle() {
        return super.getIntent().getExtras();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // The fallback applies only when the field is null and the application is a
        // BaseApplication; otherwise the field is returned, possibly null.
        if (dispatchingFragmentInjector == null) {
            Application application = getApplication();
            if (application instanceof BaseApplication) {
                return ((BaseApplication) application).supportFragmentInjector();
            }
        }
        return dispatchingFragmentInjector;
    }

    protected boolean afterInject() {
        return true;
    }

    public TintManager getTintManager() {
        if (mTintManager == null) {
            mTintManager = new TintManager(this);
        }
        return mTintManager;
    }

    /**
     * 设置沉浸式
     */
    protected void initTint() {
        // 透明状态栏
        StatusBarUtils.setTranslucentStatusBar(this, true);
        // needTint decides whether the tint is on, and getTintColor supplies the color, so each
        // can be overridden on its own.
        getTintManager().setTintEnabled(needTint());
        getTintManager().setTintColor(getTintColor());
    }

    /**
     * 设置沉浸式显示
     *
     * @param flag 是否设置沉浸式
     */
    protected void setTintAble(boolean flag) {
        if (flag) {
            getTintManager().setTintEnabled(true);
        } else {
            getTintManager().setTintEnabled(false);
        }
    }

    /**
     * 设置状态栏背景色
     *
     * @return colorResId 颜色
     */
    @ColorRes
    protected int getTintColor() {
        return R.color.kkl_primary;
    }

    protected boolean needInjectMembers() {
        return true;
    }

    /**
     * Off by default; activities that receive events must return true.
     */
    protected boolean supportEventBus() {
        return false;
    }

    protected boolean needTint() {
        return true;
    }

    /**
     * Off by default, so onCreate skips initTint unless a subclass turns it on.
     */
    protected boolean supportTint() {
        return false;
    }

    protected boolean supportButterknife() {
        return true;
    }

    protected boolean supportDagger() {
        return true;
    }

    protected boolean isLoginPage() {
        return false;
    }

    @Override
    public void beforeViewBind(View rootView) {

    }

    @Override
    public void afterViewBind(View rootView, @Nullable Bundle savedInstanceState) {

    }
}
