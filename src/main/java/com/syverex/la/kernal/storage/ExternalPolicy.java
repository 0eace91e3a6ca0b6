/*
 * Lets StorageDirs decide whether a secondary storage volume may replace the primary external
 * directory.
 */
package com.syverex.la.kernal.storage;

public interface ExternalPolicy {
    /**
     * 是否允许使用外部存储设备目录。
     */
    boolean isExternalAllowed();
}
