/*
 * Builds one button view from a button item. The factory creates the view from the item's text and
 * style, and then the item supplies a click listener bound to the parent control and to the action
 * and data set on this builder. setData and setAction must be called before createView, because
 * their values are read only when the view is created.
 */
package com.syverex.la.lib.ui.factory;

import android.content.Context;
import android.view.View;

import com.syverex.la.lib.a.stateview.StateListener;
import com.syverex.la.lib.a.stateview.StateView;
import com.syverex.la.lib.a.stateview.ViewFactory;
import com.syverex.la.lib.ui.button.ButtonItem;

public class ButtonViewBuilder implements ViewProvider {

    private ViewFactory viewCreator;
    private ButtonItem buttonItem;
    private Object data;
    private StateView parentControl;
    private StateListener action;

    public ButtonViewBuilder(StateView parentControl,
                             ViewFactory viewCreator,
                             ButtonItem buttonItem) {
        this.parentControl = parentControl;
        this.viewCreator = viewCreator;
        this.buttonItem = buttonItem;
    }


    public ButtonViewBuilder setData(Object data) {
        this.data = data;
        return this;
    }

    public ButtonViewBuilder setAction(StateListener action) {
        this.action = action;
        return this;
    }

    @Override
    public View createView(Context context) {
        if (buttonItem == null) {
            return null;
        }
        View button = null;
        // Without a factory, button stays null and null is returned.
        if (viewCreator != null) {
            button = viewCreator.createView(context, buttonItem.getText(), buttonItem.buttonStyle());
            View.OnClickListener listener = buttonItem.getOnClickListener(parentControl, action,
                    data);
            // A missing listener throws away the view just created and returns null, as with a
            // DefaultButtonItem that has no action set.
            if (listener == null) {
                return null;
            }
            button.setOnClickListener(listener);
        }

        return button;
    }
}
