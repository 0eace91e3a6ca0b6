package com.syverex.la.framework.http.api;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kind of backend an ApiRequest talks to: 0 other (route), 1 request by message id, 2 gateway.
 */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface ApiType {
}
