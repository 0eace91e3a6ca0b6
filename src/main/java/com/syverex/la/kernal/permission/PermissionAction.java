/*
 * Serializable holder of what the permission activity needs: the permission names, two message
 * texts and the save-state flag. Setters return this for chaining, and PermissionNavigator copies
 * each field into its own intent extra.
 */
package com.syverex.la.kernal.permission;

import java.io.Serializable;

public class PermissionAction implements Serializable {

    String permissionDescribeMsg; //申请权限介绍语
    String goSettingDescribeMsg; // 跳转设置页面之前的介绍语
    String[] permission;
    /**
     * Defaults to false. When true, a recreated PermissionSafelyStateProxy stays open and can
     * still report a result instead of finishing silently.
     */
    boolean isSaveState = false;

    public PermissionAction(String[] permission) {
        this.permission = permission;
    }

    public String getPermissionDescribeMsg() {
        return permissionDescribeMsg;
    }

    public PermissionAction setPermissionDescribeMsg(String permissionDescribeMsg) {
        this.permissionDescribeMsg = permissionDescribeMsg;
        return this;
    }

    public String getGoSettingDescribeMsg() {
        return goSettingDescribeMsg;
    }

    public PermissionAction setGoSettingDescribeMsg(String goSettingDescribeMsg) {
        this.goSettingDescribeMsg = goSettingDescribeMsg;
        return this;
    }

    public String[] getPermission() {
        return permission;
    }

    public PermissionAction setPermission(String[] permission) {
        this.permission = permission;
        return this;
    }

    public boolean isSaveState() {
        return isSaveState;
    }

    public PermissionAction setSaveState(boolean saveState) {
        isSaveState = saveState;
        return this;
    }
}
