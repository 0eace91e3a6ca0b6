/*
 * Presenter for the purchased recorded-lesson list with grade, subject and rating filters.
 * loadGradeFilters fills the three filter lists and checks their first entries, and the select
 * methods change the check marks and the ids gradeId, subjectId and conditionId. loadLessons sends
 * those ids to getCourseItems and merges pages into lessonList; its first call also starts the
 * filter request if the filters have not loaded. The view reads the lists through getters that
 * return the internal lists.
 */
package com.syverex.la.lesson.purchased;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.lesson.entity.CourseItemEntity;
import com.syverex.la.lesson.entity.GradeSubjectsData;
import com.syverex.la.lesson.entity.GradeSubjectsEntity;
import com.syverex.la.lesson.entity.QueryConditionEntity;
import com.syverex.la.lesson.entity.SubjectsInfo;
import com.syverex.la.lesson.repository.LessonRepository;
import com.valvotro.moses2.app.AppTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class RecordLessonFilterPresenter extends BasePresenter2 implements RecordLessonContract.RecordLessonPresenter {

    /**
     * Filled after construction by the members injector or factory.
     */
    @Inject
    LessonRepository recordManager;

    //年级ID
    private String gradeId = "0";
    //科目ID
    private String subjectId = "0";
    //评价等级
    private String conditionId = "-1";

    /**
     * Grade filters; each entry carries its own subject list.
     */
    private ArrayList<GradeSubjectsEntity> gradeList = new ArrayList<>();

    /**
     * Subjects of the selected grade, replaced by selectGrade.
     */
    private ArrayList<SubjectsInfo> subjectList = new ArrayList<>();

    private ArrayList<QueryConditionEntity> conditionList = new ArrayList<>();

    /**
     * Lesson rows for the view, including header rows of item type 0.
     */
    private ArrayList<CourseItemEntity> lessonList = new ArrayList<>();

    /**
     * Set once the filter response arrives; loadLessons checks it to decide whether to request the
     * filters again.
     */
    private boolean dataLoaded;
    /**
     * Computed from the filter response; stays at its previous value if the grades or the first
     * grade's subjects are missing.
     */
    private boolean singleSubject;

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    protected RecordLessonContract.RecordLessonView createEmptyView(){
        // Returns null, so getEmptyView yields null unless a subclass overrides this method.
        return null;
    }

    @Inject
    public RecordLessonFilterPresenter(RecordLessonContract.RecordLessonView view) {
        super(view);
    }

    /**
     * Unchecks every grade, checks entity, copies its subjects into subjectList, then asks the
     * view to refresh the subjects. Lessons are not reloaded; the new gradeId is sent on the next
     * loadLessons call.
     */
    @Override
    public void selectGrade(GradeSubjectsEntity entity) {
        for (int i = 0; i < gradeList.size(); i++) {
            gradeList.get(i).setCheck(false);
        }
        entity.setCheck(true);
        subjectList.clear();
        // entity.getSubjectsList() must not be null, since addAll rejects a null collection.
        subjectList.addAll(entity.getSubjectsList());
        gradeId = entity.getGradeId();
        ((RecordLessonContract.RecordLessonView) getView()).refreshSubjects();
    }

    /**
     * Follows the same pattern as selectGrade for subjects; only subjectId and the check marks
     * change.
     */
    @Override
    public void selectSubject(SubjectsInfo subjectInfo) {
        for (int i = 0; i < subjectList.size(); i++) {
            subjectList.get(i).setCheck(false);
        }
        subjectInfo.setCheck(true);
        subjectId = subjectInfo.getSubjectId();
        ((RecordLessonContract.RecordLessonView) getView()).showSubjectName(subjectInfo.getSubjectName());
    }

    /**
     * Follows the same pattern for rating conditions, with conditionId taking the entity's id.
     */
    @Override
    public void selectCondition(QueryConditionEntity entity){
        for (int i = 0; i < conditionList.size(); i++) {
            conditionList.get(i).setCheck(false);
        }
        entity.setCheck(true);
        conditionId = entity.getConditionId();
        ((RecordLessonContract.RecordLessonView) getView()).showConditionName(entity.getConditionName());
    }

    @Override
    public void onLessonClick(int position) {
        // Returns early for a null list or an out-of-range position: with 5 rows, positions -1 and
        // 5 both return.
        if (lessonList == null || position < 0 || position > lessonList.size() - 1) {
            return;
        }

        if (lessonList.get(position) == null) {
            return;
        }

        // item type 0 is a subject header, not a lesson
        if (lessonList.get(position).getItemType() != 0) {
            ((RecordLessonContract.RecordLessonView) getView()).openLessonDetail(lessonList.get(position).id);
        }
    }

    /**
     * Fetches the grades, subjects and rating conditions for the current user and resets all three
     * lists from the response.
     */
    public void loadGradeFilters(final Context context){
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchGradeFilters();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                ((RecordLessonContract.RecordLessonView) getView()).showLoading(null, isEmpty);
            }

            @Override
            public void onAfterCall() {
                ((RecordLessonContract.RecordLessonView) getView()).dismissLoading(true);
            }

            public HttpResponse3<GradeSubjectsData> fetchGradeFilters() {
                return recordManager.getGradeSubjects(UserSession.getInstance().getUserId());
            }
            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                GradeSubjectsData data = (GradeSubjectsData) response.data();
                gradeList.clear();
                if (data.getGradeSubjectsList() != null) {
                    gradeList.addAll(data.getGradeSubjectsList());
                }

                subjectList.clear();
                // subjectList starts as the first grade's subjects, which matches the first grade
                // being checked below.
                if (hasItems(gradeList) && gradeList.get(0).getSubjectsList() != null) {
                    subjectList.addAll(gradeList.get(0).getSubjectsList());
                }

                conditionList.clear();
                // getQueryConditionList() must not be null, because addAll rejects a null
                // collection.
                conditionList.addAll(data.getQueryConditionList());

                // Only the check marks are set here; gradeId, subjectId and conditionId keep their
                // values, which start as "0", "0" and "-1".
                if (hasItems(gradeList)) {
                    gradeList.get(0).setCheck(true);
                }
                if (hasItems(subjectList)) {
                    subjectList.get(0).setCheck(true);
                }
                if (hasItems(conditionList)) {
                    conditionList.get(0).setCheck(true);
                }

                // Set before the checks below, so an early return still counts the filters as
                // loaded.
                dataLoaded = true;

                if (data.getGradeSubjectsList() == null || gradeList.isEmpty() || gradeList.get(0).getSubjectsList() == null) {
                    return;
                }
                // Example: one grade with one subject sets singleSubject to true, while one grade
                // with two subjects, or two grades, sets it to false.
                if (data.getGradeSubjectsList().size() == 1 && gradeList.get(0).getSubjectsList().size() == 1) {
                    singleSubject = true;
                } else {
                    singleSubject = false;
                }
            }
        });

    }

    /**
     * Returns false for null or empty lists; it takes a raw List so any element type fits.
     */
    private boolean hasItems(List list) {
        return list != null && list.size() > 0;
    }

    @Override
    public TaskBuilder<ArrayList<CourseItemEntity>> loadLessons(final int page, final Context context) {
        // The filter request is submitted without waiting for it, so this lesson request may run
        // before the filters arrive.
        if (!dataLoaded) {
            loadGradeFilters(context);
        }
        // A snapshot of the filters, used only for the timing event sent after page 1. The request
        // itself reads gradeId, subjectId and conditionId when fetchLessons runs.
        final HashMap<String, String> params = new HashMap<>();
        params.put("grade_id", gradeId);
        params.put("course_id", subjectId);
        params.put("rate_content", conditionId);

        // Start of the elapsed-time measurement reported for page 1.
        final  long startTime = SystemClock.elapsedRealtime();

         return submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchLessons();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                ((RecordLessonContract.RecordLessonView) getView()).showLoading(null, isEmpty);
            }

            @Override
            public void onAfterCall() {
                ((RecordLessonContract.RecordLessonView) getView()).dismissLoading(true);
            }

            @Override
            public void showErrorScene(String errorType, Object extra) {
                ((RecordLessonContract.RecordLessonView) getView()).showErrorScene(errorType, extra, isEmpty);
            }

            public HttpResponse3<ArrayList<CourseItemEntity>> fetchLessons() {
                // Requests pages of 10 rows for the current user.
                return recordManager.getCourseItems(UserSession.getInstance().getUserId(), gradeId, subjectId, conditionId, page, 10);
            }
            @Override
            public void onSuccess(HttpResponse3 response) {
                // Unchecked cast; the data may be null, which is handled below.
                ArrayList<CourseItemEntity> list = (ArrayList<CourseItemEntity>) response.data();

                // drop a repeated subject header at the start of the next page
                if (1 != page && hasItems(lessonList) && hasItems(list) && (lessonList.get(lessonList.size() - 1).subject.equals(list.get(0).name)) && list.get(0).getItemType() == 0) {
                    // Example: if the last stored row has subject "Math" and the new page begins
                    // with a header row named "Math", that header is dropped so the subject is not
                    // shown twice. This check only runs for pages after the first.
                    list.remove(0);
                }

                // A null list on any page sets isEmpty and shows a no-data scene, leaving
                // lessonList unchanged.
                if (list == null) {
                    isEmpty = true;
                    showNoDataError();
                } else if (1 == page) {
                    // Cleared before the size check, so an empty first page also empties the list
                    // shown by the view.
                    lessonList.clear();
                    if (list.size() <= 0) {
                        isEmpty = true;
                        showNoDataError();
                    } else {
                        isEmpty = false;
                        lessonList.addAll(list);
                        ((RecordLessonContract.RecordLessonView) getView()).onLessonsLoaded();
                    }
                    // Sends the page 1 load time in milliseconds with the filter snapshot; a
                    // request taking 350 ms reports 350.
                    AppTracker.getInstance().trackIdEvent(-1,SystemClock.elapsedRealtime()-startTime,params);
                } else {
                    if (list.size() <= 0) {
                        ((RecordLessonContract.RecordLessonView) getView()).onNoMoreLessons();
                    } else {
                        // Later pages append. An empty later page calls onNoMoreLessons and leaves
                        // the list as it was.
                        lessonList.addAll(list);
                        ((RecordLessonContract.RecordLessonView) getView()).onMoreLessonsLoaded();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull HttpResponse3 response) {
                // A failed later page reports onLoadMoreFailed and keeps the loaded rows. A failed
                // first page sets isEmpty before super.onFailure runs.
                if (1 != page) {
                    ((RecordLessonContract.RecordLessonView) getView()).onLoadMoreFailed();
                } else {
                    isEmpty = true;
                }
                super.onFailure(response);
            }
        });
    }

    /**
     * Picks the scene by whether any filter differs from its initial value: "0", "0" and "-1" give
     * "noLessonData", and any other combination gives "noLessonFilterData".
     */
    private void showNoDataError() {
        if (gradeId.equals("0") && subjectId.equals("0") && conditionId.equals("-1")) {
            ((RecordLessonContract.RecordLessonView) getView()).showErrorScene("noLessonData", null, isEmpty);
        } else {
            ((RecordLessonContract.RecordLessonView) getView()).showErrorScene("noLessonFilterData", null, isEmpty);
        }
    }

    @Override
    public ArrayList<CourseItemEntity> getLessonList() {
        // Returns the internal list itself, so callers see every later clear and append.
        return lessonList;
    }

    @Override
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    @Override
    public boolean isSingleSubject() {
        return singleSubject;
    }

    /**
     * The filter getters also return the internal lists, which loadGradeFilters and selectGrade
     * modify in place.
     */
    @Override
    public List<GradeSubjectsEntity> getGradeList() {
        return gradeList;
    }

    @Override
    public List<SubjectsInfo> getSubjectList() {
        return subjectList;
    }

    @Override
    public List<QueryConditionEntity> getConditionList(){
        return conditionList;
    }
}
