/*
 * Controls which of loading, error and content is shown. The setters return the view so calls can
 * be chained, and showState reports whether a named state was handled.
 */
package com.syverex.la.lib.a.stateview;

public interface StateView {

    void showLoading(String msg, boolean change);

    void hideLoading();

    void showContent();

    boolean showState(String stateName, Object data, boolean forceRetry);

    StateView setRetryListener(StateListener listener);

    StateView setHideOnContent(boolean hideOnContent);
}
