/*
 * Shows the signed-in user's invitation code with a colour-highlighted promo line, and sends each
 * share button to a WeChat, QQ, Qzone or Weibo path, or toggles a QR code overlay. The Weibo path
 * branches. If a Weibo activity accepts a plain-text ACTION_SEND, an explicit intent goes straight
 * to it. Otherwise the Weibo SDK builds a text plus web page message and sends it with a stored
 * OAuth token, and saves the token it gets back. SDK results return through onResponse, which
 * turns the result code into a toast. mWeiboShareAPI is created in kklCreateView, and onClick and
 * onResponse both rely on it existing.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.share.QqShareHelper;
import com.syverex.la.framework.share.ShareContent;
import com.syverex.la.framework.share.ShareTokenStore;
import com.syverex.la.framework.share.WeChatShareHelper;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.activity.BaseActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.widget.InterceptLinearLayout;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.Iterator;
import java.util.List;

/**
 * Implements IWeiboHandler.Response so the fragment itself can be passed to handleWeiboResponse
 * and receive the share result in onResponse.
 */
public class InvitedFriendsFragment extends NoCrashFragment implements IWeiboHandler.Response {


    /**
     * 微博共享api
     */
    private IWeiboShareAPI mWeiboShareAPI;

    /**
     * The parent layout of the share area; its setButtonClickable flag is switched together with
     * the QR overlay's visibility.
     */
    @ViewInject(R.id.invite)
    private InterceptLinearLayout mInviteLinearLayout;

    @ViewInject(R.id.invitation_code) //邀请码
    private TextView mInvitationCode;

    @ViewInject(R.id.invite_friend_for_k_bit) //邀请加速区
    private TextView mInviteFriendForKBit;

    /**
     * The QR code overlay; only the two_dimension_code buttons show or hide it.
     */
    @ViewInject(R.id.two_dimension_include)
    private View mTwoView;

    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite_friends_fo_k_fragment, container, false);
        // Fills every @ViewInject field from the inflated view; those fields stay null until this
        // runs, so it must come before the setText calls below.
        ViewUtils.inject(this, view);

        // 创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(getActivity(), "YOUR_WEIBO_APP_KEY");
        // Registers the app with the SDK before any request is sent or any response is handled.
        mWeiboShareAPI.registerApp();

        // On re-creation, the SDK is given the host activity's intent so that a share result it
        // carries is delivered to onResponse.
        if (savedInstanceState != null) {
            mWeiboShareAPI.handleWeiboResponse(getActivity().getIntent(), this);
        }
        //邀请加速区文本设置
        mInviteFriendForKBit.setText(getString(R.string.invite_friend_for_2k));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(mInviteFriendForKBit.getText().toString());
        // Colours characters 13 to 15 of the resource text (end index 16 is exclusive); the string
        // must be at least 16 characters long or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f39800)), 13, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mInviteFriendForKBit.setText(spannableString);

        // The invitation code shown is the account's user id, the same value embedded in both
        // Weibo share texts.
        mInvitationCode.setText(AccountManager.getUserId(getActivity()));

        return view;
    }

    @OnClick({R.id.weixin_share, R.id.weixin_circle_share, R.id.qq_share, R.id.qq_zone_share,
            R.id.two_dimension_code, R.id.two_dimension_code_close, R.id.weibo_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weixin_share: //微信好友
                // The event is logged when the button is tapped, before WeChat reports anything
                // back.
                AnalyticsEvents.trackShareWxFriendSuccess(getActivity());
                // The boolean picks the WeChat target: false here for a friend, true in the next
                // case for the circle.
                WeChatShareHelper.shareAppPageToWeChat(getActivity(), false);
                break;
            case R.id.weixin_circle_share: //微信朋友圈
                AnalyticsEvents.trackShareWxCircleSuccess(getActivity());
                WeChatShareHelper.shareAppPageToWeChat(getActivity(), true);
                break;
            case R.id.qq_share: //qq好友
                // Only onComplete logs analytics; errors and cancels are ignored silently.
                QqShareHelper.shareContentToQQ(getActivity(), new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        AnalyticsEvents.trackShareQqFriendSuccess(getActivity());
                    }

                    @Override
                    public void onError(UiError uiError) {
                    }

                    @Override
                    public void onCancel() {
                    }
                }, ShareContent.createShareContent(getActivity()));
                break;
            case R.id.qq_zone_share: //qq 空间
                // Qzone sharing passes no listener and logs no analytics event.
                QqShareHelper.shareContentToQzone(getActivity(), ShareContent.createShareContent(getActivity()));
                break;
            case R.id.two_dimension_code:
                AnalyticsEvents.trackShareDimmonCodeSuccess(getActivity());
                // Both the parent's clickable flag and the overlay's visibility are set here, and
                // the close case below reverses both; keep them in step.
                mInviteLinearLayout.setButtonClickable(true); //让父布局获得事件
                mTwoView.setVisibility(View.VISIBLE);
                break;
            case R.id.two_dimension_code_close:
                mInviteLinearLayout.setButtonClickable(false);
                mTwoView.setVisibility(View.GONE);
                break;
            case R.id.weibo_share:
                // The check repeats the same ACTION_SEND query that shareSinaClient uses, so the
                // direct path runs only when a Weibo activity will be found.
                if (isSinaClientInstalled()) { //微博客户端存在
                    shareSinaClient();
                } else {
                    sendMultiMessage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * SDK fallback used when no Weibo client handles text sharing: it builds a message, attaches
     * the saved token and lets the SDK run authorization if needed.
     */
    private void sendMultiMessage() {


        // 初始化微博的分享消息
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();

        // The link goes into the web page object; unlike shareSinaClient, the text below ends
        // without a URL.
        weiboMessage.mediaObject = getWebPageObj();

        TextObject textObject = new TextObject();
        textObject.text = "我在#学习吧#，邀请码是" + AccountManager.getUserId(getActivity()) + "。这里提供了很多优秀老师的视频课程，有直播课也有点播课，同学们快来注册吧，注册时使用邀请码即送3K币喔！@学习吧官方  点此下载：";
        weiboMessage.textObject = textObject;

        // 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest sendMessageRequest = new SendMultiMessageToWeiboRequest();
        // Current time in milliseconds serves as the transaction id; two requests in the same
        // millisecond would share it.
        sendMessageRequest.transaction = String.valueOf(System.currentTimeMillis());
        sendMessageRequest.multiMessage = weiboMessage;
        // 用transaction唯一标识一个请求
        if (getActivity() == null) return;
        // 3. 发送请求消息到微博，唤起微博分享界面
        com.sina.weibo.sdk.auth.AuthInfo mAuthInfo = new com.sina.weibo.sdk.auth.AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // loadToken may return null, and in that case an empty string is passed as the token.
        com.sina.weibo.sdk.auth.Oauth2AccessToken mAccessToken = ShareTokenStore.loadToken(getActivity());
        String token = "";
        if (mAccessToken != null) {
            token = mAccessToken.getToken();
        }
        // On successful authorization the listener parses the returned bundle and saves the new
        // token, so the next call to loadToken finds it; cancel and exception are ignored.
        mWeiboShareAPI.sendRequest(getActivity(), sendMessageRequest, mAuthInfo, token, new com.sina.weibo.sdk.auth.WeiboAuthListener() {

            @Override
            public void onComplete(Bundle bundle) {
                com.sina.weibo.sdk.auth.Oauth2AccessToken newToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(bundle);
                ShareTokenStore.saveToken(getActivity(), newToken);

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWeiboException(WeiboException e) {

            }
        });
    }

    /**
     * Each call sets a fresh GUID as the identifier and takes the link from a newly created
     * ShareContent; no other field of the object is set here.
     */
    private WebpageObject getWebPageObj() {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.actionUrl = ShareContent.createShareContent(getActivity()).webpageUrl;

        return mediaObject;
    }

    /**
     * Casts the host to BaseActivity, so hosting this fragment in any other activity throws
     * ClassCastException; the handler it registers opens LeftTreasureListFragment inside
     * UniversalActivity.
     */
    @Override
    public void kklViewCreate(final View view, @Nullable final Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setInviteRecordHandle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UniversalActivity.open(getActivity(), getString(R.string.left_treasure_detail),
                        LeftTreasureListFragment.class.getName());
            }
        });
    }


    /**
     * Codes 0, 1 and 2 give the success, cancelled and failed toasts, and only 0 logs analytics;
     * any other code shows nothing.
     */
    @Override
    public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse mBaseResponse) {
        switch (mBaseResponse.errCode) {
            case 0:
                AnalyticsEvents.trackShareSinaSuccess(getActivity());
                Toast.makeText(getActivity(), R.string.str_toast_share_success, Toast.LENGTH_LONG).show();

                break;
            case 1:
                Toast.makeText(getActivity(), R.string.str_toast_share_canceled, Toast.LENGTH_LONG).show();

                break;
            case 2:
                Toast.makeText(getActivity(), getString(R.string.str_toast_share_failed)
                        + "Error Message: " + mBaseResponse.errMsg, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * 检查微博客户端是否安装
     */
    private boolean isSinaClientInstalled() {

        // Detection relies on the Weibo app registering a plain-text ACTION_SEND activity; a
        // detached fragment reports false.
        Intent testIntent = new Intent(Intent.ACTION_SEND);

        testIntent.setType("text/plain");

        FragmentActivity testActivity = getActivity();
        if (testActivity == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, which are the ones an
        // implicit startActivity could launch.
        List<ResolveInfo> resolveinfoList = getActivity().getPackageManager().queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);

        Iterator<ResolveInfo> iterator = resolveinfoList.iterator();

        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();

            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            if ("com.sina.weibo".equals(packageName)) {
                //检测到新浪微博客户端已经安装
                return true;
            }
        }
        return false;
    }

    /**
     * 微博分享
     */
    private void shareSinaClient() {
        // Finds the first Weibo activity in the same query and pins the intent to it with
        // setClassName.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        if (getActivity() == null) return;
        List<ResolveInfo> resolveinfoList = getActivity().getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo resolveInfo = null;
        for (ResolveInfo tempInfo : resolveinfoList) {
            String packageName = tempInfo.activityInfo.applicationInfo.packageName;
            if ("com.sina.weibo".equals(packageName)) {
                resolveInfo = tempInfo;
                break;
            }
        }
        // If no Weibo activity is found, the intent stays implicit and the system resolves it like
        // any other text share.
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            shareIntent.setClassName("com.sina.weibo", resolveInfo.activityInfo.name);

        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, "我在#学习吧#，邀请码是" + AccountManager.getUserId(getActivity()) +
                "。这里提供了很多优秀老师的视频课程，有直播课也有点播课，同学们快来注册吧，注册时使用" +
                "邀请码即送3K币喔！@学习吧官方  点此下载：" + "https://m.learnapp.example");
        // Uses the fragment's own startActivity; with no matching activity this throws
        // ActivityNotFoundException.
        startActivity(shareIntent);
    }

}
