/*
 * Builds the four state configs that ErrorStateMapper returns, each pairing a resource-string
 * title with a drawable code and the shared retry button. They are static interface fields, so
 * their strings are looked up once, when the interface is first initialized, and the same objects
 * are then handed to every screen that maps to them.
 */
package com.syverex.la.framework.view.control;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.a.stateview.StateConfig;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.module.base.ModuleResources;

public interface ErrorStateConstants {
    StateConfig networkErrorState = new DefaultStateConfig(AppContext.getString(ModuleResources.string.lf_above_show_network_error))
            .withButtons(new ButtonItem[]{ButtonConstants.retryButton}).withCode(ModuleResources.drawable.icon_network_error);
    /**
     * Typed as DefaultStateConfig rather than StateConfig so getNoDataState can call copy() on it;
     * screens change the copy and leave this shared instance as it is.
     */
    DefaultStateConfig noDataState = new DefaultStateConfig(AppContext.getString(ModuleResources.string.lf_default_no_data))
            .withCode(ModuleResources.drawable.icon_error_data_empty).withButtons(new ButtonItem[]{ButtonConstants.retryButton});
    StateConfig unknownErrorState = new DefaultStateConfig(AppContext.getString(ModuleResources.string.lf_above_unkonw_error)).withCode(ModuleResources.drawable.icon_error_unknow).
            withButtons(new ButtonItem[]{ButtonConstants.retryButton});
    StateConfig searchEmptyState = new DefaultStateConfig(AppContext.getString(ModuleResources.string.lf_default_has_no_search_result))
            .withCode(ModuleResources.drawable.icon_error_search_empty).withButtons(new ButtonItem[]{ButtonConstants.retryButton});

    /**
     * A copy of noDataState, for screens that change its title, subtitle or buttons.
     */
    static DefaultStateConfig getNoDataState() {
        return noDataState.copy();
    }
}
