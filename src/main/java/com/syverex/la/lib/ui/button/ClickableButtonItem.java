/*
 * Button item that acts as its own click listener. Binding stores the control and data, and each
 * click passes them to the subclass's three-argument onClick; the StateListener is ignored.
 */
package com.syverex.la.lib.ui.button;

import android.support.annotation.StyleRes;
import android.view.View;

import com.syverex.la.lib.a.stateview.StateListener;
import com.syverex.la.lib.a.stateview.StateView;

public abstract class ClickableButtonItem extends ButtonItemBase implements View.OnClickListener {
    protected StateView aboveControl;
    protected Object data;

    public ClickableButtonItem(String text, @StyleRes int btnStyle) {
        super(text, btnStyle);
    }

    @Override
    public final void onClick(View v) {
        onClick(v, aboveControl, data);
    }

    @Override
    public View.OnClickListener getOnClickListener(StateView aboveControl, StateListener action,
                                                   Object data) {
        // These fields are overwritten on each binding, so one item bound to several buttons
        // passes the last control and data to all of them.
        this.aboveControl = aboveControl;
        this.data = data;
        return this;
    }

    public abstract void onClick(View v, StateView aboveControl, Object data);
}
