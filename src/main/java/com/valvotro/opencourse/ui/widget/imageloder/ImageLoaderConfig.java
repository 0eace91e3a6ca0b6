package com.valvotro.opencourse.ui.widget.imageloder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Display options of Universal Image Loader for the older list screens.
 */
public class ImageLoaderConfig {

    /** Plain options: kept in memory, and on disk when cacheOnDisk is set. */
    public static DisplayImageOptions initOptions(boolean cacheOnDisk) {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(cacheOnDisk)
                .considerExifParams(true)
                .build();
    }

    /** Options for course covers with rounded corners. */
    public static DisplayImageOptions initRoundOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(10))
                .build();
    }
}
