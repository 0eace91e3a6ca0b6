package com.syverex.la.lib.h5.view.chooser;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Lets a page pick files: the chooser gets the WebView's callback, later completes it from the
 * activity result, and is released with its page.
 */
public interface FileChooseView {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void openChooser(ValueCallback<Uri[]> callback);

    void openChooserLegacy(ValueCallback<Uri> callback);

    void release();
}
