/*
 * Kept bean holding a list of config entries, the last config version as a string, a type code and
 * a separation time, with plain accessors and no other logic.
 */
package com.syverex.la.framework.configcenter;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class ConfigCenterBean {

    /**
     * Stays null until setConfigs is called; the getter returns the same list reference, not a
     * copy.
     */
    private List<Config> configs;

    /**
     * 最后的config 版本号
     */
    private String lastConfigVersion;

    /**
     * Plain int with no range check; this class gives it no fixed meaning.
     */
    private int type;

    private long sepTime;

    public List<Config> getConfigs() {
        return configs;
    }

    public void setConfigs(List<Config> configs) {
        this.configs = configs;
    }

    public String getLastConfigVersion() {
        return lastConfigVersion;
    }

    public void setLastConfigVersion(String lastConfigVersion) {
        this.lastConfigVersion = lastConfigVersion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public long getSepTime() {
        return sepTime;
    }

    public void setSepTime(long sepTime) {
        this.sepTime = sepTime;
    }
}
