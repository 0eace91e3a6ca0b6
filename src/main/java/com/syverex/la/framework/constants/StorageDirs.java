/*
 * Static path providers for the app's storage folders, one per named root directory. All are
 * created when the class is first loaded, using the context from AppContext.
 */
package com.syverex.la.framework.constants;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.annotation.RequiresPermission;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.storage.PathProvider;
import com.syverex.la.kernal.storage.StorageOptions;

public class StorageDirs {

    /**
     * Because these are built in static initialisers, the context is read at class load and must
     * already be set before StorageDirs is first touched.
     */
    public final static PathProvider tempDir = createDir("temp");
    public final static PathProvider downloadDir = createDir("download");
    public final static PathProvider adDir = createDir("ad");
    public final static PathProvider englishDir = createDir("english");
    public final static PathProvider imageDir = createDir("image");
    public final static PathProvider videoDir = createDir("video");
    public final static PathProvider tsDir = createDir("ts");
    public final static PathProvider lectureDir = createDir("lecture");
    public static final PathProvider lecturePlayerDir = createDir("lecturePlayer");

    /**
     * Only this provider is set to external storage; the others keep the StorageOptions default.
     * The annotation records the read and write permissions, and the lint suppression lets the
     * initialiser run without a permission check.
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission(allOf = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public final static PathProvider kklDir = new StorageOptions()
            .setRootDir("kkl")
            .setExternalStorage(true)
            .createPathProvider(AppContext.getContext());

    /**
     * A fresh StorageOptions for each directory keeps one root's settings out of another.
     */
    private static PathProvider createDir(String dirName) {
        return new StorageOptions().setRootDir(dirName).createPathProvider(AppContext.getContext());
    }
}
