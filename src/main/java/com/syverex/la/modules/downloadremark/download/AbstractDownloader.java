/*
 * Splits a download into two subclass steps: openResponse obtains the HTTP response, then
 * writeToFile stores its body. If no response comes back, or it is not successful, the listener
 * gets error 4 and nothing is written.
 */
package com.syverex.la.modules.downloadremark.download;

import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.kernal.http.HttpResponse2;

import java.io.File;

public abstract class AbstractDownloader implements Downloader {
    /**
     * 1:获取网络请求响应流,有子类实现
     * 2:写入文件
     */
    @Override
    public void download(String url, String filePath, ProgressListener listener) {
        HttpResponse2 httpResponse = openResponse(url, listener);
        if (httpResponse != null && httpResponse.isSuccess()) {
            writeToFile(httpResponse, FileStorage.getFile(filePath), listener);
        } else {
            notifyError(listener,4);
        }
    }

    /**
     * Shared by subclasses; a null listener silently drops the error.
     */
    protected void notifyError(ProgressListener listener,int error){
        if (listener != null) listener.onError(error);
    }
    public abstract HttpResponse2 openResponse(String url, ProgressListener listener);

    public abstract void writeToFile(HttpResponse2 response, File file, ProgressListener listener);
}
