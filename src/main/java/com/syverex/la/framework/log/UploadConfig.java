/*
 * Holds the paths to upload and reads the period and batch size from ConfigFacade on each call,
 * falling back to defaults when no value is set.
 */
package com.syverex.la.framework.log;

import com.syverex.la.kernal.lf.facade.ConfigFacade;

import java.util.ArrayList;
import java.util.List;

public class UploadConfig {

    String uploadPeriodKey = "log_upload_period";

    String batchSizeKey = "log_upload_batch_size";

    private List<String> httpPaths = new ArrayList<>(3);

    private List<String> zipPaths = new ArrayList<>(3);

    /**
     * In seconds, since the manager schedules with TimeUnit.SECONDS: 300 s, five minutes.
     */
    private long defaultPeriod = 60 * 5;

    /**
     * Large enough that no file is ever split unless a batch size is configured.
     */
    private long defaultBatchSize = Long.MAX_VALUE;

    public long getUploadPeriod() {
        Long config = ConfigFacade.getLongConfig(uploadPeriodKey, null);
        if (config == null) {
            return defaultPeriod;
        }
        return config;
    }

    public long getBatchSize() {
        Long config = ConfigFacade.getLongConfig(batchSizeKey, null);
        if (config == null) {
            return defaultBatchSize;
        }
        return config;
    }

    public UploadConfig addHttpPath(String path) {
        this.httpPaths.add(path);
        return this;
    }

    public List<String> getHttpPaths() {
        return httpPaths;
    }

    public List<String> getZipPaths() {
        return zipPaths;
    }
}
