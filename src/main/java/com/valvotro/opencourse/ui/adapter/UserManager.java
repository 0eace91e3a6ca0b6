/*
 * Keeps one shared holder of the forum token and forum user, both loaded from preferences.
 * getInstance creates it on the first call with that call's Context and runs init while the token
 * is still null, which reads both stored strings. clear drops the instance and stores empty
 * strings, so the next getInstance builds a new holder that reloads those empty values.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;

import com.syverex.la.framework.utils.preference.PreferenceUtils;

public class UserManager {

    private static UserManager mUserManager;
    private String mToken;
    private static final String FORUMTOKEN="forumToken";
    private static final String FORUMUSER="forumUser";
    private ForumUser mForumuser;
    private Context mContext;

    private UserManager(Context context){
        mContext=context;


    }
    public static UserManager getInstance(Context context){
        if(mUserManager==null){
            mUserManager=new UserManager(context);
        }
        // After init the token is a stored value's toString, so it is non-null and later calls
        // skip reloading.
        if(mUserManager.getForumToken()==null){

            mUserManager.init();
        }
        return mUserManager;
    }
    public void setForumLoginCallBack(ForumLoginCallBack forumLoginCallBack){
        this.forumLoginCallBack=forumLoginCallBack;
    }
    public String getForumToken(){

        return mToken;
    }
    /**
     * Reads the user parsed by init.
     */
    public String getUid(){
        return mForumuser.uid;
    }
    public String getUsername(){
        return mForumuser.username;
    }
    public String getUseremail(){
        return mForumuser.email;
    }
    /**
     * True only for a non-null, non-empty token.
     */
    public Boolean tokenIsCorrect(){
        if(mToken!=null&&!"".equals(mToken)){
            return true;
        }
        return false;
    }
    public void clear(){
        mUserManager=null;
        saveToken("");
        saveForumUser("");
    }

    private void saveToken(String token){
        PreferenceUtils.put(mContext,FORUMTOKEN,token);
    }
    private void saveForumUser(String forumUser){
        PreferenceUtils.put(mContext,FORUMUSER,forumUser);
    }

    public void Forumlogin( String userid, String userName){
    }

    public void init(){
        mToken=PreferenceUtils.get(mContext,FORUMTOKEN,"").toString();
        mForumuser=ForumUser.parseToForumUser(PreferenceUtils.get(mContext,FORUMUSER,"").toString());
    }
    ForumLoginCallBack forumLoginCallBack;
    public interface ForumLoginCallBack{
        public void loginSuccess();
    }


}
