/*
 * Drives in-class and post-class tests during lesson playback. loadQuestions clears the cached
 * list and requests a lesson's questions, which are appended on the handler's thread only if no
 * other lesson was loaded meanwhile; checkForOnClassTests then runs background work that marks and
 * returns questions whose time point is earlier than the playback position, and questionsCallback
 * shows any it found. checkPostClassQuiz uses a known practice flag or asks the server, then opens
 * a practice or normal quiz. The questions list is shared between the handler thread and
 * background work, so each change to it holds the list's lock.
 */
package com.syverex.la.allaboutplay.postclassquiz;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.syverex.la.coursedetails.entity.IsPostClassQuiz;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseResultCallback;
import com.syverex.la.framework.repository.RepositoryCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.kernal.task.pool.BackgroundWork;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;
import com.valvotro.opencourse.entity.LearningTestListData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LearningTestPresenter extends BasePresenter2<LearningTestContract.View2>
        implements LearningTestContract.Presenter {
    private static final String TAG = "a";
    @Inject
    LearningTestRepository mRepo;
    @Inject
    public LearningTestPresenter(LearningTestContract.View2 view) {
        super(view);
    }
    /**
     * Runs when the background filter finishes; a null or empty result shows nothing, so the view
     * only hears about questions that have just become due.
     */
    private final BaseResultCallback<List<LearningTestBeforeEntity>> questionsCallback = new BaseResultCallback<List<LearningTestBeforeEntity>>() {
        @Override
        public void onSuccess(HttpResponse3<List<LearningTestBeforeEntity>> response) {
            super.onSuccess(response);
            List<LearningTestBeforeEntity> data = response.data();
            if (data != null && !data.isEmpty()) {
                getView().showQuestions(data);
            }
        }
    };
    /**
     * Lesson of the latest accepted loadQuestions call; question replies and checks for any other
     * lesson are ignored.
     */
    private String previousLessonId;

    @Override
    protected LearningTestContract.View2 getEmptyView() {
        return defaultView();
    }

    /**
     * One reusable task; checkForOnClassTests overwrites its timePoint before each request.
     */
    private final PendingQuestionTask pendingQuestionTask = new PendingQuestionTask();
    /**
     * Created on the constructing thread's looper; fetch replies are posted here so list appends
     * happen on that thread.
     */
    private Handler handler = new Handler();
    private List<LearningTestBeforeEntity> questions = new ArrayList<>();

    @Override
    public void loadQuestions(String lessonId, long timePoint, int needThirdQuestions) {
        // An empty lesson id leaves the previous lesson id and its cached questions untouched.
        if (TextUtils.isEmpty(lessonId)) {
            return;
        }
        // Stored before the request so createQuestionsCallback captures this id as the request's
        // lesson.
        this.previousLessonId = lessonId;
        // Old questions are dropped at once, so a check made before the new reply arrives finds an
        // empty list and returns early.
        synchronized (questions) {
            questions.clear();
        }
        mRepo.fetchQuestions(lessonId, timePoint, needThirdQuestions, createQuestionsCallback());
    }

    @NonNull
    private Repository.EmptyResultCallback<LearningTestListData> createQuestionsCallback() {
        // Snapshot taken now: if loadQuestions runs for lesson B before lesson A's reply arrives,
        // A's reply then sees previousLessonId B and is discarded.
        final String requestLessonId = previousLessonId;
        return new Repository.EmptyResultCallback<LearningTestListData>() {
            @Override
            public void onSuccess2(LearningTestListData data, Repository.ResultType type) {
                super.onSuccess2(data, type);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.equals(requestLessonId, previousLessonId)) {
                            return;
                        }
                        // A reply without data or without a question list adds nothing; otherwise
                        // its questions are appended to the list cleared in loadQuestions.
                        if (data != null && data.questionList != null) {
                            synchronized (questions) {
                                questions.addAll(data.questionList);
                            }
                        }
                    }
                });
            }
        };
    }

    @Override
    public void checkForOnClassTests(long timePoint, String lessonId) {
        Log.d(TAG, "current lessonId: " + lessonId + ", previous lessonId: "
            + previousLessonId);
        // Returns without queuing background work when the lesson differs from the one loaded or
        // nothing is cached yet.
        if (!TextUtils.equals(lessonId, previousLessonId) || questions.isEmpty()) {
            return;
        }
        Log.d(TAG, "checkForOnClassTests, " + timePoint + ", " + questions.size());
        // Example: with questions at time points 30 and 90 and a check at 60, only the one at 30
        // is returned and marked done; a later check at 120 returns only the one at 90.
        pendingQuestionTask.timePoint = timePoint;
        TaskFacade.request("checkForOnClassTest", TAG, pendingQuestionTask, questionsCallback);
    }

    @Override
    public void checkPostClassQuiz(final int isPractice, final String lessonId) {
        if (TextUtils.isEmpty(lessonId)) {
            Log.e(TAG, "lesson check for post-class quiz is null");
            return;
        }
        Log.d(TAG, "isPractice " + isPractice);
        if (isPractice == -1) {  // practice flag unknown, ask the server
            mRepo.fetchPostClassQuiz(UserSession.getInstance().getUserId(), lessonId, createQuizCallback(lessonId));
        } else {
            // Known flag: 3, 4 or 5 opens the practice quiz, any other value the normal quiz.
            if (isQuizMode(isPractice)) {
                getView().showPracticeQuiz(lessonId);
            } else {
                getView().showQuiz(lessonId);
            }
        }
    }

    @NonNull
    private RepositoryCallback<IsPostClassQuiz> createQuizCallback(final String lessonId) {
        return new RepositoryCallback<IsPostClassQuiz>() {
            @Override
            public void onError(Exception e) {
                // A failed request falls back to the normal quiz, so the user still gets one.
                super.onError(e);
                getView().showQuiz(lessonId);
            }
            @Override
            public void onSuccess2(IsPostClassQuiz data, Repository.ResultType resultType) {
                super.onSuccess2(data, resultType);
                // A null reply also leads to the normal quiz.
                if (data != null && isQuizMode(data.isPractice)) {
                    getView().showPracticeQuiz(lessonId);
                } else {
                    getView().showQuiz(lessonId);
                }
            }
        };
    }

    protected LearningTestContract.View2 defaultView() {
        return LearningTestContract.emptyView;
    }

    private boolean isQuizMode(int modeFlag) {
        return modeFlag == 3 || modeFlag == 4 || modeFlag == 5;
    }

    private final class PendingQuestionTask implements BackgroundWork<List<LearningTestBeforeEntity>> {
        long timePoint = 0;

        @Override
        public List<LearningTestBeforeEntity> onBackground() {
            return filterDueQuestions();
        }

        public List<LearningTestBeforeEntity> filterDueQuestions() {
            List<LearningTestBeforeEntity> dueQuestions = new ArrayList<>();
            synchronized (questions) {
                for (LearningTestBeforeEntity question : questions) {
                    // isDone is set while the lock is held, so each question is returned at most
                    // once even if checks overlap; a question exactly at timePoint is not yet due.
                    if (!question.isDone && question.timePoint < timePoint) {
                        question.isDone = true;
                        dueQuestions.add(question);
                    }
                }
            }
            return dueQuestions;
        }
    }
}
