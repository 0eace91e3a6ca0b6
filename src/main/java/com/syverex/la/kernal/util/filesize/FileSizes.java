/*
 * Measures a file or a whole directory tree in bytes and presents the total either as a readable
 * string or as a number in a chosen unit. Both public methods choose between directory recursion
 * and single-file length, then hand the byte count to a formatter. Any exception is printed, and
 * the size then stays 0.
 */
package com.syverex.la.kernal.util.filesize;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizes {


    /**
     * 获取文件或目录的大小
     *
     * @param fileName 文件或目录路径
     * @param type 1:B, 2:KB, 3:MB, 4:GB, 5:原始字节数
     * @return 按单位换算后的大小
     */
    public static double sizeInUnit(String fileName, int type) {
        File f = new File(fileName);
        long size = 0;
        try {
            if(f.isDirectory()){
                size = dirSize(f);
            }else {
                size = readFileSize(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type 5 skips conversion and returns raw bytes; any type outside 1 to 5 gets 0 from
        // convertUnit.
        if(type == 5){
            return size;
        }
        return convertUnit(size,type);
    }

    public static String formatSize(String fileName) {
        File f = new File(fileName);
        long size = 0;
        try {
            if(f.isDirectory()){
                size = dirSize(f);
            }else {
                size = readFileSize(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatBytes(size);
    }



    // 文件不存在时会创建一个空文件并返回0
    private static long readFileSize(File file) throws IOException {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            size = file.length();
            fis.close();
        } else {
            file.createNewFile();
        }
        return size;
    }

    private static long dirSize(File dir) throws IOException {
        File[] files = dir.listFiles();
        long size = 0;
        // Sums recursively, with each nested directory adding its own subtree. An exception
        // anywhere aborts the whole sum, so the caller's size stays 0.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                size = size + dirSize(files[i]);
            } else {
                size = size + readFileSize(files[i]);
            }
        }
        return size;

    }

    private static String formatBytes(long bytes) {
        // Uses the default locale's decimal separator and always two decimals: 1536 bytes becomes
        // 1.50KB, and 500 bytes becomes 500.00B.
        DecimalFormat bytesFormat = new DecimalFormat("#.00");
        String retStr;
        if(bytes == 0){
            retStr = "0B";
        }else if(bytes < 1024){
            retStr = bytesFormat.format((double) bytes) + "B";

        }else if(bytes < 1024 * 1024) {
            retStr = bytesFormat.format((double) bytes / 1024) + "KB";
        }else if(bytes < 1024 * 1024 * 1024){
            retStr = bytesFormat.format((double) bytes / (1024 * 1024)) + "MB";
        }else {
            retStr = bytesFormat.format((double) bytes / (1024 * 1024 * 1024)) + "GB";
        }
        return retStr;
    }

    private static double convertUnit(long bytes, int type){
        // Locale.ROOT keeps the separator a dot so Double.valueOf can parse the formatted text.
        // The format-then-parse step rounds to two decimals, so type 2 with 1536 bytes gives 1.5.
        DecimalFormat bytesFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        double retVal = 0;
        switch (type) {
            case 1:
                retVal = Double.valueOf(bytesFormat.format((double) bytes));
                break;
            case 2:
                retVal = Double.valueOf(bytesFormat.format((double) bytes / 1024));
                break;
            case 3:
                retVal = Double.valueOf(bytesFormat.format((double) bytes / (1024 * 1024)));
                break;
            case 4:
                retVal = Double.valueOf(bytesFormat.format((double) bytes / (1024 * 1024 * 1024)));
                break;
            default:
                break;
        }
        return retVal;
    }
}
