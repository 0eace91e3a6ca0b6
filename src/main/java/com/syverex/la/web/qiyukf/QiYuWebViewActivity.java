/*
 * Shows a help web page in a WebView created at runtime and lets that page upload one image,
 * either taken with the camera or picked from the gallery. kklCreate reads the "url" extra and
 * loads it into the webView that initWebView creates, so it relies on setContextView having run
 * first. When the page asks for a file, the chrome client stores the WebView's callback in one of
 * two fields and shows a camera/gallery dialog. onActivityResult turns the result into a File, and
 * deliverFile hands that File back to the stored callback. Each path that ends without a file goes
 * through cancelFileChooser, which answers the pending callback with null and clears it.
 */
package com.syverex.la.web.qiyukf;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syverex.la.framework.view.pageStatus.PageStatusView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.BaseWebViewActivity;

import java.io.File;

/**
 * 在线帮助界面
 */
public class QiYuWebViewActivity extends BaseWebViewActivity {

    private TextView backButton;
    private TextView titleView;
    private PageStatusView pageStatusView;
    private FrameLayout container;

    private WebView webView;
    private String url = "";
    /**
     * Camera shots are written into the DCIM folder of external storage; the path is computed
     * once, when the class loads.
     */
    private static final String photoDir = Environment.getExternalStorageDirectory() + "/DCIM";
    /**
     * Name of the latest camera output file. openCamera sets it and onActivityResult reads it back
     * to find the photo, because the camera result intent is not used for this.
     */
    private String cameraImageName;
    /**
     * Pending callback for the openFileChooser path, which takes a single Uri; null while no
     * chooser is open.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Pending callback from onShowFileChooser, which takes an array of Uris; deliverFile and
     * cancelFileChooser choose between the two fields by SDK level.
     */
    private ValueCallback<Uri[]> filePathCallbacks;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_biz_webview);

        initTitleBar();
        initPageStatusView();
        initWebView();

    }

    private void initPageStatusView(){
        pageStatusView = (PageStatusView) findViewById(R.id.web_view_psv);
        // Mode "0" is set at start and is switched to "5" by the chrome client once page progress
        // reaches 100.
        pageStatusView.setPageStatusMode("0");
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        backButton = (TextView) findViewById(R.id.title_tv_back);
        titleView = (TextView) findViewById(R.id.title_tv_title);
        backButton.setOnClickListener(clickListener);
        titleView.setText(R.string.online_help);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        readUrlFromIntent();
        // url stays "" when the intent has no "url" extra.
        webView.loadUrl(url);
    }

    /**
     * 从Intent赋值url
     */
    private void readUrlFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("url")) {
            url = intent.getStringExtra("url");
        }
    }

    /**
     *  实例化WebView，设置属性和添加监听
     */
    private void initWebView() {
        container = (FrameLayout) findViewById(R.id.web_view_container);

        // The WebView is built in code and added to container, which lets onDestroy detach it from
        // container and destroy it.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Lets a secure page load plain HTTP resources; applied only above Lollipop.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        container.addView(webView);
    }

    /**
     * 所有链接都在当前WebView中打开
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url here and returning true keeps each link inside this WebView instead
            // of passing it to another app.
            webView.loadUrl(url);
            return true;
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (100 == newProgress) {
                pageStatusView.setPageStatusMode("5");
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            if (acceptType.equals("image/*")) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = uploadFile;
                showImageChooser();
            } else {
                cancelFileChooser();
            }
        }

        // The one-argument form is treated as an image request.
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            openFileChooser(uploadFile, "image/*");
        }

        // The capture argument is ignored and the call is passed to the two-argument form.
        public void openFileChooser(ValueCallback<Uri> uploadFile, String accept, String capture) {
            openFileChooser(uploadFile, accept);
        }

        @Override
        @SuppressLint("NewApi")
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0
                    && fileChooserParams.getAcceptTypes()[0].equals("image/*")) {
                // QiYuWebViewActivity.this is needed because the parameter hides the field of the
                // same name.
                if (QiYuWebViewActivity.this.filePathCallbacks != null) {
                    QiYuWebViewActivity.this.filePathCallbacks.onReceiveValue(null);
                }
                QiYuWebViewActivity.this.filePathCallbacks = filePathCallbacks;
                showImageChooser();
            } else {
                cancelFileChooser();
            }
            return true;
        }

    };

    private void showImageChooser() {
        // Item positions match the switch below: 0 opens the camera and 1 opens the gallery.
        final String[] choice = new String[]{"拍摄", "从相册中选择"};
        new AlertDialog.Builder(this)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelFileChooser();
                    }
                })
                .setItems(choice, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: {
                                openCamera();
                                break;
                            }
                            case 1: {
                                openGallery();
                                break;
                            }
                        }
                    }
                }).show();
    }

    private void openGallery() {
        if (isSdCardMounted()) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 2 marks a gallery pick in onActivityResult.
            startActivityForResult(intent, 2);
        }
    }

    private void openCamera() {
        if (isSdCardMounted()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraImageName = System.currentTimeMillis() + ".png";
            File file = new File(photoDir);
            // The DCIM folder is created if it is missing, so the camera has somewhere to write.
            if (!file.exists()) {
                file.mkdirs();
            }
            // The camera writes the image to this file; request code 1 marks a camera shot in
            // onActivityResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoDir, cameraImageName)));
            startActivityForResult(intent, 1);
        }
    }

    /**
     * When storage is not mounted, this shows a toast and cancels the pending chooser, so callers
     * only need to check the return value.
     */
    private boolean isSdCardMounted() {
        boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if(!mounted) {
            Toast.makeText(this, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
            cancelFileChooser();
        }
        return mounted;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including the user backing out of the camera or gallery,
        // answers the callback with null.
        if (resultCode != RESULT_OK) {
            cancelFileChooser();
            return;
        }

        File fileData = null;
        switch (requestCode) {
            case 1: {
                // The photo is read from the file named in openCamera, not from data.
                fileData = new File(photoDir, cameraImageName);
                break;
            }
            case 2: {
                // The gallery returns a Uri, which getPathFromUri resolves to a file path.
                String path = getPathFromUri(this, data.getData());
                if (path != null) {
                    fileData = new File(path);
                } else {
                    cancelFileChooser();
                }
                break;
            }
        }
        // fileData stays null for an unknown request code or an unresolved path; the
        // unresolved-path case has already been cancelled above.
        if(null != fileData){
            deliverFile(fileData);
        }
    }

    /**
     * Hands one file back as a file Uri to whichever callback matches the SDK level, then clears
     * that callback so a later result cannot answer it twice. A path that is not a regular file,
     * such as a camera shot that was never written, cancels instead.
     */
    private void deliverFile(File fileData) {
        if (fileData.isFile()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (filePathCallbacks != null) {
                    Uri[] uris = new Uri[]{Uri.fromFile(fileData)};
                    filePathCallbacks.onReceiveValue(uris);
                    filePathCallbacks = null;
                }
            } else {
                if (filePathCallback != null) {
                    Uri uri = Uri.fromFile(fileData);
                    filePathCallback.onReceiveValue(uri);
                    filePathCallback = null;
                }
            }
        } else {
            cancelFileChooser();
        }
    }

    /**
     * Scheme-less and "file" Uris use their path directly, and "content" Uris are queried for the
     * DATA column of the first row. Returns null for a null Uri, any other scheme, an empty cursor
     * or a missing column.
     */
    public String getPathFromUri(Context context, Uri uri) {

        String path = null;
        if (uri == null) {
            return null;
        }

        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if ("file".equals(scheme)) {
            path = uri.getPath();
        } else if ("content".equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Does nothing when no callback is pending, so repeated calls answer a given callback at most
     * once.
     */
    private void cancelFileChooser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        } else {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }


    /**
     * 按钮事件监听
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_tv_back:
                    finish();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the activity rather than going back through the WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // The WebView is detached from container before it is destroyed; any exception during
            // teardown is swallowed.
            container.removeAllViews();
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }catch (Exception e){
        }
    }

    /**
     * 启动
     */
    public static void start(Context context, String url) {
        // The url is stored under the "url" key that readUrlFromIntent reads.
        Intent intent = new Intent(context, QiYuWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

}
