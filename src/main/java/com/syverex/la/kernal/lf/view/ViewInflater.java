/*
 * Inflates the root layout for a ViewLifecycle, then runs its three binding callbacks in order.
 * The route to the root view depends on the lifecycle's type: a ViewGroup inflates into itself,
 * other holders get a detached view passed to setContentView, and a missing layout id defers to
 * ViewFactory. Exceptions from setContentView, bindView and afterViewBind are logged and
 * swallowed, so a partly bound view can still be returned.
 */
package com.syverex.la.kernal.lf.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.module.lf.LfLog;

/**
 * a view util, used to inflate layout and bind view with ViewLifecycle
 *
 */
public class ViewInflater
{

    public static interface ContentViewSetter
    {
        void setContentView(View rootView);
    }

    public static interface ViewFactory
    {
        View createView(int layoutId);
    }

    private static final Logger logger = LfLog.LOG;

    public static View inflateAndBind(Context context, ViewLifecycle lifecycle, Bundle bundle)
    {
        View rootView = null;
        int layoutId = lifecycle.getRootLayoutId();
        // A layout id of 0 or below means no layout resource; only then is ViewFactory consulted,
        // and it receives that non-positive id.
        if (layoutId > 0)
        {
            if (lifecycle instanceof ViewGroup)
            {
                rootView = (View) lifecycle;
                ViewGroup viewGroup = (ViewGroup) lifecycle;
                // The layout's children attach to the lifecycle itself, so the returned root is
                // the lifecycle, not the inflated XML root.
                ViewGroup.inflate(context, layoutId, viewGroup);
            }
            else
            {
                rootView = inflateLayout(context, layoutId);
                // If neither ContentViewSetter nor Activity matches, the inflated view is still
                // bound and returned without being attached anywhere.
                if (lifecycle instanceof ContentViewSetter)
                {
                    ContentViewSetter contentViewSetter = (ContentViewSetter) lifecycle;
                    try
                    {
                        contentViewSetter.setContentView(rootView);
                    }
                    catch (Exception e)
                    {
                        logger.errorWithCause(e, "exception in setContentView: %s", e.getMessage());
                    }
                }
                else if (lifecycle instanceof Activity)
                {
                    Activity activity = (Activity) lifecycle;
                    try
                    {
                        activity.setContentView(rootView);
                    }
                    catch (Exception e)
                    {
                        logger.errorWithCause(e, "exception in setContentView: %s", e.getMessage());
                    }
                }
            }
        }
        else
        {
            if (lifecycle instanceof ViewFactory)
            {
                rootView = ((ViewFactory) lifecycle).createView(layoutId);
            }
        }

        if (rootView != null)
        {
            // beforeViewBind is outside any try, so an exception here skips bindView and
            // afterViewBind and propagates to the caller.
            lifecycle.beforeViewBind(rootView);
            try
            {
                lifecycle.bindView(rootView);
            }
            catch (Exception e)
            {
                logger.errorWithCause(e, "exception in afterViewBind: %s", e.getMessage());
            }

            try
            {
                lifecycle.afterViewBind(rootView, bundle);
            }
            catch (Exception e)
            {
                logger.errorWithCause(e, "exception in afterViewBind: %s", e.getMessage());
            }

        }
        else
        {
            logger.debug("layout id not defined", new Object[0x0]);
        }
        return rootView;
    }

    public static View inflateLayout(Context context, int layoutId)
    {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

}
