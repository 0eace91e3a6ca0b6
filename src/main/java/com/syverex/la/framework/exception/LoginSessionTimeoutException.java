package com.syverex.la.framework.exception;

import com.syverex.la.kernal.lf.exception.LfRuntimeException;

/**
 * 登录会话过期
 */

public class LoginSessionTimeoutException extends LfRuntimeException {
}
