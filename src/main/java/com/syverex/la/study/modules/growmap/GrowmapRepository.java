/*
 * Wraps the growmap requests and stored preferences. Each fetch or save builds a parameter map,
 * adds the current user id from UserSession as memberId, and runs it through BaseTask.execute with
 * a StudyApi request, returning the HttpResponse3. Book selections are maps of bookId, subjectId
 * and termId, which buildBookList, buildSelectedBooks and saveBookSelection collect into lists for
 * submitSelections. The tip flag lives in app-wide prefs through PrefsFacade, while the last shown
 * subject for each term lives in the user's own prefs.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.study.constants.StudyApi;
import com.syverex.la.study.modules.growmap.entity.MapBookEntity;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/** 功能描述： 负责成长地图相关网络请求和数据本地化管理 */
@Singleton
public class GrowmapRepository extends BaseTask {

  @Inject public GrowmapRepository() {}
  /**
   * Set by field injection after the constructor runs. The last-subject methods below need it to
   * be set first.
   */
  @Inject UserManager userManager;

  /**
   * 查看章节详情接口
   *
   * @param chapterId 章节Id
   */
  public HttpResponse3 fetchChapterDetail(String chapterId) {
    Map<String, Object> param = new HashMap<>();
    // String concatenation turns a null id into the text "null".
    param.put("chapterId", chapterId + "");
    param.put("memberId", UserSession.getInstance().getUserId());
    return super.execute(StudyApi.chapterDetailRequest, param);
  }

  /**
   * 查看小节详情
   *
   * @param sectionId 小节Id
   */
  public HttpResponse3 fetchSectionDetail(String sectionId) {
    Map<String, Object> param = new HashMap<>();
    param.put("sectionId", sectionId + "");
    param.put("memberId", UserSession.getInstance().getUserId());
    return super.execute(StudyApi.sectionDetailRequest, param);
  }

  public HttpResponse3<SectionDetailListInfo> fetchSectionDetailList(
      String sectionId, int pageIndex) {
    Map<String, Object> param = new HashMap<>();
    param.put("sectionId", sectionId);
    param.put("pageIndex", pageIndex);
    // Page size is fixed at 10. The paging fields sit in a nested map under lessonListParamDTO,
    // with memberId at the top level beside it.
    param.put("pageSize", 10);

    Map<String, Object> requestParam = new HashMap<>();
    requestParam.put("memberId", UserSession.getInstance().getUserId());
    requestParam.put("lessonListParamDTO", param);
    return super.execute(StudyApi.sectionLessonListRequest, requestParam);
  }

  /** 查询最近学习记录 */
  public HttpResponse3<ArrayList<RecentlyLearnInfo>> fetchRecentlyLearn() {
    Map<String, Object> param = new HashMap<>();
    param.put("memberId", UserSession.getInstance().getUserId());
    return super.execute(StudyApi.recentlyLearnListRequest, param);
  }

  /** 获取学期教材版本列表 */
  public HttpResponse3 fetchTerms() {
    Map<String, Object> param = new HashMap<>();
    param.put("memberId", UserSession.getInstance().getUserId());
    return super.execute(StudyApi.textBookListRequest, param);
  }

  /** 查看当前版本的教材版本 */
  public HttpResponse3 fetchTermBooks(String termId, String subjectId, String bookId) {
    Map<String, Object> param = new HashMap<>();
    Map<String, String> paramDTO = new HashMap<>();
    paramDTO.put("subjectId", subjectId); // 科目id
    paramDTO.put("termId", termId); // 学期id
    paramDTO.put("bookId", bookId); // 教材id
    param.put("paramDTO", paramDTO);
    param.put("memberId", UserSession.getInstance().getUserId());
    return super.execute(StudyApi.mapDetailRequest, param);
  }

  /**
   * Each map entry becomes one book parameter, with the key as subjectId and the value as bookId,
   * in the map's own iteration order.
   */
  public List<Object> buildBookList(String termId, Map<String, String> map) {
    List<Object> books = new ArrayList<>();
    for (Map.Entry<String, String> entry : map.entrySet()) {
      Object book = buildBookParam(termId, entry.getKey(), entry.getValue());
      books.add(book);
    }

    return books;
  }

  /**
   * Keeps at most one book per subject: the first one flagged bookSelected. Subjects with no
   * flagged book add nothing. Example: subject A with book x unselected and books y and z
   * selected, plus subject B with none, yields one map {bookId=y, subjectId=A, termId}. Null
   * subject or book lists throw NullPointerException.
   */
  public List<Object> buildSelectedBooks(MapTermEntity term) {
    List<Object> paramTextBooks = new ArrayList<>();
    for (MapSubjectEntity subject : term.subjectDTOs) {
      List<MapBookEntity> texts = subject.textbookVersionDTOs;

      for (MapBookEntity entity : texts) {
        if (entity.bookSelected) {
          Object book =
              buildBookParam(term.termId, subject.subjectId, entity.bookId);
          paramTextBooks.add(book);
          break;
        }
      }
    }

    return paramTextBooks;
  }

  /**
   * A plain HashMap of three strings, returned as Object and placed in the lists that are sent as
   * studentBookDTOs.
   */
  private Object buildBookParam(String termId, String subjectId, String bookId) {
    Map<String, String> paramBook = new HashMap<>();
    paramBook.put("bookId", bookId); // 教材id
    paramBook.put("subjectId", subjectId); // 科目id
    paramBook.put("termId", termId); // 学期id
    return paramBook;
  }

  // 勾选保存教材
  public HttpResponse3 saveBookSelection(String termId, String subjectId, String bookId) {
    Object book = buildBookParam(termId, subjectId, bookId);
    List<Object> books = new ArrayList<>();
    books.add(book);
    // Saves a single book by sending a one-element list through the same request used for a bulk
    // save.
    return submitSelections(books);
  }

  public HttpResponse3 submitSelections(List<Object> books) {
    Map<String, Object> param = new HashMap<>();
    param.put("studentBookDTOs", books);
    param.put("memberId", UserSession.getInstance().getUserId());
    param.put("type", 1); // 保存类型
    return super.execute(StudyApi.saveStudentBookRequest, param);
  }

  //MAIN_GROW_MAP_TIP_SHOWED
  public boolean isTipShown() {
    return PrefsFacade.getBoolean("MAIN_GROW_MAP_TIP_SHOWED", false);
  }
  public void markTipShown() {
     PrefsFacade.putBoolean("MAIN_GROW_MAP_TIP_SHOWED", true);
  }

  /**
   * The key is the fixed prefix plus the term id, so term t7 reads GROW_MAP_LAST_SHOW_SUBJECTt7.
   * Returns null when nothing was saved.
   */
  public String getLastShownSubject(String termId) {
    return userManager.getUserPrefs().getString("GROW_MAP_LAST_SHOW_SUBJECT" + termId, (String) null);
  }

  public void saveLastShownSubject(String termId, String subjectId) {
    userManager.getUserPrefs().putString("GROW_MAP_LAST_SHOW_SUBJECT" + termId, subjectId);
  }
}
