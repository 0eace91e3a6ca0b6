/*
 * Callback for MessageDialog clicks; returning true lets the dialog dismiss itself.
 */
package com.syverex.la.framework.view.dialog;

public interface ButtonClickListener {

    boolean onButtonClicked(MessageDialog dialog, boolean isLeft);
}
