/*
 * Base fragment that owns a web view of type T and ties it to the fragment lifecycle. Resume and
 * pause are forwarded to the view, and destroy detaches the view from its parent and destroys it.
 * On attach it stores the context as container host and as host listener when the context
 * implements those interfaces. Activity results pass through a chain of handlers, stopping at the
 * first one that reports it handled the result. The request code is logged when none does.
 */
package com.syverex.la.lib.h5.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syverex.la.kernal.lf.base.LfFragment;
import com.syverex.la.kernal.lf.view.LfViewEvents;
import com.syverex.la.lib.h5.H5HostListener;
import com.syverex.la.lib.h5.H5PluginResultHandler;
import com.syverex.la.lib.h5.H5ContainerHost;
import com.syverex.la.lib.h5.H5ResultHandler;
import com.syverex.la.lib.h5.H5WebFragmentContract;
import com.syverex.la.lib.h5.log.H5Logger;
import com.syverex.la.lib.h5.view.result.ViewResultListener;
import com.syverex.la.lib.h5.view.widget.LfX5WebviewEx;

public abstract class LfWebViewFragment<T extends LfX5WebviewEx> extends LfFragment implements LfViewEvents.Callback, H5WebFragmentContract {
    protected T webView;
    private ViewResultListener viewResultListener;
    private H5HostListener hostListener;
    private H5PluginResultHandler pluginHandler;
    private H5ResultHandler resultHandler;
    private H5ContainerHost containerHost;

    /**
     * Returns the host activity from getActivity, so it is null whenever the fragment is not
     * attached.
     */
    @Override
    public Context getContext() {
        return getHostActivity();
    }

    @Override
    public void onAttach(Context context) {
        // Each interface is stored only if the context implements it; otherwise the field keeps
        // its earlier value, which starts as null.
        if (context instanceof H5ContainerHost) {
            this.containerHost = (H5ContainerHost) context;
        }
        if (context instanceof H5HostListener) {
            this.hostListener = (H5HostListener) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        if (this.webView != null) {
            this.webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (this.webView != null) {
            this.webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (this.webView != null) {
            ViewParent vp = this.webView.getParent();
            if (vp instanceof ViewGroup) {
                ((ViewGroup) vp).removeView(this.webView);
            }
            this.webView.removeAllViews();
            this.webView.destroy();
        }

        // The result listener is destroyed and cleared, and both handlers are cleared, so an
        // onActivityResult that arrives after destroy reaches no handler and is only logged.
        if (this.viewResultListener != null) {
            this.viewResultListener.destroy();
            this.viewResultListener = null;
        }
        this.pluginHandler = null;
        this.resultHandler = null;
        super.onDestroy();
    }

    public FragmentActivity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 分发回来的onActivityResult
        boolean handle = false;
        super.onActivityResult(requestCode, resultCode, data);
        if (this.viewResultListener != null) {
            handle = this.viewResultListener.onActivityResult(requestCode, resultCode, data);
        }

        // A handler runs only if every handler before it returned false or was null. E.g. if the
        // view result listener returns false and the plugin handler returns true, the result
        // handler is skipped and nothing is logged.
        if (!handle && this.pluginHandler != null) {
            handle = this.pluginHandler.onActivityResult(requestCode, resultCode, data);
        }

        if (!handle) {
            if (this.resultHandler != null) {
                handle = this.resultHandler.onActivityResult(requestCode, resultCode, data);
            }

            if (!handle) {
                // Reached when every handler that is set returned false, including the case where
                // no handler is set.
                H5Logger.log("此code无返回对应的协议,code= %d", Integer.valueOf(requestCode));
            }
        }
    }
}
