/*
 * Supplies the state-view library with its widgets: a modal or inline loading view, an InfoView
 * for errors, and KklButton instances for button items. createView gives every button the same
 * size, corner radius, text size and centering, then applies colors by BtnStyle code.
 */
package com.syverex.la.framework.view.control.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.syverex.la.framework.view.control.BtnStyle;
import com.syverex.la.framework.view.widget.InfoView;
import com.syverex.la.framework.view.widget.LoadingView;
import com.syverex.la.framework.view.widget.ModalLoadingView;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.lib.a.stateview.ErrorView;
import com.syverex.la.lib.a.stateview.LoadingView2;
import com.syverex.la.module.base.ModuleResources;

import com.syverex.la.framework.view.widget.KklButton;

public class ViewFactory implements com.syverex.la.lib.a.stateview.ViewFactory {

    @Override
    public LoadingView2 createLoadingView(Context context, boolean isModal) {
        if (isModal) {
            return new ModalLoadingView(context);
        } else {
            return new LoadingView(context);
        }
    }

    @Override
    public ErrorView createErrorView(Context context, boolean isModal) {
        // isModal is ignored here; modal and inline errors get the same InfoView.
        return new InfoView(context);
    }

    @Override
    public View createView(Context context, String name, int style) {
        KklButton button = new KklButton(context);
        // Sizes go through DisplayUtil.dpToPx so minimum height 40, minimum width 94 and corner
        // radius 4 scale with the device; text size 16 is passed as is.
        button.setMinHeight(DisplayUtil.dpToPx(context, 40.0F));
        button.setMinWidth(DisplayUtil.dpToPx(context, 94.0F));
        button.setRoundRadius(DisplayUtil.dpToPx(context, 4.0F));
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setText(name);
        // A style other than white or defaults matches no case, so the button keeps KklButton's
        // own colors while its label is still set.
        switch (style) {
            case BtnStyle.white:
                button.setDefaultColor(AppContext.getColor(ModuleResources.color.white));
                button.setEnabledTextColor(AppContext.getColor(ModuleResources.color.color_333333));
                button.setSelectTextColor(AppContext.getColor(ModuleResources.color.color_333333));
                button.setTextColor(AppContext.getColor(ModuleResources.color.color_333333));
                button.setStrokeColor(AppContext.getColor(ModuleResources.color.color_cccccc));
                // Only the white style gets a border: a color_cccccc stroke of 2 passed through
                // dpToPx around the white fill.
                button.setStrokeWidth(DisplayUtil.dpToPx(context, 2.0F));
                break;
            case BtnStyle.defaults:
                button.setDefaultColor(AppContext.getColor(ModuleResources.color.main_blue));
                button.setEnabledTextColor(AppContext.getColor(ModuleResources.color.white));
                button.setSelectTextColor(AppContext.getColor(ModuleResources.color.white));
                button.setTextColor(AppContext.getColor(ModuleResources.color.white));
                break;
        }
        return button;
    }
}
