/*
 * LfRuntimeException subtype built either around a cause or, with no argument, with one fixed
 * message.
 */
package com.syverex.la.kernal.lf.exception;

public class NetworkResultParserException extends LfRuntimeException {
    public NetworkResultParserException(Throwable cause) {
        super(cause);
    }

    public NetworkResultParserException() {
        super("解析错误");
    }
}
