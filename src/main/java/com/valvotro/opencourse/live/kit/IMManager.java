/*
 * Wraps the TIMManager and TIMGroupManager singletons for one user and one chat group.
 * setLoginValue stores the account type, app id, identifier, signature and group id, and loginIM,
 * inGroupChat and sendMessage read those values, so it must be called first. initIM passes the
 * context to TIMManager.init. sendMessage opens the group conversation on first use and caches it
 * until exitGroupChat clears it. Message and group listeners are passed straight to TIMManager.
 */
package com.valvotro.opencourse.live.kit;

import android.content.Context;
import android.util.Log;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupAssistantListener;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMUser;
import com.tencent.TIMValueCallBack;

public class IMManager {
    private Context mContext;
    private TIMManager mTIMManager;
    private TIMGroupManager mTIMGroupManager;

    /**
     * Created on the first sendMessage. exitGroupChat resets it to null, so the next send looks it
     * up again.
     */
    private TIMConversation conversation;

    //登录用参数
    private String accountType;
    private int sdkAppId;
    private String identifier;
    private String userSig;
    //加群用
    private String groupId;

    public IMManager(Context context) {
        this.mContext = context;
        mTIMManager = TIMManager.getInstance();
        mTIMGroupManager = TIMGroupManager.getInstance();
    }

    public void setLoginValue(String accountType, int sdkAppId, String identifier, String userSig, String groupId) {
        this.accountType = accountType;
        this.sdkAppId = sdkAppId;
        this.identifier = identifier;
        this.userSig = userSig;
        this.groupId = groupId;
    }

    /**
     * 初始化IM
     */
    public void initIM() {
        mTIMManager.init(mContext);
    }

    /**
     * 登录IM聊天
     */
    public void loginIM(TIMCallBack timCallBack) {
        TIMUser user = new TIMUser();
        user.setAccountType(accountType);//设置accountType
        // The int app id is passed as its decimal string, so 42 becomes "42".
        user.setAppIdAt3rd(sdkAppId + "");//设置sdkAppId
        user.setIdentifier(identifier);//设置用户帐号

        mTIMManager.login(sdkAppId, user, userSig, timCallBack);//登录imsdk
    }

    public void exitIM() {
        mTIMManager.logout();
    }

    /**
     * 申请加入聊天群
     */
    public void inGroupChat(TIMCallBack timCallBack) {
        // Joins the group stored by setLoginValue, and the outcome is reported through
        // timCallBack.
        mTIMGroupManager.applyJoinGroup(groupId, "", timCallBack);//申请加群
    }

    /**
     * 退出聊天群
     */
    public void exitGroupChat(String groupId, TIMCallBack timCallBack) {
        mTIMManager.setGroupAssistantListener(null);//关闭群聊监听
        mTIMGroupManager.quitGroup(groupId, timCallBack);//退群
        conversation = null;
    }

    public void sendMessage(String msg, TIMValueCallBack<TIMMessage> timValueCallBack) {
        if (conversation == null) {
            // Looked up by the stored groupId, so setLoginValue must have run before the first
            // send.
            conversation = mTIMManager.getConversation(TIMConversationType.Group, groupId);
        }

        TIMMessage timMessage = new TIMMessage();
        timMessage.setSender(identifier);//设置消息发送者

        //添加文本内容
        TIMTextElem tTextElem = new TIMTextElem();
        tTextElem.setText(msg);

        //将元素添加到消息
        if (timMessage.addElement(tTextElem) != 0) {
            Log.d("", "addElement failed");
            return;
        }
        conversation.sendMessage(timMessage, timValueCallBack);
    }

    public void addMessageListener(TIMMessageListener timMessageListener) {
        mTIMManager.addMessageListener(timMessageListener);
    }

    public void initGroupListener(TIMGroupAssistantListener timGroupAssistantListener) {
        // Group info storage is turned on before the listener is set. exitGroupChat later clears
        // the listener but leaves storage on.
        mTIMManager.enableGroupInfoStorage(true); //开启群聊信息缓存
        mTIMManager.setGroupAssistantListener(timGroupAssistantListener); //设置群聊监听器
    }


    public TIMManager getmTIMManager() {
        return mTIMManager;
    }

    public TIMGroupManager getmTIMGroupManager() {
        return mTIMGroupManager;
    }

    public TIMConversation getConversation() {
        return conversation;
    }
}
