package com.syverex.la.kernal.mvp;

/**
 * <p>描述：view的扩展标记<br>
 */
public interface MvpViewExtension {
}
