/*
 * Keeps the signed-in user's id as a string in a lazily created singleton. The ids 0 and -1 are
 * stored as the empty string. Because the field is volatile, a new id is visible to other threads
 * at once.
 */
package com.syverex.la.user;

/**
 * 登录用户ID存储
 */
public class UserIdStore {
    private volatile String userId;
    private UserIdStore(){
        userId = "";
    }

    public static UserIdStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setUserId(int id){
        if (id == 0 || id == -1) {
            userId = "";
        } else {
            userId = String.valueOf(id);
        }
    }

    public String getUserId(){
        return userId;
    }

    private static class InstanceHolder {
        private static final UserIdStore INSTANCE = new UserIdStore();
    }
}
