/*
 * Starts scheduled log uploads and exposes the configuration they read.
 */
package com.syverex.la.framework.log;

public interface UploadController {
    void start();

    UploadConfig getConfig();
}
