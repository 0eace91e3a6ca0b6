// Stand-in for Tencent IM's group-event listener (com.tencent.TIMGroupAssistantListener).
package com.tencent;

import java.util.List;

public interface TIMGroupAssistantListener {

    void onMemberJoin(String groupId, List<TIMGroupMemberInfo> members);

    void onMemberQuit(String groupId, List<String> members);

    void onMemberUpdate(String groupId, List<TIMGroupMemberInfo> members);

    void onGroupAdd(TIMGroupCacheInfo info);

    void onGroupDelete(String groupId);

    void onGroupUpdate(TIMGroupCacheInfo info);
}
