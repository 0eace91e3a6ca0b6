/*
 * Creates instances of a fixed class by reflection, calling its no-argument constructor each time
 * create is called.
 */
package com.syverex.la.imagepreview.subscaleview.decoder;

import android.support.annotation.NonNull;

public class ReflectionInstantiator<T> implements Instantiator<T> {
    private Class<? extends T> clazz;

    public ReflectionInstantiator(@NonNull Class<? extends T> someClass) {
        this.clazz = someClass;
    }

    @Override
    public T create() throws IllegalAccessException, java.lang.InstantiationException {
        // Class.newInstance needs an accessible no-argument constructor and throws the declared
        // exceptions otherwise.
        return clazz.newInstance();
    }
}
