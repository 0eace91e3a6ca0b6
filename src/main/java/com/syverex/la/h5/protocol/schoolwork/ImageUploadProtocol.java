/*
 * Lets a web page capture an image and receive the uploaded image's url. If camera permission has
 * been denied, dispatchWeb first launches the permission screen with request code 2; otherwise it
 * opens the camera flow with request code 1. Both paths return null and answer later through
 * onWebActivityResult. That method resumes the camera flow once permission is granted, or fails
 * the session on denial or cancel.
 */
package com.syverex.la.h5.protocol.schoolwork;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.h5.protocol.schoolwork.param.UploadResult;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

import java.io.File;

public class ImageUploadProtocol extends AbstractWebProtocol {
    @Override
    protected ProtocolResult dispatchWeb(H5Host host, ProtocolSession session, Object param) {
        Activity activity = (Activity) host.getContext();
        if (PermissionNavigator.hasDeniedPermission(activity, Manifest.permission.CAMERA)) {
            PermissionActivity.launch(activity, new PermissionAction(new String[]{Manifest.permission.CAMERA}).setPermissionDescribeMsg("示例应用需要打开相机权限进行此操作").setGoSettingDescribeMsg("示例应用需要打开相机权限进行此操作，请在设置—应用/程序管理中找到示例应用打开权限"), 2);
            return null;
        } else {
            openCamera(activity);
            return null;
        }
    }

    private void openCamera(Activity activity) {
        File cameraFile = FileStorage.getCameraFile();
        // A missing camera file is passed on as an empty path rather than null.
        RouterHelper.openH5Page(activity, cameraFile == null ? "" : cameraFile.getPath(), 1);
    }

    @Override
    public void onWebActivityResult(final H5Host host, final ProtocolSession session, int requestCode, int resultCode, Intent data) {
        super.onWebActivityResult(host, session, requestCode, resultCode, data);
        // Code 2 is the permission screen. A grant reopens the camera using the host's current
        // context, so the final answer arrives with a second result under code 1.
        if (requestCode == 2) {
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback() {
                @Override
                public void granted() {
                    openCamera((Activity) host.getContext());
                }

                @Override
                public void denied() {
                    session.onResult(DispatchResult.failure());
                }

                @Override
                public void cancel() {
                    session.onResult(DispatchResult.failure());
                }
            });
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            UploadResult result = new UploadResult();
            result.setUrl(data.getStringExtra("url"));
            session.onResult(DispatchResult.executeSuccess(result));
        }
    }

    @Override
    public int[] getResultCodes() {
        // Both request codes used above must be listed here, camera flow first and permission
        // screen second.
        return new int[] { 1, 2 };
    }
}
