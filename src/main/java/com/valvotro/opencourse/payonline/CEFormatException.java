/*
 * IOException subtype with a message, catchable apart from other I/O errors.
 */
package com.valvotro.opencourse.payonline;

import java.io.IOException;

public class CEFormatException extends IOException {

    public CEFormatException(String message) {
        super(message);
    }
}
