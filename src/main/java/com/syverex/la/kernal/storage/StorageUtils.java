/*
 * Static helpers for Android external storage: locating the primary external directory or another
 * volume, checking mount and removability state, and deleting files recursively.
 * getExternalStorageDir combines getExternalVolumePath and isExistingPath to swap in a secondary
 * volume when asked. Failures are turned into empty results or false rather than thrown.
 */
package com.syverex.la.kernal.storage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 存储设备相关的工具类
 */
public class StorageUtils {
    /**
     * 获取外部存储设备主目录。
     *
     * @param useVolume 是否优先使用其他已存在的存储卷路径。
     * @return 外部存储设备目录；出错时为空路径。
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission(allOf = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static File getExternalStorageDir(@NonNull Context context, boolean useVolume) {
        File path;

        try {
            // The primary external directory is the default, and a volume path replaces it only if
            // that path exists on disk.
            path = Environment.getExternalStorageDirectory();

            if (useVolume) {
                String string = getExternalVolumePath(context);
                if (isExistingPath(string)) {
                    path = new File(string);
                }
            }
        } catch (Exception ex) {
            // Errors never propagate, and callers get an empty path object instead of null.
            path = new File("");
        }

        return path;
    }

    /**
     * 外部存储是否可用。
     */
    public static boolean isExternalMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * 外部存储是否可移除。
     */
    public static boolean isExternalRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    /**
     * 获取外部存储设备路径。
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission(allOf = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public static String getExternalVolumePath(@NonNull Context context) {
        String result = "";

        // Below Gingerbread no lookup is tried, and the empty result is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return result;
        }

        try {
            StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            String standard = Environment.getExternalStorageDirectory().getAbsolutePath();

            // getVolumePaths is looked up by name through reflection. Any failure here is
            // swallowed and leaves the result empty.
            Method getVolumePaths = manager.getClass().getMethod("getVolumePaths");// 反射调用方法获取外置SD卡路径
            String[] paths = (String[]) getVolumePaths.invoke(manager);//需要权限：<uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"></uses-permission>

            // 取第一个非空且不同于主存储目录的卷路径。
            for (int index = 0; index < paths.length; index++) {
                String path = paths[index];
                File file = new File(path);
                File[] files = file.listFiles();

                // A volume qualifies only if it can be listed, holds at least one entry, and
                // differs from the primary path. For example, with paths [primary, /storage/X]
                // where /storage/X has files, /storage/X is chosen.
                if (files != null && standard != null && files.length > 0 && !standard.equals(path)) {
                    result = path;
                    break;
                }
            }
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Any exception, such as one from a null path, yields false instead of propagating.
     */
    public static boolean isExistingPath(String path) {
        try {
            File target = new File(path);
            if (target.exists()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 删除文件夹内容。
     *
     * @param file 删除内容后，若存在，会删除本身。
     */
    public static final void deleteRecursively(File file) {
        // Missing files are ignored, so deleting the same path twice does nothing the second time.
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            // Children are deleted first because File.delete removes only empty directories. If
            // the listing is null, the children are skipped.
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    deleteRecursively(f);
                }
            }
        }
        // Delete results are never checked, so a file or directory that cannot be removed is left
        // without any signal.
        file.delete();
    }

    /**
     * Wraps a string path in a File and deletes it and all its contents recursively.
     */
    public static final void deletePath(String path) {
        File file = new File(path);
        deleteRecursively(file);
    }

}
