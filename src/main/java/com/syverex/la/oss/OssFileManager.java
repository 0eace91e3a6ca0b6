/*
 * Uploads a local file to storage in two steps. It first asks the backend, through
 * BaseTask.execute, for a signed upload address, then sends the file to that address with OkHttp,
 * using the returned method and headers. uploadFile chains the two steps and, on success, returns
 * the address reply so the caller gets the OssEntity. requestDownloadUrl asks for a download
 * address the same way. Both address requests ask for an expiration ten minutes from now.
 */
package com.syverex.la.oss;

import android.text.TextUtils;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

@Singleton
public class OssFileManager extends BaseTask {

    private Logger logger = Log2.getLogger("com.syverex.la.kernal.http", "OssFileManager");
    private OkHttpClient httpClient;

    @Inject
    public OssFileManager() {
        // Connect and read timeouts are thirty minutes each. This one client is reused by every
        // doUpload call.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.MINUTES)
                .readTimeout(30L, TimeUnit.MINUTES)
                .build();
    }

    /**
     * Results by case: a null or missing file gives null. A failed address request, or one with no
     * data, returns that reply. A failed upload returns the doUpload result. When both steps
     * succeed, the address reply carrying the OssEntity is returned. Callers must handle null.
     */
    public HttpResponse3 uploadFile(File file, String appId, String label) {
        if (file != null && file.exists()) {
            HttpResponse3<OssEntity> responses = requestUploadUrl(appId, label, file.getName());
            if (responses.success() && responses.data() != null) {
                OssEntity ossEntity = responses.data();
                HttpResponse3 uploadResponse = doUpload(file
                        , ossEntity.getUrl(), ossEntity.getHttpMethod(), ossEntity.getHeader());
                if (uploadResponse != null && uploadResponse.success()) {
                    return responses;
                }
                return uploadResponse;
            }
            return responses;
        }
        return null;
    }

    private HttpResponse3<OssEntity> requestUploadUrl(String appId, String label, String fileName) {
        Map<String, Object> ossRequest = new HashMap<>();
        ossRequest.put("appId", appId);
        ossRequest.put("label", label);
        ossRequest.put("fileName", fileName);
        // Epoch milliseconds plus 10 * 60 * 1000 = 600000 ms, which is ten minutes ahead.
        ossRequest.put("expiration", System.currentTimeMillis() + (10 * 60 * 1000));
        return super.execute(OssApi.uploadUrlRequest, ossRequest);
    }

    public HttpResponse3<OssEntity> requestDownloadUrl(String appId, String label, String fileName) {
        Map<String, Object> ossRequest = new HashMap<>();
        ossRequest.put("appId", appId);
        ossRequest.put("label", label);
        // The name goes in under "ossKey" here, while the upload request sends it as "fileName".
        ossRequest.put("ossKey", fileName);
        ossRequest.put("expiration", System.currentTimeMillis() + (10 * 60 * 1000));
        return super.execute(OssApi.downloadUrlRequest, ossRequest);
    }

    private HttpResponse3 doUpload(@NotNull File file,
                                   @NotNull String url,
                                   @NotNull String method,
                                   @NotNull Map<String, String> header) {
        // The content type is taken from the server's headers when present, else a generic binary
        // type. Every header is also copied onto the request below, so the server's value is sent
        // either way.
        String contentType = header != null ? header.get("Content-Type") : null;
        if (TextUtils.isEmpty(contentType)) {
            contentType = "application/octet-stream";
        }

        // A missing url, method or header map returns the data-missing failure with no network
        // call. The method is trimmed and upper-cased, so " put" becomes "PUT".
        if ((!TextUtils.isEmpty(url)) && (!TextUtils.isEmpty(method)) && header != null) {
            logger.d("url : %s, method : %s, contentType %s", url, method.trim().toUpperCase(), contentType);
            Request.Builder uploadRequest = new Request.Builder()
                    .url(url)
                    .method(method.trim().toUpperCase(),
                            RequestBody.create(MediaType.parse(contentType), file));
            for (String key : header.keySet()) {
                logger.d("key : %s, value : %s", key, header.get(key));
                uploadRequest.header(key, header.get(key));
            }
            Request request = uploadRequest.build();
            Response response = null;
            try {
                // execute is synchronous and blocks the calling thread, so uploadFile must not run
                // on Android's main thread.
                response = httpClient.newCall(request).execute();
            } catch (IOException e) {
                logger.errorWithCause(e, "上传文件失败");
            }
            if (response != null) {
                try {
                    logger.d("response info %d %s ", response.code(),
                            response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                logger.d("response null");
            }
            // Only status 200 counts as success. Any other code, including other 2xx codes, or a
            // call that threw, gives the server-error result.
            if (response != null && response.code() == 200) {
                return Result.success("_CODE_SUCCESS", "");
            }
            return Result.fail("_CODE_SERVER_ERROR");
        }
        return Result.fail("_CODE_ERROR_DATA_MISS");
    }

}
