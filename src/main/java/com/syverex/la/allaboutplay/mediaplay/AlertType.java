/*
 * Source-only int constants that tag which prompt a player field or parameter refers to, with
 * UNSET as the default value.
 */
package com.syverex.la.allaboutplay.mediaplay;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 提示信息
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface AlertType {
  /** 未指定 */
  int UNSET = 0;

  /** 未登录 */
  int NOT_LOGIN = 1;

  /** 移动网络播放 */
  int MOBILE_NETWORK = 2;

  int value() default AlertType.UNSET;

}
