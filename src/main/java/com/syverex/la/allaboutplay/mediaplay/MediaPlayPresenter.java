/*
 * Base presenter that handles the player fragment's events against a lesson list that subclasses
 * supply through getLessons and act on through onLessonSelected. Lessons are looked up by id to
 * save downloads, restore positions, start lessons and move to the next one, which is selected
 * only when bought or free. A right-side playlist fragment is shown and hidden through a tagged
 * back-stack transaction. Quiz events go through getPlayerController, which returns null here, so
 * they do nothing unless a subclass overrides it. Course name, id and source type are set through
 * chained setters before downloads are saved.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.coursedetails.CourseDialogs;
import com.syverex.la.coursedetails.lessons.LessonsFragment;
import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.syverex.la.coursedetails.lessons.SimpleLessonsFragment;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.dialog.ButtonClickListener;
import com.syverex.la.framework.view.dialog.MessageDialog;
import com.syverex.la.modules.downloadremark.DownloadManager;
import com.syverex.la.modules.downloadremark.utils.DownloadRecordBuilder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;

import java.util.List;

import la.syverex.player.source.MediaSource;

public abstract class MediaPlayPresenter implements MediaPlayEventListener {

    private final Activity activity;
    private final FragmentManager fragmentManager;
    /**
     * courseName and courseId must be non-empty before onSourceSaved will queue a download;
     * courseId also gates checkNextLessonPurchase.
     */
    private String courseName;
    private String courseId;
    private String sourceType;
    /**
     * Created lazily by startDownload or onSourceSaved.
     */
    private DownloadManager downloadManager;

    public MediaPlayPresenter(AppCompatActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public MediaPlayPresenter setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public MediaPlayPresenter setCourseId(String courseId) {
        this.courseId = courseId;
        return this;
    }

    public MediaPlayPresenter setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public void startDownload() {
        // The listener is registered under the "media_play_download" key only on the call that
        // first obtains the manager.
        if (downloadManager == null) {
            downloadManager = DownloadManager.getInstance();
            downloadManager.addListener("media_play_download", createDownloadConfig());
        }
    }

    public void stopDownload() {
        if (downloadManager != null) {
            // Only the listener is removed; downloadManager stays set, so a later startDownload
            // sees it as non-null and does not register the listener again.
            downloadManager.removeListener("media_play_download");
        }
    }

    protected abstract MediaPlayFragment getFragment();

    @Nullable
    private LessonsWrapper.Lesson findLesson(String lessonId) {
        // Returns the first lesson whose id matches, compared with TextUtils.equals so a null id
        // matches only a null id; returns null when the list is null, empty or has no match.
        List<LessonsWrapper.Lesson> lessons = getLessons();
        if (lessons == null || lessons.isEmpty())
            return null;

        for (LessonsWrapper.Lesson lesson : lessons) {
            if (TextUtils.equals(lesson.lessonId, lessonId)) {
                return lesson;
            }
        }
        return null;
    }

    @Override
    public void onSourceSaved(String lessonId, MediaSource source, long playedDuration) {
        // Both course fields go into the record, so when either is empty nothing is queued and
        // only an error is logged.
        if (TextUtils.isEmpty(courseName) || TextUtils.isEmpty(courseId)) {
            Log.e("KklMediaPlay", "download media source error, pls set mCourseName, mCourseId first");
            return;
        }

        LessonsWrapper.Lesson lesson = findLesson(lessonId);
        if (lesson == null) return;

        // A lesson with an empty duration uses 20; otherwise the string must parse as a long, for
        // example "360" gives 360, and non-numeric text throws NumberFormatException.
        long duration = 20L;
        if (!TextUtils.isEmpty(lesson.duration)) {
            duration = Long.parseLong(lesson.duration);
        }
        // Source type "3" builds the record from the given media source; any other type, including
        // null, builds it from the lesson's access token.
        MstCacheInfo record =
                "3".equals(sourceType)
                        ? DownloadRecordBuilder.createRecordFromSource(
                        String.valueOf(duration),
                        lesson.resourceId,
                        courseName,
                        courseId,
                        lessonId,
                        lesson.title,
                        playedDuration,
                        sourceType,
                        source)
                        : DownloadRecordBuilder.createRecordWithToken(
                        String.valueOf(duration),
                        lesson.resourceId,
                        courseName,
                        courseId,
                        lessonId,
                        lesson.title,
                        playedDuration,
                        sourceType,
                        lesson.accessToken);
        // The manager can be fetched here without startDownload, in which case no listener is
        // registered for the task.
        if (downloadManager == null) {
            downloadManager = DownloadManager.getInstance();
        }
        downloadManager.addTask(record);
        ToastUtil.show(activity, R.string.coursedetails_msg_enqueue_download_done, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSourceReady(String lessonId) {

    }

    @Override
    public void onSaveProgress(String lessonId, String courseId, long position) {
        // Returns null in this class, so progress saves are ignored unless a subclass supplies a
        // controller.
        LearningTestContract.Presenter playerController = getPlayerController();
        if (playerController != null) {
            playerController.loadQuestions(lessonId, position, 1);
        }
    }

    @Override
    public void onPositionChanged(int position, String lessonId) {
        if (getPlayerController() != null) {
            getPlayerController().checkForOnClassTests(position, lessonId);
        }
    }

    @Override
    public void onPlaybackCompleted(String lessonId) {
        LessonsWrapper.Lesson curLesson = findLesson(lessonId);
        if (curLesson == null) return;

        LearningTestContract.Presenter playerController = getPlayerController();
        if (playerController != null) {
            // 课后测试展示
            playerController.checkPostClassQuiz(curLesson.isPractice, curLesson.lessonId);
        }
    }

    @Override
    public long getSavedPosition(final String lessonId) {
        final LessonsWrapper.Lesson curLesson = findLesson(lessonId);
        // Returns -1 for an unknown lesson id, otherwise the lesson's lastPlayTime.
        return curLesson == null ? -1 : curLesson.lastPlayTime;
    }

    public LearningTestContract.Presenter getPlayerController() {
        return null;
    }

    @Override
    public void onOpenPlaylist(final String lessonId) {
        final FragmentManager fragmentManager = this.fragmentManager;
        final List<LessonsWrapper.Lesson> lessons = getLessons();
        // Does nothing without a fragment manager, with an empty lesson list, or when a playlist
        // with the tag is already added, so repeated taps don't stack copies.
        if (fragmentManager == null || lessons.isEmpty()) return;

        Fragment existsPlaylist = fragmentManager.findFragmentByTag("right_side_playlist");
        if (existsPlaylist != null && existsPlaylist.isAdded()) return;

        SimpleLessonsFragment lessonsFragment =
                SimpleLessonsFragment.newInstance(lessonId, courseId, lessons, -1);
        // Choosing a lesson selects it first and then closes the playlist.
        lessonsFragment.setOnLessonsInfoListener(new LessonsFragment.EmptyLessonsInfoListener() {
            @Override
            public void onLessonClick(LessonsWrapper.Lesson model) {
                onLessonSelected(model);
                hidePlaylist();
            }
        });
        // The transaction goes on the back stack so hidePlaylist can pop it, and
        // commitAllowingStateLoss lets it commit even after the activity has saved its state.
        fragmentManager
                .beginTransaction()
                .replace(getPlaylistContainerId(), lessonsFragment, "right_side_playlist")
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public int getPlaylistContainerId() {
        return R.id.rightside_playlist_container;
    }

    public abstract List<LessonsWrapper.Lesson> getLessons();

    protected abstract void onLessonSelected(LessonsWrapper.Lesson lesson);

    /**
     * 下一课时不可播放时调用
     */
    protected void onLessonNotAllowed(LessonsWrapper.Lesson lesson) {
    }

    @Override
    public final void onStartLesson(String lessonId) {
        LessonsWrapper.Lesson lesson = findLesson(lessonId);
        if (lesson != null) {
            onLessonSelected(lesson);
        }
    }

    @Override
    public boolean canOpenPlaylist() {
        // Calling this closes an open playlist as a side effect and returns true; it returns false
        // when no playlist was showing.
        return hidePlaylist();
    }

    public boolean hidePlaylist() {
        final FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager != null) {
            Fragment existsPlaylist = fragmentManager.findFragmentByTag("right_side_playlist");
            if (existsPlaylist != null && existsPlaylist.isAdded()) {
                // The back-stack pop is tried first, and the explicit remove runs only when there
                // was nothing to pop.
                if (!fragmentManager.popBackStackImmediate()) {
                    fragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
                            .remove(existsPlaylist)
                            .commitAllowingStateLoss();
                }
                // Returns true whenever the playlist is added, even when the popBackStackImmediate() check skips the
                // removal.
                return true;
            }
        }
        return false;
    }

    public void playNextLesson(String lessonId) {
        List<LessonsWrapper.Lesson> lessons = getLessons();
        if (lessons == null || lessons.isEmpty()) return;

        LessonsWrapper.Lesson lesson = null;
        for (LessonsWrapper.Lesson item : lessons) {
            if (TextUtils.equals(lessonId, item.lessonId)) {
                lesson = item;
                break;
            }
        }
        // An id not in the list ends the call with neither callback.
        if (lesson == null) return;

        boolean notAllow = false;
        // Example: lessons A, B, C with lessonId B give nextIndex 2, so C is selected if bought or
        // free; otherwise a toast shows and onLessonNotAllowed(B) runs. With lessonId C, nextIndex
        // 3 equals the size, so onLessonNotAllowed(C) runs without a toast.
        int nextIndex = lessons.indexOf(lesson) + 1;
        if (nextIndex < 0 || nextIndex >= lessons.size()) {
            notAllow = true;
        }
        if (!notAllow && !isLessonAccessible(lessons.get(nextIndex))) {
            notAllow = true;
            ToastUtil.show(activity, R.string.str_no_buy_cant_see, Toast.LENGTH_SHORT);
        }
        if (notAllow) {
            onLessonNotAllowed(lesson);
        } else {
            onLessonSelected(lessons.get(nextIndex));
        }
    }

    private boolean isLessonAccessible(LessonsWrapper.Lesson lesson) {
        return lesson.hasBought || lesson.isFreePlay;
    }

    public void showLearningTest(List<LearningTestBeforeEntity> data) {
        // Playback is paused before the dialog opens and resumed only when the negative button is
        // clicked.
        getFragment().pausePlayback();
        CourseDialogs.showOnClassTestDialog(activity, data, new ButtonClickListener() {
            @Override
            public boolean onButtonClicked(MessageDialog dialog, boolean isPositiveClick) {
                if (!isPositiveClick) {
                    getFragment().resumePlayback();
                    return false;
                }
                return false;
            }
        });
    }

    public void checkNextLessonPurchase(final String lessonId) {
        if (TextUtils.isEmpty(courseId)) return;
        // The quiz dialog's negative button moves on to the next lesson through
        // onNextLessonRequested, which subclasses can override; an empty courseId skips the dialog
        // entirely.
        CourseDialogs.showPostClassQuizDialog(
                activity,
                courseId,
                lessonId,
                new ButtonClickListener() {
                    @Override
                    public boolean onButtonClicked(final MessageDialog dialog, boolean isPositiveClick) {
                        if (!isPositiveClick) {
                            onNextLessonRequested(lessonId);
                        }
                        return false;
                    }
                }
        );
    }

    public void onNextLessonRequested(String lessonId) {
        playNextLesson(lessonId);
    }

    public DownloadTaskListener.DownloadTaskListenerAdapter createDownloadConfig() {
        // Returns a plain adapter instance; overriding this changes the listener that
        // startDownload registers.
        return new DownloadTaskListener.DownloadTaskListenerAdapter();
    }
}
