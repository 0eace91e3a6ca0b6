/*
 * Runs a live-lesson screen. Launch values come from saved state or intent extras; then the play
 * fragment, a two-page chat pager, the recommendation view and a lazily inflated answer card are
 * wired together. Playback starts when the guide hides or the countdown ends, or at once when
 * neither applies. One Timer polls IM parameters and reports watch progress on a background
 * thread, and progress time is based on the chat fragment's IMInit. Chat events drive the answer
 * and recommendation views, pausing opens a message dialog, and presenter results come back
 * through the View2 callbacks.
 */
package com.syverex.la.livepage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import butterknife.BindView;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.liveplay.CountdownView;
import com.syverex.la.allaboutplay.liveplay.LiveGuideView;
import com.syverex.la.allaboutplay.liveplay.LivePlayFragment;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment;
import com.syverex.la.allaboutplay.liveplay.LiveViewPager;
import com.syverex.la.allaboutplay.mediaplay.entity.LiveMediaEntity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.QuestionAnswerEntity;
import com.valvotro.opencourse.entity.RecommendMsgEntity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 在线直播页
 */
public class LiveActivity extends MstNewBaseViewActivity implements LivePlayContract.View2
{
    //跳转传递的参数
    private String liveName;
    /**
     * Filled by initBeforeCreate and written back by onSaveInstanceState under the same keys, so
     * both paths must stay in step with the extras set in start.
     */
    private String groupId;
    private String liveId;
    private String lessonId;
    private String courseId;
    private String commodityId;
    /**
     * Countdown length given to CountdownView.startCountdown; zero or less skips the countdown and
     * plays at once.
     */
    private long remindTime;
    private String questionAwardText;
    private String accessToken;

    @BindView(R.id.recommend_view)
    RecommendView mRecommendView;

    private LivePlayFragment playFragment;
    private LiveSummaryFragment summaryFragment;
    private ViewPager chatViewPager;
    private ChatPagerAdapter pagerAdapter;
    private AnswerView answerView;
    private LiveInputBoxDialog inputDialog;
    /**
     * Runs both periodic tasks on its own thread, so its callbacks reach the presenter off the UI
     * thread; cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Kept current by the play fragment's time listener and reset after each report; sent as the
     * start position of the next progress record.
     */
    private long lastReportPosition;
    /**
     * Local clock at the first report made while playing; stays zero until then and is never
     * reset.
     */
    private long startTimeMillis;
    private LiveGuideView guideView;
    private CountdownView countdownView;
    /**
     * Made once on the first report while playing and reused for every later report from this
     * activity instance.
     */
    private String uuid;

    private LivePlayFragment.PlayStateListener playCallback = new PlayCallback();

    private LiveChatsFragment.ChatEventListener chatsCallback = new ChatsCallback();


    @Inject
    LivePlayContract.Presenter mPresenter;

    /**
     * 启动直播Activity
     *
     * @param context              启动Activity需要的context
     * @param liveName             直播名称
     * @param groupId              直播聊天群组ID
     * @param liveId               直播ID
     * @param courseId             主题ID
     * @param lessonId             课节ID
     * @param remindTime           提示时间
     * @param questionAwardContent 题目奖励内容
     */
    public static void start(Context context, String liveName, String groupId, String liveId, String courseId, String lessonId, long remindTime, String questionAwardContent, String accessToken, String commodityId)
    {
        // The extra keys must match those read in initBeforeCreate.
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("liveName", liveName)
                .putExtra("groupId", groupId)
                .putExtra("liveId", liveId)
                .putExtra("lessonId", lessonId)
                .putExtra("courseId", courseId)
                .putExtra("remindTime", remindTime)
                .putExtra("questionAwardText", questionAwardContent)
                .putExtra("accessToken", accessToken)
                .putExtra("commodityId", commodityId);
        context.startActivity(intent);
    }

    @Override
    protected void initBeforeCreate(Bundle args )
    {
        super.initBeforeCreate(args);
        // Made here so that startTimers, called later from afterViewBind, has a timer to schedule
        // on.
        timer = new Timer();
        // Saved state wins; a first launch has none and falls back to the intent extras.
        if ( args == null ) {
            args = getIntent().getExtras();
        }
        // With neither source, every launch field stays null, so the activity closes at once.
        if ( args == null ) {
            finish();
            return;
        }

        liveName = args.getString("liveName");
        groupId = args.getString("groupId");
        // Base-class fields; liveId is also kept in bigDataValue, which onSaveInstanceState reads
        // back as "liveId".
        key = "course_id";
        liveId = args.getString("liveId");
        bigDataValue = liveId;
        lessonId = args.getString("lessonId");
        courseId = args.getString("courseId");
        remindTime = args.getLong("remindTime", 0);
        questionAwardText = args.getString("questionAwardText");
        accessToken = args.getString("accessToken");
        commodityId = args.getString("commodityId");
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // The play fragment is declared in the layout, so it exists here and must get its
        // listeners before playback can begin.
        playFragment = (LivePlayFragment) getSupportFragmentManager().findFragmentById(R.id.live_play_fragment);
        playFragment.setPlayStateListener(playCallback);
        showGuideOrCountdown();
        playFragment.setTimeListener(new LivePlayFragment.TimeListener() {
            @Override
            public void onTimeChanged(long time) {
                lastReportPosition = time;
            }
        });

        setupRecommend();
        setupChatRoom((ViewGroup) rootView);
        // Runs last so pagerAdapter and its chats fragment exist before reportProgress first reads
        // them.
        startTimers();

    }

    /**
     * Picks the path to playback. If the guide is shown, its hide listener starts play; otherwise
     * remindTime decides, so 5000 starts a countdown that plays on finish, and 0 plays now.
     */
    private void showGuideOrCountdown() {
        // ViewStub.inflate replaces the stub in the layout, so a second lookup by that id would
        // fail; the null check keeps it to one inflate.
        if (guideView == null) {
            guideView = (LiveGuideView)((ViewStub)findViewById(R.id.liveGuideView)).inflate();
            guideView.setOnHideListener(new Function0() {
                @Override
                public Unit invoke() {
                    startLive();
                    return null;
                }
            });
        }
        if (!guideView.showGuideIfNeeded()) {
            //显示倒计时
            if (remindTime > 0) {
                if (countdownView == null) {
                    countdownView = (CountdownView)((ViewStub)findViewById(R.id.countDownView)).inflate();
                }
                countdownView.setOnFinishListener(new Function0() {
                    @Override
                    public Unit invoke() {
                        startLive();
                        return null;
                    }
                });
                countdownView.startCountdown(remindTime);
            } else {
                startLive();
            }
        }
    }

    private void startLive() {
        playFragment.play(new LiveMediaEntity(liveId, commodityId, courseId, lessonId, accessToken), true);
    }

    private void setupChatRoom(ViewGroup viewContainer)
    {
        pagerAdapter = new ChatPagerAdapter(getSupportFragmentManager());
        // Inflated without attaching to the container; the video view receives it via
        // attachChatView at the end of this method.
        chatViewPager = (ViewPager) LayoutInflater.from(mContext).inflate(R.layout.layout_live_chat_room_container, viewContainer, false);
        // After a restore the pager reuses the chat fragment kept by the fragment manager, so the
        // adapter is given that instance.
        Fragment restoredChats = getSupportFragmentManager().findFragmentByTag("android:switcher:" + chatViewPager.getId() + ":1");
        if ( restoredChats instanceof LiveChatsFragment ) {
            pagerAdapter.chatsFragment = (LiveChatsFragment) restoredChats;
        }
        // Set before the adapter is attached, so they land on the same instance the pager will
        // show.
        getChatsFragment().setEventListener(chatsCallback);
        getChatsFragment().setInitParams(lessonId, groupId);
        chatViewPager.setAdapter(pagerAdapter);
        // Page 1 holds the chats fragment and page 0 is blank, so chat shows first with no scroll
        // animation.
        chatViewPager.setCurrentItem(1, false);
        // Added after setCurrentItem, so the first jump to page 1 does not call
        // applyPendingEntity.
        chatViewPager.addOnPageChangeListener(pageChangeListener);
        ((LiveViewPager)chatViewPager).setSingleTapListener(new Function0() {
            @Override
            public Object invoke() {
                // Taps on the pager go to the video only while it plays; true is returned in both
                // cases.
                if (playFragment.getVideoView().isPlaying()) {
                    playFragment.getVideoView().handleSingleTap();
                }
                return true;
            }
        });
        playFragment.getVideoView().attachChatView(chatViewPager);
    }

    /**
     * Any page switch lets the play fragment apply an entity it has held back.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            playFragment.applyPendingEntity();
        }
    };

    /**
     * Either the adapter's own new instance or the one restored by the fragment manager.
     */
    private LiveChatsFragment getChatsFragment()
    {
        return pagerAdapter.chatsFragment;
    }

    /**
     * IM parameters are fetched at once and then every 30 s; progress is first reported after 60 s
     * and then every 60 s.
     */
    private void startTimers()
    {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mPresenter.fetchImParams(liveId, lessonId);
            }
        }, 0, 30 * 1000);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                reportProgress();
            }
        }, 60 * 1000, 60 * 1000);
    }

    /**
     * Reports only while playing and once IMInit has loaded. startTimeMillis and uuid are fixed on
     * the first playing tick even if IMInit is still null and that tick sends nothing.
     */
    private void reportProgress()
    {
        if ( !(playFragment.getVideoView().isPlaying()) ) {
            return;
        }
        if ( startTimeMillis == 0 ) {
            startTimeMillis = System.currentTimeMillis();
        }
        if ( TextUtils.isEmpty(uuid) ) {
            uuid = UUID.randomUUID().toString();
        }
        long position = playFragment.getVideoView().getPosition();
        IMInit imInit = getChatsFragment().getImInit();
        if ( imInit == null ) {
            return;
        }
        // Server time plus time elapsed since the first playing tick; with getSystemTime() S and a
        // report 60000 ms after startTimeMillis, systemTime is S + 60000.
        long systemTime = imInit.getSystemTime() + System.currentTimeMillis() - startTimeMillis;
        mPresenter.recordProgress(liveId,  lessonId, lastReportPosition, position, systemTime, uuid);
        // The next report then starts from where this one ended, unless the time listener updates
        // it first.
        lastReportPosition = playFragment.getVideoView().getPosition();
    }

    private void setupRecommend()
    {
        mRecommendView.setOnRecommendEventListener(new RecommendView.RecommendEventListener() {
            @Override
            public void onAddToList(RecommendMsgEntity msgEntity) {
                // The presenter takes lists, so each tap sends one-item lists with the message's
                // commodity and rc ids.
                ArrayList<Integer> commodityIds = new ArrayList<Integer>();
                ArrayList<Integer> rcIds = new ArrayList<Integer>();
                commodityIds.add(msgEntity.getCommodityId());
                rcIds.add(msgEntity.getRcId());
                mPresenter.submitCommodityIds(commodityIds, rcIds);
                AnalyticsEvents.trackLiveRoomTeacherRecommandAddList(mContext);
            }
        });
    }

    /**
     * Inflates the answer card on first use and wires its buttons to the presenter; every chat
     * question event calls it before touching answerView.
     */
    private void ensureAnswerView()
    {
        if  (answerView == null){
            answerView = (AnswerView) ((ViewStub)findViewById(R.id.answerView)).inflate();
            answerView.setQuestionAward(questionAwardText);
            answerView.setOnAnsweringEventListener(new AnswerView.OnAnsweringEventListener() {
                @Override
                public void onViewAnswer(String questionId) {
                    mPresenter.cancelAnswer(questionId);
                }
                @Override
                public void onSubmitAnswer(String questionId, int questionType) {
                    mPresenter.submitAnswer(questionId, questionType);
                }
            });
        }
    }

    @Override
    public void showAnswerStatus(boolean success, String error, String questionId, int type) {
        // On success with no inflated answer card, nothing is shown; on failure, an empty error
        // falls back to the generic string.
        if ( success ) {
            if ( answerView != null ) {
                answerView.showSubmitResult(questionId, type);
            }
        } else if ( TextUtils.isEmpty(error) ) {
            ToastUtil.show(R.string.str_question_submit_error);
        } else {
            ToastUtil.show(error);
        }
    }

    @Override
    public void showCommodityResult(boolean success)
    {
        if ( success ) {
            mRecommendView.showNext();
            ToastUtil.show(mContext, R.string.str_live_add_success, Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(mContext, R.string.str_add_study_list_error, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showAnswerResult(String questionId)
    {
        // Called from presenter work that may be off the UI thread; each call lowers the IMInit
        // remaining ask count by one, for example 3 to 2.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                IMInit imInit = getChatsFragment().getImInit();
                if ( imInit != null ) {
                    imInit.setRemindAskCount(imInit.getRemindAskCount() - 1);
                }
            }
        });
    }

    @Override
    public void showCommentFailure(String error)
    {
        ToastUtil.show(mContext, R.string.liveplay_error_ask_question, Toast.LENGTH_SHORT);
    }

    @Override
    public void showCount(int count)
    {
        if ( playFragment != null ) {
            playFragment.setViewerCount(liveName, count);
        }
    }

    @Override
    protected void initTint() {

    }

    /**
     * Turns chat-room events into answer-card and recommendation-view updates; each question event
     * inflates the card on demand.
     */
    private final class  ChatsCallback implements LiveChatsFragment.ChatEventListener {

        @Override
        public void onQuestionStarted(String questionId) {
            Log.d("KklLivePlay", "onQuestionBegin " + questionId);
            ensureAnswerView();
            answerView.showQuestion(questionId);
        }

        @Override
        public void onQuestionEnded() {
            ensureAnswerView();
            answerView.showNoAnswer();
            Log.d("KklLivePlay", "onQuestionEnd ");
        }

        @Override
        public void onAnswerStats(Pair<String, Float> results, QuestionAnswerEntity correctAnswer) {
            ensureAnswerView();
            answerView.showResult(results, correctAnswer);
            Log.d("KklLivePlay", "onAnswerResult " + results + ", " + correctAnswer);
        }

        @Override
        public void onLuckyReward(Float rewardRate, int points) {
            ensureAnswerView();
            answerView.showCorrectResult(rewardRate, points);
            Log.d("KklLivePlay", "onLuckyHit " + rewardRate + ", " + points);
        }

        @Override
        public void onRecommendMsg(RecommendMsgEntity msgEntity)
        {
            Log.d("KklLivePlay", "onRecommendCourseCome " + msgEntity);
            mRecommendView.addMessage(msgEntity);
            mRecommendView.show(msgEntity);
            showRecommendHint();
        }
    }

    /**
     * Shows the recommendation guide at most once: the preference is set only when the guide view
     * exists and is made visible.
     */
    private void showRecommendHint()
    {
        if ( !PrefsFacade.getObject("show_rec_hint_in_live", false) ) {
            final View guide = findViewById(R.id.recommend_guide);
            if ( guide != null ) {
                guide.setVisibility(View.VISIBLE);
                View clickHide = guide.findViewById(R.id.got_it);
                if ( clickHide != null ) {
                    clickHide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guide.setVisibility(View.GONE);
                        }
                    });
                }
                PrefsFacade.putObject("show_rec_hint_in_live", true);
            }
        }
    }

    /**
     * Pausing playback opens the message dialog; resuming, sending or cancelling closes it.
     */
    private class PlayCallback implements LivePlayFragment.PlayStateListener {

        @Override
        public void onPlayPaused() {
            LiveChatsFragment fragment = getChatsFragment();
            IMInit imInit = fragment.getImInit();
            // Sending needs both loaded IM parameters and membership of the chat group; otherwise
            // only a toast appears.
            if ( imInit == null || !fragment.isInGroup() ) {
                ToastUtil.show(mContext, R.string.liveplay_error_enter_chatroom, Toast.LENGTH_SHORT);
            } else {
                int remainCount = imInit.getRemindAskCount();
                int canSendTime = (int) imInit.getSpeakDisabledTime();
                long currentTime = imInit.getSystemTime();
                // A non-null reference means a dialog is already open, so a second pause does not
                // stack another.
                if ( inputDialog == null ) {
                    inputDialog = LiveInputBoxDialog.newInstance(currentTime, canSendTime, remainCount);
                    showInputDialog();
                    inputDialog.showDialog(getSupportFragmentManager());
                }
            }
        }

        /**
         * Wires the dialog's listeners and must run before showDialog. Teacher messages go through
         * the presenter, others go straight to the chat group, and the dismiss listener clears the
         * reference so the next pause can open a new dialog.
         */
        private void showInputDialog() {
            inputDialog.setSendListener(new LiveInputBoxDialog.SendListener() {
                @Override
                public void onSend(String text, boolean asTeacher) {
                    Log.d("KklLivePlay", "send message " + text + ", " + asTeacher);
                    if ( asTeacher ) {
                        mPresenter.sendComment(text, lessonId);
                    } else {
                        getChatsFragment().sendMessage(text);
                    }
                    // Closes the dialog after sending by the same path as a resume.
                    onPlayResumed();
                }
            });
            inputDialog.setCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Log.d("KklLivePlay", "onCancel: " + dialog);
                    onPlayResumed();
                }
            });
            inputDialog.setDismissListener(new  DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    inputDialog = null;
                }
            });
        }

        @Override
        public void onPlayResumed() {
            // isAdded guards against dismissing a dialog not yet attached to the fragment manager.
            if ( inputDialog != null && inputDialog.isAdded()) {
                inputDialog.dismissAllowingStateLoss();
                inputDialog = null;
            }
        }

        @Override
        public void onChatVisibilityChanged(boolean isLandscape) {
            // All page listeners are removed during the switch so it does not call
            // applyPendingEntity. Re-adding is posted so it runs after the switch is handled.
            // Landscape shows page 1 (chat) and portrait page 0.
            if ( chatViewPager != null) {
                chatViewPager.clearOnPageChangeListeners();
                chatViewPager.setCurrentItem(isLandscape ? 1 : 0);
                chatViewPager.post(new Runnable() {
                    @Override public void run() {
                        chatViewPager.addOnPageChangeListener(pageChangeListener);
                    }
                });
            }
        }

        @Override
        public void onStatusText(String text) {
            FragmentManager fm = getSupportFragmentManager();
            if ( fm == null ) {
                return;
            }
            // Created once from the first text; later calls show the same fragment again without
            // using their text.
            if ( summaryFragment == null ) {
                summaryFragment = LiveSummaryFragment.factory.newInstance(text);
            }
            summaryFragment.showIn(fm, R.id.liveSummaryContainer);
        }
    }

    /**
     * Two pages: a blank fragment at 0 and the chats fragment at 1.
     */
    private static final class ChatPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        /**
         * Replaced by setupChatRoom with the restored instance when the fragment manager already
         * holds one.
         */
        private LiveChatsFragment chatsFragment = new LiveChatsFragment();

        ChatPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 1) {
                return chatsFragment;
            } else {
                // FragmentPagerAdapter calls getItem only when no fragment is stored under that
                // position's tag, so this blank page is made once per manager.
                return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("liveName", liveName);
        outState.putString("groupId", groupId);
        // bigDataValue holds the liveId set in initBeforeCreate.
        outState.putString("liveId", bigDataValue);
        outState.putString("lessonId", lessonId);
        outState.putString("courseId", courseId);
        outState.putLong("remindTime", 0); //恢复的时候不显示倒计时界面
        outState.putString("questionAwardText", questionAwardText);
        outState.putString("accessToken", accessToken);
        outState.putString("commodityId", commodityId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops both the IM polling and the progress task.
        if ( timer != null ) {
            timer.cancel();
        }
    }


    @Override
    public void onBackPressed() {
        //仅在 Android 8.0/8.1 上返回前切回竖屏
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onBackPressed();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_live_play;
    }
}
