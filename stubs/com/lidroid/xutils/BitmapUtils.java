// Stand-in for xUtils 2's BitmapUtils (library not served by a registry): shows an image from a
// URL (http/https) or a local file path in an ImageView. The image is fetched and decoded on a
// background thread, kept in a small memory cache, and set on the main thread if the view still
// asks for the same URL.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.widget.ImageView;

import com.lidroid.xutils.util.IOUtils;
import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches on one three-thread pool shared by all instances and keeps decoded bitmaps in one 8 MB
 * LruCache, also shared and sized by byte count. Unlike xUtils 2, which also keeps a disk cache,
 * nothing is stored on disk, so each cache miss fetches or reads the image again. Images are
 * scaled down by powers of two to about the larger screen side, and a failed load is only logged
 * and leaves the view as it was.
 */
public class BitmapUtils {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();
    private final int maxSide;

    public BitmapUtils(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        maxSide = Math.max(256, Math.max(metrics.widthPixels, metrics.heightPixels));
    }

    public void display(final ImageView container, final String uri) {
        if (container == null || uri == null || uri.length() == 0) {
            return;
        }
        Bitmap cached = CACHE.get(uri);
        synchronized (wanted) {
            wanted.put(container, uri);
        }
        if (cached != null) {
            container.setImageBitmap(cached);
            return;
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                if (bitmap == null) {
                    return;
                }
                CACHE.put(uri, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (wanted) {
                            // A recycled list row may have asked for another image meanwhile.
                            if (!uri.equals(wanted.get(container))) {
                                return;
                            }
                            wanted.remove(container);
                        }
                        container.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private Bitmap load(String uri) {
        InputStream in = null;
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() >= 300) {
                    connection.disconnect();
                    return null;
                }
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            byte[] data = bytes.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= maxSide || options.outHeight / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException | RuntimeException e) {
            LogUtils.e("image load failed: " + uri, e);
            return null;
        } finally {
            IOUtils.closeQuietly(in);
        }
    }
}
