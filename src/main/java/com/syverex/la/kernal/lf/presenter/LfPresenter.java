package com.syverex.la.kernal.lf.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.task.pool.Grouped;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * <p>描述：presenter基类<br>
 * Registers itself with its view's {@link MvpConnector} and so gets the host's lifecycle.
 * After the host is destroyed {@link #getView()} answers the empty view, whose calls do
 * nothing, so late task callbacks do not touch a dead screen.
 */
public abstract class LfPresenter<V extends EmptyView> implements Grouped {
    protected V view;
    private final MvpConnector connector;
    private EmptyView emptyView;
    private boolean detached;

    public LfPresenter(V view) {
        this.view = view;
        this.connector = view == null ? null : view.getMvpConnector();
        if (connector != null) {
            connector.register(this);
        }
    }

    @SuppressWarnings("unchecked")
    public V getView() {
        if (detached || view == null) {
            if (emptyView == null) {
                emptyView = getEmptyView();
            }
            return (V) emptyView;
        }
        return view;
    }

    public MvpConnector getMvpConnector() {
        return connector;
    }

    /**
     * The view used once the real one is gone; by default one whose calls do nothing.
     */
    protected EmptyView getEmptyView() {
        return newEmptyView();
    }

    /**
     * A view implementing every interface of the real view; each call does nothing and answers
     * the default value of its return type (null, 0, false).
     */
    private MvpView newEmptyView() {
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        if (view != null) {
            for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
                collectInterfaces(c, interfaces);
            }
        }
        interfaces.add(MvpView.class);
        return (MvpView) Proxy.newProxyInstance(LfPresenter.class.getClassLoader(),
                interfaces.toArray(new Class<?>[0]), new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "toString":
                                return "EmptyView@" + Integer.toHexString(System.identityHashCode(proxy));
                        }
                        return defaultValue(method.getReturnType());
                    }
                });
    }

    private static void collectInterfaces(Class<?> type, Set<Class<?>> out) {
        for (Class<?> i : type.getInterfaces()) {
            if (java.lang.reflect.Modifier.isPublic(i.getModifiers()) && out.add(i)) {
                collectInterfaces(i, out);
            }
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }

    /**
     * Tasks of the presenter share the group of its view (activity/fragment), so they are
     * paused, resumed and cancelled with it.
     */
    @Override
    public String groupName() {
        if (view instanceof Grouped) {
            return ((Grouped) view).groupName();
        }
        return getClass().getName() + hashCode();
    }

    public String getDefaultTaskName() {
        return getClass().getName();
    }

    public void initParam(Intent intent, Bundle savedInstanceState) {
    }

    public void onCreate(Bundle savedInstanceState, Bundle extras) {
    }

    public void onViewCreate(Bundle savedInstanceState, Bundle arguments) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onDestroy() {
    }

    /**
     * Called by the connector after onDestroy: the presenter lets go of the view.
     */
    public final void detachView() {
        detached = true;
        if (!(view instanceof Grouped)) {
            TaskFacade.cancel(groupName());
        }
    }
}
