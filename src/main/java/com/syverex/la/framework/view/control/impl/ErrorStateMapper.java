/*
 * Turns the string keys produced by NetErrorResolver into shared StateConfig objects from
 * ErrorStateConstants; keys without a case, such as unknow, result_error and ng_error, get the
 * unknown-error config.
 */
package com.syverex.la.framework.view.control.impl;

import com.syverex.la.framework.view.control.ErrorStateConstants;
import com.syverex.la.lib.a.stateview.ConfigProvider;
import com.syverex.la.lib.a.stateview.StateConfig;

public class ErrorStateMapper implements ConfigProvider {
    @Override
    public StateConfig getConfig(String type) {
        // A switch on a String throws NullPointerException when type is null.
        switch (type) {
            case "network_error":
            case "network_not_open":
                return ErrorStateConstants.networkErrorState;
            case "no_data":
                return ErrorStateConstants.noDataState;
            case "search_empty":
                return ErrorStateConstants.searchEmptyState;
            default:
                return ErrorStateConstants.unknownErrorState;
        }
    }
}
