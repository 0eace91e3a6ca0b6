/*
 * Reports the device model and manufacturer from Build, the number of CPU entries under sysfs, and
 * cumulative CPU time counters from /proc for the whole system and for this process. The CPU time
 * readers return null or 0 when the file can't be read or a line has too few fields.
 */
package com.syverex.la.kernal.util.device;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class HardwareInfo {
    public HardwareInfo() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getCleanModel() {
        String model = Build.MODEL;
        // "\\s*" removes all whitespace, e.g. " AB C " becomes "ABC"; a null model gives "".
        return model != null ? model.trim().replaceAll("\\s*", "") : "";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Counts entries named "cpu" plus one or more digits. If the directory can't be listed, the null array
     * throws, and the catch returns 1.
     */
    public static int getCpuCount() {
        try {
            return (new File("/sys/devices/system/cpu/")).listFiles(new FileFilter() {
                public boolean accept(File pathname) {
                    return Pattern.matches("cpu[0-9]+", pathname.getName());
                }
            }).length;
        } catch (Exception e) {
            return 1;
        }
    }

    public static long[] getCpuTimes() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            // The first line is the aggregate "cpu" line, whose label is followed by two spaces,
            // so toks[1] is empty and toks[2] to toks[8] are user, nice, system, idle, iowait, irq
            // and softirq in clock ticks since boot.
            String[] toks = load.split(" ");

            try {
                // total sums those seven counters and idle is toks[5]; the result is {total,
                // idle}.
                long total = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4]) + Long.parseLong(toks[6]) + Long.parseLong(toks[5]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
                long idle = Long.parseLong(toks[5]);
                return new long[]{total, idle};
            } catch (ArrayIndexOutOfBoundsException e) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static long getProcessCpuTime() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            String[] toks = load.split(" ");

            try {
                // Zero-based tokens 13 to 16 are this process's utime, stime, cutime and cstime,
                // in clock ticks.
                return Long.parseLong(toks[13]) + Long.parseLong(toks[14]) + Long.parseLong(toks[15]) + Long.parseLong(toks[16]);
            } catch (ArrayIndexOutOfBoundsException e) {
                return 0L;
            }
        } catch (IOException e) {
            return 0L;
        }
    }
}
