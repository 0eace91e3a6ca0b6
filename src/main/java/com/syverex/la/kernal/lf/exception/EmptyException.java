/*
 * LfRuntimeException subtype with no fields and only the default constructor.
 */
package com.syverex.la.kernal.lf.exception;

public class EmptyException extends LfRuntimeException {

}
