package com.syverex.la.framework.exception;

import com.syverex.la.kernal.lf.exception.LfRuntimeException;

/**
 * 通用的未登录exception
 */

public class NotLoginException extends LfRuntimeException {
}
