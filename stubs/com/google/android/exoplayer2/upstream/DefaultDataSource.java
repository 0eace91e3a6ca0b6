// Stand-in for the media engine's default data sources: reads file paths and file:// uris, asset:// (with a context),
// content:// (with a context) and http(s):// through HttpURLConnection. Other schemes are refused with an IOException.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DefaultDataSource implements DataSource {

    private final Context context;
    private final String userAgent;
    private final List<TransferListener> transferListeners = new ArrayList<>();

    private Uri uri;
    private InputStream inputStream;
    private HttpURLConnection connection;
    private Map<String, List<String>> responseHeaders = Collections.emptyMap();

    /** A null context limits the source to http and https. */
    public DefaultDataSource(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        transferListeners.add(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return openHttp(new URL(uri.toString()));
        }
        if (context == null && scheme != null) {
            throw new IOException("Unsupported scheme for this data source: " + uri);
        }
        if (scheme == null || "file".equals(scheme)) {
            File file = new File(uri.getPath());
            inputStream = new FileInputStream(file);
            return file.length();
        }
        if ("asset".equals(scheme)) {
            String path = uri.getPath();
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            inputStream = context.getAssets().open(path);
            return -1;
        }
        if ("content".equals(scheme)) {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                throw new IOException("Could not open " + uri);
            }
            return -1;
        }
        // Data and raw resource uris, which the library's DefaultDataSource reads, are refused
        // here.
        throw new IOException("Unsupported scheme: " + uri);
    }

    private long openHttp(URL url) throws IOException {
        connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        connection.setInstanceFollowRedirects(true);
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        int responseCode = connection.getResponseCode();
        responseHeaders = connection.getHeaderFields();
        if (responseCode < 200 || responseCode > 299) {
            connection.disconnect();
            connection = null;
            // A bad status gives a plain IOException here; the library throws an
            // InvalidResponseCodeException that carries the code and the headers.
            throw new IOException("Response code: " + responseCode + " for " + url);
        }
        inputStream = connection.getInputStream();
        String contentLength = connection.getHeaderField("Content-Length");
        try {
            return contentLength == null ? -1 : Long.parseLong(contentLength.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (inputStream == null) {
            throw new IOException("Not open");
        }
        if (length == 0) {
            return 0;
        }
        return inputStream.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public void close() throws IOException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            inputStream = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }
}
