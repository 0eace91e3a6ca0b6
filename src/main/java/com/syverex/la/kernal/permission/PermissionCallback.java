/*
 * Receives the three outcomes that PermissionNavigator.dispatchResult maps from result codes 201,
 * 202 and 203.
 */
package com.syverex.la.kernal.permission;

/**
 * 权限申请回调，用于PermissionNavigator.dispatchResult
 */

public interface PermissionCallback {
    void granted();
    void denied();
    void cancel();

    /**
     * Ignores every outcome, for places that require a callback but need no reaction.
     */
    class EmptyPermissionCallback implements PermissionCallback {
        @Override
        public void granted() {

        }

        @Override
        public void denied() {

        }

        @Override
        public void cancel() {

        }
    }
}
