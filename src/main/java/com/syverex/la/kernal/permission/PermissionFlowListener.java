/*
 * The ways a subclass's rationale or settings prompt can move the permission flow on.
 */
package com.syverex.la.kernal.permission;

public interface PermissionFlowListener {
    void requestPermissions();
    void onDenied();
    void onGoToSettings();
    void onCancelled();
}
