/*
 * Downloads an update APK over HTTP into the download directory as OpenCourse.apk, showing a
 * non-cancelable horizontal progress dialog meanwhile. downAppFile must be called on the UI thread
 * because it creates and shows the dialog. The transfer then runs on a new thread, and on success
 * the dialog is dismissed and onSuccess is run back on the main looper. On an IOException the
 * dialog stays up but becomes cancelable, and onSuccess is not run.
 */
package com.valvotro.opencourse.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.syverex.la.framework.util.storage.FileStorage;
import com.valvotro.opencourse.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 文件描述:APP升级
 */
public class AppUpdate {

    /**
     * The file name is fixed, so each download overwrites the previous APK in the download
     * directory.
     */
    public static final String DOWNLOAD_APKNAME = "OpenCourse.apk";

    public static void downAppFile(final Runnable onSuccess, final Context context, final String url) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(context.getString(R.string.setting_softwaretitle));
        progressDialog.setMessage(context.getString(R.string.setting_softwaredowninfo));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        // An empty number format hides the count next to the bar, so only the percentage is shown.
        progressDialog.setProgressNumberFormat("");
        progressDialog.show();

        new Thread() {

            @Override
            public void run() {
                long apkTotal = 0;
                int apkch = 0;

                HttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet(url);
                HttpResponse response;
                InputStream isStream = null;
                FileOutputStream FOS = null;
                try {
                    response = client.execute(get);

                    HttpEntity entity = response.getEntity();

                    // getContentLength is negative when the server sends no length; the bar then
                    // never moves, because the update below needs a positive size.
                    long apkSize = entity.getContentLength();
                    isStream = entity.getContent();
                    if (isStream == null) {
                        throw new RuntimeException("isStream is null");
                    }
                    File file = new File(FileStorage.getDownloadDir(), DOWNLOAD_APKNAME);

                    FOS = new FileOutputStream(file);
                    byte[] buf = new byte[1024];

                    // Holds the percentage already shown. The bar's default maximum is 100, so one
                    // increment stands for one percent.
                    int percent = 1;

                    for (; ; ) {

                        if ((apkch = isStream.read(buf)) <= 0) {

                            break;
                        }
                        apkTotal += apkch;

                        if (apkSize > 0) {
                            // Example: for a 10,000-byte file, after 300 bytes this gives 3, which
                            // exceeds percent 1, so the bar steps once and percent becomes 2. Each
                            // chunk advances the bar by at most one step.
                            long apk = (100 * apkTotal) / apkSize;

                            if (apk > percent) {
                                progressDialog.incrementProgressBy(1);
                                percent++;
                            }
                        }
                        FOS.write(buf, 0, apkch);
                    }

                    Log.e("apkch", apkch + "");
                    Log.e("apkTotal", apkTotal + "");
                    isStream.close();
                    FOS.close();


                    // The handler posts to the main looper so that dismissing the dialog and
                    // running onSuccess happen on the UI thread.
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            onSuccess.run();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    progressDialog.setCancelable(true);

                } finally {
                    if (FOS != null) {
                        try {
                            FOS.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (isStream != null) {
                        try {
                            isStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Releases the client's connections whether the download succeeded or failed.
                    client.getConnectionManager().shutdown();
                }
            }
        }.start();

    }
}
