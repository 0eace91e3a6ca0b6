/*
 * Lets the application context provide the injector used for Injectable objects.
 */
package com.syverex.la.kernal.dagger;

import dagger.android.AndroidInjector;

/**
 * <p>描述：注入支持接口,主要用于给对象注入类<br>
 */

public interface HasSupportInjector {
    AndroidInjector<Injectable> supportInjectAble();
}
