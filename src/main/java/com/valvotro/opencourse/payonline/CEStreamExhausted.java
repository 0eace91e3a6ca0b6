/*
 * Message-less IOException subtype, catchable apart from other I/O errors.
 */
package com.valvotro.opencourse.payonline;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
}
