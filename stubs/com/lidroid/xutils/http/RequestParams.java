// Stand-in for xUtils 2's RequestParams (library not served by a registry): the headers and body
// of one HttpUtils call. The body is, in order of precedence: the entity set with setBodyEntity;
// multipart/form-data when a file was added; else a UTF-8 url-encoded form. For GET and DELETE
// the body parameters go into the query string instead.
package com.lidroid.xutils.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RequestParams {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final List<Header> headers = new ArrayList<Header>();
    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();
    private final Map<String, String> fileTypes = new HashMap<String, String>();
    private HttpEntity bodyEntity;

    public RequestParams() {
    }

    public void addHeader(String name, String value) {
        headers.add(new BasicHeader(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    /** Sends the file as a part of a multipart/form-data body. */
    public void addBodyParameter(String name, File file) {
        addBodyParameter(name, file, "application/octet-stream");
    }

    /** Sends the file as a multipart/form-data part of the given MIME type. */
    public void addBodyParameter(String name, File file, String mimeType) {
        fileParams.put(name, file);
        fileTypes.put(name, mimeType == null ? "application/octet-stream" : mimeType);
    }

    /** Sends this entity as the body; the body parameters are then not sent. */
    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public List<Header> getHeaders() {
        return Collections.unmodifiableList(headers);
    }

    public List<NameValuePair> getBodyParams() {
        return Collections.unmodifiableList(bodyParams);
    }

    /** The body to send, or null when there is nothing to send. */
    public HttpEntity getEntity() {
        if (bodyEntity != null) {
            return bodyEntity;
        }
        if (!fileParams.isEmpty()) {
            return new MultipartEntity(bodyParams, fileParams, fileTypes);
        }
        if (!bodyParams.isEmpty()) {
            try {
                return new UrlEncodedFormEntity(bodyParams, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e); // UTF-8 is always there
            }
        }
        return null;
    }

    /** A multipart/form-data body of text fields followed by file parts. */
    private static final class MultipartEntity extends AbstractHttpEntity {
        private final String boundary = "----xu" + UUID.randomUUID().toString().replace("-", "");
        private final List<Object> parts = new ArrayList<Object>(); // byte[] heads/tails and Files

        MultipartEntity(List<NameValuePair> fields, Map<String, File> files, Map<String, String> types) {
            setContentType("multipart/form-data; boundary=" + boundary);
            for (NameValuePair field : fields) {
                parts.add(bytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getName()
                        + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n"
                        + (field.getValue() == null ? "" : field.getValue()) + "\r\n"));
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                parts.add(bytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + file.getValue().getName()
                        + "\"\r\nContent-Type: " + types.get(file.getKey()) + "\r\n\r\n"));
                parts.add(file.getValue());
                parts.add(bytes("\r\n"));
            }
            parts.add(bytes("--" + boundary + "--\r\n"));
        }

        private static byte[] bytes(String s) {
            return s.getBytes(UTF_8);
        }

        @Override
        public boolean isRepeatable() {
            return true;
        }

        @Override
        public long getContentLength() {
            long length = 0;
            for (Object part : parts) {
                length += part instanceof File ? ((File) part).length() : ((byte[]) part).length;
            }
            return length;
        }

        @Override
        public InputStream getContent() throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeTo(out);
            return new java.io.ByteArrayInputStream(out.toByteArray());
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            byte[] buffer = new byte[8192];
            for (Object part : parts) {
                if (part instanceof File) {
                    InputStream in = new FileInputStream((File) part);
                    try {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                } else {
                    out.write((byte[]) part);
                }
            }
            out.flush();
        }

        @Override
        public boolean isStreaming() {
            return false;
        }
    }
}
