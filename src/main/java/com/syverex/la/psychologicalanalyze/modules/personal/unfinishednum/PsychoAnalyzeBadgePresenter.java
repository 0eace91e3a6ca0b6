/*
 * Loads the unstarted-task badge every time the presenter resumes and pushes the result to its
 * View2. onResume calls loadBadgeNum, which submits a BaseProgressCallback. Its onBackground asks
 * the repository for the response, and its onSuccess casts the response data to
 * PsychoAnalyzeBadgeNumEntity and calls refreshViewForUnfinishedNum. getEmptyView gives
 * BasePresenter2 the contract's no-op EMPTY_VIEW.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

public class PsychoAnalyzeBadgePresenter extends BasePresenter2 implements PsychoAnalyzeBadgeContract.Presenter {

    /**
     * Built directly instead of injected; it is shared by every load this presenter submits.
     */
    BadgeNumRepository repository = new BadgeNumRepository();

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public PsychoAnalyzeBadgePresenter(PsychoAnalyzeBadgeContract.View2 view) {
        super(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the badge current after the user returns to the screen.
        loadBadgeNum();

    }


    @Override
    public void loadBadgeNum() {
        // The request runs only when this preference is false. With the key unset, the default of
        // true skips loading and the view keeps its previous count.
        if(!PrefsFacade.getBoolean("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC", true)){
            submitTask(new BaseProgressCallback() {

                @Override
                public Object onBackground() {
                    return fetchBadgeNum();
                }

                public HttpResponse3<PsychoAnalyzeBadgeNumEntity> fetchBadgeNum() {
                    return repository.fetchBadgeNum();
                }

                @Override
                public void onSuccess(HttpResponse3 httpResponse3) {
                    super.onSuccess(httpResponse3);
                    if(httpResponse3 != null){
                        // The cast relies on the response data being the entity type; a null
                        // response or null data leaves the view untouched.
                        PsychoAnalyzeBadgeNumEntity psychoAnalyzeBadgeNumEntity = (PsychoAnalyzeBadgeNumEntity) httpResponse3.data();
                        if(psychoAnalyzeBadgeNumEntity != null){
                            ((PsychoAnalyzeBadgeContract.View2) getView()).refreshViewForUnfinishedNum(psychoAnalyzeBadgeNumEntity);
                        }
                    }

                }
            });
        }

    }

    protected PsychoAnalyzeBadgeContract.View2 createEmptyView() {
        return PsychoAnalyzeBadgeContract.EMPTY_VIEW;
    }
}
