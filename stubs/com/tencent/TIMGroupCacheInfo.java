// Stand-in for Tencent IM's cached group record (com.tencent.TIMGroupCacheInfo).
package com.tencent;

public class TIMGroupCacheInfo {

    private final String groupId;

    public TIMGroupCacheInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
