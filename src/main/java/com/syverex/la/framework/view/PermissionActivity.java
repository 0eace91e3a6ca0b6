/*
 * Hosts the runtime-permission prompts that PermissionSafelyStateProxy asks for, and serves both
 * the system permission request flow and the jump to the system settings screen. The static launch
 * overloads start this activity through PermissionNavigator. showRationale and
 * showGoSettingsPrompt each show a two-button MessageDialogFragment under its own fragment tag.
 * onButtonClick then uses the clicked button's string resource id to close that dialog by tag and
 * to report the choice to the inherited listener.
 */
package com.syverex.la.framework.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionSafelyStateProxy;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.module.base.ModuleResources;
import com.valvotro.moses.annotation.PageIgnore;

import la.syverex.ui.dialog.MessageDialogFragment;

/**
 * <p>
 *     得兼容 系统权限申请流程 和 进入系统设置界面流程，函数名上没区分也保证了这点，调用者得注意
 * </p>
 *
 */
@PageIgnore
public class PermissionActivity extends PermissionSafelyStateProxy implements MessageDialogFragment.ButtonClickListener {

    /**
     * 启动界面
     * @param activity
     * @param action
     * @param fromCode
     */
    public static void launch(Activity activity, PermissionAction action, int fromCode) {
        // Passes this class to the navigator so the shared start logic opens this activity with
        // the action and fromCode.
        PermissionNavigator.startPermissionActivity(activity, PermissionActivity.class, action, fromCode);
    }

    /**
     * 启动界面
     * @param fragment
     * @param action
     * @param fromCode
     */
    public static void launch(Fragment fragment, PermissionAction action, int fromCode) {
        PermissionNavigator.startPermissionActivity(fragment, PermissionActivity.class, action, fromCode);
    }

    /**
     * 启动界面，可通过 Bundle 传递额外参数
     * @param activity
     * @param action
     * @param exta
     * @param fromCode
     */
    public static void launch(Activity activity,PermissionAction action, Bundle exta, int fromCode) {
        // Same as the plain overload, but extra values in the Bundle are also passed on to the
        // navigator.
        PermissionNavigator.startPermissionActivity(activity, PermissionActivity.class, action, exta, fromCode);
    }

    /**
     * 启动界面，可通过 Bundle 传递额外参数
     * @param fragment
     * @param action
     * @param exta
     * @param fromCode
     */
    public static void launch(Fragment fragment,PermissionAction action, Bundle exta, int fromCode) {
        PermissionNavigator.startPermissionActivity(fragment, PermissionActivity.class, action, exta, fromCode);
    }


    @Override
    protected void showRationale(Context context, String message) {
        // The buttons are refuse and agree, and their resource ids come back as rstCode in
        // onButtonClick. retain follows the intent's extra_save_state flag, which is false when
        // the extra is missing.
        MessageDialogFragment.newBuilder()
                .contentText(message)
                .buttons(ModuleResources.string.refuse, ModuleResources.string.agree)
                .buttonStyles("default", "strong")
                .retain(getIntent().getBooleanExtra("extra_save_state", false))
                .build()
                .show(getSupportFragmentManager(), "tag_permission_describe");
    }

    @Override
    protected void showGoSettingsPrompt(Context context, String message) {
        // The tag here differs from the rationale dialog's tag, so each dialog can be closed on
        // its own. cancel and gosetting map to onCancelled and onGoToSettings.
        MessageDialogFragment.newBuilder()
                .contentText(message)
                .buttons(ModuleResources.string.cancel, ModuleResources.string.gosetting)
                .buttonStyles("default", "strong")
                .retain(getIntent().getBooleanExtra("extra_save_state", false))
                .build()
                .show(getSupportFragmentManager(), "tag_permission_go_setting");
    }

    @Override
    public void onButtonClick(MessageDialogFragment fragment, int rstCode, int btnTag) {
        // rstCode is compared with the string resource ids given to buttons(), not with btnTag. A
        // code that matches none of the four does nothing and leaves the dialog open.
        if (rstCode == ModuleResources.string.refuse) {
            dismissDialog(this, "tag_permission_describe");

            listener.onDenied();
        }else if(rstCode == ModuleResources.string.agree){
            //先关闭对话框，再处理后续逻辑
            dismissDialog(this, "tag_permission_describe");

            // The dialog is closed before the system request starts, so it is not left on screen
            // behind the system permission prompt.
            listener.requestPermissions();
        }else if(rstCode == ModuleResources.string.cancel){
            dismissDialog(this, "tag_permission_go_setting");

            listener.onCancelled();
        }else if(rstCode == ModuleResources.string.gosetting){
            //先关闭对话框，再处理后续逻辑
            dismissDialog(this, "tag_permission_go_setting");

            // As with agree, the dialog is closed first and then the flow moves on to the settings
            // screen.
            listener.onGoToSettings();
        }
    }

    /**
     * 按 tag 关闭 dialog
     * @param activity
     * @param tag
     */
    private void dismissDialog(FragmentActivity activity, String tag) {
        // Looks the dialog up by tag in the fragment manager, so it works even when no reference
        // to the fragment was kept.
        MessageDialogFragment.dismissByTag(activity.getSupportFragmentManager(), tag);
    }

}
