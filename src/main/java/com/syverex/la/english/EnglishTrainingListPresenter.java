/*
 * Pages through the listen-training test-paper list and keeps per-paper grades up to date. refresh
 * and loadNextPage both call loadPage, which submits a task to fetch one page from
 * TrainingListModel. That task counts the page in pageCount, keeps it as currentEntity and, on the
 * last page, adds a separator row and the recommend list before passing the page's list to
 * showTestPapers. A finishEnglishChallengeEvent triggers a grade fetch for one paper and updates
 * the matching row of testPaperList in place. The presenter itself only clears testPaperList and
 * updates it in place; holders of the list from getTestPaperList share it.
 */
package com.syverex.la.english;

import android.support.annotation.Nullable;

import com.syverex.la.english.model.cache.TrainingListModel;
import com.syverex.la.english.model.entity.EnglishTrainingListEntity;
import com.syverex.la.english.model.entity.LastListenGradeEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.h5.protocol.english.event.FinishEnglishChallengeEvent;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class EnglishTrainingListPresenter extends BasePresenter2 implements EnglishTrainingListContract.Presenter {



  /**
   * Assigned by field injection after construction, so it is null inside the constructor.
   */
  @Inject
  TrainingListModel manager;

  /**
   * The last page whose response had data. It stays null until such a page arrives, and while it
   * is null loadNextPage returns false.
   */
  private EnglishTrainingListEntity currentEntity;
  /**
   * Counts successful page responses since the last refresh, empty ones included; the next page
   * requested is pageCount + 1. For example, after a refresh and one forward load both succeed,
   * pageCount is 2 and loadNextPage asks for page 3.
   */
  private int pageCount;

  @Inject
  public EnglishTrainingListPresenter(EnglishTrainingListContract.View2 view) {
    super(view);
  }

  @Override
  protected EmptyView getEmptyView() {
    return createEmptyView();
  }

  /**
   * List returned by getTestPaperList. onItemClick positions and grade updates index into it.
   */
  private List<EnglishTrainingListEntity.TestPaperListBean> testPaperList =new ArrayList<>();

  @Override
  public void refresh(){
    // pageCount only advances when a response arrives, so a second refresh issued before the first
    // one's response also requests page 1.
    pageCount=0;
    loadPage(pageCount +1,true);
  }


  @Override
  public boolean loadNextPage(){
    boolean hasMore=false;
    if(currentEntity!=null) {
      // The page actually requested is pageCount + 1, not currentPage + 1; the two agree while
      // every earlier page response arrived in order. For example, currentPage 2 of totalPages 5
      // gives hasMore true and requests page 3.
      hasMore = currentEntity.getCurrentPage() != currentEntity.getTotalPages();
      if (hasMore)
        loadPage(pageCount + 1,false);
    }
    return hasMore;
  }

  @Override
  public void onItemClick(int pos) {
    // pos indexes testPaperList, which must already hold that row; otherwise get throws
    // IndexOutOfBoundsException.
    EnglishTrainingListEntity.TestPaperListBean testPaperListBean=testPaperList.get(pos);
    //bizType 为 "0" 的是推荐列表前的分隔项
    if("0".equals(testPaperListBean.getBizType()))
      return;
    ((EnglishTrainingListContract.View2) getView()).navigateToPaper(testPaperListBean.getName(),testPaperListBean.getTestPaperId(),testPaperListBean.getListenStudentId());
  }

  /**
   * page is 1-based. reset is true only when called from refresh, and it decides whether
   * testPaperList is cleared and setHasMore is sent.
   */
  private void loadPage(final int page, final boolean reset) {
    submitTask(new BaseProgressCallback() {
      @Override
      public Object onBackground() {
        return fetchPage();
      }

      @Override
      public void onBeforeCall(AboveAction action) {
        ((EnglishTrainingListContract.View2) getView()).showLoading(null,isEmpty);
        ((EnglishTrainingListContract.View2) getView()).setAboveAction(action);
      }

      @Override
      protected void onFinishCall(@Nullable HttpResponse3 response) {
        ((EnglishTrainingListContract.View2) getView()).dismissLoading(response != null && response.success());
      }

      public HttpResponse3<EnglishTrainingListEntity> fetchPage(){
        return manager.fetchListenTrainingList(page);
      }

      @Override
      public void onSuccess(HttpResponse3 response) {
        super.onSuccess(response);
        // Incremented before the data check, so a page with no usable data still advances
        // pageCount.
        pageCount++;
       // hasValidData accepts a page that has either test papers or recommendations, so a last
       // page holding only recommendations still counts as data.
       if(hasValidData(response)){

          isEmpty=false;
          currentEntity = (EnglishTrainingListEntity) response.data();

          // A null paper list is replaced with an empty one so that the separator and
          // recommendations below can be added to it.
          if(currentEntity.getTestPaperList()==null){
            currentEntity.setTestPaperList(new ArrayList<>());
          }

         //最后一页时，在分隔项之后追加推荐列表
         if(currentEntity.getCurrentPage()>=currentEntity.getTotalPages()&&currentEntity.getRecommendList()!=null&&currentEntity.getRecommendList().size()>0){
           // The separator is added only when rows sit above it: earlier rows while paging
           // forward, or papers on this same page. For example, a refresh whose only page has no
           // papers but three recommendations shows just those three, with no separator.
           if((testPaperList.size()>0&&!reset)||currentEntity.getTestPaperList().size()>0){
             EnglishTrainingListEntity.TestPaperListBean bean= new EnglishTrainingListEntity.TestPaperListBean();
             bean.setBizType(String.valueOf(0));
             currentEntity.getTestPaperList().add(bean);
           }
           currentEntity.getTestPaperList().addAll(currentEntity.getRecommendList());
         }

          // setHasMore is sent only on refresh; while paging forward, the view's flag is left as
          // it was.
          if(reset){
            testPaperList.clear();
            ((EnglishTrainingListContract.View2) getView()).setHasMore(currentEntity.getCurrentPage()<currentEntity.getTotalPages());
          }

          isEmpty=false;
          ((EnglishTrainingListContract.View2) getView()).showTestPapers(currentEntity.getTestPaperList());
        }else {
          ((EnglishTrainingListContract.View2) getView()).setHasMore(false);
         // With no data and an empty testPaperList, the no_data error is shown, with reset as its
         // resetBusAbove.
         if(testPaperList.isEmpty()){
           ((EnglishTrainingListContract.View2) getView()).showErrorScene("no_data",null,reset);
         }
         else{
           // Otherwise the view receives an empty page; on refresh, testPaperList is emptied
           // first.
           if(reset){
             testPaperList.clear();
           }
           ((EnglishTrainingListContract.View2) getView()).showTestPapers(new ArrayList<>());
         }
        }
      }

      @Override
      public void showErrorScene(String message, Object data) {
        ((EnglishTrainingListContract.View2) getView()).showErrorScene(message,data,isEmpty);
      }
    });
  }

  /**
   * Evaluates as: response and data both non-null, and either list non-empty. The recommend check
   * sits outside the inner parentheses, but && binds tighter than ||, so that grouping holds.
   */
  private boolean hasValidData(HttpResponse3<EnglishTrainingListEntity> response) {
    return (response!=null && response.data()!=null&&((
        response.data().getTestPaperList()!=null&&response.data().getTestPaperList().size()>0)||
        response.data().getRecommendList()!=null&&response.data().getRecommendList().size()>0));
  }


  /**
   * Returns the field itself, so callers see the clearing and grade updates made here, and any
   * change a caller makes is seen by onItemClick.
   */
  public List<EnglishTrainingListEntity.TestPaperListBean> getTestPaperList() {
    return testPaperList;
  }

  protected EnglishTrainingListContract.View2 createEmptyView() {
    return EnglishTrainingListContract.EMPTY_VIEW;
  }



  @Override
  protected boolean needEventBus(){
    return true;
  }
  @Subscriber(tag = "finishEnglishChallengeEvent")
  public void onFinishEnglishChallengeEvent(FinishEnglishChallengeEvent event){
    if(event!=null){
      // event.result is used as the test paper id for the grade fetch.
      loadLastListenGrade(event.result);
    }
  }

  private void loadLastListenGrade(final String testPaperId){
    submitTask(new BaseProgressCallback() {
      @Override
      public Object onBackground() {
        return fetchGrade();
      }

      public HttpResponse3<LastListenGradeEntity> fetchGrade(){
        return manager.fetchListenGrade(testPaperId);
      }

      @Override
      public void onSuccess(HttpResponse3 response) {
        super.onSuccess(response);
        // A response with no grade data leaves the list untouched.
        if (response == null || response.data() == null)
          return;
        LastListenGradeEntity entity= (LastListenGradeEntity) response.data();
        // Scans the list for the first row whose non-null test paper id equals the graded one;
        // only that row is updated and its index passed to notifyItemChanged. If no row matches,
        // nothing changes.
        for (int i = 0; i < testPaperList.size(); i++) {
          EnglishTrainingListEntity.TestPaperListBean bean= testPaperList.get(i);
          if(bean.getTestPaperId()!=null&&bean.getTestPaperId().equals(entity.getTestPaperId())){
            bean.setChallengeCount(entity.getChallengeCount());
            bean.setLastGrade(entity.getLastGrade());
            bean.setListenStudentId(entity.getListenStudentId());
            ((EnglishTrainingListContract.View2) getView()).notifyItemChanged(i);
            break;
          }
        }
      }
    });
  }
}
