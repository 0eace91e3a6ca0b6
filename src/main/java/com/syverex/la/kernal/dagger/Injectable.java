package com.syverex.la.kernal.dagger;

/**
 * <p>描述：注入接口<br>
 */
public interface Injectable {
}
