/*
 * Presenter for the English web page. It receives EXAM_ID and DEFAULT_TITLE as annotated fields
 * filled from the starting intent's extras. In onCreate, if an exam id is present, it asks the
 * view to show a waiting dialog with the title and the id. Among the launchers shown, only
 * startExam with an empty listenStudentId puts EXAM_ID.
 */
package com.syverex.la.english;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.router.annotation.ParamName;

import javax.inject.Inject;

public class WebViewActivityEnglishPresenter extends BasePresenter2<WebViewEnglishContract.WebViewEnglishView>
        implements WebViewEnglishContract.WebViewEnglishPresenter {
    @ParamName(name = "EXAM_ID")
    public String examId;

    @ParamName(name = "DEFAULT_TITLE")
    public String defaultTitle;

    @Override
    protected EmptyView getEmptyView() {
        return getDefaultEmptyView();
    }

    @Inject
    public WebViewActivityEnglishPresenter(WebViewEnglishContract.WebViewEnglishView view){
        super(view);
    }

    protected WebViewEnglishContract.WebViewEnglishView getDefaultEmptyView(){
        return WebViewEnglishContract.EMPTY_VIEW;
    }

    /** The fields above are the intent's extras (startExam's arguments), not saved state. */
    @Override
    protected Bundle getParamBundle(Intent intent, Bundle savedInstanceState) {
        // savedInstanceState is ignored, so the parameters always come from the intent as it was
        // launched.
        return intent.getExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        super.onCreate(savedInstanceState, arguments);
        // An empty or absent EXAM_ID means no dialog is shown, for example when an overview page
        // is opened.
        if (!TextUtils.isEmpty(examId)){
            getView().showWaitingDialog(defaultTitle,examId);
        }

    }
}
