package com.valvotro.opencourse.download.model;

/**
 * Result callback of CheckAuthorizeUtils: course expiry time, or bare error.
 */
public interface ICheckAuthorizeUtils {
    void success(long commodityExpireTime);

    void error();
}
