/*
 * Unchecked exception with no message, signalling that a download failed.
 */
package com.syverex.la.english.exception;

import com.syverex.la.kernal.lf.exception.LfRuntimeException;

public class DownloadFailException extends LfRuntimeException {
    public DownloadFailException() {
    }
}
