/*
 * Gives a button's text and style, plus the click listener it supplies for a given control,
 * listener and data.
 */
package com.syverex.la.lib.ui.button;

import android.view.View;

import com.syverex.la.lib.a.stateview.StateListener;
import com.syverex.la.lib.a.stateview.StateView;

public interface ButtonItem extends Cloneable{

    String getText();

    int buttonStyle();

    View.OnClickListener getOnClickListener(StateView aboveControl, StateListener action, Object data);
}
