/*
 * Sends one log file to the POST_LOG endpoint, whose response is read as LogBean, together with an
 * MD5 of the file computed by PasswordEncryptor.
 */
package com.syverex.la.framework.log;

import android.util.Log;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.base.BaseRequestExecutor;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LogUploadRequest extends BaseRequestExecutor {

    private ApiEndpoint postLogApi = ApiRequest.POST_LOG(LogBean.class);

    public HttpResponse3 upload(File file) {

        Map requestParams = new HashMap();
        requestParams.put("contentData", file);
        requestParams.put("fileMd5", PasswordEncryptor.getFileMd5(file));

        Log.i("UploadManager", "------->upload" + " fileName : " + file.getAbsolutePath() + " url : " + postLogApi.getUrl());
        // The response is returned directly, so the call blocks the calling upload thread until
        // the request finishes.
        return execute(postLogApi, requestParams);
    }

}
