/*
 * Shared button items for error screens: a retry button labelled from string resources and a
 * button that opens network settings, both in the defaults style.
 */
package com.syverex.la.framework.view.control;

import com.syverex.la.framework.view.control.button.NetworkSettingsButton;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.lib.ui.button.DefaultButtonItem;
import com.syverex.la.module.base.ModuleResources;

public interface ButtonConstants {
    ButtonItem retryButton = new DefaultButtonItem(AppContext.getString(ModuleResources.string.lf_above_btn_retry), BtnStyle.defaults);
    ButtonItem settingsButton = new NetworkSettingsButton(BtnStyle.defaults);
}
