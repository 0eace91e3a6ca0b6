/*
 * A state-view button labelled 设置网络 whose click opens the system network settings through
 * CallHelper, using the clicked view's context.
 */
package com.syverex.la.framework.view.control.button;

import android.view.View;

import com.syverex.la.framework.util.system.CallHelper;
import com.syverex.la.framework.view.control.BtnStyle;
import com.syverex.la.lib.a.stateview.StateView;
import com.syverex.la.lib.ui.button.ClickableButtonItem;

public class NetworkSettingsButton extends ClickableButtonItem {
    public NetworkSettingsButton(@BtnStyle int style) {
        super("设置网络", style);
    }

    @Override
    public void onClick(View view, StateView stateView, Object errorData) {
        // Without a view there is no context to open settings from, so the click does nothing;
        // stateView and errorData are not used.
        if (view != null) {
            CallHelper.openNetworkSettings(view.getContext());
        }
    }
}
