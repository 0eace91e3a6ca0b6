/*
 * Unchecked LfRuntimeException subtype whose only constructor wraps a cause.
 */
package com.syverex.la.kernal.exception;

import com.syverex.la.kernal.lf.exception.LfRuntimeException;

public class DownloadException extends LfRuntimeException {
  public DownloadException(Throwable cause) {
    super(cause);
  }
}
