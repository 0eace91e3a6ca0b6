/*
 * Loads the terms and textbooks for the subject id taken from the launch intent, tracks which term
 * and textbook the user picks, and saves that choice. loadTextbooks fetches the list and passes it
 * to showTerms, which picks the pre-selected term and shows its books. onTermSelected and
 * onTextbookSelected update the choice, and onRetry sends the save, closes the screen with the
 * chosen book and posts a change event. pageRequest and saveRequest act as in-flight guards, so a
 * repeat call does not start a duplicate request.
 */
package com.syverex.la.training.modules.textbook;

import android.content.Intent;
import android.os.Bundle;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseResultCallback;
import com.syverex.la.framework.event.TrainTextbookChangeEvent;
import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.router.annotation.ParamName;
import com.syverex.la.training.modules.home.TrainDataManager;
import com.valvotro.opencourse.entity.TermTextbookData;
import com.valvotro.opencourse.entity.TermTextbookEntity;
import com.valvotro.opencourse.entity.TextbookEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectTextbookPresenter extends BasePresenter2 implements TextbookContract.TextbookPresenter {
    @SelectTextbookActivityModule.SubjectId
    @Inject
    @ParamName(name = "subjectId")
    String subjectId;

    @Inject
    EventBus2 eventManager;

    @Inject
    TrainDataManager trainManager;

    /**
     * Null until the first successful load. Several branches check it to choose between
     * full-screen loading or error states and keeping the content already shown.
     */
    private List<TermTextbookEntity> terms;

    private TaskBuilder pageRequest;

    private TaskBuilder saveRequest;

    private TermTextbookEntity selectedTerm;

    private TextbookEntity selectedTextbook;

    @Inject
    public SelectTextbookPresenter(TextbookContract.TextbookView view) {
        super(view);
    }

    /** The fields above are the intent's extras (the route's bundle), not saved state. */
    @Override
    protected Bundle getParamBundle(Intent intent, Bundle savedInstanceState) {
        return intent.getExtras();
    }

    @Override
    protected EmptyView getEmptyView() {
        // Handed to the base class through createEmptyView, which subclasses may override with
        // another TextbookView.
        return createEmptyView();
    }

    protected TextbookContract.TextbookView createEmptyView() {
        return new EmptyTextbookView();
    }

    @Override
    public void loadTextbooks() {
        // Does nothing while a fetch is already running. Both callbacks clear pageRequest so later
        // retries can run.
        if (pageRequest != null) {
            return;
        }

        // Sends no request without network. The error scene appears only when nothing has loaded
        // yet, so earlier terms otherwise stay on screen.
        if (!trainManager.isNetworkAvailable()) {
            if (terms == null) {
                ((TextbookContract.TextbookView) getView()).hideLoading();
            }
            return;
        }

        if (terms == null) {
            ((TextbookContract.TextbookView) getView()).showFirstLoading();
        }

        pageRequest = trainManager.fetchTextbooks(subjectId, new BaseResultCallback<TermTextbookData>(this) {
            @Override
            public void onSuccess(HttpResponse3<TermTextbookData> response) {
                super.onSuccess(response);

                // Requires response.data() to be non-null. terms itself may be null, which the
                // check below treats as empty.
                terms = response.data().terms;

                pageRequest = null;

                // A non-empty list reveals the content and renders it. An empty or null list calls
                // finishActivity, which in SelectTextbookActivity only shows the content layer.
                if (terms != null && terms.size() > 0) {
                    ((TextbookContract.TextbookView) SelectTextbookPresenter.this.getView()).showError();
                    SelectTextbookPresenter.this.showTerms(terms);
                } else {
                    ((TextbookContract.TextbookView) SelectTextbookPresenter.this.getView()).finishActivity();
                }
            }

            @Override
            public void onFailure(HttpResponse3 response) {
                pageRequest = null;

                // After an earlier successful load, a failure leaves the old terms visible.
                if (terms == null) {
                    ((TextbookContract.TextbookView) SelectTextbookPresenter.this.getView()).showEmptyView();
                }
            }
        });
    }

    private void showTerms(List<TermTextbookEntity> terms) {
        // Falls back to index 0 when no term is flagged. For example, flags false, true, false
        // pick index 1, and all false pick 0. The caller ensures terms is non-empty.
        int selectedIndex = 0;
        for (int i = 0; i < terms.size(); i ++) {
            if (terms.get(i).selected) {
                selectedIndex = i;
                break;
            }
        }

        ((TextbookContract.TextbookView) getView()).showTerms(terms);

        // Set here so onTermSelected has a current term to compare against.
        selectedTerm = terms.get(selectedIndex);
        ((TextbookContract.TextbookView) getView()).selectTerm(selectedIndex);

        if (selectedIndex < terms.size()) {
            ((TextbookContract.TextbookView) getView()).showTextbooks(terms.get(selectedIndex).textbooks);
        } else {
            ((TextbookContract.TextbookView) getView()).showTextbooks(null);
        }
    }

    @Override
    public void onTermSelected(TermTextbookEntity term) {
        // Re-picking the current term changes nothing. The match is by termId, so any term with
        // the same id counts as the same term.
        if (selectedTerm.termId == term.termId) {
            return;
        }

        // Drops the textbook choice, so confirm cannot save a book from another term.
        selectedTextbook = null;
        selectedTerm = term;

        for (int i = 0; i < terms.size(); i ++) {
            if (terms.get(i).termId == term.termId) {
                ((TextbookContract.TextbookView) getView()).selectTerm(i);

                ArrayList<TextbookEntity> textbooks = terms.get(i).textbooks;
                if (textbooks != null) {
                    for (TextbookEntity textbook: textbooks) {
                        // Clears every book's selected flag so the new list shows no selection,
                        // matching selectedTextbook being null.
                        textbook.setSelected(false);
                    }
                }

                ((TextbookContract.TextbookView) getView()).showTextbooks(textbooks);

                return;
            }
        }
    }

    @Override
    public void onTextbookSelected(TextbookEntity textbook) {
        // Only records the pick, and nothing is sent until onRetry.
        selectedTextbook = textbook;
    }

    @Override
    public void onRetry() {
        // Ignores confirm taps while a save is in flight.
        if (saveRequest != null) {
            return;
        }

        // With a term or textbook missing, shows the no-selection toast through hideError instead
        // of saving.
        if (selectedTerm == null || selectedTextbook == null) {
            ((TextbookContract.TextbookView) getView()).hideError();
            return;
        }

        // The request takes the id as text, for example termId 3 becomes "3".
        String termId = String.valueOf(selectedTerm.termId);
        String textbookId = selectedTextbook.getTextbookId();

        ((TextbookContract.TextbookView) getView()).showRefreshing(true);
        // The loading overlay was shown just before sending, and both callbacks dismiss it.
        saveRequest = trainManager.updateTextbook(subjectId, termId, textbookId, new BaseResultCallback<Void>(this) {
            @Override
            public void onSuccess(HttpResponse3<Void> response) {
                super.onSuccess(response);

                ((TextbookContract.TextbookView) SelectTextbookPresenter.this.getView()).showRefreshing(false);
                ((TextbookContract.TextbookView) SelectTextbookPresenter.this.getView()).showSelectedTextbook(selectedTextbook);

                // Posted after the view is asked to finish, so subscribers learn the textbook
                // changed.
                eventManager.post(new TrainTextbookChangeEvent());
            }

            @Override
            public void onFailure(HttpResponse3 response) {
                // allow the save to be tried again
                saveRequest = null;

                ((TextbookContract.TextbookView) SelectTextbookPresenter.this.getView()).showRefreshing(false);
            }
        });
    }

    /**
     * Back never saves: the view receives null and finishes with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        ((TextbookContract.TextbookView) getView()).showSelectedTextbook(null);
    }
}
