/*
 * Each key maps to one file named from the key's hash code and length, holding an 8-byte expiry
 * time, a 1-byte type tag, then the payload. put encodes the value, writes the file, then trims
 * the folder, deleting the least recently touched files until both the size and count limits hold.
 * get refreshes a file's modified time, so reads count as use. The shared instance comes from
 * get(Context) and its two aliases; open builds an independent cache over any folder.
 */
package com.syverex.la.kernal.cache.disk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syverex.la.kernal.cache.CacheSpec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

/**
 * <p>描述：磁盘缓存：一个key一个文件，可设置保存时间，超出大小或个数时删除最旧的<br>
 * Values may be text, Serializable objects or bitmaps. An expired entry reads as null and is
 * deleted.
 */
public class DiskCache implements CacheSpec {
    private static final String DEFAULT_DIR = "Acache";
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    private static final long DEFAULT_MAX_SIZE = 50L * 1024 * 1024;
    /**
     * Tags written after the expiry; get decodes the payload by its tag, and an unknown tag reads
     * as null.
     */
    private static final byte TYPE_STRING = 'S';
    private static final byte TYPE_OBJECT = 'O';
    private static final byte TYPE_BITMAP = 'B';

    /**
     * Created lazily under the class lock in get(Context); later calls return it even when given a
     * different Context.
     */
    private static DiskCache defaultCache;

    private final File dir;
    private final long maxSize;
    private final int maxCount;

    private DiskCache(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The app's shared cache (folder "Acache" in the cache dir, 50 MB).
     */
    public static synchronized DiskCache get(Context context) {
        // Integer.MAX_VALUE leaves only the size limit active for the shared cache.
        if (defaultCache == null) {
            defaultCache = new DiskCache(new File(context.getCacheDir(), DEFAULT_DIR), DEFAULT_MAX_SIZE, Integer.MAX_VALUE);
        }
        return defaultCache;
    }

    public static DiskCache getInstance(Context context) {
        return get(context);
    }

    public static DiskCache create(Context context) {
        return get(context);
    }

    /**
     * Each call builds a new cache, so two caches opened on one folder trim each other's files.
     */
    public static DiskCache open(File dir, long maxSize, int maxCount) {
        return new DiskCache(dir, maxSize, maxCount);
    }

    public void put(String key, Object value) {
        put(key, value, -1);
    }

    /**
     * @param saveTime seconds the value stays valid; negative = no limit
     */
    public void put(String key, Object value, int saveTime) {
        // A null key is ignored; a null value deletes any existing entry instead of storing one.
        if (key == null) {
            return;
        }
        if (value == null) {
            remove(key);
            return;
        }
        byte type;
        byte[] payload;
        try {
            if (value instanceof String) {
                type = TYPE_STRING;
                payload = ((String) value).getBytes("UTF-8");
            } else if (value instanceof Bitmap) {
                type = TYPE_BITMAP;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, out);
                payload = out.toByteArray();
            } else if (value instanceof Serializable) {
                type = TYPE_OBJECT;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(out);
                oos.writeObject(value);
                oos.close();
                payload = out.toByteArray();
            } else {
                // Values of any other type are not stored, and neither are values whose encoding
                // fails below.
                return;
            }
        } catch (IOException e) {
            return;
        }
        // 0 means no expiry; e.g. saveTime 60 at time T stores T + 60000, while saveTime 0 stores
        // T itself, so the entry expires on the next millisecond.
        long expiry = saveTime < 0 ? 0 : System.currentTimeMillis() + saveTime * 1000L;
        File file = fileOf(key);
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file));
            // This layout must match get, which reads a long, then a byte, and treats 9 bytes as
            // header.
            out.writeLong(expiry);
            out.writeByte(type);
            out.write(payload);
        } catch (IOException e) {
            // Removes the file so a half-written entry is not left behind.
            file.delete();
        } finally {
            closeQuietly(out);
        }
        // Trimming runs after every write, and it deletes the file just written when that file
        // alone exceeds maxSize.
        trim();
    }

    public String getAsString(String key) {
        Object value = get(key);
        // A key holding another type reads as null here, not as a cast error.
        return value instanceof String ? (String) value : null;
    }

    public Object getObject(String key) {
        return get(key);
    }

    public Bitmap getAsBitmap(String key) {
        Object value = get(key);
        return value instanceof Bitmap ? (Bitmap) value : null;
    }

    /**
     * The value stored under key, or null when absent, expired or unreadable.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            long expiry = in.readLong();
            // The stream is closed before the file is deleted, and in is cleared so finally does
            // not close it again.
            if (expiry != 0 && System.currentTimeMillis() > expiry) {
                closeQuietly(in);
                in = null;
                file.delete();
                return null;
            }
            byte type = in.readByte();
            // The file length minus the 9 header bytes is only a buffer size hint; readAll reads
            // to the end of the stream regardless.
            byte[] payload = readAll(in, (int) Math.max(0, file.length() - 9));
            // Touching the file marks it as recently used, so trim deletes it later than unread
            // entries.
            file.setLastModified(System.currentTimeMillis());
            switch (type) {
                case TYPE_STRING:
                    return (T) new String(payload, "UTF-8");
                case TYPE_BITMAP:
                    return (T) BitmapFactory.decodeByteArray(payload, 0, payload.length);
                case TYPE_OBJECT:
                    // A class that changed between write and read makes readObject throw, and the
                    // catch turns that into null.
                    ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(payload));
                    try {
                        return (T) ois.readObject();
                    } finally {
                        ois.close();
                    }
                default:
                    return null;
            }
        } catch (Exception e) {
            // Any read or decode failure, including a corrupt file, reads as null and leaves the
            // file in place.
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    public boolean remove(String key) {
        // False when no such file existed or it could not be deleted.
        return fileOf(key).delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File fileOf(String key) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Distinct keys with equal hash code and length share one file, so one replaces the other;
        // e.g. "Aa" and "BB" both give 840_2.
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        // Within both limits nothing is deleted and no sort is done.
        if (total <= maxSize && files.length <= maxCount) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Oldest modification time first, so the least recently written or read files are
                // deleted first.
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        int count = files.length;
        for (File f : files) {
            if (total <= maxSize && count <= maxCount) {
                break;
            }
            long size = f.length();
            // Only files that were actually deleted reduce the totals; a failed delete moves on to
            // the next file.
            if (f.delete()) {
                total -= size;
                count--;
            }
        }
    }

    private static byte[] readAll(DataInputStream in, int expected) throws IOException {
        // At least 16 bytes are reserved, so a hint of 0 still gives a usable buffer.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(expected, 16));
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
