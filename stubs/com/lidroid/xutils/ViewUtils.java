// Stand-in for xUtils 2's ViewUtils (library not served by a registry): fills the @ViewInject
// fields of an activity, fragment or holder with the views of those ids, and binds @OnClick /
// @OnItemClick methods as the listeners of the views of their ids.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    private ViewUtils() {
    }

    /** Views are looked up in the activity's content. */
    public static void inject(Activity activity) {
        inject(activity, new Finder(null, activity));
    }

    /** Views are looked up under view. */
    public static void inject(Object handler, View view) {
        inject(handler, new Finder(view, null));
    }

    private static void inject(Object handler, Finder finder) {
        // Unlike xUtils 2, whose ViewUtils also applies @ContentView, @ResInject and
        // @PreferenceInject, this stub handles only @ViewInject, @OnClick and @OnItemClick; any
        // other annotation on the handler is ignored. A view id that is not found leaves the field
        // as it was and binds no listener.
        for (Class<?> type = handler.getClass(); type != null && !isFrameworkClass(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = finder.find(inject.value());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(handler, view);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    LogUtils.e("cannot inject " + field.getName(), e);
                }
            }
            for (Method method : type.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    method.setAccessible(true);
                    for (int id : onClick.value()) {
                        View view = finder.find(id);
                        if (view != null) {
                            view.setOnClickListener(new ClickListener(handler, method));
                        }
                    }
                }
                OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
                if (onItemClick != null) {
                    method.setAccessible(true);
                    for (int id : onItemClick.value()) {
                        View view = finder.find(id);
                        if (view instanceof AdapterView) {
                            ((AdapterView<?>) view).setOnItemClickListener(new ItemClickListener(handler, method));
                        }
                    }
                }
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    private static void call(Object handler, Method method, Object... args) {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(handler);
            } else {
                method.invoke(handler, args);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static final class Finder {
        private final View view;
        private final Activity activity;

        Finder(View view, Activity activity) {
            this.view = view;
            this.activity = activity;
        }

        View find(int id) {
            if (view != null) {
                return view.findViewById(id);
            }
            return activity == null ? null : activity.findViewById(id);
        }
    }

    private static final class ClickListener implements View.OnClickListener {
        private final Object handler;
        private final Method method;

        ClickListener(Object handler, Method method) {
            this.handler = handler;
            this.method = method;
        }

        @Override
        public void onClick(View v) {
            call(handler, method, v);
        }
    }

    private static final class ItemClickListener implements AdapterView.OnItemClickListener {
        private final Object handler;
        private final Method method;

        ItemClickListener(Object handler, Method method) {
            this.handler = handler;
            this.method = method;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            call(handler, method, parent, view, position, id);
        }
    }
}
