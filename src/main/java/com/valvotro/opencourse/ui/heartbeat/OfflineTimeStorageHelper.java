/*
 * Keeps a per-user file in the cache directory with timestamps of heartbeats that could not be
 * sent. storeLocalTime appends "," and the current time in milliseconds, so the file reads like
 * ",1000,2000". getLocalTimes joins all lines and drops the first character, returning
 * "1000,2000". clearLocalTime deletes the file after a successful upload.
 */
package com.valvotro.opencourse.ui.heartbeat;

import android.content.Context;
import android.text.TextUtils;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.log.Log2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 关于心跳离线时间辅助类
 */
public class OfflineTimeStorageHelper {

    public static final String SP_FILE_NAME = "heart_beat_";

    private static File getCacheFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The file name is heart_beat_ plus the current user's ID, so each user gets a separate
        // file, and a user must be present in UserSession.
        return new File(cacheDir.getAbsolutePath() + "/" + SP_FILE_NAME + UserSession.getInstance().getUser().userId);
    }

    public static String getLocalTimes(Context context) {
        File cacheFile = getCacheFile(context);
        if (cacheFile != null && cacheFile.exists()) {
            BufferedReader reader = null;
            String times = null;
            try {
                reader = new BufferedReader(new FileReader(cacheFile));
                String tempString = null;
                StringBuilder sb = new StringBuilder();
                // Lines are joined with no separator, and storeLocalTime writes no newlines, so
                // the file is normally one line.
                while ((tempString = reader.readLine()) != null) {
                    sb.append(tempString);
                }
                times = sb.toString();
            } catch (IOException e) {
                Log2.logThrowable(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e1) {
                        Log2.logThrowable(e1);
                    }
                }
            }
            // Drops the leading comma. The result is null when the file is missing or reading
            // fails, and empty when the file is empty.
            return TextUtils.isEmpty(times) ? times : times.substring(1);
        }
        return null;
    }

    public static void storeLocalTime(Context context) {
        File cacheFile = getCacheFile(context);
        if (cacheFile != null) {
            // The result is ignored, and FileWriter in append mode also creates a missing file.
            createNewFile(cacheFile);
            BufferedWriter writer = null;
            try {
                // Append mode keeps earlier timestamps, and each call adds exactly one entry.
                writer = new BufferedWriter(new FileWriter(cacheFile, true));
                writer.write("," + System.currentTimeMillis());
                writer.flush();
            } catch (Exception e) {
                Log2.logThrowable(e);
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        Log2.logThrowable(e);
                    }
                }
            }
        }
    }

    private static boolean createNewFile(File file) {
        boolean result = false;
        // Returns false when the file already exists or creation fails.
        if (!file.exists()) {
            try {
                result = file.createNewFile();
            } catch (IOException e) {
                Log2.logThrowable(e);
            }
        }
        return result;
    }

    public static void clearLocalTime(Context context) {
        File cacheFile = getCacheFile(context);
        if (cacheFile != null) {
            // The delete result is ignored, so if the delete fails the old times are sent again on
            // the next upload.
            cacheFile.delete();
        }
    }
}
