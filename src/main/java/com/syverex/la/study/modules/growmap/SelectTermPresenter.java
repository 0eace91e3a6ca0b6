/*
 * Drives the term screen: initSelection or selectTerm sets selectedTerm, and updateView sends all
 * terms plus that term's subjects and last-shown subject index to the view. loadSubjects builds a
 * selection list from the subject-to-book map or from the term, submits it in a background task
 * and, on success, marks the chosen books in the entity tree before showing the terms. Until a
 * term is selected, loadSubjects only reports that none is.
 */
package com.syverex.la.study.modules.growmap;

import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SelectTermPresenter extends BasePresenter2 implements SelectTermContract.Presenter{

    @Nullable
    @Inject
    ArrayList<MapTermEntity> termEntityArrayList;

    @Inject
    Map<String, String> mapVersionEntityMap;

    /**
     * updateView reads null as true; in loadSubjects, only an explicit false skips the submission.
     */
    @Nullable
    @Inject
    Boolean showSubject;

    @Inject
    GrowmapRepository mapManager;

    private MapTermEntity selectedTerm;


    @Inject
    public SelectTermPresenter(SelectTermContract.View2 view) {
        super(view);
    }

    @Override
    protected EmptyView getEmptyView() {
        return getDefaultView();
    }

    protected SelectTermContract.View2 getDefaultView() {
        return SelectTermContract.emptyView;
    }

    @Override
    public void initSelection(){

        if(termEntityArrayList != null){

            // Takes the first term flagged as selected. If none is flagged, selectedTerm keeps its
            // previous value and updateView still runs.
            for(MapTermEntity termEntity : termEntityArrayList){
                if(termEntity.termSelected){
                    selectedTerm = termEntity;
                    break;
                }
            }

            updateView();
        }
    }

    @Override
    public void selectTerm(MapTermEntity termEntity){
        if(selectedTerm != null){
            selectedTerm.termSelected = false;
        }

        termEntity.termSelected = true;
        selectedTerm = termEntity;
        // termEntity must be non-null. Clearing the map drops the book choices made under the
        // previous term, so loadSubjects falls back to buildSelectedBooks until a book is chosen
        // again.
        mapVersionEntityMap.clear();
        updateView();
    }

    private void updateView(){
        List<MapSubjectEntity> subjectEntities = null;
        // selIndex stays -1 when no term is selected, the term has no subjects, or the last-shown
        // subject id matches none of them. With subjects A, B, C and B last shown, it becomes 1.
        int selIndex = -1;
        if(selectedTerm != null) {
            subjectEntities = selectedTerm.subjectDTOs;
            if(subjectEntities != null){
                String subjectCodeLastShown = mapManager.getLastShownSubject(selectedTerm.termId);
                int index = 0;
                for(MapSubjectEntity subject : subjectEntities){
                    if(TextUtils.equals(subjectCodeLastShown, subject.subjectId)){
                        selIndex = index;
                        break;
                    }

                    ++index;
                }
            }

        }

        ((SelectTermContract.View2) getView()).showTermsAndSubjects(termEntityArrayList, subjectEntities, showSubject != null ? showSubject : true, selIndex);

    }

    @Override
    public void loadSubjects(){
        if(selectedTerm == null){
            ((SelectTermContract.View2) getView()).showNoTerm();
            LogConstants.logger.log("没有选择学段");
            return;
        }

        // Only an explicit false shows the terms without submitting; null behaves like true.
        if(showSubject != null && !showSubject){
            ((SelectTermContract.View2) getView()).showTerms(termEntityArrayList);
            return;
        }

        List<Object> subjects;
        boolean hasBooks;
        // A non-empty map means books were picked, so the list is built from those picks and
        // hasBooks later triggers applyBookSelections; otherwise the list comes from the term's
        // own selection.
        if(mapVersionEntityMap != null && !mapVersionEntityMap.isEmpty()){
            subjects = mapManager.buildBookList(selectedTerm.termId, mapVersionEntityMap);
            hasBooks = true;

        }else {
            subjects = mapManager.buildSelectedBooks(selectedTerm);
            hasBooks = false;
        }

        // A null or empty list submits nothing and shows the no-subjects state.
        if(subjects != null && ! subjects.isEmpty()){
            final List<Object> fsubjects = subjects;
            final boolean fHasBooks = hasBooks;
            submitTask(new BaseProgressCallback() {
                @Override
                public Object onBackground() {
                    return fetchResult();
                }

                public HttpResponse3<ArrayList<MapTermEntity>> fetchResult() {

                    HttpResponse3 result = mapManager.submitSelections(fsubjects);

                    // On failure the server response itself is returned. On success it is replaced
                    // by a Result wrapping the term list, which onSuccess shows.
                    if(result.success()){
                        ArrayList<MapTermEntity> termEntities = null;
                        if(fHasBooks){
                            termEntities = applyBookSelections();

                        }else{
                            termEntities = termEntityArrayList;
                        }

                        return Result.success(termEntities);
                    }

                    return result;

                }

                @Override
                public void onSuccess(HttpResponse3 result) {
                    super.onSuccess(result);

                    // 显示选择的结果
                    ((SelectTermContract.View2) SelectTermPresenter.this.getView()).showTerms((ArrayList) result.data());
                }

            });

        }else{
            ((SelectTermContract.View2) getView()).showNoSubjects();
        }
    }

    /**
     * Marks the book of each subject of the selected term as chosen in the version map.
     */
    private ArrayList<MapTermEntity> applyBookSelections() {

        if(selectedTerm != null && selectedTerm.subjectDTOs != null){

            for(MapSubjectEntity subject : selectedTerm.subjectDTOs){

                // Subjects absent from the map keep their flags; for a subject in the map, every
                // book is reset. For example, a map {s1: b2} with books b1 and b2 gives b1 false
                // and b2 true. This runs inside onBackground, so the entities change off the
                // calling thread.
                if(mapVersionEntityMap.containsKey(subject.subjectId)){
                    String bookId = mapVersionEntityMap.get(subject.subjectId);
                    ArrayList<MapBookEntity> books = subject.textbookVersionDTOs;
                    if(books != null){
                        for(MapBookEntity book : books){
                            book.bookSelected = TextUtils.equals(bookId, book.bookId);
                        }
                    }

                }
            }


        }
        return termEntityArrayList;
    }

}
