/*
 * Checked exception for download failures, with the usual message and cause constructors. The two
 * nested subclasses let callers tell network failures from file I/O failures, or catch both
 * through this parent. They declare no constructors, so they get only the implicit no-argument one
 * and carry no message or cause.
 */
package com.syverex.la.modules.download.sdk;

public class HttpDownLoadException extends Exception {

    public HttpDownLoadException() {
        super();
    }

    public HttpDownLoadException(String detailMessage) {
        super(detailMessage);
    }

    public HttpDownLoadException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /*网络异常*/
    public static class HttpDownLoadNetException extends HttpDownLoadException {

    }

    /* 文件IO 异常  */
    public static class HttpDownLoadFileException extends HttpDownLoadException {

    }

}
