/*
 * Runs the bottom action bar of the course details screen. ButterKnife binds the comment, share,
 * cache, collect and buy buttons in the constructor. The host hands in a CourseDetails with
 * setCourse and then calls updateButtons or showComment, which switch the bar between a
 * comment-only mode and the full set of actions. Every button click arrives in onViewClicked,
 * which either passes the event to a listener set by the host or runs this view's own caching,
 * collecting and sharing logic. Sharing opens a ShareDialog with one action per target. The host
 * must forward intents that return from Weibo to handleIntent, so that onResponse can toast the
 * outcome.
 */
package com.syverex.la.coursedetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syverex.la.coursedetails.entity.CourseDetails;
import com.syverex.la.framework.share.QqShareHelper;
import com.syverex.la.framework.share.ShareTokenStore;
import com.syverex.la.framework.share.WeChatShareHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.modules.download.view.CourseListCacheActivity;
import com.valvotro.opencourse.R;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 点赞、缓存、评论(底部) 逻辑
 */
class CourseActionsView extends FrameLayout implements com.sina.weibo.sdk.api.share.IWeiboHandler.Response {

    @BindView(R.id.tv_course_buy)
    TextView mBuyBtn;
    @BindView(R.id.tv_course_cache)
    View mCacheBtn;
    @BindView(R.id.tv_course_collect)
    TextView mCollectBtn;
    @BindView(R.id.tv_comment)
    TextView mCommentBtn;
    @BindView(R.id.tv_course_share)
    View mShareBtn;

    /**
     * Constructor context, used for strings, toasts and the cache screen; collectCourse also casts
     * it to FragmentActivity for the guest login prompt.
     */
    private Context context;

    private FavoriteListener favoriteListener;
    private CourseDetailsListener clickListener;
    /**
     * Passed to CourseListCacheActivity.start; stays "0" unless the host calls setSourceId.
     */
    private String sourceId = "0";
    private CourseDetails course;
    private TourLoginPrompt loginChecker = new TourLoginPromptImpl();

    /**
     * Resolved once by findActivity; when it is null, showShareDialog returns without showing
     * anything.
     */
    private AppCompatActivity activity;
    /**
     * Null until showShareDialog first builds a WeiboShareAction, and replaced each time the
     * dialog is built again; handleIntent ignores intents while it is null.
     */
    private com.sina.weibo.sdk.api.share.IWeiboShareAPI weiboShareApi;

    public CourseActionsView(@NonNull Context context) {
        this(context, null);
    }

    public CourseActionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, because binding looks up the
     * five button ids among the inflated children and would find none otherwise.
     */
    public CourseActionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.activity = findActivity(context);
        LayoutInflater.from(context).inflate(R.layout.layout_course_actions, this);
        ButterKnife.bind(this);
    }

    public void setFavoriteListener(FavoriteListener favoriteListener) {
        this.favoriteListener = favoriteListener;
    }

    public void setClickListener(CourseDetailsListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setCourse(CourseDetails course) {
        this.course = course;
    }

    /**
     * Switches to comment-only mode: the comment button is shown and the other four are hidden.
     * favoriteNums replaces the comment button's text only when it is non-empty; otherwise the
     * previous text stays. Nothing happens until setCourse has supplied a course.
     */
    public void showComment(String favoriteNums) {
        if (course == null) return;
        if (mCommentBtn.getVisibility() != VISIBLE) {
            mCommentBtn.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(favoriteNums)) mCommentBtn.setText(favoriteNums);
        mShareBtn.setVisibility(GONE);
        mCollectBtn.setVisibility(GONE);
        mCacheBtn.setVisibility(GONE);
        mBuyBtn.setVisibility(GONE);
    }

    /**
     * Switches back to the full bar: the comment button is hidden, share and collect are shown,
     * and the collect label and icon follow course.isfavorite. The cache/buy choice below must run
     * after setCourse, and again whenever the course's purchase or payment fields change.
     */
    public void updateButtons() {
        if (course == null) return;

        if (mCommentBtn.getVisibility() == VISIBLE) {
            mCommentBtn.setVisibility(GONE);
        }
        mShareBtn.setVisibility(VISIBLE);
        mCollectBtn.setVisibility(VISIBLE);

        if (course.isfavorite) {
            mCollectBtn.setText(context.getString(R.string.str_collected));
            mCollectBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.course_detail_praise_h, 0, 0, 0);
        } else {
            mCollectBtn.setText(context.getString(R.string.str_collect));
            mCollectBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.course_detail_praise_n, 0, 0, 0);
        }

        // A bought course shows cache and hides buy. Otherwise, commodityStatus 0 or 1 shows buy
        // on one fixed background, and commodityStatus 2 shows a non-clickable offline label on a
        // different background. Any other commodityStatus leaves the cache and buy buttons as they
        // were. Example: commodityStatus 1 with coursePaymentStatus 9 hides cache and shows a
        // non-clickable paying label.
        boolean hasPurchased = course != null && course.hasBought();
        if (hasPurchased) {
            mCacheBtn.setVisibility(VISIBLE);
            mBuyBtn.setVisibility(GONE);
        } else if (course.commodityStatus == 1 || course.commodityStatus == 0) {
            mBuyBtn.setVisibility(VISIBLE);
            mCacheBtn.setVisibility(GONE);
            mBuyBtn.setBackgroundColor(0xFFF39800);
            if (course.coursePaymentStatus == 1) {
                // setClickable(true) is needed here and in the final branch because an earlier
                // pass through the paying or offline branch may have turned clickability off on
                // the same button.
                mBuyBtn.setClickable(true);
                mBuyBtn.setTextColor(ContextCompat.getColor(this.context, R.color.color_333333));
                mBuyBtn.setText(R.string.wait_pay);
            } else if (course.coursePaymentStatus == 9) {
                mBuyBtn.setClickable(false);
                mBuyBtn.setText(R.string.paying);
            } else {
                mBuyBtn.setClickable(true);
                mBuyBtn.setText(R.string.immediately_buy);
            }
        } else if (course.commodityStatus == 2) {
            mBuyBtn.setVisibility(VISIBLE);
            mCacheBtn.setVisibility(GONE);
            mBuyBtn.setBackgroundColor(0xFF666666);
            mBuyBtn.setClickable(false);
            mBuyBtn.setText(R.string.str_course_under_line);
        }
    }

    /**
     * Single dispatch point for all five bound buttons, keyed by view id. The comment button only
     * forwards the current course, which may still be null, to clickListener. The buy button only
     * shows a toast saying purchase is not supported yet.
     */
    @OnClick({R.id.tv_comment, R.id.tv_course_share, R.id.tv_course_cache, R.id.tv_course_collect, R.id.tv_course_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                if (clickListener != null) {
                    clickListener.onCourseClicked(course);
                }
                break;
            case R.id.tv_course_share:
                share();
                break;
            case R.id.tv_course_cache:
                cacheCourse();
                break;
            case R.id.tv_course_collect:
                collectCourse();
                break;
            case R.id.tv_course_buy:
                ToastUtil.show("暂不支持购买");
                break;
        }
    }

    /**
     * Only a bought course opens the cache list screen; otherwise a please-buy toast is shown.
     * courseId is parsed as an int, so a non-numeric id throws NumberFormatException here.
     */
    private void cacheCourse() {
        if (course == null) {
            return;
        }
        if (!CourseDetails.hasBought(course)) {
            ToastUtil.showResource(this.context, R.string.kk_please_buy);
            return;
        }
        CourseListCacheActivity.start(context, Integer.parseInt(course.courseId), course.name, sourceId);
    }

    private void collectCourse() {
        if (course == null || context == null) {
            return;
        }
        // The click is tracked before the guest check, so taps by guests are counted too.
        AnalyticsEvents.trackCourseDetailCollectClick(context);
        if (TourLoginPromptImpl.isGuest()) {
            // The cast throws ClassCastException if the constructor context is not a
            // FragmentActivity.
            loginChecker.showTourLoginPrompt((FragmentActivity) this.context);
            return;
        }

        if (favoriteListener != null) {
            // Passes the favourite state as it stood at the tap, then course.id and
            // course.courseId, in that order; this view does not change isfavorite itself.
            favoriteListener.onFavoriteClicked(course.isfavorite, course.id, course.courseId);
        }
    }

    /**
     * Tracks the share click, then opens the dialog; the dialog returns early if no course is set
     * or no AppCompatActivity was found.
     */
    private void share() {
        Context context = getContext();
        if (context != null) {
            AnalyticsEvents.trackCourseDetailShareClick(context);
            showShareDialog();
        }
    }


    /**
     * Recursively unwraps support ContextThemeWrapper instances until it reaches an
     * AppCompatActivity. Any other context type, including other ContextWrapper subclasses and the
     * application context, yields null. Example: an AppCompatActivity wrapped once in a
     * ContextThemeWrapper is returned after one recursive step.
     */
    private AppCompatActivity findActivity(Context context) {
        if (context == null) return null;
        if (context instanceof AppCompatActivity) return (AppCompatActivity) context;
        if (context instanceof ContextThemeWrapper) {
            ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) context;
            Context baseContext = contextThemeWrapper.getBaseContext();
            return findActivity(baseContext);
        }
        return null;
    }

    /**
     * Passes six ShareAction callbacks to ShareDialog.show in a fixed order: a first one that does
     * nothing, then Qzone, QQ, Weibo, and two WeChat actions that differ only in the boolean given
     * to shareWebpageToWeChat. Each perform returns a boolean to ShareDialog, which decides what
     * it means. A new WeiboShareAction is built on every call, so the Weibo client is created and
     * registered whenever the dialog opens, even if Weibo is never chosen.
     */
    private void showShareDialog() {
        if (course == null || activity == null) {
            return;
        }
        ShareDialog.show(context,
                new ShareDialog.ShareAction() {
                    @Override
                    public boolean perform() {
                        return false;
                    }
                },
                new ShareDialog.ShareAction() {
                    @Override
                    public boolean perform() {

                        QqShareHelper.shareToQzone(activity, shareTitle(), shareContent(), shareUrl(), shareImageUrl());
                        return true;
                    }
                },
                new ShareDialog.ShareAction() {
                    @Override
                    public boolean perform() {
                        // All three QQ callbacks are empty, so completion, error and cancel
                        // produce no feedback from this view.
                        QqShareHelper.shareToQQ(activity, new IUiListener() {
                            @Override
                            public void onComplete(Object response) {
                            }

                            @Override
                            public void onError(UiError uiError) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        }, shareTitle(), shareContent(), shareUrl(), shareImageUrl());
                        return true;
                    }
                },
                new WeiboShareAction(),
                new ShareDialog.ShareAction() {
                    @Override
                    public boolean perform() {
                        WeChatShareHelper.shareWebpageToWeChat(CourseActionsView.this.context, false, shareTitle(), shareContent(), shareUrl(), null);
                        return true;
                    }
                },
                new ShareDialog.ShareAction() {
                    @Override
                    public boolean perform() {
                        WeChatShareHelper.shareWebpageToWeChat(CourseActionsView.this.context, true, shareTitle(), shareContent(), shareUrl(), null);
                        return false;
                    }
                });

    }

    /**
     * Only the share actions call this, and they are built only after showShareDialog has checked
     * that course is non-null.
     */
    @NonNull
    private String shareContent() {
        return "我正在学习“" + course.name + "”，很涨姿势哦，快来看看吧~";
    }

    /**
     * Passes this view as the response handler, so the SDK's parsed result arrives in onResponse.
     */
    public void handleIntent(Intent intent) {
        if (weiboShareApi != null) {
            weiboShareApi.handleWeiboResponse(intent, this); //当前应用唤起微博分享后，返回当前应用
        }
    }

    /**
     * Code 0 shows the success toast, 1 the canceled toast, and 2 the failure toast with the SDK's
     * errMsg appended; any other code shows nothing.
     */
    @Override
    public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse r) {
        switch (r.errCode) {
            case 0:
                Toast.makeText(context, R.string.str_toast_share_success, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(context, R.string.str_toast_share_canceled, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(context, context.getString(R.string.str_toast_share_failure)
                        + "Error Message: " + r.errMsg, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * Creates and registers the Weibo client in its constructor, so weiboShareApi is set as soon
     * as the action list is built. Because it is built only after showShareDialog checks activity,
     * createWeiboAPI always receives a non-null activity.
     */
    private class WeiboShareAction implements ShareDialog.ShareAction {


        WeiboShareAction() {
            // 创建微博分享接口实例
            weiboShareApi = com.sina.weibo.sdk.api.share.WeiboShareSDK.createWeiboAPI(activity,
                    "YOUR_WEIBO_APP_KEY");

            weiboShareApi.registerApp();

        }

        @Override
        public boolean perform() {
            shareToWeibo();
            return true;
        }

        /**
         * Builds a text-only message from the course name and wraps it in a request whose
         * transaction is the current time in milliseconds. It sends the request with the stored
         * access token, or an empty string when none is stored. If authorisation completes,
         * onComplete parses the new token and saves it through ShareTokenStore for later shares;
         * errors are only printed to the log, and cancel does nothing.
         */
        private void shareToWeibo() {
            if (activity == null || course == null) return;
            // 初始化微博的分享消息

            com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();


            BitmapFactory.decodeResource(CourseActionsView.this.context.getResources(), R.drawable.ic_launcher);

            TextObject textObject = new TextObject();
            textObject.text = "我正在“学海”学习“" + course.name + "”，" +
                    "没想到讲的这么棒，很涨姿势！快来看看吧~点此访问：http://m.lessons.example";
            weiboMessage.textObject = textObject;

            // 初始化从第三方到微博的消息请求
            com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest request = new com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest();
            // 用当前时间唯一标识一个请求
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;

            com.sina.weibo.sdk.auth.AuthInfo authInfo = new com.sina.weibo.sdk.auth.AuthInfo(CourseActionsView.this.context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            com.sina.weibo.sdk.auth.Oauth2AccessToken mAccessToken = ShareTokenStore.loadToken(CourseActionsView.this.context);
            String token = mAccessToken != null ? mAccessToken.getToken() : "";
            com.sina.weibo.sdk.auth.WeiboAuthListener listener = new com.sina.weibo.sdk.auth.WeiboAuthListener() {
                @Override
                public void onComplete(Bundle bundle) {
                    com.sina.weibo.sdk.auth.Oauth2AccessToken newToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(bundle);
                    ShareTokenStore.saveToken(CourseActionsView.this.context, newToken);
                }

                @Override
                public void onWeiboException(WeiboException arg0) {
                    arg0.printStackTrace();

                }

                @Override
                public void onCancel() {
                }

            };
            // 1. 初始化微博的分享消息
            // 2. 初始化从第三方到微博的消息请求
            // 3. 发送请求消息到微博，唤起微博分享界面
            weiboShareApi.sendRequest(activity, request, authInfo, token, listener);
        }

    }

    /**
     * The URL, image URL and title are fixed and do not depend on the course; only shareContent
     * and the Weibo text include the course name.
     */
    @NonNull
    private String shareUrl() {
        return "http://m.lessons.example";
    }

    @NonNull
    private String shareImageUrl() {
        return "http://cdn.lessons.example/app_icon.png";
    }

    @NonNull
    private String shareTitle() {
        return "我在用“学海”  ";
    }

    /**
     * Called with the current course, possibly null, whenever the comment button is tapped.
     */
    interface CourseDetailsListener {
        void onCourseClicked(CourseDetails course);
    }

    /**
     * Called by collectCourse for signed-in users only, with isfavorite, course.id and
     * course.courseId in that order.
     */
    interface FavoriteListener {
        void onFavoriteClicked(boolean isFavorite, String studentId, String courseId);
    }
}
