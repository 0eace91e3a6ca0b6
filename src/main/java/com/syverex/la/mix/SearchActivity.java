/*
 * Drives a course search screen with an input field, a history list, a result list and a
 * back-to-top button, all steered by an injected presenter. bindView calls presenter.init and then
 * wires the listeners. User actions are forwarded to the presenter, and the presenter calls the
 * SearchView methods back to create adapters and to switch which lists and header views are
 * visible. Analytics events are sent alongside most user actions.
 */
package com.syverex.la.mix;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.framework.model.entity.SearchHistoryInfo;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SearchCourseEntity;
import com.valvotro.opencourse.ui.adapter.SearchHistoryAdapter;
import com.valvotro.opencourse.ui.adapter.SearchResultAdapter;
import com.valvotro.opencourse.ui.recyclerView.LoadMoreRecyclerView;
import com.valvotro.opencourse.ui.widget.LimitEditText;

import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends MstNewBaseViewActivity implements SearchContract.SearchView {
    @BindView(R.id.search_et)
    LimitEditText inputEt;
    @BindView(R.id.search_cancel_tv)
    TextView cancelTv;
    @BindView(R.id.search_get_tv)
    TextView searchTv;
    @BindView(R.id.search_history_rv)
    RecyclerView historyRv;
    @BindView(R.id.search_guess_head_ll)
    View guessView;
    @BindView(R.id.search_result_head_ll)
    View resultView;
    @BindView(R.id.search_result_head_tv)
    TextView resultTv;
    @BindView(R.id.search_no_data_head_ll)
    View noDataView;
    @BindView(R.id.search_result_rv)
    LoadMoreRecyclerView courseRv;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;

    /**
     * Assigned only in showHistoryAndCourses, yet initListeners and showNetworkError dereference
     * it, so that call must come first.
     */
    private SearchHistoryAdapter historyAdapter;
    /**
     * Replaced on every showHistoryAndCourses or showCourses call; only showCourses attaches the
     * new instance to courseRv.
     */
    private SearchResultAdapter resultAdapter;

    @Inject
    SearchContract.SearchPresenter presenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void bindView(View baseview) {
        super.bindView(baseview);
        // Called before initListeners because initListeners reads historyAdapter, which is set
        // only through showHistoryAndCourses.
        presenter.init(getIntent());
        initListeners();
    }

    private void initListeners() {
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is checked without trimming, so a single space already swaps cancel
                // out for the search button.
                if (0 == s.length()) {
                    searchTv.setVisibility(View.GONE);
                    cancelTv.setVisibility(View.VISIBLE);
                } else {
                    searchTv.setVisibility(View.VISIBLE);
                    cancelTv.setVisibility(View.GONE);
                }
            }
        });

        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Tracked for every editor action, including non-search ones, because it runs
                // before the action id check.
                AnalyticsEvents.trackSearchStartSearch(SearchActivity.this);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the soft keyboard using the focused view's window token, and skips
                    // this quietly if the service or the focus is missing.
                    InputMethodManager imm = ((InputMethodManager) inputEt.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (imm != null) {
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null)
                            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The query is trimmed, so "  java " is sent as "java"; an all-blank input
                    // still reaches the presenter as an empty string.
                    presenter.search(inputEt.getText().toString().trim());
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        inputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearHistory();
                historyAdapter.notifyDataSetChanged();
                historyRv.setVisibility(View.VISIBLE);
            }
        });

        // Lets both lists skip resizing themselves when their items change.
        historyRv.setHasFixedSize(true);
        courseRv.setHasFixedSize(true);
        historyRv.setLayoutManager(new LinearLayoutManager(this));
        courseRv.setLayoutManager(new LinearLayoutManager(this));
        // The callbacks only forward the adapter position or the event to the presenter, together
        // with analytics.
        historyAdapter.setOnSearchHistoryListener(new SearchHistoryAdapter.OnSearchHistoryListener() {
            @Override
            public void onDelete(int pos) {
                presenter.deleteHistory(pos);
            }

            @Override
            public void onItemClick(int pos) {
                presenter.removeHistoryAt(pos);
                AnalyticsEvents.trackSearchHistoryClick(SearchActivity.this);
            }

            @Override
            public void onClearAll() {
                presenter.loadHistory();
                AnalyticsEvents.trackSearchHistoryClean(SearchActivity.this);
            }
        });
        historyRv.setAdapter(historyAdapter);
        // Attaches a result adapter built from the presenter's current results, so courseRv has
        // one before any scroll or load-more events arrive.
        showCourses(presenter.getCourseResults());
        //加载更多
        courseRv.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.clearInput();
            }
        });

        courseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止
                        //处理停止时候的逻辑
                        if (0 < courseRv.getChildCount() && courseRv.getFirstVisiblePosition() > 0) {
                            showBackTop(true);
                        } else {
                            showBackTop(false);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @OnClick({R.id.search_cancel_tv, R.id.search_get_tv, R.id.iv_back_top})
    public void onClick(View view) {
        // Branches on the view id; the three ids match the @OnClick list above.
        int i = view.getId();
        if (i == R.id.search_cancel_tv) {//取消
            AnalyticsEvents.trackSearchLeave(this);
            finish();
        } else if (i == R.id.search_get_tv) {//搜索
            AnalyticsEvents.trackSearchStartSearch(this);
            InputMethodManager imm = ((InputMethodManager) inputEt.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            if (imm != null) {
                View currentFocus = getCurrentFocus();
                if (currentFocus != null)
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The search button passes the trimmed text to saveHistory, whereas the keyboard
            // action calls search.
            presenter.saveHistory(inputEt.getText().toString().trim());

        } else if (i == R.id.iv_back_top) {//置顶
            if (null != courseRv){
                // Hides the button right away instead of waiting for the idle-state check in the
                // scroll listener.
                courseRv.smoothScrollToPosition(0);
                showBackTop(false);
            }
        }
    }

    @Override
    public void showHistoryAndCourses(List<SearchHistoryInfo> historyInfoList, final List<SearchCourseEntity> courses) {
        // Only builds the adapters; historyAdapter is attached later in initListeners, and a
        // result adapter is attached only by showCourses.
        historyAdapter = new SearchHistoryAdapter(historyInfoList);
        resultAdapter = new SearchResultAdapter(courses);
    }

    @Override
    public void showKeyword(String keyword, int cursorPosition) {
        inputEt.setText(keyword);
        // cursorPosition must lie between 0 and the length of keyword, or setSelection throws. For
        // example, keyword "abc" with cursorPosition 3 puts the cursor at the end.
        inputEt.setSelection(cursorPosition);
    }

    @Override
    public void showNetworkError() {
        // Only refreshes the history list from its current data; no visibility changes happen
        // here.
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 开始搜索状态
     */
    @Override
    public void hideContent() {
        // Gives the same button state as the text watcher shows for empty input.
        searchTv.setVisibility(View.GONE);
        cancelTv.setVisibility(View.VISIBLE);
    }

    /**
     * 搜索到结果
     *
     * @param result 样式化后的展示字符串
     * @param hasMore 是否还有更多
     */
    @Override
    public void showHighlightedTitle(SpannableString result, boolean hasMore) {
        // Result state: shows the list and the result header with the styled text, hides the
        // guess, no-data and history views, and tells the list whether more pages exist.
        courseRv.setVisibility(View.VISIBLE);
        guessView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        resultTv.setText(result);
        noDataView.setVisibility(View.GONE);
        courseRv.notifyMoreFinish(hasMore);
        historyRv.setVisibility(View.GONE);
        resultAdapter.setCourseList(true);
    }

    /**
     * 没有数据
     */
    @Override
    public void showEmptyState() {
        // Load-more is closed, and the list is shown under the guess header while the result,
        // no-data and history views are hidden.
        courseRv.notifyMoreFinish(false);
        courseRv.setVisibility(View.VISIBLE);
        guessView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        historyRv.setVisibility(View.GONE);
        resultAdapter.setCourseList(false);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void setSearchLoading(boolean loading) {
        if (loading) {
            // true reopens load-more; false closes it and shows a toast telling the user there are
            // no more courses.
            courseRv.notifyMoreFinish(true);
        } else {
            courseRv.notifyMoreFinish(false);
            ToastUtil.show(this, "再没有更多课程啦~");
        }
    }

    @Override
    public void showContent() {
        // Shows only the no-data header and hides both lists along with the other headers.
        guessView.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        historyRv.setVisibility(View.GONE);
        courseRv.setVisibility(View.GONE);
    }

    @Override
    public void showCourses(List<SearchCourseEntity> courses) {
        // A new adapter on every call; the click handler reads the courses list captured here, so
        // index must be valid for that list.
        resultAdapter = new SearchResultAdapter(courses);
        resultAdapter.setOnSearchResultListener(new SearchResultAdapter.OnSearchResultListener() {
            @Override
            public void onItemClick(int index) {
                PlayLauncher.launchCourseDetails(mContext, courses.get(index).getId(), "0");
                // The analytics event depends on presenter.getHistoryCount(): 1 sends a result
                // click, 2 sends a guess click, and any other value sends nothing.
                if (1 == presenter.getHistoryCount()) {
                    AnalyticsEvents.trackSearchResultClick(SearchActivity.this);
                } else if (2 == presenter.getHistoryCount()) {
                    AnalyticsEvents.trackSearchGuessClick(SearchActivity.this);
                }
            }
        });
        courseRv.setAdapter(resultAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Tracks leaving only on the first back event, since key repeats have a repeat count above
        // 0; super still handles every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            AnalyticsEvents.trackSearchLeave(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showBackTop(boolean flag) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        if (flag) {
            mIvBackTop.setVisibility(View.VISIBLE);
        } else {
            mIvBackTop.setVisibility(View.GONE);
        }
    }
}
