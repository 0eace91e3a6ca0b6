/*
 * Reads device and process facts: the OS release and SDK level from Build, the current process
 * name, available and total memory in KB, and a stored 15-character device id. getImei caches its
 * value in the "imei" preferences. It first asks TelephonyManager when READ_PHONE_STATE is granted
 * and otherwise falls back to generateRandomId. Several methods return null or -1 on failure
 * instead of throwing.
 */
package com.syverex.la.kernal.util.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

/**
 * 设备信息
 *
 */
public abstract class DeviceInfo {

    /**
     * 处理器数量
     * */
    public static final int processorCount = Runtime.getRuntime().availableProcessors();

    /**
     * 获取设备 Android 系统的发行版本，如 2.3.3
     * @return 版本号
     * */
    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取设备 Android 系统 SDK 版本，如 9
     * @return SDK 版本号
     * */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取当前进程的名称
     *
     * @param context 上下文
     * @return 进程名称，异常时返回 null
     * */
    public static String getProcessName(Context context) {
        try {
            // Matches this pid against the running app processes; returns null if none matches or
            // if the lookup throws, as iterating a null list would.
            int pid = android.os.Process.myPid();
            ActivityManager m =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo procInfo : m.getRunningAppProcesses()) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 获取可用内存
     * @param context 上下文
     * @return 内存大小 KB
     * */
    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager =  (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        // availMem is in bytes and integer division truncates, so 2049 bytes reports 2 KB.
        return info.availMem / 1024;
    }

    /**
     * 获取系统总内存
     * @return 系统总内存 KB
     */
    public static long getTotalMemory() {
        // Stays -1 if the file can't be read or is empty.
        long totalMemory = -1;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            String line = bufferedReader.readLine();
            if (line != null) {
                // Only the first line is used, shaped like "MemTotal:  3809036 kB"; splitting on
                // runs of whitespace gives "MemTotal:", "3809036", "kB", so index 1 is the size in
                // KB.
                totalMemory =  Integer.valueOf(line.split("\\s+")[1]);
            }
            bufferedReader.close();
        } catch(IOException ignored) {
        } finally {
            // Closing the FileReader here also covers the path where readLine throws before
            // bufferedReader.close runs.
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return totalMemory;
    }

    /**
     * 生成随机ID
     * @return 生成的随机ID
     */
    private static String generateRandomId() {
        // Builds 15 characters: the last 5 digits of the current millisecond time, the model
        // without spaces padded with '0' or cut to 6 characters (e.g. "AB C" gives "ABC000"), then
        // 4 hex digits.
        StringBuilder sb = new StringBuilder();
        long currentTime = System.currentTimeMillis();
        String tmp = Long.toString(currentTime);
        sb.append(tmp.substring(tmp.length() - 5));
        StringBuilder model = new StringBuilder();
        model.append(Build.MODEL.replaceAll(" ", ""));
        while (model.length() < 6) {
            model.append('0');
        }
        sb.append(model.substring(0, 6));
        // Seeded with the same time, so two calls in the same millisecond give the same id.
        Random random = new Random(currentTime);
        long num = 0;
        // Rejects negatives and values below 4096, so the hex form has at least 4 digits (4096 is
        // "1000") and substring(0, 4) can't fail.
        while (num < 4096) {
            num = random.nextLong();
        }
        sb.append(Long.toHexString(num).substring(0, 4));
        return sb.toString();
    }

    /**
     * Once a value is stored, it is returned without asking TelephonyManager again.
     */
    public static String getImei(Context context) {
        SharedPreferences preferences;
        String imei = null;
        try {
            preferences = context.getSharedPreferences("imei", 0);
            imei = preferences.getString("imei", null);
            if (imei == null || imei.length() == 0) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (ActivityCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    imei = tm.getDeviceId();
                }
                if ((imei == null) || (imei.length() == 0)) {
                    imei = generateRandomId();
                }
                // Removes spaces and left-pads with zeros to 15 characters, e.g. "12 34" becomes
                // "000000000001234"; a generated id is already 15 long.
                imei = imei.replaceAll(" ", "").trim();
                while (imei.length() < 15) {
                    imei = "0" + imei;
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("imei", imei);
                // apply writes asynchronously, unlike commit.
                editor.apply();
            }
            return imei.trim();
        } catch (Exception e) {
            // May return null or an unpadded value, depending on where the exception was thrown.
            return imei;
        }
    }
}
