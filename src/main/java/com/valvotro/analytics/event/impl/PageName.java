/*
 * Type annotation kept at runtime so the page name in value can be read from the class by
 * reflection.
 */
package com.valvotro.analytics.event.impl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识页面的名称，方便统计
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PageName {
    String value();
}
