/*
 * Downloads a URL over the app's HTTP layer and streams the body into a file. openResponse wraps
 * the URL in a DownloadRequest and runs it through the RequestExecutor singleton. writeToFile
 * copies the body in 2048-byte chunks, reporting the running byte count after each one. Failures
 * reach the listener as error 1 for an empty URL, or as error 5 for a null file or any failure
 * while writing, in which case the partial file is deleted.
 */
package com.syverex.la.modules.downloadremark.download;

import android.text.TextUtils;

import com.syverex.la.kernal.http.HttpResponse2;
import com.syverex.la.kernal.http.RequestBuilder;
import com.syverex.la.kernal.lf.facade.RequestExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloader extends AbstractDownloader {
    @Override
    public HttpResponse2 openResponse(String url, ProgressListener listener) {
        // For a null or empty URL this reports error 1 and returns null, after which download also
        // reports error 4, so the listener sees two errors.
        if (!TextUtils.isEmpty(url)) {
            RequestExecutor executor = RequestExecutor.getInstance();
            DownloadRequest download = new DownloadRequest(url);
            RequestBuilder requestBuilder = download.newRequestBuilder();
            return executor.execute(requestBuilder.build()).response();
        } else {
            notifyError(listener, 1);
            return null;
        }
    }

    @Override
    public void writeToFile(HttpResponse2 response, File file, ProgressListener listener) {
        // The file comes from FileStorage.getFile in download; a null there ends the write with
        // error 5 before any stream is opened.
        if (file == null) {
            notifyError(listener, 5);
            return;
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = response.getInputStream();
            // the work folder of a download (base + name + "/") is made with its first file
            file.getParentFile().mkdirs();
            fos = new FileOutputStream(file);
            byte[] buf = new byte[2048];
            int len;
            len = is.read(buf);
            long currentLength = 0;
            // Progress is reported against this total; for a 5000-byte body read in full chunks,
            // onProgress receives 2048, 4096 and 5000.
            long totalLength = response.getTotalLength();
            while (len != -1) {
                fos.write(buf, 0, len);
                currentLength += len;
                if (listener != null) listener.onProgress(currentLength, totalLength);
                len = is.read(buf);
            }
            fos.flush();
            if (listener != null) listener.onComplete(totalLength);
        } catch (Throwable throwable) {
            file.delete();
            notifyError(listener, 5);
        } finally {
            // Failures while closing are ignored so they cannot change the outcome already
            // reported to the listener.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
