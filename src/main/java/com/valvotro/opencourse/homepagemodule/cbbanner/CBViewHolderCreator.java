/*
 * Declares a factory method that returns a new holder of the given type.
 */
package com.valvotro.opencourse.homepagemodule.cbbanner;

/**
 * 创建ViewHolder
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
