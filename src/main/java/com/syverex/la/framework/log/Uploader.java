package com.syverex.la.framework.log;

import java.io.File;

/**
 * Sends the log files under a path, in batches of at most size bytes.
 */
public interface Uploader {

    void upload(File path, long size);
}
