/*
 * Drives a course search screen: it keeps a locally stored search history, sends paged keyword
 * searches to a remote service, and pushes results, titles and loading state to the view. init
 * must run first. It picks the request kind from the intent, opens the history database, creates
 * the history and result lists handed to the view, loads the history and builds the one background
 * task that matches the request kind. A search from typed text or from a history entry resets to
 * page 1 and goes through fetch, while clearInput submits the same task again to load the next
 * page. Both task variants share keyword, pageIndex, searchResults and searchState with the
 * presenter, and their success handlers choose between matched courses, recommendations or an
 * empty result.
 */
package com.syverex.la.mix;

import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.database.DownloadDatabase;
import com.syverex.la.framework.model.entity.SearchHistoryInfo;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.mix.api.SearchService;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.valvotro.moses2.app.AppTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SearchCourseEntity;
import com.valvotro.opencourse.entity.SearchResultData;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter2 implements SearchContract.SearchPresenter {
    /**
     * Set by the members injector after construction rather than by the constructor, so it is
     * still null inside the constructor; both tasks call it from their background step.
     */
    @Inject
    SearchService manager;

    //通讯
    private BaseProgressCallback<SearchResultData> recommendTask;
    /**
     * init creates only one of these two tasks, according to searchType, and the other stays null;
     * fetch and clearInput test the same searchType, so they submit the one that exists.
     */
    private BaseProgressCallback<SearchResultData> searchTask;
    //搜索类型，默认为0，为1时使用定制请求接口
    private int searchType = 0;

    //搜索结果状态（0无搜索结果，1搜索出匹配课程，2搜索出推荐课程）
    private int searchState;
    //当前页数
    private int pageIndex;


    //关键词
    private String keyword;
    //搜索历史记录
    private List<SearchHistoryInfo> historyList;
    //搜索到的课程列表
    private List<SearchCourseEntity> searchResults;

    /**
     * History store obtained in init; every history read and write goes through it, and each
     * DbException is printed and otherwise ignored.
     */
    private DbUtils database;
    //开始搜索的时间，用于计算获取搜索结果的耗时
    private long startTime;
    //向统计服务上报该关键字
    private String statStatKeyword;

    @Inject
    public SearchPresenter(SearchContract.SearchView view) {
        super(view);
    }

    /**
     * Returns the contract's constant EMPTY_VIEW, which getEmptyView passes to the base class.
     */
    protected SearchContract.SearchView createEmptyView() {
        return SearchContract.EMPTY_VIEW;
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }


    //加载历史记录（显示最近十条，前后各加一个空项）
    @Override
    public void clearHistory() {
        // Reloads rather than clears: the in-memory list is emptied, then refilled with the ten
        // newest rows (createDate descending) with a blank entry at each end. With no rows, or on
        // a DbException, the list stays empty and no blanks are added; for example, 4 stored rows
        // give a list of 6 entries.
        try {
            historyList.clear();
            List<SearchHistoryInfo> list = database.findAll(Selector.from(SearchHistoryInfo.class).orderBy("createDate", true).limit(10));
            if (list == null || list.size() == 0) {
                return;
            }
            historyList.add(new SearchHistoryInfo());
            historyList.addAll(list);
            historyList.add(new SearchHistoryInfo());
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //删除该历史记录
    @Override
    public void deleteHistory(int position) {
        // Deletes the stored row first, then the in-memory entry. A size of 3 means one real entry
        // between the two blank padding items, so removing it clears the blanks as well; for
        // example, [blank, A, blank] becomes []. The view's showNetworkError is then called once
        // the list has changed.
        deleteHistoryById(historyList.get(position).getId());
        if (historyList.size() == 3) {
            historyList.clear();
        } else {
            historyList.remove(position);
        }
        ((SearchContract.SearchView) getView()).showNetworkError();
    }

    //获取搜索结果（课程）列表
    @Override
    public List<SearchCourseEntity> getCourseResults() {
        // Returns the same list instance the view received in init; it is cleared and appended to
        // in place, never replaced.
        return searchResults;
    }

    //通过某个关键字搜索
    @Override
    public void removeHistoryAt(int position) {
        // Searches again with a history entry's text: shows the text and its length in the view,
        // restarts at page 1 and fetches, then bumps only that row's createDate so it sorts first
        // the next time history loads. Unlike search, no row is deleted or inserted here.
        keyword = historyList.get(position).getContent();
        ((SearchContract.SearchView) getView()).showKeyword(keyword, keyword.length());
        pageIndex = 1;
        searchResults.clear();
        fetch(keyword);
        updateHistoryTime(historyList.get(position).getId());
    }

    @Override
    public int getHistoryCount() {
        // Returns searchState, not a history size: 0 means no results, 1 matched courses and 2
        // recommendations, as set by page-1 success handling.
        return searchState;
    }


    //searchType 0：搜索请求（searchPaged）
    //searchType 1：定制发送请求（searchByContent）
    @Override
    public void init(Intent intent) {
        // Defaults to the paged search request; only a non-null intent can change it, through the
        // mSearchType extra, and any non-zero value selects the searchByContent task.
        searchType = 0;
        if (intent != null) {
            searchType = intent.getIntExtra("mSearchType", 0);
        }
        // Every other presenter method depends on what is set up from here on: the database, both
        // lists and the task. The two lists go to the view once, so later code changes them in
        // place instead of reassigning them.
        database = DownloadDatabase.getInstance().getDbUtils();
        //用于存储搜索历史记录
        historyList = new ArrayList<>();
        //用于存储搜索结果
        searchResults = new ArrayList<>();
        ((SearchContract.SearchView) getView()).showHistoryAndCourses(historyList, searchResults);
        pageIndex = 1;
        // Despite its name, this call fills historyList from the stored history.
        clearHistory();

        if (searchType == 0) {
            // Task for searchType 0. Its background step calls searchPaged with the current user
            // id, keyword and pageIndex, 10 items per page. keyword and pageIndex are read when
            // the task runs, so they must be set before it is submitted.
            searchTask = new BaseProgressCallback<SearchResultData>() {
                @Override
                public Object onBackground() {
                    return fetchSearchResult();
                }

                @Override
                public void onBeforeCall(AboveAction mode) {
                    super.onBeforeCall(mode);
                    ((SearchContract.SearchView) getView()).showLoading(0, null, isEmpty);
                }

                @Override
                protected void onFinishCall(@Nullable HttpResponse3 rsp) {
                    super.onFinishCall(rsp);
                    ((SearchContract.SearchView) getView()).dismissLoading(0, true);
                }

                //请求查询结果
                public HttpResponse3<SearchResultData> fetchSearchResult() {
                    return manager.searchPaged(AccountManager.getUserId(AppContext.getContext()), keyword, pageIndex, 10);
                }

                @Override
                public void onSuccess(HttpResponse3 response) {
                    super.onSuccess(response);
                    // A null response or payload stops here, so hideContent is not called and
                    // pageIndex stays unchanged.
                    if (response == null || response.data() == null) {
                        return;
                    }
                    //获取商品结果列表
                    ArrayList<SearchCourseEntity> commotities = ((SearchResultData) response.data()).getCommodityList();
                    //获取到推荐列表
                    ArrayList<SearchCourseEntity> recommends = ((SearchResultData) response.data()).getRecommendList();
                    // Only page 1 reports analytics, chooses between matches and recommendations
                    // and sets searchState. startTime and statStatKeyword come from fetch, so the
                    // reported time runs from submission to this callback.
                    if (pageIndex == 1) {
                        int searchTotal = ((SearchResultData) response.data()).getTotal();
                        long consume = SystemClock.elapsedRealtime() - startTime;
                        AppTracker.getInstance().trackSearchEvent(statStatKeyword, searchTotal, consume, null); //埋点上传
                        //搜索到相关课程，并展示
                        if (commotities != null && commotities.size() != 0) {
                            searchResults.addAll(commotities);
                            ((SearchContract.SearchView) getView()).showCourses(searchResults);
                            String headTitle = "为你找到了" + ((SearchResultData) response.data()).getTotal() + "个相关课程";
                            SpannableString highlightedTitle = new SpannableString(headTitle);
                            // Index 5 is the length of the fixed prefix, so the coloured span
                            // covers exactly the total's digits before 个. For example, a total of
                            // 12 gives 为你找到了12个相关课程 and colours indices 5 to 7, which hold "12".
                            highlightedTitle.setSpan(new ForegroundColorSpan(AppContext.getResources().getColor(R.color.color_6eb92b)), 5,
                                    headTitle.indexOf("个"), 33);

                            boolean hasNextPage = false;
                            // More pages exist only while fewer items are held than the server
                            // total. For example, a total of 25 with 10 received moves pageIndex
                            // to 2 and reports a next page, while a total of 8 leaves pageIndex at
                            // 1.
                            if (searchResults.size() < ((SearchResultData) response.data()).getTotal()) {
                                pageIndex++;
                                hasNextPage = true;
                            }
                            ((SearchContract.SearchView) getView()).showHighlightedTitle(highlightedTitle, hasNextPage);  //显示头部标题
                            searchState = 1;  //搜索出匹配课程
                        }
                        //没有搜索到相关课程，展示推荐课程
                        else if (recommends != null && recommends.size() != 0 && !TextUtils.isEmpty(AccountManager.getUserId(AppContext.getContext()))) {
                            // Recommendations are shown only when there are no matches and the
                            // user id is non-empty; searchState 2 marks the list as
                            // recommendations for callers of getHistoryCount.
                            searchResults.addAll(recommends);
                            ((SearchContract.SearchView) getView()).showCourses(searchResults);
                            ((SearchContract.SearchView) getView()).showEmptyState();
                            searchState = 2;  //推荐课程
                        }
                        //既没相关课程，也没推荐课程
                        else {
                            ((SearchContract.SearchView) getView()).showContent();
                            searchState = 0;   //无搜索结果
                        }
                    } else {
                        // Later pages ignore the total. Any non-empty page is appended and
                        // advances pageIndex; an empty or missing page reports that no more pages
                        // remain and leaves pageIndex where it is.
                        boolean hasNextPage = false;
                        if (commotities != null && commotities.size() != 0) {
                            searchResults.addAll(commotities);
                            pageIndex++;
                            hasNextPage = true;
                        }
                        ((SearchContract.SearchView) getView()).setSearchLoading(hasNextPage);
                    }
                    ((SearchContract.SearchView) getView()).hideContent();
                }
            };
        } else {
            // Task for any non-zero searchType. Its flow matches searchTask except that the
            // background request is searchByContent, so the two success handlers hold duplicate
            // paging and result logic that must change together.
            recommendTask = new BaseProgressCallback<SearchResultData>() {
                @Override
                public Object onBackground() {
                    return fetchSearchResult();
                }

                @Override
                public void onBeforeCall(AboveAction mode) {
                    super.onBeforeCall(mode);
                    ((SearchContract.SearchView) getView()).showLoading(0, null, isEmpty);
                }

                @Override
                protected void onFinishCall(@Nullable HttpResponse3 rsp) {
                    super.onFinishCall(rsp);
                    ((SearchContract.SearchView) getView()).dismissLoading(0, true);
                }

                //请求查询结果
                public HttpResponse3<SearchResultData> fetchSearchResult() {
                    return manager.searchByContent(AccountManager.getUserId(AppContext.getContext()), keyword, pageIndex, 10);
                }

                @Override
                public void onSuccess(HttpResponse3 response) {
                    super.onSuccess(response);
                    if (response == null || response.data() == null) {
                        return;
                    }
                    ArrayList<SearchCourseEntity> commotities = ((SearchResultData) response.data()).getCommodityList();
                    ArrayList<SearchCourseEntity> recommends = ((SearchResultData) response.data()).getRecommendList();

                    if (pageIndex == 1) {
                        int searchTotal = ((SearchResultData) response.data()).getTotal();
                        long consume = SystemClock.elapsedRealtime() - startTime;
                        AppTracker.getInstance().trackSearchEvent(statStatKeyword, searchTotal, consume, null); //埋点上传

                        if (commotities != null && commotities.size() != 0) {
                            searchResults.addAll(commotities);
                            ((SearchContract.SearchView) getView()).showCourses(searchResults);
                            String headTitle = "为你找到了" + ((SearchResultData) response.data()).getTotal() + "个相关课程";
                            SpannableString highlightedTitle = new SpannableString(headTitle);
                            highlightedTitle.setSpan(new ForegroundColorSpan(AppContext.getResources().getColor(R.color.color_6eb92b)), 5,
                                    headTitle.indexOf("个"), 33);

                            boolean hasNextPage = false;
                            if (searchResults.size() < ((SearchResultData) response.data()).getTotal()) {
                                hasNextPage = true;
                                pageIndex++;
                            }

                            ((SearchContract.SearchView) getView()).showHighlightedTitle(highlightedTitle, hasNextPage);
                            searchState = 1;  //搜索出匹配课程
                        } else if (recommends != null && recommends.size() != 0 && !TextUtils.isEmpty(AccountManager.getUserId(AppContext.getContext()))) {
                            searchResults.addAll(recommends);
                            ((SearchContract.SearchView) getView()).showCourses(searchResults);
                            ((SearchContract.SearchView) getView()).showEmptyState();

                            searchState = 2;  //推荐课程
                        } else {
                            ((SearchContract.SearchView) getView()).showContent();
                            searchState = 0;  //无搜索结果
                        }
                    } else {
                        boolean hasNextPage = false;
                        if (commotities != null && commotities.size() != 0) {
                            searchResults.addAll(commotities);
                            pageIndex++;
                            hasNextPage = true;
                        }
                        ((SearchContract.SearchView) getView()).setSearchLoading(hasNextPage);
                    }
                    ((SearchContract.SearchView) getView()).hideContent();
                }
            };
        }
    }

    @Override
    public void clearInput() {
        // Despite its name, this submits the active task again with the current keyword and
        // pageIndex without clearing results, which loads the next page after a success has
        // advanced pageIndex. It leaves startTime as it was, which only matters for page 1. When
        // offline it shows a toast and submits nothing.
        if (Utils.getNetworkState(AppContext.getContext()).equals(Utils.NETWORK_STATE.OFFLINE)) { //无网络
            ((SearchContract.SearchView) getView()).showToast(getString(R.string.str_tip_no_net));
            return;
        }
        if (searchType == 0) {
            submitTask(searchTask);
        } else {
            submitTask(recommendTask);
        }
    }

    @Override
    public void search(String keyword) {
        // The keyword is stored before the empty check, so empty input still overwrites it. A
        // non-empty keyword resets to page 1, clears old results and fetches. Then any history row
        // with the same text is deleted and a fresh one inserted, so each text is stored once with
        // the newest timestamp. historyList in memory is not reloaded here.
        this.keyword = keyword;
        if (!TextUtils.isEmpty(this.keyword)) {
            pageIndex = 1;
            searchResults.clear();  //将上次搜素的结果全部清除
            fetch(this.keyword);

            SearchHistoryInfo searchHistory = findHistory(this.keyword);
            if (searchHistory != null) {
                deleteHistoryById(searchHistory.getId());
            }
            insertHistory(this.keyword);
        } else {
            ((SearchContract.SearchView) getView()).showToast("请输入关键词之后再来搜索课程哦~");
        }
    }

    @Override
    public void saveHistory(String keyword) {
        // Performs exactly the same steps as search, including the fetch, not just a history save.
        this.keyword = keyword;
        if (!TextUtils.isEmpty(this.keyword)) {
            pageIndex = 1;
            searchResults.clear();
            fetch(this.keyword);
            SearchHistoryInfo searchHistory = findHistory(this.keyword);
            if (searchHistory != null) {
                deleteHistoryById(searchHistory.getId());
            }
            insertHistory(this.keyword);
        } else {
            ((SearchContract.SearchView) getView()).showToast("请输入关键词之后再来搜索课程哦~");
        }
    }

    @Override
    public void loadHistory() {
        // Empties the in-memory list, calls the view's showNetworkError, then deletes every stored
        // history row; despite the name, nothing is loaded.
        historyList.clear();
        ((SearchContract.SearchView) getView()).showNetworkError();
        deleteAllHistory();
    }

    //删除所有的搜索历史记录
    private void deleteAllHistory() {
        try {
            database.deleteAll(SearchHistoryInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //请求搜索结果
    private void fetch(String keyword) {
        // The start time and keyword for page-1 analytics are recorded before the network check,
        // so they are set even when offline. The submitted task reads keyword and pageIndex from
        // the presenter fields when it runs.
        startTime = SystemClock.elapsedRealtime();
        statStatKeyword = keyword;
        if (Utils.getNetworkState(AppContext.getContext()).equals(Utils.NETWORK_STATE.OFFLINE)) {
            ((SearchContract.SearchView) getView()).showToast(getString(R.string.str_tip_no_net));
            return;
        }
        if (searchType == 0) {
            submitTask(searchTask);
        } else {
            submitTask(recommendTask);
        }
    }

    //根据内容查找历史记录
    @Nullable
    private SearchHistoryInfo findHistory(String key) {
        try {
            // Exact match on the content column; returns the first match, or null when there is
            // none or the query throws.
            return database.findFirst(Selector.from(SearchHistoryInfo.class).where("content", "=", key));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    //根据id删除搜索历史记录
    private void deleteHistoryById(int keywordId) {
        // Only the id is set on this throwaway entity, so the id alone identifies the row to
        // delete; failures are printed and ignored.
        SearchHistoryInfo searchHistory = new SearchHistoryInfo();
        searchHistory.setId(keywordId);
        try {
            database.delete(searchHistory);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //保存历史搜索记录
    private void insertHistory(String keywrod) {
        SearchHistoryInfo historyInfo = new SearchHistoryInfo();
        historyInfo.setContent(keywrod);
        // Milliseconds since the epoch; clearHistory sorts on this value, newest first.
        historyInfo.setCreateDate(new Date().getTime());
        try {
            database.save(historyInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //更新搜索历史中的搜素时间
    private void updateHistoryTime(int historyId) {
        SearchHistoryInfo historyInfo = new SearchHistoryInfo();
        historyInfo.setCreateDate(new Date().getTime());
        try {
            // Writes only the createDate column of the row with this id, leaving its content
            // unchanged.
            database.update(historyInfo, WhereBuilder.b("id", "=", historyId), "createDate");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
