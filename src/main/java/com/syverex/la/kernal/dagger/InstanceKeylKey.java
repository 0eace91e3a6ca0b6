/*
 * Dagger map-key annotation for provider methods, keying map entries by an Injectable subclass.
 */
package com.syverex.la.kernal.dagger;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * <p>描述：dagger类的MapKey实现<br>
 */
@MapKey
@Target(ElementType.METHOD)
public @interface InstanceKeylKey {
    Class<? extends Injectable> value();
}
