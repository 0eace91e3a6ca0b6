/*
 * Update check result holding a version, remark, relative download path and two integer flags that
 * the helper methods compare against 1.
 */
package com.valvotro.opencourse.entity;

import com.syverex.la.framework.env.EnvManager;

import java.io.Serializable;

public class CheckUpDateEntity implements Serializable {

    public static final int IS_LATEST = 1; // 是最新版本，不需要更新，0表示需要更新

    public static final int IS_CONSTRAINT = 1; // 是否强制升级

    public String version;

    public String remark;

    public String downUrl;

    public int isLatest;

    public int isConstraint;

    /**
     * Any value other than 1 means an update is needed; the default 0, for example, gives true.
     */
    public boolean isNeedUpdate() {
        return isLatest != IS_LATEST;
    }

    public boolean isForceUpdate() {
        return isConstraint == IS_CONSTRAINT;
    }

    /**
     * Prefixes the relative downUrl with the current environment's download host.
     */
    public String getRealDownUrl() {
        return EnvManager.getEnv().getDownloadHost() + downUrl;
    }
}
