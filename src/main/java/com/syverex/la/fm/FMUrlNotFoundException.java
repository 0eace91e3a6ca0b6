/*
 * Unchecked exception with the four standard RuntimeException constructors and no added state, so
 * throwing it needs no declaration.
 */
package com.syverex.la.fm;

public class FMUrlNotFoundException extends RuntimeException {
    public FMUrlNotFoundException() {
    }

    public FMUrlNotFoundException(String message) {
        super(message);
    }

    public FMUrlNotFoundException(Throwable cause) {
        super(cause);
    }

    public FMUrlNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
