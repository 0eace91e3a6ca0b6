package com.syverex.la.framework.ui;

/**
 * The analytics event wrappers of {@link com.syverex.la.framework.analytics.AnalyticsEvents},
 * reached as {@code AnalyticsHelper.trackX(...)} or {@code AnalyticsHelper.AnalyticsEvents.trackX(...)}.
 */
public class AnalyticsHelper extends com.syverex.la.framework.analytics.AnalyticsEvents {

    public static class AnalyticsEvents extends com.syverex.la.framework.analytics.AnalyticsEvents {
    }
}
