/*
 * Settings changed through chained setters that decide where StorageDirs places directories.
 * rootDir is the folder used for typed lookups, externalStorage selects the external base, and
 * useCache selects the cache base.
 */
package com.syverex.la.kernal.storage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.RequiresPermission;

public class StorageOptions {
    private boolean useCache = false;
    private String rootDir = "";
    private String label = "";
    private boolean externalStorage = false;

    public StorageOptions() {

    }

    /**
     * The provider keeps this options object and reads its getters on each call, so later setter
     * calls change the paths it resolves.
     */
    public DefaultPathProvider createPathProvider(Context context) {
        return new DefaultPathProvider(context, this);
    }

    public boolean getExternalStorage() {
        return externalStorage;
    }

    @SuppressLint("MissingPermission")
    @RequiresPermission(allOf = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public StorageOptions setExternalStorage(boolean value) {
        externalStorage = value;
        return this;
    }

    public String getRootDir() {
        return rootDir;
    }

    public StorageOptions setRootDir(String relative) {
        rootDir = relative;
        return this;
    }

    public boolean getUseCache() {
        return useCache;
    }
}
