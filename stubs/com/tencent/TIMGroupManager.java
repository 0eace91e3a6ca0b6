// Stand-in for Tencent IM's group manager (com.tencent.TIMGroupManager).
// Keeps the group memberships of this process: joining always succeeds for a logged-in user,
// and the other members' group listeners hear of joins and quits.
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMGroupManager {

    /** groupId -> the managers (users) in it. */
    private static final Map<String, Set<TIMManager>> GROUPS = new HashMap<>();

    private static final TIMGroupManager INSTANCE = new TIMGroupManager(TIMManager.getInstance());

    private final TIMManager manager;

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** The group manager of another session on this machine. */
    public TIMGroupManager(TIMManager manager) {
        this.manager = manager;
    }

    /**
     * Membership is kept only in this process's static map and no server is asked, unlike Tencent
     * IM, whose applyJoinGroup sends the application to its server, where it can be refused or
     * left waiting for approval.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        String user = manager.getLoginUser();
        if (user == null) {
            fail(callBack, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupId == null || groupId.isEmpty()) {
            fail(callBack, TIMManager.ERR_INVALID_PARAMETERS, "group id is empty");
            return;
        }
        List<TIMManager> others;
        boolean added;
        synchronized (GROUPS) {
            Set<TIMManager> members = GROUPS.get(groupId);
            if (members == null) {
                members = new LinkedHashSet<>();
                GROUPS.put(groupId, members);
            }
            others = new ArrayList<>(members);
            added = members.add(manager);
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
        if (added) {
            List<TIMGroupMemberInfo> joined = Collections.singletonList(new TIMGroupMemberInfo(user));
            for (TIMManager other : others) {
                TIMGroupAssistantListener listener = other.groupAssistantListener();
                if (listener != null) {
                    listener.onMemberJoin(groupId, joined);
                }
            }
        }
    }

    /**
     * Quitting only removes this session from the in-process map and tells the other sessions
     * here, whereas Tencent IM's quitGroup asks its server.
     */
    public void quitGroup(String groupId, TIMCallBack callBack) {
        String user = manager.getLoginUser();
        if (!leave(groupId, manager, user)) {
            fail(callBack, TIMManager.ERR_NOT_GROUP_MEMBER, "not a member of group " + groupId);
            return;
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /** The members of a group other than the given one. */
    static List<TIMManager> othersIn(String groupId, TIMManager self) {
        synchronized (GROUPS) {
            Set<TIMManager> members = GROUPS.get(groupId);
            List<TIMManager> others = new ArrayList<>();
            if (members != null) {
                for (TIMManager member : members) {
                    if (member != self) {
                        others.add(member);
                    }
                }
            }
            return others;
        }
    }

    static boolean isMember(String groupId, TIMManager manager) {
        synchronized (GROUPS) {
            Set<TIMManager> members = GROUPS.get(groupId);
            return members != null && members.contains(manager);
        }
    }

    static void leaveAll(TIMManager manager) {
        List<String> groups;
        synchronized (GROUPS) {
            groups = new ArrayList<>(GROUPS.keySet());
        }
        for (String groupId : groups) {
            leave(groupId, manager, manager.getLoginUser());
        }
    }

    private static boolean leave(String groupId, TIMManager manager, String user) {
        List<TIMManager> others;
        synchronized (GROUPS) {
            Set<TIMManager> members = GROUPS.get(groupId);
            if (members == null || !members.remove(manager)) {
                return false;
            }
            if (members.isEmpty()) {
                GROUPS.remove(groupId);
            }
            others = new ArrayList<>(members);
        }
        List<String> quit = Collections.singletonList(user);
        for (TIMManager other : others) {
            TIMGroupAssistantListener listener = other.groupAssistantListener();
            if (listener != null) {
                listener.onMemberQuit(groupId, quit);
            }
        }
        return true;
    }

    private static void fail(TIMCallBack callBack, int code, String desc) {
        if (callBack != null) {
            callBack.onError(code, desc);
        }
    }
}
