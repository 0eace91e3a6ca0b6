package com.syverex.la.framework.view.dialog;

/**
 * Told of CommonDialog's button clicks (left: true) and of a cancel (false); returns whether the
 * dialog closes. No file declared it: written from CommonDialog.
 */
public interface CommonDialogListener {
    boolean onButtonClick(CommonDialog dialog, boolean left);
}
