/*
 * Implements PathProvider by delegating to the StorageDirs logic it extends, passing the root
 * directory from its StorageOptions on every call. Typed directories go through getTypedDirectory,
 * files sit inside those directories, and external directories go through resolveCompatDirectory
 * with typeDir as type and the root as sub.
 */
package com.syverex.la.kernal.storage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;

import java.io.File;

public class DefaultPathProvider extends StorageDirs implements PathProvider {
    public DefaultPathProvider(@NonNull Context context, @NonNull StorageOptions options) {
        super(context, options);
    }

    @NonNull
    @Override
    public File getDirectory(@NonNull String typeDir) {
        return getTypedDirectory(options.getRootDir(), typeDir);
    }

    @NonNull
    @Override
    public File getFile(@NonNull String typeDir, @NonNull String fileName) {
        // Only the parent directory is ensured, by getDirectory. The file itself is never created,
        // and for the log type the root folder is not part of its path.
        return new File(getDirectory(typeDir), fileName);
    }

    @SuppressLint("MissingPermission")
    @Nullable
    @Override
    @RequiresPermission(allOf = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public File getExternalDirectory(@NonNull String typeDir) {
        return resolveCompatDirectory(typeDir, options.getRootDir());
    }
}
