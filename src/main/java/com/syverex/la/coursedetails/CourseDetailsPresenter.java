/*
 * Loads course details off the main thread and adds or removes the course from the user's
 * favorites, reporting each result to a View2. loadDetails submits a BaseProgressCallback whose
 * onBackground calls the repository. Every view update (loading, details, dismissal) is posted to
 * the Choreographer, so it runs at the next frame on the thread that built the presenter.
 * commodityId remembers the last course whose details were shown, which lets a repeat non-reload
 * call for that course return early. Favorite changes go through the repository's callback API and
 * need a non-empty user id from UserSession.
 */
package com.syverex.la.coursedetails;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Choreographer;

import com.syverex.la.coursedetails.entity.Collection;
import com.syverex.la.coursedetails.entity.CourseDetails;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.R;

import javax.inject.Inject;

public class CourseDetailsPresenter extends BasePresenter2<CourseDetailsContract.View2> implements CourseDetailsContract.Presenter {
    @Inject
    CourseDetailsRepository mRepo;
    /**
     * Set only inside the frame callback that follows a successful load with data, so it stays
     * unchanged after failures and after empty responses.
     */
    private String commodityId;
    private Choreographer choreographer;

    @Inject
    public CourseDetailsPresenter(CourseDetailsContract.View2 view) {
        super(view);
        // Choreographer.getInstance returns the instance for the calling thread, so the presenter
        // must be built on a thread with a Looper; the frame callbacks below then run on that
        // thread.
        choreographer = Choreographer.getInstance();
    }

    @Override
    public void loadDetails(String courseId, String memberId, boolean reload) {
        // Example: once "c1" has been shown, loadDetails("c1", m, false) returns at once, while
        // reload true or a different id fetches again. Two calls made before the first success
        // both fetch. A null courseId before any success returns immediately, because
        // TextUtils.equals treats two nulls as equal.
        if (!reload && TextUtils.equals(courseId, this.commodityId)) {
            return;
        }

        // Captured here, so showDetails goes to the view present when loadDetails ran. The
        // loading, dismissal and error updates below call getView again at the moment they run.
        CourseDetailsContract.View2 view = getView();
        submitTask(new BaseProgressCallback<CourseDetails>() {
            @Override
            public Object onBackground() {
                return fetchDetails();
            }

            HttpResponse3<CourseDetails> fetchDetails() {
                return mRepo.getCourseDetails(courseId, memberId);
            }

            @Override
            public void onSuccess(HttpResponse3<CourseDetails> response) {
                super.onSuccess(response);
                // A success with no data leaves both the view and commodityId untouched; only the
                // base callback's handling runs.
                if (response.data() == null) {
                    return;
                }
                final CourseDetails details = response.data();

                // commodityId is assigned in the same frame callback that shows the details, so
                // the course counts as loaded only once the view has received them.
                choreographer.postFrameCallback(new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameTimeNanos) {
                        commodityId = courseId;
                        view.showDetails(details);
                    }
                });

            }

            @Override
            public void onBeforeCall(AboveAction action) {
                super.onBeforeCall(action);

                // Posted rather than called directly so the indicator is shown on the presenter's
                // thread; the true argument makes it cancelable.
                choreographer.postFrameCallback(new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameTimeNanos) {
                        getView().showLoading("加载中...", true);
                    }
                });
            }

            @Override
            protected void onFinishCall(@NonNull final HttpResponse3<CourseDetails> response) {
                super.onFinishCall(response);

                choreographer.postFrameCallback(new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameTimeNanos) {
                        // Passes the response's success flag, so the view learns how loading
                        // ended; this runs for every finished call, including ones whose data was
                        // null.
                        getView().dismissLoading(response.success());
                    }
                });

            }

            @Override
            public void showErrorScene(String msg, Object tag) {
                // Adds the callback's isEmpty flag to the two-argument form it receives.
                getView().showErrorScene(msg, tag, isEmpty);
            }

            @Override
            public int getMsgId() {
                return R.string.coursedetails_msg_error_details;
            }
        });
    }

    @Override
    public void addFavorite(String courseId) {
        // With no user id the method returns without contacting the server and without notifying
        // the view.
        String userId = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        mRepo.addFavorite(courseId, userId, new Repository.EmptyResultCallback<Collection>() {
            @Override
            public void onSuccess2(Collection data, Repository.ResultType type) {
                super.onSuccess2(data, type);
                // true marks an add; removeFavorite uses the same two callbacks with false.
                getView().onFavoriteChanged(true);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // The text comes from e.getMessage, which may be null.
                getView().onFavoriteError(true, e.getMessage());
            }
        });

    }

    @Override
    public void removeFavorite(String courseId) {
        String userId = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        mRepo.removeFavorite(courseId, userId, new Repository.EmptyResultCallback<Collection>() {
            @Override
            public void onSuccess2(Collection data, Repository.ResultType type) {
                super.onSuccess2(data, type);
                getView().onFavoriteChanged(false);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                getView().onFavoriteError(false, e.getMessage());
            }
        });
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    /**
     * Overridable hook behind getEmptyView; by default it returns the shared no-op EMPTY_VIEW.
     */
    protected CourseDetailsContract.View2 createEmptyView() {
        return CourseDetailsContract.EMPTY_VIEW;
    }
}
