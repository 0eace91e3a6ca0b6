/*
 * Shows loading, error or normal content on top of a container by adding loading and error views
 * to it and switching their visibility. A single int state, with -1 unset, 0 content, 1 loading
 * and 2 error, drives every change through setState. showState looks up a named StateConfig, first
 * in this instance's map and then in the shared ConfigProvider, and either fills an error view or
 * passes the action text to the shared StateHandler. The view factory, provider and handler are
 * static, so they are shared by every instance and must be set before use.
 */
package com.syverex.la.lib.a.stateview;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.lib.ui.factory.ButtonViewBuilder;
import com.syverex.la.lib.a.uiabove.UiAboveLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class StateLayout implements StateView {
    /**
     * Held weakly. Once the container is collected, isDetached turns true and the view methods log
     * instead of acting.
     */
    protected WeakReference<ViewGroup> containerRef;
    private StateListener retryListener;

    @Override
    public StateView setRetryListener(StateListener listener) {
        return withRetryListener(listener);
    }

    @Override
    public StateView setHideOnContent(boolean hideOnContent) {
        return withHideOnContent(hideOnContent);
    }

    public StateLayout() {

    }

    public StateLayout(ViewGroup container){
        this();
        if (container != null) {
            this.containerRef = new WeakReference<>(container);
            // A root container keeps itself visible on content and never gets an error view from
            // showState, because showState checks isRoot.
            if (container.getRootView() == container) {
                // 是不是根container
                // 根container默认不隐藏，使用container
                isRoot = true;
                hideOnContent = false;
            }
        }
    }

    public StateLayout withRetryListener(StateListener listener) {
        this.retryListener = listener;
        return this;
    }

    public StateLayout withHideOnContent(boolean hideOnContent) {
        this.hideOnContent = hideOnContent;
        return this;
    }

    public StateLayout withOverlayStyle(boolean overlayStyle) {
        this.overlayStyle = overlayStyle;
        return this;
    }

    /**
     * The obtain methods call viewFactory directly, so it has to be set before any loading or
     * error view is first created.
     */
    public static void setViewFactory(ViewFactory viewFactory) {
        StateLayout.viewFactory = viewFactory;
    }

    public static void setConfigProvider(ConfigProvider configProvider) {
        StateLayout.configProvider = configProvider;
    }

    public static void setStateHandler(StateHandler stateHandler) {
        StateLayout.stateHandler = stateHandler;
    }

    public boolean isDetached() {
        return getContainer() == null;
    }


    private static final Logger LOG = UiAboveLog.LOG;
    // -1 初始化, 0 正常显示, 1 加载中, 2 错误
    private int state = -1;

    private boolean doubleTapEnabled = false;
    private boolean hideOnContent = true;
    private boolean isRoot = false;
    private boolean overlayStyle = false;
    private static ViewFactory viewFactory;
    private static ConfigProvider configProvider;
    private static StateHandler stateHandler;
    /**
     * Held weakly. While attached, the container itself keeps the views alive.
     */
    protected WeakReference<LoadingView2> loadingViewRef;
    protected WeakReference<ErrorView> errorViewRef;

    /**
     * Used when showLoading gets an empty message.
     */
    private static String defaultLoadingMsg = "";
    /**
     * Checked before configProvider, so a registered config overrides the shared one for this
     * instance.
     */
    private Map<String, StateConfig> configs = new HashMap<>();

    @Override
    public void showLoading(String msg, boolean change) {
        // With change false, only the state is recorded and no view is created or shown. A later
        // hideLoading still moves the state back to 0 and hides the views.
        setState(1, change);
        if (change) {
            // Creates the loading view when needed, even if the state was already 1, so repeated
            // calls still refresh the message.
            LoadingView2 loadingView = obtainLoadingView(true);
            if (loadingView != null) {
                loadingView.setLoadingMsg(TextUtils.isEmpty(msg) ? defaultLoadingMsg : msg);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Acts only while loading, so it leaves an error view in place.
        if (state == 1) {
            setState(0, true);
        }
    }

    private void setState(int state, boolean change) {
        LOG.debug("setState--%d", state);
        // A call that repeats the current state does nothing, even with change true.
        if (this.state != state) {
            if (change) {
                // Passing false fetches only views that already exist, so showing content never
                // creates views. A view never created stays null and is skipped.
                ErrorView errorView = obtainErrorView(false);
                LoadingView2 loadingView = obtainLoadingView(false);
                switch (state) {
                    case 0:// 正常显示
                        if (loadingView != null) {
                            loadingView.getView().setVisibility(View.GONE);
                        }
                        if (errorView != null) {
                            errorView.getView().setVisibility(View.GONE);
                        }
                        break;

                    case 1:// 加载中
                        if (loadingView != null) {
                            loadingView.getView().setVisibility(View.VISIBLE);
                        }
                        if (errorView != null) {
                            errorView.getView().setVisibility(View.GONE);
                        }
                        break;

                    case 2:// 错误
                        if (loadingView != null) {
                            loadingView.getView().setVisibility(View.GONE);
                        }
                        if (errorView != null) {
                            errorView.getView().setVisibility(View.VISIBLE);
                        }
                        break;

                    default:
                        if (loadingView != null) {
                            loadingView.getView().setVisibility(View.GONE);
                        }
                        if (errorView != null) {
                            errorView.getView().setVisibility(View.GONE);
                        }
                        break;
                }
                // Runs after the children are switched, and makes the container visible for any
                // state other than 0.
                applyContentVisibility(state);
            }
            // Recorded even when change is false, so a later call for the same state will not
            // update the views.
            this.state = state;
        }
    }

    private LoadingView2 obtainLoadingView(boolean decideToNew) {
        LoadingView2 retView = null;
        if (loadingViewRef != null) {
            retView = loadingViewRef.get();
        }
        if(retView == null && decideToNew) {
            ViewGroup container = getContainer();
            if (container != null) {
                // Removes a leftover view with the same tag, for example one whose weak reference
                // was cleared, so the container holds one loading view at a time.
                View oldView = container.findViewWithTag(LoadingView2.class);
                if (oldView != null) {
                    container.removeView(oldView);
                }
                retView = viewFactory.createLoadingView(container.getContext(), overlayStyle);
                // Fills the whole container so the loading view covers its content.
                container.addView(retView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                retView.getView().setTag(LoadingView2.class);
                if (doubleTapEnabled) {
                    retView.getView().setOnTouchListener(new DoubleTapListener(retryListener));
                }
                loadingViewRef = new WeakReference<>(retView);
            }
            else {
                LOG.error("");
            }
        }
        return retView;
    }

    private ErrorView obtainErrorView(boolean decideToNew) {
        ErrorView retView = null;
        if (errorViewRef != null) {
            retView = errorViewRef.get();
        }
        if (decideToNew && retView == null) {
            ViewGroup container = getContainer();
            if (container != null) {
                // Removes a leftover error view with the same tag, for example one whose weak
                // reference was cleared, so the container holds one error view at a time.
                View oldView = container.findViewWithTag(ErrorView.class);
                if (oldView != null) {
                    container.removeView(oldView);
                }
                retView = viewFactory.createErrorView(container.getContext(), overlayStyle);
                retView.getView().setTag(ErrorView.class);
                container.addView(retView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                errorViewRef = new WeakReference<>(retView);
            }
            else {
                LOG.error("");
            }
        }
        return retView;
    }

    @Nullable
    private ViewGroup getContainer() {
        return containerRef != null ? containerRef.get() : null;
    }

    /**
     * Makes one provider per button item, in the same order. Each provider gets this layout, the
     * factory, the item, the retry listener and the caller's data. A null array gives a null
     * result.
     */
    private com.syverex.la.lib.ui.factory.ViewProvider[] buildButtons(ButtonItem[] buttons, Object data) {
        com.syverex.la.lib.ui.factory.ViewProvider[] buttonViews = null;
        if (buttons != null) {
            buttonViews = new com.syverex.la.lib.ui.factory.ViewProvider[buttons.length];
            int index = 0;
            for (ButtonItem buttonItem : buttons) {
                buttonViews[index] = new ButtonViewBuilder(this, viewFactory, buttonItem).setAction(retryListener).setData(data);
                index++;
            }
        }

        return buttonViews;
    }

    /**
     * The map takes precedence over the provider. If neither has the name, the result is null.
     */
    private StateConfig findConfig(String stateName) {
        StateConfig config = configs.get(stateName);
        if (config == null && configProvider != null) {
            config = configProvider.getConfig(stateName);
        }
        return config;
    }

    public void registerConfig(String stateName, StateConfig stateConfig) {
        if (stateName != null && stateConfig != null) {
            configs.put(stateName, stateConfig);
        }
    }

    @Override
    public void showContent() {
        setState(0, true);
    }

    @Override
    public boolean showState(String stateName, Object data, boolean forceRetry) {
        StateConfig config = findConfig(stateName);
        if (config != null) {

            // For example, a non-root layout whose config is not retryable shows the error view
            // only when forceRetry is true. A root layout never shows it.
            boolean errorViewVisible = !isRoot && (forceRetry || config.isRetryable());
            if (errorViewVisible) {
                // Created before setState so that setState finds this view and makes it visible.
                ErrorView errorView = obtainErrorView(true);
                setState(2, true);
                if (errorView == null) {
                    // Reached only when the container is gone, though the state has already become
                    // 2.
                    return false;
                }
                errorView.setInfo(config.getTitle(),
                        config.getSubtitle(),
                        config.getCode(),
                        config.getIcon(),
                        buildButtons(config.getButtons(), data));
                return true;
            }
            else {
                // Shows content, then passes the action text and state name to the handler. With
                // no handler set, it returns false.
                setState(0, true);
                String actionText = config.getActionText();
                if (stateHandler != null) {
                    stateHandler.onUnhandled(actionText, stateName, data);
                    return true;
                }
            }
        }
        else {
            // An unknown state name changes nothing and returns false.
            LOG.error("", stateName);
        }
        return false;
    }

    private void applyContentVisibility(int state) {
        View v = getContainer();
        if (v != null) {
            // For example, states 1 and 2 show the container. State 0 hides it only when
            // hideOnContent is true, and otherwise leaves its visibility unchanged.
            if (state != 0) {
                v.setVisibility(View.VISIBLE);
            }
            else if (hideOnContent) {
                v.setVisibility(View.GONE);
            }
        }
        else {
            LOG.error("");
        }
    }

}
