/*
 * Lets a web page pick an image from the camera or the gallery for a file input. openChooser or
 * openChooserLegacy stores the WebView's callback and shows a two-item bottom dialog, and the
 * chosen item starts a camera or gallery activity. The host must forward the activity result to
 * onActivityResult, which hands the URI to whichever callback is pending through deliverResult. A
 * callback is cleared once it is answered, and release answers any pending one with null.
 */
package com.syverex.la.module.h5.base.chooser;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.util.filesize.FileDeleter;
import com.syverex.la.lib.h5.view.chooser.FileChooseView;
import com.syverex.la.module.h5.base.H5BaseLog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import la.syverex.ui.dialog.ListBottomDialog;

/**
 * 图片选择模块
 */
public class WebFileChooser implements FileChooseView {

    private FragmentActivity activity;
    private ValueCallback<Uri[]> uriArrayCallback;
    private ValueCallback<Uri> uriCallback;
    /**
     * File the camera writes to; openCamera sets it and it is read back when request 1397 returns.
     */
    private File cameraFile;
    private static final Logger log = H5BaseLog.LOG;

    @Inject
    public WebFileChooser(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1397 matches the request started by openCamera. The result code is not checked, so a
        // cancelled capture shows up as a missing or empty file and yields null.
        if (requestCode == 1397) {
            Uri uri = null;
            if (cameraFile != null && cameraFile.exists() && cameraFile.length() > 0) {
                addToGallery(cameraFile);
                uri = Uri.fromFile(cameraFile);
            }

            return deliverResult(uri, null);

        } else if (requestCode == 1398) {
            // 1398 matches the gallery request. When parseResult gives null, an OK result with
            // data still supplies data.getData() as the single URI.
            Uri[] uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);

            Uri uri = null;
            if (uris == null) {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                }

            } else if (uris.length > 0) {
                uri = uris[0];
            }

            return deliverResult(uri, uris);
        }
        // Returning false leaves other request codes to the host.
        return false;
    }

    @Override
    public void openChooser(ValueCallback<Uri[]> callback) {
        this.uriArrayCallback = callback;
        showSourceDialog();
    }

    @Override
    public void openChooserLegacy(ValueCallback<Uri> callback) {
        this.uriCallback = callback;
        showSourceDialog();
    }

    /**
     * The legacy single-URI callback wins if both are set. For the array callback a lone URI is
     * wrapped, e.g. uri x with uris null becomes [x]. Returns true only when a callback was
     * answered.
     */
    public boolean deliverResult(Uri uri, Uri[] uris) {
        if (uriCallback != null) {
            uriCallback.onReceiveValue(uri);
            uriCallback = null;
            log.debug("valueCallback2: %s", uri);
            return true;

        } else if (uriArrayCallback != null) {
            if (uris == null && uri != null) {
                uris = new Uri[]{uri};
            }
            uriArrayCallback.onReceiveValue(uris);
            uriArrayCallback = null;
            log.debug("valueCallback: %s", Arrays.toString(uris));
            return true;
        }

        return false;
    }

    /**
     * Without mounted external storage only a toast is shown, and the pending callback stays
     * unanswered until a later result or release.
     */
    protected final void showSourceDialog() {
        if (!isExternalStorageMounted()) {
            ToastUtil.show("");
            return;
        }

        new ListBottomDialog.Builder<>()
                .setTitle("请选择图片来源")
                .setListContent("", "")
                .setCancelAble(false)
                .build().setListener(new ListBottomDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(DialogFragment dialogFragment, int position) {
                // Position 0 opens the camera and 1 the gallery; the dialog is dismissed after any
                // selection.
                switch (position) {
                    case 0: {
                        // 相机
                        openCamera();
                        break;
                    }
                    case 1: {
                        // 图库
                        openGallery();
                        break;
                    }
                }
                dialogFragment.dismiss();
            }

            @Override
            public void onDismissed(DialogFragment dialogFragment) {

            }
        }).show(activity.getSupportFragmentManager(), "tag");

    }

    private void openCamera() {
        if (!isExternalStorageMounted()) {
            ToastUtil.show("");
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // The capture file is named from the hash code of the MediaStore URI just inserted and
        // placed in the external cache dir; EXTRA_OUTPUT gets a file URI to it.
        String fileName = String.valueOf(uri.hashCode()) + ".jpg";
        cameraFile = new File(activity.getExternalCacheDir(), fileName);

        uri = Uri.fromFile(cameraFile);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, 1397);
    }

    /**
     * Registers the captured file's path in MediaStore as a JPEG image; it is called only after a
     * non-empty capture.
     */
    private void addToGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void openGallery() {
        // Deletes any file left from an earlier camera choice before starting the picker.
        FileDeleter.delete(cameraFile);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1398);
    }

    private boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void release() {
        // Answers a pending callback with null before dropping the activity reference.
        deliverResult(null, null);
        activity = null;
    }
}
