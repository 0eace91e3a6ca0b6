/*
 * Describes one named state for StateLayout. The retryable flag decides whether an error view
 * appears, and the action text goes to the StateHandler otherwise.
 */
package com.syverex.la.lib.a.stateview;

import com.syverex.la.lib.ui.button.ButtonItem;

public interface StateConfig extends Cloneable {
    int getCode();
    String getTitle();
    String getSubtitle();
    String getIcon();
    ButtonItem[] getButtons();

    String getActionText();
    boolean isRetryable();
}
