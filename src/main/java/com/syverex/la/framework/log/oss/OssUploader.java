/*
 * Uploads one file to object storage in two steps. First it asks the backend, through
 * BaseTask.execute, for a short-lived upload URL with method and headers. Then it sends the file
 * body there with OkHttp. The caller gets null for a missing file. It gets the URL response when
 * that call failed or had no data, or when the transfer succeeded, and the transfer's own result
 * when the transfer failed.
 */
package com.syverex.la.framework.log.oss;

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
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 生成OSS上传的URL, 调用oss接口上传
 */

@Singleton
public class OssUploader extends BaseTask {

    private Logger logger;

    private OkHttpClient httpClient;

    @Inject
    public OssUploader() {
        logger = Log2.getLogger("OssFileManager", "oss");
        // The call below runs synchronously, so a stalled transfer can hold the calling thread for
        // up to these limits in each phase.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.MINUTES)
                .build();

    }

    public HttpResponse3 uploadFile(File file, String appId, String label) {
        if (file == null || !file.exists()) {
            return null;
        }
        HttpResponse3<OssEntity> ossEntityHttpResponse3 = requestUploadUrl(appId, label, file.getName());
        // Both the call's success and a parsed body are needed, since the URL, method and headers
        // all come from that body.
        if (ossEntityHttpResponse3.success() && ossEntityHttpResponse3.data() != null) {
            logger.info("1");
            OssEntity ossEntity = ossEntityHttpResponse3.data();
            logger.info("2");
            HttpResponse3 httpResponse = putToOss(file, ossEntity.getUrl(), ossEntity.getHttpMethod(), ossEntity.getHeader());
            logger.info("3");
            if (httpResponse != null && httpResponse.success()) {
                logger.info("4");
                // On success the URL response is handed back, so the caller's success() check sees
                // that call's result.
                return ossEntityHttpResponse3;
            } else {
                logger.info("5");
                return httpResponse;
            }
        }

        logger.info("failed");
        return ossEntityHttpResponse3;
    }

    /**
     * 获取OSS需要的上传URL, 请求可能网络错误
     */
    private HttpResponse3<OssEntity> requestUploadUrl(String appId, String label, String fileName) {
        HashMap params = new HashMap<>();
        params.put("appId", appId);
        params.put("label", label);
        params.put("fileName", fileName);
        // Asks for a URL valid ten minutes from now: the current epoch milliseconds plus 600000.
        params.put("expiration", System.currentTimeMillis() + 10 * 60 * 1000L);
        return super.execute(OssApi.uploadUrlApi, params);
    }


    /**
     * oss上传, 可能会是网络错误
     */
    private HttpResponse3 putToOss(File file, String url, String method, Map<String, String> header) {
        String contentType = header.get("Content-Type");
        if (TextUtils.isEmpty(contentType)) {
            contentType = "application/octet-stream";
        }
        Response response = null;
        // The method is trimmed and upper-cased, so a server value such as " put" becomes PUT
        // before it reaches OkHttp's method().
        logger.info("url : %s, method : %s, contentType %s", url, method.trim().toUpperCase(), contentType);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .method(method.trim().toUpperCase(), RequestBody.create(MediaType.parse(contentType), file));
        Set<String> headers = header.keySet();
        for (String key : headers) {
            logger.info("key : %s, value : %s", key, header.get(key));
            // header() replaces any earlier value with the same name, so each server header is
            // sent once.
            builder.header(key, header.get(key));
        }
        Request request = builder.build();
        try {
            logger.info("a4");
            response = httpClient.newCall(request).execute();
        } catch (IOException e) {
            logger.errorWithCause(e, "上传文件失败");
        }
        if (response != null) {
            try {
                // string() reads the whole body and closes it.
                logger.info("response info %d %s ", response.code(), response.body().string());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            logger.info("response null");
        }
        // Only status 200 counts; any other code, including other 2xx codes, or a failed call maps
        // to a server-error result.
        if (response != null && response.code() == 200) {
            return Result.success("_CODE_SUCCESS", "");
        }
        return Result.fail("_CODE_SERVER_ERROR");
    }

}
