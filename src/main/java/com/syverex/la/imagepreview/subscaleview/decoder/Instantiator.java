/*
 * Generic factory contract that produces a new T on each call.
 */
package com.syverex.la.imagepreview.subscaleview.decoder;

public interface Instantiator<T> {

    public T create() throws IllegalAccessException, java.lang.InstantiationException;
}
