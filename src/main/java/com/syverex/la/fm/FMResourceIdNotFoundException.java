/*
 * Unchecked exception offering the four standard RuntimeException constructors. It adds no fields
 * or behavior, so callers need not declare or catch it.
 */
package com.syverex.la.fm;

public class FMResourceIdNotFoundException extends RuntimeException {
    public FMResourceIdNotFoundException() {
    }

    public FMResourceIdNotFoundException(String message) {
        super(message);
    }

    public FMResourceIdNotFoundException(Throwable cause) {
        super(cause);
    }

    public FMResourceIdNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
