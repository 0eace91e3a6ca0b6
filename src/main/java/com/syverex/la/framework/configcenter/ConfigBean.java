/*
 * Kept response model for the config request: a code, a Data payload with version details, the
 * entry list and an increment flag, and a Status.
 */
package com.syverex.la.framework.configcenter;

import android.support.annotation.Keep;

import java.util.List;

/**
 * 获取config data
 *
 */
@Keep
public class ConfigBean {
    public int code;
    public Data data;
    public Status status;

    @Keep
    public static class Data {
        public String appVersion;
        public int configVersion;
        public String osVersion;
        public String uid;
        public String platform;
        public String namespace;
        public List<Config> data;
        public String channel;
        /**
         * When this is false, ConfigCenterLoader clears the stored entries before it writes the
         * list.
         */
        public boolean increment;
    }

    @Keep
    public static class Status {
        public boolean success;
        public String message;
    }
}
