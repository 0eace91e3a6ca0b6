// Stand-in for Tencent IM's group member record (com.tencent.TIMGroupMemberInfo).
package com.tencent;

public class TIMGroupMemberInfo {

    private final String user;

    public TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
