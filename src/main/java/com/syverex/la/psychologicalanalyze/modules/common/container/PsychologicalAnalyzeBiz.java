/*
 * Business layer that loads the analysis categories by delegating to an injected
 * CategoriesRequest. CategoriesRequest builds an empty parameter map, runs categoriesApi through
 * BaseTask.execute and returns the HttpResponse3 to the caller.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PsychologicalAnalyzeBiz {

    @Inject
    public PsychologicalAnalyzeBiz() {
    }

    /**
     * Filled by field injection after construction. loadCategories throws NullPointerException on
     * an instance built without injection.
     */
    @Inject
    CategoriesRequest mPsychologicalAnalyzeManager;

    public HttpResponse3 loadCategories() {
        return mPsychologicalAnalyzeManager.requestCategories();
    }

    public static class CategoriesRequest extends BaseTask {
        @Inject
        public CategoriesRequest() {
        }

        public HttpResponse3 requestCategories() {
            // The categories endpoint is called with no parameters, and a new map is built for
            // each call.
            Map<String, Object> params = new HashMap<>();
            return super.execute(PsychologicalAnalyzeApi.categoriesApi, params);
        }
    }
}
