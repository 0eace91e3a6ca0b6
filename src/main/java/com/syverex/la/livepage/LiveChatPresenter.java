/*
 * Drives the live chat panel. It enters the chat room through LiveRoomRepository with limited
 * retries, turns incoming instant messages into LiveChatInfo rows for the view, and sends the
 * user's text through IMManager. Network and parsing work run in submitTask callbacks from
 * BasePresenter2, and results reach the view in their onSuccess and onFailure methods.
 * Group-system messages carry JSON user data whose type either builds a row (mute notice, ask) or
 * triggers a view action posted to the main thread. Sender names are split from a "[level]name"
 * form into a display name and a level tag.
 */
package com.syverex.la.livepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.text.TextValidator;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.kernal.util.text.Charsets;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.AskEntity;
import com.valvotro.opencourse.entity.IMGroupSystemMsgEntity;
import com.valvotro.opencourse.entity.NoSpeakEntity;
import com.valvotro.opencourse.entity.QuestionAnswerEntity;
import com.valvotro.opencourse.entity.RecommendMsgEntity;
import com.valvotro.opencourse.entity.StartQuestionEntity;
import com.valvotro.opencourse.live.kit.IMManager;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMFaceElem;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveChatPresenter extends BasePresenter2
        implements LiveChatsContract.LiveChatsPresenter {

    /**
     * Assigned by ChatPresenterMembersInjector after construction, and read only inside background
     * tasks (enterRoom, reportMessage).
     */
    @Inject LiveRoomRepository mChatsManager;

    private LiveChatsContract.LiveChatsView chatView;

    /**
     * Set only after a non-null room-entry result. While true, enterRoom returns at once, so the
     * room is entered at most once per presenter.
     */
    private boolean imInitDone = false;

    /**
     * Counts the retries used since the last successful entry, and only a success resets it. After
     * three retries have failed, a later enterRoom call therefore makes a single attempt with no
     * retry.
     */
    private int retryCount = 0;

    /**
     * Set only when the view is a LiveChatsFragment. parseMessage, appendFace and the name helpers
     * dereference it, so message parsing needs that view type.
     */
    private Context context;


    /**
     * The empty view is the static LiveChatsContract placeholder, while getView returns the real
     * chat view passed in.
     */
    @Override protected EmptyView getEmptyView() {
        return getEmptyChatView();
    }

    @NonNull @Override public EmptyView getView() {
        return getChatView();
    }

    /**
     * The context is captured once, at construction, from the fragment.
     */
    @Inject public LiveChatPresenter(LiveChatsContract.LiveChatsView chatView) {
        super(chatView);
        this.chatView = chatView;
        if (chatView instanceof LiveChatsFragment) {
            context = ((LiveChatsFragment) chatView).getContext();
        }
    }

    @NonNull public LiveChatsContract.LiveChatsView getChatView() {
        return chatView;
    }

    protected LiveChatsContract.LiveChatsView getEmptyChatView() {
        return LiveChatsContract.emptyView;
    }


    /**
     * A success with non-null data sets imInitDone. A success with null data sets nothing and
     * triggers no retry, so the view gets no room status in that case.
     */
    @Override public void enterRoom(String lessonId) {
        if (imInitDone) {
            return;
        }

        Log.d("KklLivePlay", "fetchIMInitParams: " + lessonId);

        // Read on the calling thread and captured, so every retry sends the same token and user
        // id.
        final String token = UserSession.getInstance().getToken();
        final String userId = UserSession.getInstance().getUserId();

        // userId, lessonId and token are the values captured above, so the background request uses
        // the state from the moment enterRoom was called.
        submitTask(new BaseProgressCallback() {
            @Override public Object onBackground() {
                return fetchInit();
            }

            HttpResponse3<IMInit> fetchInit() {
                return mChatsManager
                        .enterRoom(userId, lessonId, token);
            }

            @Override public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                IMInit result = (IMInit) response.data();

                Log.d("KklLivePlay", "fetch IM Inits Done: " + response.data());

                if (result != null) {
                    imInitDone = true;
                    resetRetry();
                    getChatView().showRoomStatus(true, "", result);
                }
            }

            @Override public void onFailure(@NonNull HttpResponse3 response) {
                super.onFailure(response);
                // Each retry calls enterRoom again, which submits a fresh background task.
                if (canRetry()) {
                    incrementRetry();
                    // This recursive call rereads the session token and user id, because it is a
                    // fresh enterRoom call. imInitDone is still false here, so the guard lets it
                    // through.
                    enterRoom(lessonId);
                } else {
                    imInitDone = false;
                    Log.d("KklLivePlay", "fetch IM Init Failure: " + response.msg());
                    // The view gets the server message and whatever data the failed response
                    // holds, which may be null.
                    getChatView().showRoomStatus(false, response.msg(), (IMInit) response.data());
                }
            }
        });
    }

    /**
     * Trace: after the first failure retryCount is 0, so it retries; at 1 and 2 it retries again;
     * at 3 it stops. One enterRoom call makes at most four attempts.
     */
    private boolean canRetry() {
        return retryCount < 3;
    }

    private void incrementRetry() {
        retryCount++;
    }

    private void resetRetry() {
        retryCount = 0;
    }

    /**
     * The same path handles received messages and the user's own sent message, see sendMessage.
     */
    @Override public void onNewMessages(final List<TIMMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }

        submitTask(new BaseProgressCallback() {
            @Override public Object onBackground() {
                return parseAll();
            }

            HttpResponse3<List<LiveChatInfo>> parseAll() {
                List<LiveChatInfo> chatInfos = parseMessages(messages);
                if (chatInfos == null || chatInfos.isEmpty()) {
                    // A batch in which every message was dropped becomes a failure result, so
                    // appendMessages only ever sees a non-empty list. No onFailure override exists
                    // here, so that case is left to BaseProgressCallback.
                    return Result.fail("PARSE_IM_MESSAGE_ERROR");
                }
                return Result.success(chatInfos);
            }

            @Override public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                LiveChatsContract.LiveChatsView view = getChatView();
                Log.d("KklLivePlay", "live chat view: " + view + "; result: " + response.data());
                view.appendMessages((List<LiveChatInfo>) response.data());
            }
        });
    }


    /**
     * Empty or null text is dropped before any IM call. On success the sent message is shown
     * through onNewMessages like an incoming one, and the server is then told about it.
     */
    @Override public void sendMessage(String msgText, IMManager manager, final String lessonId) {
        if (TextUtils.isEmpty(msgText)) {
            return;
        }

        manager.sendMessage(msgText, new TIMValueCallBack() {
            @Override public void onSuccess(Object o) {
                onSent((TIMMessage) o);
            }

            @Override public void onError(int errCode, String errMsg) {
                getChatView().showErrorMessage(errCode, errMsg);
            }

            private void onSent(TIMMessage result) {
                List<TIMMessage> list = new ArrayList<>();
                list.add(result);
                onNewMessages(list);
                reportMessage(lessonId);
            }
        });
    }

    /**
     * Only onBackground is overridden, so the response to getRoomStatus is neither shown nor acted
     * on here.
     */
    private void reportMessage(String lessonId) {
        submitTask(new BaseProgressCallback() {
            @Override public Object onBackground() {
                return report();
            }

            HttpResponse3<Object> report() {
                return mChatsManager.getRoomStatus(lessonId);
            }
        });
    }


    /**
     * Keeps the input order and leaves out messages that parseMessage rejects, so the result can
     * be shorter than the input or empty.
     */
    private List<LiveChatInfo> parseMessages(List<TIMMessage> messages) {
        List<LiveChatInfo> chatInfos = new ArrayList<>();

        for (TIMMessage msg : messages) {
            LiveChatInfo info = parseMessage(msg);
            if (info != null) {
                chatInfos.add(info);
            }
        }
        return chatInfos;
    }

    /**
     * Name and level are set from the sender first. The element loop then appends content, and a
     * group-system handler may overwrite them. The result is null when no element counted as
     * valid.
     */
    @Nullable private LiveChatInfo parseMessage(TIMMessage msg) {
        LiveChatInfo chatInfo = new LiveChatInfo();
        boolean valid = false;

        String sender = msg.getSender();
        chatInfo.setName(getDisplayName(context, sender));
        chatInfo.setLevel(TextValidator.getLevelCode(getLevelTag(context, sender)));

        for (int index = 0; index < msg.getElementCount(); index++) {
            TIMElem elem = msg.getElement(index);
            TIMElemType type = elem.getType();
            if (type == TIMElemType.Text) {
                appendText(chatInfo, (TIMTextElem) elem);
            } else if (type == TIMElemType.Face) {
                appendFace(chatInfo, (TIMFaceElem) elem);
            } else if (type == TIMElemType.GroupSystem) {
                // A skipped group-system element does not mark the message valid. A message made
                // only of, say, a type 300 quiz start therefore yields no row, though its quiz is
                // still shown.
                if (!handleGroupSystem(chatInfo, (TIMGroupSystemElem) elem)) {
                    continue;
                }
            }
            // any other element type, custom ones included, also marks the message as valid
            valid = true;
        }

        return valid ? chatInfo : null;
    }


    /**
     * Returns true only when chatInfo received content (type 1 or 200 parsed successfully). Types
     * 300, 301, 303 and 400 only trigger view actions, and any other subtype or type returns
     * false.
     */
    private boolean handleGroupSystem(LiveChatInfo chatInfo, TIMGroupSystemElem elem) {
        TIMGroupSystemElemType type = elem.getSubtype();
        if (type != TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO) {
            return false;
        }
        // The same JSON is parsed twice: once into IMGroupSystemMsgEntity to read the type, then
        // again into the entity for that type.
        String userData = new String(elem.getUserData(), Charsets.UTF_8);

        IMGroupSystemMsgEntity entity =
                JsonFacade.fromJson(userData, IMGroupSystemMsgEntity.class);
        if (entity == null) {
            return false;
        }

        int msgType = entity.getType();
        Log.d("KklLivePlay", "im entity: " + entity + ", user data " + userData);
        if (msgType == 1) {
            final NoSpeakEntity noSpeak =
                    JsonFacade.fromJson(userData, NoSpeakEntity.class);
            if (noSpeak != null) {
                // The mute row replaces the sender's name and level with the system-message label
                // and level 0. Its text is the muted user's display name followed by the formatted
                // notice, with getShutupTime divided by 60.
                chatInfo.appendContent(getDisplayName(context, noSpeak.getForbidIdentifer()))
                        .appendContent(String.format(getString(R.string.str_live_set_no_speak),
                                String.valueOf(noSpeak.getShutupTime() / 60)))
                        .setMsgType(2)
                        .setLevel(0)
                        .setName(getString(R.string.str_system_message));

                // Parsing runs inside onBackground, so view calls are posted to the main thread.
                // The view may therefore show the mute before the row is appended.
                ProcessUtils.runOnMainThread(new Runnable() {
                    @Override public void run() {
                        getChatView().showNoSpeak(noSpeak);
                    }
                });
                return true;
            }
        } else if (msgType == 200) {
            AskEntity entity2 = JsonFacade.fromJson(userData, AskEntity.class);
            if (entity2 != null) {
                // Name and level come from the JSON, not from the IM sender, so the "[level]name"
                // values set earlier are overwritten.
                chatInfo.appendContent(entity2.getContent()).setLevel(entity2.getMemberTitle())
                        .setName(entity2.getMemberName()).setMsgType(1);
                return true;
            }
        } else if (msgType == 300) {
            showStartQuestion(userData);
        } else if (msgType == 301) {
            notifyQuestionClosed();
        } else if (msgType == 303) {
            showQuestionAnswer(userData);
        } else if (msgType == 400) {
            showRecommend(userData);
        }
        return false;
    }

    /**
     * The JSON is parsed on the calling background thread. Only the null-checked view call runs on
     * the main thread.
     */
    private void showRecommend(String userData) {
        final RecommendMsgEntity recommendMsgEntity =
                JsonFacade.fromJson(userData, RecommendMsgEntity.class);

        ProcessUtils.runOnMainThread(new Runnable() {
            @Override public void run() {
                if (recommendMsgEntity != null) {
                    getChatView().showRecommend(recommendMsgEntity);
                }
            }
        });
    }

    private void showQuestionAnswer(String userData) {
        final QuestionAnswerEntity questionAnswerEntity =
                JsonFacade.fromJson(userData, QuestionAnswerEntity.class);

        ProcessUtils.runOnMainThread(new Runnable() {
            @Override public void run() {
                Log.d("KklLivePlay", "question answer: " + questionAnswerEntity);
                if (questionAnswerEntity != null) {
                    getChatView().showQuestionAnswer(questionAnswerEntity);
                }
            }
        });
    }

    /**
     * Triggered by type 301. It clears the chat view's messages.
     */
    private void notifyQuestionClosed() {
        ProcessUtils.runOnMainThread(new Runnable() {
            @Override public void run() {
                getChatView().clearMessages();
            }
        });
    }

    private void showStartQuestion(String userData) {
        final StartQuestionEntity startQuestion =
                JsonFacade.fromJson(userData, StartQuestionEntity.class);

        ProcessUtils.runOnMainThread(new Runnable() {
            @Override public void run() {
                if (startQuestion != null) {
                    getChatView().showStartQuestion(startQuestion);
                }
            }
        });
    }

    /**
     * The face data bytes are read as UTF-8 text and used as the lookup key. Keys missing from
     * liveFaceMap are appended as plain text.
     */
    private void appendFace(LiveChatInfo chatInfo, TIMFaceElem elem) {
        String key = new String(elem.getData(), Charsets.UTF_8);

        Integer resId = EmotionUtils.liveFaceMap.get(key);
        if (resId == null) {
            chatInfo.appendContent(key);
            return;
        }
        Drawable drawable =
                context.getResources().getDrawable(resId);

        // Without bounds an ImageSpan drawable would not be drawn at a size. Here it takes the
        // drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        SpannableString spannableString = new SpannableString(key);
        // The span covers the whole key, so the image stands in for the key on screen while the
        // underlying text stays the key.
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, key.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        chatInfo.appendContent(spannableString);
    }

    /**
     * Strips a question marker by position. "isQues=false" is 12 characters and "isQues=true" is
     * 11, so "isQues=falseWhat is X" becomes "What is X", and a text no longer than the marker
     * becomes empty. The cut always removes the first 12 or 11 characters, wherever the marker was
     * found.
     */
    private void appendText(LiveChatInfo chatInfo, TIMTextElem elem) {
        String content = elem.getText();
        String ansQuest = "";
        if (content.contains("isQues=false")) {
            if (content.length() > 12) {
                ansQuest = content.substring(12, content.length());
                content = ansQuest;
            } else {
                content = "";
            }
        } else if (content.contains("isQues=true")) {
            if (content.length() > 11) {
                ansQuest = content.substring(11, content.length());
                content = ansQuest;
            } else {
                content = "";
            }
        }
        chatInfo.appendContent(content);
    }

    /**
     * Examples: "[Lv3]Tom" has "]" at index 4, so it becomes "Tom". "[V]" has "]" at 2 with
     * nothing after it, so it gets the no-name string. "[]x" has "]" at 1, below 2, so it stays
     * unchanged. Null or empty also gives the no-name string.
     */
    private String getDisplayName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            name = context.getString(R.string.str_no_name);
        } else {
            int idx = name.indexOf("]");
            if (idx >= 2) {
                if (name.length() > idx + 1) {
                    name = name.substring(idx + 1, name.length());
                } else {
                    name = context.getString(R.string.str_no_name);
                }
            }
        }
        return name;
    }

    /**
     * "[Lv3]Tom" gives "Lv3", the text between index 1 and the bracket. A name with no "]" (index
     * -1) or with "]" before index 2 gets the error-level string instead.
     */
    private String getLevelTag(Context context, String name) {
        String result = "";
        int idx = name.indexOf("]");
        if (idx < 2) {
            result = context.getString(R.string.str_error_level);
        } else {
            result = name.substring(1, idx);
        }
        return result;
    }
}
