/*
 * Base activity for screens that share a title bar, wiring whichever optional header views the
 * layout contains. Subclasses register click handlers through the set...Handle methods, which only
 * store them. onPostCreate then looks each view up by id, attaches the stored handler and, for
 * most views, makes the view visible. Handlers therefore must be registered before onPostCreate,
 * for example in onCreate. A "FROM_LOGIN" intent extra makes both the back view and the back key
 * open MainActivity with 2. Event-bus subscribers record finished downloads in preferences and
 * show a re-login dialog.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.MstOldBaseActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.util.system.CallHelper;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.download.entity.MstDownLoadInfo;
import com.valvotro.opencourse.download.entity.NewMstDownLoadInfo;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.utils.Tools;

import org.simple.eventbus.Subscriber;

@Deprecated
public class BaseActivity extends MstOldBaseActivity {
    /**
     * Each listener stays null until its set...Handle call; a null listener means onPostCreate
     * leaves the matching view untouched and at its layout visibility.
     */
    private View.OnClickListener mDeleteClickListener=null;
    private View.OnClickListener mDownLoadClickListener=null;
    private View.OnClickListener mCloseClickListener=null;
    private View.OnClickListener mInviteRecordClickListener=null;
    private View.OnClickListener mSignInIllustrationClickListener=null;
    private View.OnClickListener mSendPostClickListener = null;
    private View.OnClickListener mCancelClickListener = null;
    private View.OnClickListener mAddCardViewClickListener = null;

    /**
     * Filled in onPostCreate and null whenever the current layout lacks that id, which is why
     * every helper below checks for null first.
     */
    private View mBack;
    private View mSkipView;
    private View mDownLoad;
    private View mDelete;
    private View mClose;
    private View mInviteRecord;
    private View mSignInIllustration;
    private View mSendPost;
    private View mCancel;
    private View mAddCardView;

    /**
     * Stays false until onPostCreate reads the intent extra; onBackPressed relies on it.
     */
    private Boolean isFromLogin = false;
    @Deprecated
    public static void open(Context context, Class<?> clazz) {
        CallHelper.startActivity(context, clazz);
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after the subclass's onCreate, so its content view is set and handlers stored
        // during onCreate are already available here.
        mBack = findViewById(R.id.back);
        mSkipView = findViewById(R.id.skip);
        mDownLoad = findViewById(R.id.download);
        mDelete = findViewById(R.id.delete);
        mClose = findViewById(R.id.close);
        mInviteRecord = findViewById(R.id.invite_record);
        mSignInIllustration = findViewById(R.id.signin_illustration);
        mSendPost = findViewById(R.id.tv_send_post);
        mCancel = findViewById(R.id.tv_register_cancel);
        mAddCardView = findViewById(R.id.tv_add_card);

        isFromLogin = getIntent().getBooleanExtra("FROM_LOGIN",false);

        // Without the login extra, finish() is attached only when the back view is not yet
        // clickable, so a clickable layout attribute or a listener set earlier keeps its own
        // behaviour.
        if(mBack!=null) {
            if (isFromLogin) {
                setBackToMainPersonCenter();
            } else if(!mBack.isClickable()){
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }

        // The skip view always logs an analytics event before closing, regardless of registered
        // handlers.
        if (mSkipView != null) {
            mSkipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackAddLearnCardJumpClick(BaseActivity.this);
                    BaseActivity.this.finish();
                }
            });
        }

        // Unlike the views below, download only gets its listener here; its visibility is left to
        // setDownloadVisible.
        if (mDownLoad != null && mDownLoadClickListener != null) {
            mDownLoad.setOnClickListener(mDownLoadClickListener);
        }

        // Each of these views is shown only when a handler was registered, so a layout can keep
        // them hidden until a subclass opts in.
        if (mDelete != null && mDeleteClickListener != null) {
            mDelete.setOnClickListener(mDeleteClickListener);
            setDeleteVisible(true);
        }

        if (mClose != null && mCloseClickListener != null) {
            mClose.setOnClickListener(mCloseClickListener);
            setCloseVisible(true);
        }

        if (mInviteRecord != null && mInviteRecordClickListener != null) {
            mInviteRecord.setOnClickListener(mInviteRecordClickListener);
            setInviteRecordVisible(true);
        }

        if(mSignInIllustration != null && mSignInIllustrationClickListener != null) {
            mSignInIllustration.setOnClickListener(mSignInIllustrationClickListener);
            setSignInIllustrationVisible(true);
        }

        if(mSendPost != null && mSendPostClickListener != null){
            mSendPost.setOnClickListener(mSendPostClickListener);
            setSendPostVisible(true);
        }

        if(mCancel != null && mCancelClickListener != null){
            mCancel.setOnClickListener(mCancelClickListener);
            setCancelVisible(true);
        }
        if(mAddCardView != null && mAddCardViewClickListener != null){
            mAddCardView.setOnClickListener(mAddCardViewClickListener);
            setAddCardViewVisible(true);
        }
    }

    /**
     * Before onPostCreate mDelete is still null, so calls made earlier are silently ignored; the
     * view must be a TextView or the cast throws.
     */
    public void setDeleteText(String text) {
        if(mDelete == null) return ;
        ((TextView)mDelete).setText(text);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button frees its space in the title bar; the same
     * pattern applies to the visibility helpers below.
     */
    private void setDeleteVisible(Boolean isVisible) {
        if(mDelete == null) return ;
        if(isVisible) {
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
        }
    }

    private void setInviteRecordVisible(Boolean isVisible){
        if(mInviteRecord == null) return ;
        if(isVisible) {
            mInviteRecord.setVisibility(View.VISIBLE);
        } else {
            mInviteRecord.setVisibility(View.GONE);
        }
    }

    private void setSignInIllustrationVisible(Boolean isVisible){
        if(mSignInIllustration == null) return ;
        if(isVisible) {
            mSignInIllustration.setVisibility(View.VISIBLE);
        } else {
            mSignInIllustration.setVisibility(View.GONE);
        }
    }

    private void setSendPostVisible(Boolean isVisible){
        if(mSendPost == null) return ;
        if(isVisible) {
            mSendPost.setVisibility(View.VISIBLE);
        } else {
            mSendPost.setVisibility(View.GONE);
        }
    }

    /**
     * Like the other public visibility setters, this only has an effect once onPostCreate has
     * looked the view up.
     */
    public void setCancelVisible(Boolean isVisible) {
        if(mCancel == null) return ;
        if(isVisible) {
            mCancel.setVisibility(View.VISIBLE);
        } else {
            mCancel.setVisibility(View.GONE);
        }
    }

    protected void setCloseVisible(Boolean isVisible) {
        if(mClose == null) return ;
        if(isVisible) {
            mClose.setVisibility(View.VISIBLE);
        } else {
            mClose.setVisibility(View.GONE);
        }
    }

    public void setAddCardViewVisible(Boolean isVisible) {
        if (mAddCardView == null) return;

        if (isVisible) {
            mAddCardView.setVisibility(View.VISIBLE);
        } else {
            mAddCardView.setVisibility(View.GONE);
        }
    }

    /**
     * These setters only store the listener; registering one after onPostCreate neither attaches
     * it nor shows the view.
     */
    public void setDeleteHandle(View.OnClickListener listener) {
        mDeleteClickListener = listener;
    }

    public void setAddCardViewHandle(View.OnClickListener listener) {
        mAddCardViewClickListener = listener;
    }

    public void setSignInIllustrationHandle(View.OnClickListener listener) {
        mSignInIllustrationClickListener = listener;
    }

    public void setInviteRecordHandle(View.OnClickListener listener) {
        mInviteRecordClickListener = listener;
    }

    public void setSendPostHandle(View.OnClickListener listener) {
        mSendPostClickListener = listener;
    }

    public void setCancelHandle(View.OnClickListener listener) {
        mCancelClickListener = listener;
    }

    public void setCloseHandle(View.OnClickListener listener) {
        mCloseClickListener = listener;
    }

    public void setDownLoadHandle(View.OnClickListener listener) {
        mDownLoadClickListener = listener;
    }

    /**
     * The only method here that shows or hides the download view.
     */
    public void setDownloadVisible(boolean isVisible) {
        if (mDownLoad != null) {
            mDownLoad.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /** The title text from a fragment (setTitle(String) is protected). */
    public void setTitle2(String title) {
        setTitle(title);
    }

    /**
     * Looks the back view up itself, so it also works before onPostCreate (from a fragment's
     * onCreateView).
     */
    public void setBackVisiable(Boolean isVisible) {
        View back = findViewById(R.id.back);
        if(back == null) return ;
        back.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * A String argument picks this overload over Activity's CharSequence one, writing to the
     * layout's title view instead of the window title and doing nothing if there is none.
     */
    protected void setTitle(String title) {
        TextView titleView = (TextView) findViewById(R.id.title);
        if(titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        TextView titleView = (TextView) findViewById(R.id.title);
        if(titleView != null) {
            titleView.setText(titleId);
        }
        setSkipVisible(false);
    }

    /**
     * Same as setTitle(int), but the caller decides the skip view's visibility; for example,
     * setTitle(id, true) shows it.
     */
    public void setTitle(int titleId,Boolean delVisible) {
        TextView titleView = (TextView) findViewById(R.id.title);
        if(titleView != null) {
            titleView.setText(titleId);
        }
        setSkipVisible(delVisible);
    }

    /**
     * Replaces any back listener, so returning from a login flow lands on MainActivity with 2
     * instead of the previous screen.
     */
    private void setBackToMainPersonCenter() {
        if (mBack != null) {
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.open(BaseActivity.this, 2);
                    BaseActivity.this.finish();
                }
            });
        }
    }

    private void setSkipVisible(Boolean isVisible) {
        if(mSkipView == null) return ;
        if(isVisible) {
            mSkipView.setVisibility(View.VISIBLE);
        } else {
            mSkipView.setVisibility(View.GONE);
        }
    }

    /**
     * Both handlers share the "DOWNLOAD_FINISH" tag and differ only in parameter type; a null
     * payload is ignored.
     */
    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(MstDownLoadInfo info) {
        if (info != null) {
            //记录有新完成的缓存课程
            PreferenceUtils.put(getApplicationContext(),"NEW_FINISHED_CACHE_COURSE", true);
        }
    }
    /**
     * Also shows a toast built from the course name and lesson title before setting the preference
     * flag.
     */
    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(NewMstDownLoadInfo info) {
        if (info != null) {
            ToastUtil.show(this, info.getCourseName() + ":" + info.getLessonTitle() + "下载成功");
            //记录有新完成的缓存课程
            PreferenceUtils.put(getApplicationContext(),"NEW_FINISHED_CACHE_COURSE", true);
        }
    }

    @Override
    public void onBackPressed() {
        // MainActivity is opened before super.onBackPressed finishes this activity, matching the
        // back view's login behaviour.
        if (isFromLogin) {
            MainActivity.open(this, 2);
        }
        super.onBackPressed();
    }

    @Subscriber(tag = "RELOGIN")
    public void showReloginDialog(Integer isExpried) {
        // Every live subclass instance receives the event, but only the top one shows the dialog,
        // so it appears once.
        if(CrashHandler.isTopActivity(this)) {
            Tools.showReLoginDialog(this);
        }
    }

    protected String bigDataValue = "";
    protected String key = null;
}
