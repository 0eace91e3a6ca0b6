/*
 * Button item whose click calls the state listener's onEmptyAction; the control and data passed
 * when binding are ignored.
 */
package com.syverex.la.lib.ui.button;

import android.view.View;

import com.syverex.la.lib.a.stateview.StateListener;
import com.syverex.la.lib.a.stateview.StateView;

public class DefaultButtonItem extends ButtonItemBase {

    public DefaultButtonItem(String text, int btnStyle) {
        super(text, btnStyle);
    }

    @Override
    public View.OnClickListener getOnClickListener(StateView aboveControl, StateListener action,
                                                   Object data) {
        // With no state listener there is no click listener, and ButtonViewBuilder then treats the
        // button as absent.
        if (action != null) {
            return new ClickListenerAdapter(action);
        }
        return null;
    }

    /**
     * A new adapter wraps the listener on each binding.
     */
    private static class ClickListenerAdapter implements View.OnClickListener {
        private StateListener action;

        public ClickListenerAdapter(StateListener action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            if (action != null) {
                action.onEmptyAction();
            }
        }
    }
}
