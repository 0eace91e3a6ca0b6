/*
 * Adapts an xUtils ResponseStream to HttpResponse2. Headers are read from the wrapped
 * HttpResponse, and the body is read as UTF-8 text. getBody reads the base stream once, closes it
 * and caches the text in body. getInputStream returns that same base stream, so it and getBody
 * draw on one stream.
 */
package com.syverex.la.kernal.http.xutils;

import com.syverex.la.kernal.http.HttpResponse2;
import com.syverex.la.kernal.lf.exception.NetWorkException;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.util.IOUtils;
import com.lidroid.xutils.util.OtherUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class XUtilsResponse implements HttpResponse2 {
    private ResponseStream responseStream;
    private String body = null;

    public XUtilsResponse(ResponseStream responseStream) {
        this.responseStream = responseStream;
    }

    @Override
    public String getHeader(String name, String defaultValue) {
        // A null stream, a null base response or a missing header all yield defaultValue; when a
        // name repeats, only its first header is returned.
        HttpResponse baseResponse = responseStream != null
                ? responseStream.getBaseResponse()
                : null;
        if (baseResponse != null) {
            Header firstHeader = baseResponse.getFirstHeader(name);
            if (firstHeader != null) {
                return firstHeader.getValue();
            }
        }
        return defaultValue;
    }

    @Override
    public String getBody() {
        // After the first successful read the cached text is returned, because the stream has
        // already been consumed and closed.
        if (body != null) {
            return body;
        }
        StringBuilder sb = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = responseStream.getBaseStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops "\n" and "\r\n", so each line ends with '\n' again; the final
                // trim then removes leading and trailing whitespace from the whole body.
                sb.append(line).append('\n');
                OtherUtils.sizeOfString(line, "UTF-8");
            }
        } catch (Throwable e) {
            throw new NetWorkException(e);
        } finally {
            // Runs whether reading succeeded or failed, so the stream is always closed after a
            // body read attempt.
            IOUtils.closeQuietly(inputStream);
        }

        body = sb.toString().trim();
        return body;
    }

    @Override
    public InputStream getInputStream() {
        return responseStream.getBaseStream();
    }

    @Override
    public long getTotalLength() {
        // Returns the entity's declared content length, which may be negative when the server does
        // not send one.
        return responseStream.getBaseResponse().getEntity().getContentLength();
    }

    @Override
    public boolean isSuccess() {
        // Only an exact 200 counts as success, so 201 or 204 return false.
        if (responseStream == null) {
            return false;
        }
        return responseStream.getStatusCode() == 200;
    }
}
