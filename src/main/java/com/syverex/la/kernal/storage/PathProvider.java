package com.syverex.la.kernal.storage;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;

import java.io.File;

/**
 * 路径提供服务。
 */
public interface PathProvider {

    /**
     * 获取工作目录。可以是类型。
     *
     * @param typeDir 请参阅{@link StorageDirs#getTypedDirectory(String, String)}.
     */
    @NonNull
    File getDirectory(@NonNull String typeDir);

    /**
     * 获取文件。
     */
    @NonNull
    File getFile(@NonNull String typeDir, @NonNull String fileName);

    /**
     * 获取外部存储设备目录。
     */
    @Nullable
    @RequiresPermission(allOf = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    File getExternalDirectory(@NonNull String typeDir);
}
