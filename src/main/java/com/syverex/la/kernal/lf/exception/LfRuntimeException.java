/*
 * Unchecked base exception whose four constructors pass the message and cause unchanged to
 * RuntimeException. Subclasses such as NetworkNotAvailableException need not be declared in throws
 * clauses.
 */
package com.syverex.la.kernal.lf.exception;

/**
 * Base of the framework's unchecked exceptions.
 */
public class LfRuntimeException extends RuntimeException {

    public LfRuntimeException() {
        super();
    }

    public LfRuntimeException(String message) {
        super(message);
    }

    public LfRuntimeException(Throwable cause) {
        super(cause);
    }

    public LfRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
