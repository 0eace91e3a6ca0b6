/*
 * start puts the lesson list, player settings and homework fields into an intent; afterViewBind
 * reads the homework id back (from saved state or the intent), lets the landscape player set
 * itself up, then asks the injected presenter for the homework's videos. The presenter answers
 * through showHomeworkVideos, which replaces the shared lessons list and moves videoIndex so it
 * still points at the video that was playing.
 */
package com.syverex.la.allaboutplay.homeworkplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.coursedetails.lessons.LessonsWrapper;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Full-screen player of homework videos. It opens on the given video and fills the playlist with
 * all videos of the homework.
 */
public class HomeworkPlayActivity extends LandscapePlayActivity implements HomeworkContract.View2 {

    /**
     * Intent keys of the homework fields; EXTRA_HOMEWORK_ID is also the saved-state key.
     */
    private static final String EXTRA_HOMEWORK_ID = "homework_id";
    private static final String EXTRA_FROM_HOMEWORK = "from_homework";
    private static final String EXTRA_IS_TEST = "is_test";
    private static final String EXTRA_SCORE = "score";

    /**
     * Set through HomeworkPlayActivityInjector; afterViewBind skips the load if it is null.
     */
    @Inject
    HomeworkContract.Presenter homeworkPresenter;

    private String homeworkId;

    /**
     * @param packageId   the homework id
     * @param fromHomework whether the homework page opened the player
     * @param isTest      whether the homework is a make-up
     * @param score       the video's power code in the homework
     */
    public static void start(Context context, String courseId, String packageId, List<LessonsWrapper.Lesson> lessons,
                             String title, int videoIndex, int lessonNum, String entrance, boolean fromHomework,
                             boolean isTest, int score) {
        Intent intent = new Intent(context, HomeworkPlayActivity.class);
        // putParcelableArrayListExtra needs an ArrayList, so the lessons are copied into one typed
        // as Parcelable.
        intent.putParcelableArrayListExtra("lesson_list", new ArrayList<Parcelable>(lessons));
        intent.putExtra("course_name", title);
        intent.putExtra("video_index", videoIndex);
        intent.putExtra("course_id", courseId);
        intent.putExtra("lesson_num", lessonNum);
        intent.putExtra("entrance", entrance);
        intent.putExtra(EXTRA_HOMEWORK_ID, packageId);
        intent.putExtra(EXTRA_FROM_HOMEWORK, fromHomework);
        intent.putExtra(EXTRA_IS_TEST, isTest);
        intent.putExtra(EXTRA_SCORE, score);
        // Starting an activity from a context that is not an activity, such as a service or
        // application context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_homework_play;
    }

    @Override
    public void afterViewBind(View root, Bundle savedInstanceState) {
        // After a restart the id comes from what onSaveInstanceState stored, otherwise from the
        // extra set by start.
        homeworkId = savedInstanceState == null ? getIntent().getStringExtra(EXTRA_HOMEWORK_ID)
                : savedInstanceState.getString(EXTRA_HOMEWORK_ID);
        super.afterViewBind(root, savedInstanceState);
        // Nothing is loaded without a presenter or an id, or once the activity is finishing.
        if (homeworkPresenter != null && homeworkId != null && !isFinishing()) {
            homeworkPresenter.loadHomeworkVideos(homeworkId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_HOMEWORK_ID, homeworkId);
    }

    @Override
    protected void setupFragment() {
        // The fragment declared under R.id.landscape_play in this layout must be a
        // HomeworkPlayFragment, or the cast throws.
        playFragment = (HomeworkPlayFragment) getSupportFragmentManager().findFragmentById(R.id.landscape_play);
        playFragment.setVideoEntrance(entrance);
        playFragment.setPlayerListener(playHelper);
    }

    /**
     * The playlist becomes the homework's videos; the one playing keeps playing at its new index.
     */
    @Override
    public void showHomeworkVideos(List<LessonsWrapper.Lesson> videos) {
        if (videos == null || videos.isEmpty()) {
            return;
        }
        // An index out of range, as with an empty list, gives no playing id, and the playlist then
        // starts at 0.
        String playingId = videoIndex >= 0 && videoIndex < lessons.size() ? lessons.get(videoIndex).lessonId : null;
        int newIndex = 0;
        // Example: playing lessonId 7 at index 2 and new ids 3, 7, 9 give newIndex 1; an id
        // missing from the new list leaves 0.
        for (int i = 0; i < videos.size(); i++) {
            if (playingId != null && playingId.equals(videos.get(i).lessonId)) {
                newIndex = i;
                break;
            }
        }
        lessons.clear();
        lessons.addAll(videos);
        videoIndex = newIndex;
    }
}
