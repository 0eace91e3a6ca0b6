/*
 * Disk-housekeeping helpers over java.io.File that keep no state. getDirectorySize sums file byte
 * lengths by recursing into subdirectories, and exceedsSize compares that sum to a limit.
 * deleteOldest frees space by picking the entry with the earliest modification time and handing it
 * to deleteRecursively.
 */
package com.syverex.la.kernal.apm;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class FileUtils {

    /**
     * 删除最旧的文件
     */
    public static boolean deleteOldest(File targetDir) {
        if (targetDir == null) {
            return false;
        }
        File[] files = targetDir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read; in that case,
        // as with an empty directory, nothing is deleted.
        if (files == null || files.length == 0) {
            return false;
        }
        // Ascending by lastModified, so index 0 is the oldest: times 300, 100, 200 sort to 100,
        // 200, 300. Arrays.sort on objects is stable, so ties keep their listing order.
        Arrays.sort(files, new Comparator() {
            @Override
            public int compare(Object f1, Object f2) {
                return compareFiles((File) f1, (File) f2);
            }

            public int compareFiles(File f1, File f2) {
                return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
            }
        });
        File oldestFile = files[0];
        return deleteRecursively(oldestFile);
    }

    /**
     * 删除文件/目录
     */
    public static boolean deleteRecursively(File target) {
        if (target == null) {
            return false;
        }
        if (target.isDirectory()) {
            String[] children = target.list();
            if (children == null) {
                return false;
            }
            for (String childPath : children) {
                File child = new File(target, childPath);
                // Children are deleted first because File.delete removes only empty directories;
                // the first failure stops the walk and leaves already-deleted children gone.
                if (!deleteRecursively(child)) {
                    return false;
                }
            }
        }
        return target.delete();
    }

    /**
     * 与目标大小比较
     */
    public static boolean exceedsSize(File parentDir, long targetSize) {
        // Inclusive comparison: a 1024-byte total against a 1024 limit returns true.
        return getDirectorySize(parentDir) >= targetSize;
    }

    /**
     * 获取文件大小，目录则递归计算
     */
    public static long getDirectorySize(File parentDir) {
        long size = 0L;
        if (parentDir == null) {
            return 0;
        }
        File[] subFiles = parentDir.listFiles();
        // A plain file or an unreadable path has no listing and counts as 0 bytes.
        if (subFiles == null) {
            return 0;
        }
        for (File file : subFiles) {
            if (file == null) {
                continue;
            }
            if (file.isFile()) {
                size += file.length();
            } else {
                size += getDirectorySize(file);
            }
        }
        return size;
    }
}
