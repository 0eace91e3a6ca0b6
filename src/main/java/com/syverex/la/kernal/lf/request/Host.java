package com.syverex.la.kernal.lf.request;

/**
 * 服务地址：基础地址加路径
 */
public interface Host {

    String getBaseUrl();

    /**
     * Null when the host has no fixed path.
     */
    String getPath();
}
