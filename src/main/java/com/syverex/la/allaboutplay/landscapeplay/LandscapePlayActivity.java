/*
 * Hosts landscape playback for one course. The lesson list and options come from the start extras
 * on first launch and from the saved Bundle after recreation, under the same keys. afterViewBind
 * copies them into fields, configures the LandscapePlayFragment and the MediaPlayHelper, then
 * plays the lesson at videoIndex. MediaPlayHelper lets the shared MediaPlayPresenter logic reach
 * this activity's lessons, fragment and injected quiz presenter. Push ids read from intents are
 * reported by extra() and cleared when the page ends. Downloads start in onCreate and onResume and
 * stop in onDestroy, which also cancels tasks tagged with Repository's simple name.
 */
package com.syverex.la.allaboutplay.landscapeplay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter;
import com.syverex.la.allaboutplay.mediaplay.entity.LessonEntity;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class LandscapePlayActivity extends MstNewBaseViewActivity implements LearningTestContract.View2, ExtraProvider,
        PageLifecycleListener {
    private static final String logTag = "LandscapePlayActivity";
    protected MediaPlayFragment playFragment;
    protected List<LessonsWrapper.Lesson> lessons = new ArrayList<>();
    /**
     * Position in lessons to play. playCurrentLesson resets any out-of-range value to 0.
     */
    protected int videoIndex = 0;
    protected String courseId;
    protected int lessonNum = -1;
    /**
     * Defaults to "0", but afterViewBind overwrites it with the string extra or saved value, which
     * may be null.
     */
    protected String entrance = "0";
    /**
     * Package-private so that LandscapePlayActivityInjector, in the same package, can assign it
     * directly.
     */
    @Inject
    LearningTestContract.Presenter mPresenter;
    protected String courseName;
    private String messageId;
    private String msgType;
    private boolean isLocalPlay = false;
    /**
     * Built during field initialization, before onCreate runs. Subclasses can supply their own
     * helper by overriding createPlayHelper.
     */
    protected final MediaPlayPresenter playHelper =createPlayHelper();

    @NonNull
    protected MediaPlayHelper createPlayHelper() {
        return new MediaPlayHelper(this);
    }

    /**
     * The lessons argument is cast to ArrayList, so callers must pass an ArrayList or the cast
     * throws. The extra keys match those written in onSaveInstanceState.
     */
    public static void start(Context context, String courseId, List<LessonsWrapper.Lesson> lessons, String courseName, int videoIndex, int lessonNum,
                             boolean isLocalPlay, String entrance) {
        Intent intent = new Intent(context, LandscapePlayActivity.class);
        intent.putParcelableArrayListExtra("lesson_list", (ArrayList<? extends Parcelable>) lessons);
        intent.putExtra("course_name", courseName);
        intent.putExtra("video_index", videoIndex);
        intent.putExtra("course_id", courseId);
        intent.putExtra("lesson_num", lessonNum);
        intent.putExtra("is_local_play", isLocalPlay);
        intent.putExtra("entrance", entrance);
        context.startActivity(intent);
    }


    @Override
    protected void initTint() {
    }

    @Override
    protected void initAfterCreate(@Nullable Bundle savedInstanceState) {
        super.initAfterCreate(savedInstanceState);
        // Push ids are read only after base initialization has finished.
        readPushEntity(getIntent());
    }

    private void readPushEntity(Intent intent) {
        // Fields change only when the extra exists and parses to a non-null entity; otherwise
        // earlier values stay.
        if (intent != null && intent.hasExtra("push_analyze_entity")) {
            PushAnalyzeEntity pushAnalyzeEntity = intent.getParcelableExtra("push_analyze_entity");
            if (pushAnalyzeEntity != null) {
                this.messageId = pushAnalyzeEntity.getPushId();
                this.msgType = pushAnalyzeEntity.getPushData();
            }
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_landscape_play;
    }

    @Override
    public void afterViewBind(View contentView, @Nullable Bundle savedInstanceState) {
        super.afterViewBind(contentView, savedInstanceState);

        // A null Bundle means a fresh launch, so intent extras are used. Otherwise the values
        // saved by onSaveInstanceState are restored.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ArrayList<LessonsWrapper.Lesson> lessonList = intent.getParcelableArrayListExtra("lesson_list");
            if (lessonList != null) {
                this.lessons.addAll(lessonList);
            }
            isLocalPlay = intent.getBooleanExtra("is_local_play", false);
            courseName = intent.getStringExtra("course_name");
            // When the extra is missing, the current field value (0) is kept as the default.
            videoIndex = intent.getIntExtra("video_index", videoIndex);
            courseId = intent.getStringExtra("course_id");
            lessonNum = intent.getIntExtra("lesson_num", lessonNum);
            entrance = intent.getStringExtra("entrance");
        } else {
            ArrayList<LessonsWrapper.Lesson> lessonList = savedInstanceState.getParcelableArrayList("lesson_list");
            if (lessonList != null) {
                this.lessons.addAll(lessonList);
            }
            isLocalPlay = savedInstanceState.getBoolean("is_local_play", false);
            courseName = savedInstanceState.getString("course_name");
            videoIndex = savedInstanceState.getInt("video_index", videoIndex);
            courseId = savedInstanceState.getString("course_id");
            lessonNum = savedInstanceState.getInt("lesson_num", lessonNum);
            entrance = savedInstanceState.getString("entrance");
        }
        // Course id, name and entrance reach the helper before any lesson plays.
        playHelper.setCourseId(this.courseId).setCourseName(courseName).setSourceType(this.entrance);
        // With no lessons the activity finishes without setting up the fragment, so
        // playCurrentLesson never indexes an empty list.
        if (lessons.isEmpty()) {
            finish();
        } else {
            setupFragment();
            this.playCurrentLesson();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent updates only the push ids; the lesson list and playback are left
        // as they are.
        readPushEntity(intent);
    }

    protected void setupFragment() {
        // The cast requires R.id.landscape_play to hold a LandscapePlayFragment. This must run
        // before playCurrentLesson, which uses playFragment.
        playFragment = (LandscapePlayFragment) getSupportFragmentManager().findFragmentById(R.id.landscape_play);
        playFragment.setVideoEntrance(entrance);
        ((LandscapePlayFragment) playFragment).setLocalPlay(isLocalPlay);
        playFragment.setPlayerListener(playHelper);
    }

    protected void playCurrentLesson() {
        // Playback is posted to the UI thread; when already on it, the runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyCourseName();
                Log.d(logTag, "lessons size: " + lessons.size() + ", " + videoIndex);
                // Example: with 3 lessons, videoIndex 5 or -1 is reset to 0 and the first lesson
                // plays. afterViewBind guarantees the list is non-empty.
                if (videoIndex >= 0 && videoIndex < lessons.size()) {
                    playLesson(lessons.get(videoIndex));
                } else {
                    videoIndex = 0;
                    playLesson(lessons.get(videoIndex));
                }
            }
        });
    }

    private void applyCourseName() {
        playFragment.setTitle(courseName);
    }

    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
        playHelper.startDownload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playHelper.startDownload();
    }

    /**
     * A null lesson is ignored. A lesson neither bought nor free shows a toast and leaves the
     * current playback untouched.
     */
    protected void playLesson(@Nullable LessonsWrapper.Lesson firstLesson) {
        if (firstLesson != null) {
            if (!isLessonAccessible(firstLesson)) {
                ToastUtil.show(this, R.string.str_no_buy_cant_see, 0);
                return;
            }
            playFragment.setTitle(firstLesson.title);
            // A new LessonEntity is built from courseId and the lesson's id and token;
            // LessonEntity is the only token type KklMediaPlayPresenter accepts.
            playFragment.onPlayEntityChanged(new LessonEntity(courseId, firstLesson.lessonId, firstLesson.accessToken), true);
        }
    }

    public boolean isLessonAccessible(LessonsWrapper.Lesson lesson) {
        return lesson.hasBought || lesson.isFreePlay;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops downloading and cancels pending tasks registered under Repository's simple class
        // name.
        playHelper.stopDownload();
        TaskFacade.cancel(Repository.class.getSimpleName());
    }


    @Override
    public void onBackPressed() {
        // Only on API 26 and 27 is portrait orientation requested before the default back
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 19203 are handled whatever the resultCode.
        if (requestCode == 19203) {
            handleAnswerResult(data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys that afterViewBind reads back when the activity is recreated.
        outState.putParcelableArrayList("lesson_list", (ArrayList<? extends Parcelable>) lessons);
        outState.putBoolean("is_local_play", isLocalPlay);
        outState.putString("course_name", courseName);
        outState.putInt("video_index", videoIndex);
        outState.putString("course_id", courseId);
        outState.putInt("lesson_num", lessonNum);
        outState.putString("entrance", entrance);
    }

    private void handleAnswerResult(Intent data) {
        String lessonId = null;
        if (data != null) {
            lessonId = data.getStringExtra("check_answer_activity.lesson_id");
        }

        // Moves to the next lesson only when the returned id is non-empty and matches the lesson
        // now playing, so results for a different lesson are ignored.
        if (!TextUtils.isEmpty(lessonId) && TextUtils.equals(playFragment.getPlayingLessonId(), lessonId)) {
            playHelper.playNextLesson(lessonId);
        }
    }

    @Override
    public void showQuestions(List<LearningTestBeforeEntity> learningTestBeforeEntities) {
        // Quiz presenter callbacks are forwarded to the helper.
        playHelper.showLearningTest(learningTestBeforeEntities);
    }

    @Override
    public void showPracticeQuiz(String lessonId) {
        // Both quiz callbacks lead to the same purchase check for the lesson after lessonId.
        playHelper.checkNextLessonPurchase(lessonId);
    }

    @Override
    public void showQuiz(String lessonId) {
        playHelper.checkNextLessonPurchase(lessonId);
    }

    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> map = new HashMap<>();
        // Push ids appear only when set. course_id is always put, even when null, and is read from
        // the launching intent rather than from the courseId field.
        if (this.messageId != null) {
            map.put("message_id", this.messageId);
        }
        if (this.msgType != null) {
            map.put("msg_type", this.msgType);
        }
        map.put("course_id", getIntent().getStringExtra("course_id"));
        return map;
    }

    @Override
    public void onMosesPageStart() {

    }

    @Override
    public void onMosesPageEnd() {
        // Clearing the ids means later extra() calls omit them until readPushEntity receives a new
        // push entity.
        if (messageId != null) {
            messageId = null;
        }
        if (msgType != null) {
            msgType = null;
        }
    }

    /**
     * Adapts MediaPlayPresenter to this activity. It plays selected lessons through playLesson,
     * shares the activity's lessons list and returns its fragment and injected quiz presenter.
     */
    public class MediaPlayHelper extends MediaPlayPresenter {

        protected MediaPlayHelper(Context context) {
            // The base is given the activity itself and its support fragment manager.
            super(LandscapePlayActivity.this, LandscapePlayActivity.this.getSupportFragmentManager());
        }

        @Override
        public DownloadTaskListener.DownloadTaskListenerAdapter createDownloadConfig() {
            return new DownloadTaskListener.DownloadTaskListenerAdapter();
        }

        @Override
        public LearningTestContract.Presenter getPlayerController() {
            // Returns the field set by LandscapePlayActivityInjector; it is null before injection.
            return LandscapePlayActivity.this.mPresenter;
        }

        @Override
        protected void onLessonSelected(LessonsWrapper.Lesson lesson) {
            LandscapePlayActivity.this.playLesson(lesson);
        }

        @Override
        public List<LessonsWrapper.Lesson> getLessons() {
            return LandscapePlayActivity.this.lessons;
        }

        @Override
        protected void onLessonNotAllowed(LessonsWrapper.Lesson lesson) {
            LandscapePlayActivity.this.finish();
        }

        @Override
        protected MediaPlayFragment getFragment() {
            return LandscapePlayActivity.this.playFragment;
        }

        @Override
        public int getPlaylistContainerId() {
            return R.id.rightside_playlist_container;
        }
    }
}
