/*
 * Drives the growmap screen. It takes a term list, picks the term flagged termSelected, caches
 * that term's subject book lists in the shared bookEntityMap, and tells the view to show either
 * that term or the whole list. setTerms receives every new list, whether it comes from the
 * network, a saved instance state or an activity result. While a term is selected, loadTerms shows
 * it again without a request, and selectSubject and getSubjectInfo read its subjects by position.
 */
package com.syverex.la.study.modules.growmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.study.constants.GrowMapLog;
import com.syverex.la.study.modules.growmap.bean.SubjectBookInfo;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class GrowmapPresenterImpl extends BasePresenter2<GrowmapContract.GrowmapView>
    implements GrowmapContract.GrowmapPresenter {

  private static final Logger LOG = GrowMapLog.logger;

  /**
   * The term last picked by setTerms, or null when the latest list had no term flagged
   * termSelected.
   */
  private MapTermEntity selectedTerm;

  /**
   * Shared map from subject id to book list. setTerms overwrites entries for the selected term's
   * subjects and never removes older ones.
   */
  @Inject HashMap<String, List<MapBookEntity>> bookEntityMap;
  @Inject GrowmapRepository manager;
  @Inject UserManager userManager;

  @Override
  protected EmptyView getEmptyView() {
    return getFallbackView();
  }

  @Inject
  public GrowmapPresenterImpl(GrowmapContract.GrowmapView view) {
    super(view);
  }

  @Override
  public void onCreate(Bundle savedInstanceState, Bundle extras) {
    super.onCreate(savedInstanceState, extras);
    // Restores the list written in onSaveInstanceState. setTerms works out the selected term again
    // from that list, so the selection is not saved separately.
    if (savedInstanceState != null) {
      ArrayList<MapTermEntity> state =
          (ArrayList<MapTermEntity>) savedInstanceState.getSerializable(STATE_TERMS);
      if (state != null) {
        LOG.debug("initSelectTerm onCreate");
        setTerms(state);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 with RESULT_OK is handled. A null data intent or an extra that is not an
    // ArrayList throws into the catch. A missing extra reaches setTerms as null.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      try {
        ArrayList<MapTermEntity> terms =
            (ArrayList<MapTermEntity>) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
        LOG.debug("initSelectTerm onActivityResult");
        setTerms(terms);
      } catch (Exception e) {
        // 返回结果无法解析时忽略
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // terms may be null here, and onCreate then skips the restore.
    outState.putSerializable(STATE_TERMS, terms);
  }

  protected GrowmapContract.GrowmapView getFallbackView() {
    return GrowmapContract.NO_OP_VIEW;
  }

  @Override
  public void loadTerms() {
    // 获取如果已选择教材，则先显示界面
    if (showTerm(selectedTerm)) {
      return;
    }
    // With no selected term, fetches the list off the main thread. onSuccess passes it to
    // setTerms, which shows either the selected term or the whole list.
    submitTask(
        new BaseProgressCallback<ArrayList<MapTermEntity>>() {
          @Override
          public Object onBackground() {
            return requestTerms();
          }

          @Override
          public void onBeforeCall(AboveAction aboveAction) {
            getView().setAboveAction(aboveAction);
            getView().showLoading(null, isEmpty);
          }

          @Override
          public void onAfterCall() {
            getView().dismissLoading(true);
          }

          @Override
          public void showErrorScene(String message, Object data) {
            getView().showErrorScene(message, data, isEmpty);
          }

          public HttpResponse3<ArrayList<MapTermEntity>> requestTerms() {
            return manager.fetchTerms();
          }

          @Override
          public void onSuccess(HttpResponse3<ArrayList<MapTermEntity>> response) {
            setTerms(response.data());
          }
        });
  }

  /**
   * Returns false only for a null entity. Example: subjects [math, english, physics] with saved id
   * english give waitOther false and index 1. Zero or one subject gives true and -1, and a null
   * list gives false and -1. isEmpty is cleared before the view call.
   */
  private boolean showTerm(MapTermEntity entity) {
      if (entity != null) {
        String subject = manager.getLastShownSubject(entity.termId);
        int selectedSubject = -1;
        boolean waitOther = false;
        List<MapSubjectEntity> subjects = entity.subjectDTOs;
        if (null != subjects) {
          if (subjects.size() <= 1) {
            waitOther = true;
          } else {
            int i = 0;
            for (MapSubjectEntity e : subjects) {
              // TextUtils.equals treats two nulls as equal, so with no saved subject, a subject
              // whose id is null is matched.
              if (TextUtils.equals(e.subjectId, subject)) {
                selectedSubject = i;
                break;
              }
              i++;
            }
          }
        }
        isEmpty = false;
        getView()
            .showSelectedTerm(
                entity,
            waitOther,selectedSubject);
        return true;
      }
      return false;
  }

  @Override
  public void restoreTerms() {
    if (terms != null) {
      getView().showTerms(terms, true);
    }
  }

  private static final String STATE_TERMS = "STATE_TERMS";
  private volatile ArrayList<MapTermEntity> terms;

  public void setTerms(ArrayList<MapTermEntity> terms) {
    // 获取当前显示的教材映射
    MapTermEntity term = null;
    if (terms != null) {
      // The first entity flagged termSelected wins, and any later flagged ones are ignored.
      for (MapTermEntity entity : terms) {
        if (entity.termSelected) {
          term = entity;
          break;
        }
      }
    }
    this.terms = terms;
    // Assigned even when null, so a list with no selected term makes the next loadTerms fetch
    // again.
    this.selectedTerm = term;
    if (term != null) {
      List<MapSubjectEntity> subjects = term.subjectDTOs;
      if (null != subjects) {
        for (MapSubjectEntity e : subjects) {
          String subject = e.subjectId;
          bookEntityMap.put(subject, e.textbookVersionDTOs);
        }
      }
      showTerm(term);
    } else {
      getView().showTerms(terms, false);
    }
  }

  @Override
  public void selectSubject(int position) {
    if (selectedTerm != null) {
      List<MapSubjectEntity> subjects = selectedTerm.subjectDTOs;
      // Positions out of range are ignored. A valid position saves the subject id under this term,
      // and showTerm uses it to preselect that subject next time.
      if (position >= 0 && position < subjects.size()) {
        MapSubjectEntity subject = subjects.get(position);
        manager.saveLastShownSubject(selectedTerm.termId, subject.subjectId);
      }
    }
  }

  @Override
  public SubjectBookInfo getSubjectInfo(int position) {
    if (selectedTerm != null) {
      List<MapSubjectEntity> subjects = selectedTerm.subjectDTOs;
      // Returns null when no term is selected or the position is out of range. Otherwise a fresh
      // SubjectBookInfo holds the term id, the subject's name and id, and its book list.
      if (position >= 0 && position < subjects.size()) {
        MapSubjectEntity subject = subjects.get(position);
        SubjectBookInfo subjectBookInfo = new SubjectBookInfo();
        subjectBookInfo.id = selectedTerm.termId;
        subjectBookInfo.coverUrl = subject.subjectName;
        subjectBookInfo.name = subject.subjectId;
        subjectBookInfo.books = subject.textbookVersionDTOs;

        return subjectBookInfo;
      }
    }

    return null;
  }

  @Override
  public void dismissTip() {
    // The flag is saved first, so the repository's isTipShown reports true from then on.
    manager.markTipShown();
    getView().hideTip();
  }
}
