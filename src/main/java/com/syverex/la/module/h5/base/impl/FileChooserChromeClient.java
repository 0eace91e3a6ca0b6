/*
 * Routes file-chooser requests from the X5 WebView to a FileChooseView, and falls back to the base
 * chrome client when no chooser was supplied. The Uri[] callback of onShowFileChooser goes to
 * openChooser, and the single-Uri callback of openFileChooser goes to openChooserLegacy.
 */
package com.syverex.la.module.h5.base.impl;

import android.net.Uri;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.lib.h5.view.chooser.FileChooseView;
import com.syverex.la.lib.h5.view.widget.LfX5WebviewEx;
import com.syverex.la.module.h5.base.H5BaseLog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class FileChooserChromeClient extends LfX5WebviewEx.BaseChromeClient {
    private static final Logger logger = H5BaseLog.LOG;
    /**
     * May be null, and then both overrides defer to super.
     */
    private FileChooseView fileChooser;


    public FileChooserChromeClient(FileChooseView fileChooser) {
        this.fileChooser = fileChooser;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
        if (fileChooser != null) {
            logger.debug("openFileChooser: --> 5.0");
            fileChooser.openChooser(uploadMsg);
            // Returning true tells the WebView that this client now owns uploadMsg, so the chooser
            // has to invoke it eventually.
            return true;
        } else {
            return super.onShowFileChooser(webView, uploadMsg, fileChooserParams);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (fileChooser != null) {
            logger.debug("openFileChooser: --> 4.1.1");
            fileChooser.openChooserLegacy(uploadMsg);
        } else {
            super.openFileChooser(uploadMsg, acceptType, capture);
        }
    }

}
