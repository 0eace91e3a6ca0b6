/*
 * Presenter for the lessons list. fetchLessons checks the course id and then submits a background
 * task that calls LessonsManager.getLessonList. On success it hands the lessons to the view,
 * either replacing or appending by page number. When the call finishes, it tells the view whether
 * page 1 or a later page was loaded. Click handlers check their ids before asking the view to open
 * the pretest, the post-class quiz or a post-lesson quiz, and only log when an id is empty.
 */
package com.syverex.la.coursedetails.lessons;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

public class LessonsPresenter extends BasePresenter2 implements LessonsContract.LessonsPresenterContract {

///////////////////////////////////////////////////////////////////////////
// Dagger
///////////////////////////////////////////////////////////////////////////
    @Inject
    LessonsManager mLessonsManager;

///////////////////////////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////////////////////////
    @Inject
    public LessonsPresenter(LessonsContract.LessonsViewContract view) {
        // The view comes from the fragment-scoped binding, which is the hosting fragment itself.
        super(view);
    }

///////////////////////////////////////////////////////////////////////////
//  override
///////////////////////////////////////////////////////////////////////////
    @Override
    protected EmptyView getEmptyView() {
        // Supplies EMPTY_VIEW, whose methods do nothing, as this presenter's empty view.
        return createEmptyView();
    }

///////////////////////////////////////////////////////////////////////////
// implementation
///////////////////////////////////////////////////////////////////////////
    @Override
    public void fetchLessons(String memberId, String courseId, int pageIndex, int pageSize) {
        // TextUtils.isEmpty treats both null and "" as empty. The early return sends no callback
        // to the view, so neither showFirstPage nor showMorePages fires.
        if (TextUtils.isEmpty(courseId)) {
            Log.e("LessonsPresenter", "cannot fetch lessons cause courseId is empty");
            return;
        }

        Log.d("LessonsPresenter", "fetch lessons " + memberId + ", " + courseId + ", " + pageIndex);

        // The anonymous callback captures the method arguments. Each callback therefore reports
        // the page it was submitted for, even if several fetches overlap.
        submitTask(new BaseProgressCallback<PageList<LessonsWrapper.Lesson>>() {

            @Override
            public HttpResponse3<PageList<LessonsWrapper.Lesson>> onBackground() {
                return requestLessons();
            }

            public HttpResponse3<PageList<LessonsWrapper.Lesson>> requestLessons() {
                return mLessonsManager.getLessonList(memberId, courseId, pageIndex, pageSize);
            }

            @Override
            public void onSuccess(HttpResponse3<PageList<LessonsWrapper.Lesson>> response) {
                // Runs the base success handling first. The lessons are then shown only if both
                // the page and its result list are non-null.
                super.onSuccess(response);
                PageList<LessonsWrapper.Lesson> dataList = response.data();
                if (null == dataList) {
                    return;
                }

                // Append is chosen by pageIndex > 1. Page 1 yields showLessons(list, false), and
                // page 3 yields showLessons(list, true).
                if (null != dataList.resultList) {
                    ((LessonsContract.LessonsViewContract) getView()).showLessons(dataList.resultList, pageIndex > 1);
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                Log.e("LessonsPresenter", e.toString());
            }

            // Forwards the error to the view with hideSubmit set to false.
            @Override
            public void showErrorScene(String title, Object errorData) {
                ((LessonsContract.LessonsViewContract) getView()).showErrorScene(title, errorData, false);
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3<PageList<LessonsWrapper.Lesson>> response) {
                // After the base handling, this reports which page completed through onPageLoaded.
                // It runs here, not in onSuccess, so the view hears about a finished page even
                // when no lessons were shown.
                super.onFinishCall(response);
                onPageLoaded(pageIndex);
            }

            @Override
            public String getMsgPre() {
                // Message prefix that this callback supplies to its base class.
                return "课程列表加载失败";
            }
        });
    }

    /**
     * Only pageIndex 1 counts as the first page. Any other value, including 0 or a negative index,
     * calls showMorePages. For example, pageIndex 0 shows the list without append and then calls
     * showMorePages.
     */
    private void onPageLoaded(int pageIndex) {
        LessonsContract.LessonsViewContract view = (LessonsContract.LessonsViewContract) getView();
        if (pageIndex == 1) {
            view.showFirstPage();
        } else {
            view.showMorePages();
        }
    }

    @Override
    public void onPretestClicked(String courseId) {
        // A null or empty course id only logs a warning, and the view is not called.
        if (! TextUtils.isEmpty(courseId)) {
            ((LessonsContract.LessonsViewContract) getView()).openPretest(courseId);
        } else {
            Log.w("LessonsPresenter", "cannot open pretest, cause courseId is empty");
        }
    }

    @Override
    public void onPostClassQuizClicked(String courseId) {
        if (! TextUtils.isEmpty(courseId)) {
            ((LessonsContract.LessonsViewContract) getView()).openPostClassQuiz(courseId);
        } else {
            Log.w("LessonsPresenter", "cannot open post-class quiz, cause courseId is empty");
        }
    }

    @Override
    public void onPostLessonQuizClicked(String courseId, String lessonId) {
        // Both ids must be non-empty. If either is null or "", nothing opens and both values are
        // logged.
        if (! TextUtils.isEmpty(courseId) && ! TextUtils.isEmpty(lessonId)) {
            ((LessonsContract.LessonsViewContract) getView()).openPostLessonQuiz(courseId, lessonId);
        } else {
            Log.w("LessonsPresenter", "cannot open post-lesson quiz, cause empty: " + courseId + ", " + lessonId);
        }
    }


    /**
     * Protected so a subclass can supply a different empty view through getEmptyView.
     */
    protected LessonsContract.LessonsViewContract createEmptyView() {
        return LessonsContract.EMPTY_VIEW;
    }

}
