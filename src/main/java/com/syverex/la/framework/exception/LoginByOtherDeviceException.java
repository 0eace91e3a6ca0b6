package com.syverex.la.framework.exception;

import com.syverex.la.kernal.lf.exception.LfRuntimeException;

/**
 * 在其他设备登录exception
 */

public class LoginByOtherDeviceException extends LfRuntimeException {
}
