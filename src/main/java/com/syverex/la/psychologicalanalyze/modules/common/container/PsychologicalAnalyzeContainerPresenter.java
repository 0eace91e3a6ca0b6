/*
 * Loads the categories as soon as the presenter is created and sends the result to the view.
 * loadCategories submits a BaseProgressCallback whose onBackground calls
 * PsychologicalAnalyzeBiz.loadCategories. Before the call, the view receives the AboveAction and a
 * loading indicator; after it, the indicator is dismissed. On success, a null or empty list
 * becomes a "no_data" error scene, and any other list goes to showCategories. The callback's
 * isEmpty flag is set on success and also decides how later error scenes are shown.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;

import org.apache.commons.collections.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

public class PsychologicalAnalyzeContainerPresenter extends BasePresenter2 implements PsychologicalAnalyzeContainerContract.Presenter {

    /**
     * Set by field injection after the constructor returns, so it is not available inside the
     * constructor but is set by onCreate.
     */
    @Inject
    PsychologicalAnalyzeBiz mBiz;

    @Inject
    public PsychologicalAnalyzeContainerPresenter(PsychologicalAnalyzeContainerContract.View2 view) {
        super(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extras) {
        super.onCreate(savedInstanceState, extras);
        // Loading starts on every onCreate, including re-creation from saved state; no previously
        // loaded categories are reused.
        loadCategories();
    }

    public void loadCategories() {
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return fetchCategories();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                // The view gets the AboveAction before the loading indicator is shown. The isEmpty
                // flag passed along is whatever the callback held before this request.
                super.onBeforeCall(aboveAction);
                ((PsychologicalAnalyzeContainerContract.View2)getView()).setAboveAction(aboveAction);
                ((PsychologicalAnalyzeContainerContract.View2)getView()).showLoading("",isEmpty);
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3 rawResponse) {
                // Dismissal uses the same isEmpty flag that showLoading received.
                super.onFinishCall(rawResponse);
                ((PsychologicalAnalyzeContainerContract.View2)getView()).dismissLoading(isEmpty);
            }

            public HttpResponse3<List<PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory>> fetchCategories() {
                return mBiz.loadCategories();
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                // This is an unchecked cast. The data is expected to be a list because
                // categoriesApi declares a List of categories as its response type.
                List<PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory> datas = (List<PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory>) response.data();
                // CollectionUtils.isEmpty is true for both null and an empty list, so either case
                // shows the no_data scene.
                isEmpty = CollectionUtils.isEmpty(datas);
                if (isEmpty) {
                    ((PsychologicalAnalyzeContainerContract.View2) getView()).showErrorScene("no_data", response, isEmpty);
                } else {
                    ((PsychologicalAnalyzeContainerContract.View2) getView()).showCategories(datas);
                }
            }

            @Override
            public void showErrorScene(String errType, Object object) {
                // If the last success was empty, errors go to the view's three-argument
                // showErrorScene together with the flag. Otherwise the superclass decides.
                if (isEmpty) {
                    ((PsychologicalAnalyzeContainerContract.View2) getView()).showErrorScene(errType, object, isEmpty);
                } else {
                    super.showErrorScene(errType, object);
                }
            }
        });
    }

    @Override
    protected EmptyView getEmptyView() {
        // Delegates to createEmptyView, so a subclass can replace the placeholder view by
        // overriding that one method.
        return createEmptyView();

    }

    protected PsychologicalAnalyzeContainerContract.View2 createEmptyView() {
        return PsychologicalAnalyzeContainerContract.emptyView;
    }
}
