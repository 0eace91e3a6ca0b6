/*
 * Shows the live room's chat list and a rolling strip of join notices, and connects to Tencent IM
 * for the room's group chat. IM setup starts in onAttach. The room is requested through the
 * presenter on each resume, and showRoomStatus then logs in with the returned credentials and
 * joins the group. The resulting IMInit is kept for speak-ban checks and can be read by the owner.
 * The presenter pushes parsed events back through the LiveChatsView methods, which append chat
 * lines, track the current question and forward question, answer, recommendation and reward events
 * to the ChatEventListener. setInitParams must run before onResume, because the room id and group
 * id it stores are used to enter the room and to log in.
 */
package com.syverex.la.livepage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.ui.span.TextSpanHelper;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.NoSpeakEntity;
import com.valvotro.opencourse.entity.QuestionAnswerEntity;
import com.valvotro.opencourse.entity.RecommendMsgEntity;
import com.valvotro.opencourse.entity.StartQuestionEntity;
import com.valvotro.opencourse.live.kit.IMManager;
import com.valvotro.opencourse.ui.widget.AutoVerticalScrollTextView;
import com.valvotro.opencourse.utils.Utils;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupAssistantListener;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 聊天区域页面
 */
public class LiveChatsFragment extends MstNewBaseFragment implements LiveChatsContract.LiveChatsView {
    @BindView(R.id.live_chats)
    RecyclerView mLiveChatsView;
    private ChatMessageAdapter mChatAdapter;
    @BindView(R.id.live_chat_notice)
    AutoVerticalScrollTextView mRollNameView;
    @BindString(R.string.liveplay_formatter_enter_classroom)
    String mFormatterEnterClass;
    @BindString(R.string.str_live_question_luck_msg)
    String mFormatterLuckMsg;
    @BindString(R.string.str_system_message)
    String mSystemName;

    /**
     * Created in onAttach; sendMessage and onDestroyView check it for null before using it.
     */
    private IMManager mImManager;
    private String mGroupId;
    private String mRoomId;

    @Inject
    LiveChatsContract.LiveChatsPresenter mPresenter;

    // 活跃的列表
    private List<String> mRecentNotices = new ArrayList<>();
    private ChatEventListener mEventListener;
    private IMInit mImInit;
    /**
     * Set by showStartQuestion. Answer results for any other question id are ignored, and
     * clearMessages reports a question end only once this is non-empty.
     */
    private String mCurrentQuestionId;
    /**
     * Counts failed IM logins in a row; a successful login resets it to zero.
     */
    private int mLoginRetries = 0;
    /**
     * Becomes true only after the group join succeeds.
     */
    private boolean mInGroup = false;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_live_chats;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initIM();
    }

    /**
     * Sets up the IM client and registers two listeners: incoming messages go straight to the
     * presenter, and group member events go to GroupAssistantListener to build join notices.
     */
    private void initIM() {
        mImManager = new IMManager(mContext.getApplicationContext());
        mImManager.initIM();
        mImManager.addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                Log.d("KklLivePlay", "onNewMessage " + this + ", " + list.size());
                mPresenter.onNewMessages(list);
                return false;
            }
        });

        mImManager.initGroupListener(new GroupAssistantListener());
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);

        mLiveChatsView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter is kept across view recreation, so messages already received are shown again
        // when the view is rebuilt.
        if (mChatAdapter == null) {
            mChatAdapter = new ChatMessageAdapter(R.layout.item_live_chat);
        }
        mLiveChatsView.setAdapter(mChatAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Must be called before the fragment resumes. onResume passes the room id to the presenter,
     * and the group id is used for login and for leaving the group.
     */
    void setInitParams(String roomId, String groupId) {
        Log.d("KklLivePlay", "setAllInitParams: " + roomId + ", " + groupId);
        this.mRoomId = roomId;
        this.mGroupId = groupId;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the room is entered again each time the fragment comes back,
        // and a fresh login follows each successful room result.
        loadRoomInfo();
    }

    void setEventListener(ChatEventListener eventListener) {
        this.mEventListener = eventListener;
    }

    public interface ChatEventListener {
        void onQuestionStarted(String questionId);

        void onQuestionEnded();

        void onAnswerStats(Pair<String, Float> correct, QuestionAnswerEntity bean);

        void onRecommendMsg(RecommendMsgEntity info);

        void onLuckyReward(Float question, int i);
    }

    /**
     * Returns null until showRoomStatus has received room info.
     */
    IMInit getImInit() {
        Log.d("KklLivePlay", "get init: " + mImInit);
        return mImInit;
    }

    boolean isInGroup() {
        return mInGroup;
    }

    /**
     * Does nothing before onAttach has created the IM manager; the presenter does the actual send.
     */
    void sendMessage(String content) {
        if (mImManager != null) {
            mPresenter.sendMessage(content, mImManager, mRoomId);
        }
    }

    private void loadRoomInfo() {
        mPresenter.enterRoom(mRoomId);
    }

    @Override
    public void showRoomStatus(boolean isSuccess, String errMsg, @Nullable IMInit info) {
        // A failure shows the error and stops, and success without info also stops without a
        // message. Otherwise the credentials are stored in the IM manager together with the group
        // id, and login starts.
        if (!isSuccess) {
            ToastUtil.show(errMsg);
            return;
        } else if (info == null) {
            return;
        }

        mImInit = info;
        String identifier = info.getIdentifier();
        mImManager.setLoginValue(info.getAccountType(), info.getAppid(), identifier, info.getSig(), mGroupId);
        mImManager.loginIM(new TIMCallBack() {
            @Override
            public void onError(int key, String msg) {
                // Retries while the counter is at most 3, so up to four retries run before the
                // error toast. Each retry reuses this same callback.
                if (mLoginRetries <= 3) {
                    mLoginRetries++;
                    mImManager.loginIM(this);
                    return;
                }
                ToastUtil.show(mContext, String.format(mContext.getString(R.string.str_live_im_login_error), msg), Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess() {
                mLoginRetries = 0;
                // Joining the group waits for a successful login.
                enterGroupChat();
            }

        });
    }

    @Override
    public void showNoSpeak(final NoSpeakEntity entity) {
        // Posted to the list view so the check and the update run on the UI thread.
        mLiveChatsView.post(new Runnable() {
            @Override
            public void run() {
                if (mImInit == null) {
                    return;
                }
                // Only a ban aimed at this user's identifier is recorded. The local clock time is
                // saved with the ban length so the remaining time can be measured later.
                if (TextUtils.equals(entity.getForbidIdentifer(), mImInit.getIdentifier())) {
                    mImInit.setSpeakDisabledTime(entity.getShutupTime());
                    mImInit.setSystemTime(System.currentTimeMillis());
                }
            }
        });
    }

    @Override
    public void showStartQuestion(final StartQuestionEntity entity) {
        mLiveChatsView.post(new Runnable() {
            @Override
            public void run() {
                // The numeric id is kept as a string so showQuestionAnswer can compare it with
                // TextUtils.equals.
                mCurrentQuestionId = Integer.toString(entity.getQuestionId());
                if (mEventListener != null) {
                    mEventListener.onQuestionStarted(mCurrentQuestionId);
                }
            }
        });
    }

    @Override
    public void clearMessages() {
        // Reports a question end only when a question has been started; the chat list is not
        // changed here.
        if (!TextUtils.isEmpty(mCurrentQuestionId) && mEventListener != null) {
            mEventListener.onQuestionEnded();
        }
    }

    @Override
    public void showQuestionAnswer(QuestionAnswerEntity entity) {
        String questionId = String.valueOf(entity.getQuestionId());
        if (!TextUtils.equals(questionId, mCurrentQuestionId)) {
            return;
        }

        Pair<String, Float> correct = computeAnswerStat(entity);
        if (mEventListener != null) {
            mEventListener.onAnswerStats(correct, entity);
        }


        String self = null;
        List<QuestionAnswerEntity.LuckyInfo> luckyList = entity.getRewardMemberList();
        boolean isReward = false;
        int rewardAmount = 0;
        // The user id is read only when there are lucky members. If the current user appears more
        // than once, the last matching amount is kept.
        if (luckyList != null && !luckyList.isEmpty()) {
            self = UserSession.getInstance().getUserId();
            for (int i = 0; i < luckyList.size(); i++) {
                QuestionAnswerEntity.LuckyInfo info = luckyList.get(i);

                SpannableStringBuilder message = new SpannableStringBuilder();
                message.append(String.format(mFormatterLuckMsg, info.getMemberName(), String.valueOf(info.getAmount())));
                List<LiveChatInfo> list = new ArrayList<>();
                LiveChatInfo liveMessage = new LiveChatInfo();
                list.add(liveMessage);
                // Level 0 means no level icon is drawn, and type 2 picks the type 2 colour in the
                // adapter.
                liveMessage.setLevel(0)
                        .setMsgType(2)
                        .setName(mSystemName)
                        .appendContent(message);
                appendMessages(list);
                if (self.equals(info.getMemberId())) {
                    rewardAmount = info.getAmount();
                    isReward = true;
                }
            }
        }

        // 通知奖励的数量
        if (isReward && mEventListener != null) {
            // Reports the correct-answer percentage from computeAnswerStat together with this
            // user's reward amount.
            mEventListener.onLuckyReward(correct.second, rewardAmount);
        }
    }

    @Override
    public void showRecommend(RecommendMsgEntity entity) {
        if (mEventListener != null) {
            mEventListener.onRecommendMsg(entity);
        }
    }

    @Override
    public void appendMessages(List<LiveChatInfo> list) {
        // New messages are added and the list jumps to the last item.
        mChatAdapter.addData(list);
        mLiveChatsView.scrollToPosition(mChatAdapter.getItemCount() - 1);

        // 清理聊天信息
        List<LiveChatInfo> messages = mChatAdapter.getData();
        Log.d("KklLivePlay", "all messages: " + messages.size() + "" + list.size());
        // Keeps only the newest 100 lines. With 103 lines, the first three (the oldest) are
        // removed, and then the adapter redraws everything.
        if (messages.size() > 100) {
            Iterator<LiveChatInfo> iterator = messages.iterator();
            int clearCount = messages.size() - 100;
            while (iterator.hasNext() && clearCount > 0) {
                iterator.next();
                iterator.remove();
                clearCount--;
            }
            mChatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorMessage(int code, String message) {
        // Two specific error codes get their own fixed texts. Any other code shows the generic
        // send-error text followed by the returned message.
        if (code == 10017) {
            ToastUtil.show(mContext, mContext.getString(R.string.str_live_can_not_speak), Toast.LENGTH_SHORT);
        } else if (code == 80001) {
            ToastUtil.show(mContext, mContext.getString(R.string.str_live_msg_error), Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(mContext, mContext.getString(R.string.str_live_send_error) + message, Toast.LENGTH_SHORT);
        }
    }

    @NonNull
    private Pair<String, Float> computeAnswerStat(QuestionAnswerEntity entity) {
        String correct = "";
        float total = entity.getTotalCount();
        Float rate;
        float dividor;
        if (Float.compare(total, 0f) == 0) {
            dividor = Float.MAX_VALUE;
        } else {
            dividor = total / 100;
        }

        // Options 1 to 4 select the a to d counts; any other value gives a rate of 0.
        switch (entity.getCorrectAnswer()) {
            case 1:
                correct = "";
                rate = entity.getaCount() * 1f / dividor;
                break;
            case 2:
                correct = "";
                rate = entity.getbCount() * 1f / dividor;
                break;
            case 3:
                correct = "";
                rate = entity.getcCount() * 1f / dividor;
                break;
            case 4:
                correct = "";
                rate = entity.getdCount() * 1f / dividor;
                break;
            default:
                rate = 0f;
                break;
        }
        return new Pair<>(correct, rate);
    }

    /**
     * Called only after a successful login. On joining, the user's own identifier becomes an entry
     * notice. An identifier longer than 9 characters is shortened to its first 9 characters plus
     * an ellipsis, so a 12-character id keeps 9 characters and gains "...".
     */
    private void enterGroupChat() {
        mImManager.inGroupChat(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                ToastUtil.show(mContext, String.format(mContext.getString(R.string.str_live_in_group_chat_error), s), Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess() {
                mInGroup = true;
                String identifier = mImInit.getIdentifier();
                if (identifier.length() > 9) {
                    identifier = identifier.substring(0, 9).concat("...");
                }
                // When exactly 10 notices are stored, the oldest is dropped before the new one is
                // added, so the list stays at 10.
                if (mRecentNotices.size() == 10) {
                    mRecentNotices.remove(0);
                }
                String notice = String.format(mFormatterEnterClass, identifier);
                Log.d("KklLivePlay", "enter group chat done " + notice);
                mRecentNotices.add(notice);

                showRollNotice(notice);
            }
        });
    }

    private void showRollNotice(String notice) {
        // Advances the scrolling view before setting the new text.
        mRollNameView.next();
        mRollNameView.setText(notice);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logs out of IM and leaves the group when the view is destroyed. onAttach creates a new
        // manager if the fragment is attached again.
        if (mImManager != null) {
            mImManager.exitIM();

            mImManager.exitGroupChat(mGroupId, null);
        }
    }

    /**
     * 聊天消息列表的适配器
     */
    private static final class ChatMessageAdapter extends BaseQuickAdapter<LiveChatInfo, BaseViewHolder> {
        /**
         * Text colours for message types 2 and 3; types 0 and 1 are drawn in white.
         */
        private final int mColorType2 = Color.parseColor("#FFD54F");
        private final int mColorType3 = Color.parseColor("#FF8A65");

        ChatMessageAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveChatInfo item) {
            bindMessage(helper, item);
        }

        /**
         * Builds one line from the level icon, sender name, question icon and content.
         * getLevelIcon runs first because it may change the message type to 3. Both the
         * question-icon check and the colour switch read the type afterwards, so a level 20
         * message is always drawn in the type 3 colour and without a question icon.
         */
        protected void bindMessage(BaseViewHolder helper, LiveChatInfo item) {
            Log.d("KklLivePlay", "bind new message: " + item);
            int level = getLevelIcon(item);
            CharSequence levelIcon = "";
            if (level != 0) {
                levelIcon = TextSpanHelper.toSpan(TextSpanHelper.loadIcon(mContext, level), "");
            }
            CharSequence name = item.getName();

            boolean isQuestion = item.getMsgType() == 1;
            CharSequence askIcon = buildAskIcon(isQuestion);
            CharSequence content = item.getContent();
            content = TextSpanHelper.buildLine(levelIcon, name, "", askIcon, content);
            helper.setText(R.id.chatContent, content);

            switch (item.getMsgType()) {
                case 0:
                case 1:
                    helper.setTextColor(R.id.chatContent, Color.WHITE);
                    break;
                case 2:
                    helper.setTextColor(R.id.chatContent, mColorType2);
                    break;
                case 3:
                    helper.setTextColor(R.id.chatContent, mColorType3);
                    break;
            }
        }

        private CharSequence buildAskIcon(boolean isQuestion) {
            return isQuestion ? TextSpanHelper.toSpan(TextSpanHelper.loadIcon(mContext, R.drawable.live_ask_icon), "") : "";
        }

        /**
         * Level 0 gives no icon, and level 20 gives the manager icon and switches the item to type
         * 3. Any other level is mapped by Utils.getUserLevelImage. The result is a drawable id,
         * with 0 meaning none.
         */
        private int getLevelIcon(LiveChatInfo item) {
            int level = item.getLevel();
            if (level == 0) {
                level = 0;
            } else if (item.getLevel() == 20) {
                item.setMsgType(3);
                level = R.drawable.live_manager_icon;
            } else {
                level = Utils.getUserLevelImage(item.getLevel());
            }

            return level;
        }
    }

    /**
     * Only member joins are handled; the other group events are ignored.
     */
    private final class GroupAssistantListener implements TIMGroupAssistantListener {
        @Override
        public void onMemberJoin(String groupId, List<TIMGroupMemberInfo> list) {
            if (list == null) {
                return;
            }

            Log.d("KklLivePlay", "onMemberJoin " + groupId + ", list " + list.size());
            // Counts the notices added, so that the same number of oldest notices can be removed
            // afterwards and the list keeps the size it had before this call.
            int cleanList = 0;
            for (int i = 0; i < list.size(); i++) {
                String identifier = list.get(i).getUser();
                // Members without an identifier get no notice.
                if (TextUtils.isEmpty(identifier)) {
                    continue;
                }

                if (identifier.length() > 9) {
                    identifier = identifier.substring(0, 9).concat("...");
                }

                String notice = String.format(mFormatterEnterClass, identifier);
                Log.d("KklLivePlay", "on member join: " + notice);
                mRecentNotices.add(notice);
                cleanList++;
                // Each joined member's notice is shown in turn, so with several joins the last one
                // stays visible.
                showRollNotice(notice);
            }

            Iterator<String> iterator = mRecentNotices.iterator();
            while (iterator.hasNext() && cleanList > 0) {
                iterator.next();
                iterator.remove();
                cleanList--;
            }
        }

        @Override
        public void onMemberQuit(String s, List<String> list) {

        }

        @Override
        public void onMemberUpdate(String s, List<TIMGroupMemberInfo> list) {

        }

        @Override
        public void onGroupAdd(TIMGroupCacheInfo timGroupCacheInfo) {

        }

        @Override
        public void onGroupDelete(String s) {

        }

        @Override
        public void onGroupUpdate(TIMGroupCacheInfo timGroupCacheInfo) {
        }
    }
}
