package com.valvotro.opencourse.ui.widget.imageloder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Display options of Universal Image Loader for the older list screens.
 */
public class ImageLoaderConfig {

    /** Plain options: kept in memory, and on disk when cacheOnDisk is set. */
    public static DisplayImageOptions initOptions(boolean cacheOnDisk) {
        initLoader();
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(cacheOnDisk)
                .considerExifParams(true)
                .build();
    }

    /** Options for course covers with rounded corners. */
    public static DisplayImageOptions initRoundOptions() {
        initLoader();
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(10))
                .build();
    }

    /** The loader these options go to gets its default configuration on first use (nothing else sets it up). */
    private static void initLoader() {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(com.valvotro.opencourse.ui.MstApplication.getInstance()));
        }
    }
}
