/*
 * Source-retention int constants that number player failures from 10001 to 10010, usable on
 * fields, parameters and method return values; UNKNOWN (10001) is the default, and the annotation
 * is dropped at compile time, so nothing checks the values at runtime.
 */
package com.syverex.la.allaboutplay.mediaplay;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 错误代码
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface ErrorCode {
  /** 未知错误 */
  int UNKNOWN = 10001;

  /** 获取播放资源失败 */
  int GET_SOURCES = 10002;

  /** 获取下载资源失败 */
  int DOWNLOAD_GET_SOURCES = 10003;

  /** 获取本地资源失败 */
  int GET_LOCAL_SOURCES = 10004;

  /** 连接异常 */
  int CONNECTION = 10005;

  /** 授权失败 */
  int UNAUTHORIZED = 10006;

  /** 参数非法 */
  int ILLEGAL_PARAMS = 10007;

  /** 直播时没有可用的流媒体服务器 */
  int NO_LIVE_SERVICE_PROVIDERS = 10008;

  /** 直播时还未开始直播 */
  int LIVE_NOT_STARTED = 10009;

  /** 直播时直播状态异常 */
  int LIVE_STATUS_EXCEPTION = 10010;

  int value() default ErrorCode.UNKNOWN;
}
