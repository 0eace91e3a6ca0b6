package com.syverex.la.framework.util.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.storage.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Locale;

/**
 * The user's choice of download storage, kept in the app prefs under "STORAGE_EXTERANLORINTERNAL":
 * "1" phone, "2" SD card, "0" not chosen yet.
 */
public class FileStorage {

    private static final String STORAGE_KEY = "STORAGE_EXTERANLORINTERNAL";

    private static final String SD_CARD = "2";

    /** Download folder under the storage root. */
    private static final String DOWNLOAD_DIR = "kkl/download";

    /** Log folder under the storage root. */
    private static final String LOG_DIR = "kkl/log";

    private FileStorage() {
    }

    /** Whether files may go to the SD card volume rather than primary storage. */
    public static boolean isAllowed() {
        return SD_CARD.equals(PreferenceUtils.getPreference(AppContext.getContext(), STORAGE_KEY, "0"));
    }

    /**
     * Root of the chosen storage: the SD card volume when the user picked it and one exists, else
     * primary external storage while mounted, else the app's files directory.
     */
    public static String getStoragePath() {
        Context context = AppContext.getContext();
        if (isAllowed()) {
            String volume = StorageUtils.getExternalVolumePath(context);
            if (StorageUtils.isExistingPath(volume)) {
                return volume;
            }
        }
        if (StorageUtils.isExternalMounted()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /** Download folder on the chosen storage, created if missing; the path ends with "/". */
    public static String getBasePath() {
        File dir = new File(getStoragePath(), DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static File getFile(String path) {
        return new File(path);
    }
    /** Whether the user chose the SD card for downloads; {@link #getSdCardPath()} says if it is inserted. */
    public static boolean isSdCardAvailable() {
        return isAllowed();
    }

    /** Path of the removable SD card volume, "" when none is inserted or readable. */
    public static String getSdCardPath() {
        String volume = StorageUtils.getExternalVolumePath(AppContext.getContext());
        return volume == null ? "" : volume;
    }

    /** Root of the chosen storage, or "" when the chosen SD card is missing. */
    public static String getAvailablePath() {
        if (isAllowed()) {
            String volume = getSdCardPath();
            return StorageUtils.isExistingPath(volume) ? volume : "";
        }
        return getStoragePath();
    }

    /** Same as {@link #getBasePath()}: the download folder, ending with "/". */
    public static String getDownloadDir() {
        return getBasePath();
    }

    /** Log folder on the chosen storage, created if missing; the path ends with "/". */
    public static String getLogDir() {
        File dir = new File(getStoragePath(), LOG_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /** The app's cache folder. */
    public static String getCachePath() {
        return AppContext.getContext().getCacheDir().getAbsolutePath();
    }

    /** A new file for a camera photo, "camera/IMG_<time>.jpg" in the cache folder (created if missing). */
    public static File getCameraFile() {
        File dir = new File(getCachePath(), "camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** A new empty file in the cache folder's "camera" folder for a picture being edited. */
    public static File createTempFile() {
        try {
            return File.createTempFile("edit", ".jpg", getCameraFile().getParentFile());
        } catch (IOException e) {
            return getCameraFile();
        }
    }

    /** Deletes everything inside the folder at path; the folder itself stays. */
    public static void clearCache(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                StorageUtils.deleteRecursively(file);
            }
        }
    }

    public static boolean exists(String path) {
        return isFileExists(path);
    }

    /** Deletes the file or folder at path, with everything in it. */
    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            StorageUtils.deletePath(path);
        }
    }

    /** Writes text to the file at path as UTF-8, replacing it; returns false when that fails. */
    public static boolean writeTextFile(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            writer.write(text == null ? "" : text);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static long getInternalTotalSize() {
        return totalSize(Environment.getDataDirectory().getPath());
    }

    public static long getInternalAvailableSize() {
        return availableSize(Environment.getDataDirectory().getPath());
    }

    /** Size of the SD card volume, or of primary external storage when there is no card. */
    public static long getSdcardTotalSize() {
        return totalSize(sdcardRoot());
    }

    public static long getSdcardAvailableSize() {
        return availableSize(sdcardRoot());
    }

    /** Byte count as text, e.g. "512B", "1.50K", "2.00M", "3.25G". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"K", "M", "G", "T"};
        double value = size;
        int unit = -1;
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    private static String sdcardRoot() {
        String volume = getSdCardPath();
        return volume.length() > 0 ? volume : Environment.getExternalStorageDirectory().getPath();
    }

    private static long totalSize(String path) {
        try {
            StatFs stat = new StatFs(path);
            return stat.getBlockCountLong() * stat.getBlockSizeLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long availableSize(String path) {
        try {
            StatFs stat = new StatFs(path);
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
