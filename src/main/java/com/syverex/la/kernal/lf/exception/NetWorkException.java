/*
 * LfRuntimeException subtype that can only be built around an underlying cause.
 */
package com.syverex.la.kernal.lf.exception;

public class NetWorkException extends LfRuntimeException {
    public NetWorkException(Throwable e){
        super(e);
    }
}
