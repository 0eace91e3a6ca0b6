/*
 * Abstract activity that runs the permission flow launched by PermissionNavigator. On first
 * creation it reads the permissions from its intent. It finishes at once with 201 if all are
 * granted, and otherwise shows the subclass's rationale or asks the system. The system's answer,
 * or the return from app settings, ends it with result 201, 202 or 203. Subclasses supply the
 * rationale and go-to-settings UI and drive the flow on through the listener field. firstCreate
 * and saveState decide whether a recreated instance may still report a result.
 */
package com.syverex.la.kernal.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

/**
 * 可由外部使用者继承实现此类
 */
public abstract class PermissionSafelyStateProxy extends FragmentActivity {

    /**
     * Every check and request in this class goes through this field.
     */
    private PermissionChecker permissionChecker = new DefaultPermissionChecker();
    /**
     * True only when onCreate received no saved state, meaning this is not a recreation.
     */
    private boolean firstCreate = true;
    private boolean saveState = false; // 跳转权限Activity时是否保存状态, 注意: 如果不需要保存状态不要设置为true


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An intent without extra_permissions did not come from PermissionNavigator. It fails fast
        // with a RuntimeException whose message comes from a string resource.
        if(getIntent() == null || !getIntent().hasExtra("extra_permissions")) {
            throw new RuntimeException(getString(R.string.permission_system_setting));
        }

        //检测权限
        setContentView(getContentLayoutId());
        // Must be set before any finish method runs, since all three consult it.
        firstCreate = savedInstanceState == null;
        saveState = getIntent().getBooleanExtra("extra_save_state", false);
        if(firstCreate) {
            requestPermissions(getPermissions());
        } else if(!saveState) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 100 is handled, the code used both by requestPermissions and by
        // listener.requestPermissions.
        switch (requestCode) {
        case 100: { // 申请权限的请求码
            if(allGranted(grantResults)) {
                finishGranted();
            } else {
                // After a refusal, the rationale shows only if every permission in the set still
                // wants one. Otherwise the settings prompt shows.
                if(permissionChecker.shouldShowRationale(this, permissions)) {
                    showRationale(this, getPermissionDescribeMsg());
                } else {
                    showGoSettingsPrompt(this, getGoSettingDescribeMsg());
                }
            }
            break;
        }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case 102: { // 从设置页面返回的请求码
            // Returning from settings carries no useful result code, so permissions are rechecked
            // directly. None denied gives 201, and anything still denied gives 202.
            if(!permissionChecker.hasDeniedPermission(this, getPermissions())) {
                finishGranted();
            } else {
                finishDenied();
            }
            break;
        }
        }
    }

    private void requestPermissions(@NonNull String... permissions) {
        // If all are already granted, it finishes with 201 without any dialog. If a rationale is
        // due, the flow waits for the subclass to call the listener. Otherwise the system dialog
        // opens with code 100.
        if(!permissionChecker.hasDeniedPermission(this, permissions)) {
            finishGranted();
        } else if(permissionChecker.shouldShowRationale(this, permissions)) {
            showRationale(this, getPermissionDescribeMsg());
        } else {
            permissionChecker.requestPermissions(this, 100, permissions);
        }
    }

    private boolean allGranted(@NonNull int[] grantResults) {
        // An empty grantResults array means the request was interrupted, so nothing is granted.
        if(grantResults.length == 0) {
            return false;
        }
        for(int result : grantResults) {
            // Only PERMISSION_DENIED counts as a refusal.
            if(result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives the subclass UI four ways to continue: ask again with code 100, finish denied, open
     * app settings with code 102 (handled in onActivityResult), or finish cancelled.
     */
    protected PermissionFlowListener listener = new PermissionFlowListener() {
        @Override
        public void requestPermissions() {
            permissionChecker.requestPermissions(PermissionSafelyStateProxy.this, 100, getPermissions());
        }

        @Override
        public void onDenied() {
            finishDenied();
        }

        @Override
        public void onGoToSettings() {
            PermissionSettingsNavigator.startAppSettingsForResult(PermissionSafelyStateProxy.this, 102);
        }

        @Override
        public void onCancelled() {
            finishCancelled();
        }
    };

    /**
     * 设置界面被禁止后跳转/UI提示等
     */
    protected abstract void showGoSettingsPrompt(Context context, String message);

    // 结果码 201: 已授权
    private void finishGranted() {
        // All three finishers share this guard. A recreated instance with saveState false does
        // nothing here, since onCreate has already finished it. With saveState true, a recreated
        // instance still reports.
        if((!firstCreate && !saveState)) return;
        // Returns the launch intent as the data, so the caller gets its own extras back, including
        // extra_user_data.
        setResult(201, getIntent());
        finish();
    }

    // 结果码 202: 被拒绝
    private void finishDenied() {
        if((!firstCreate && !saveState)) return;
        setResult(202, getIntent());
        finish();
    }

    // 结果码 203: 已取消
    private void finishCancelled() {
        if((!firstCreate && !saveState)) return;
        setResult(203, getIntent());
        finish();
    }

    private String getPermissionDescribeMsg() {
        return getIntent().getStringExtra("extra_permission_describe_msg");
    }

    private String getGoSettingDescribeMsg() {
        return getIntent().getStringExtra("extra_go_setting_describe_msg");
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra("extra_permissions");
    }

    /**
     * 展示申请权限的介绍语
     */
    protected abstract void showRationale(Context context, String message);

    protected int getContentLayoutId() {
        // Set in onCreate before the flow starts. Subclasses may override it.
        return R.layout.activity_permissions;
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit, including the silent one in onCreate, fades out.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
