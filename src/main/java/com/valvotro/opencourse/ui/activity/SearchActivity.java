/*
 * Provides a course search screen that shows recent keywords from a local database, sends keyword
 * searches to the server and shows paged results, recommendations or an empty notice. A search
 * from the keyboard action, the search button or a history item resets the page, clears the shared
 * result list, and calls searchCourse. searchCourse picks the callback that matches mSearchType
 * and wraps it in a sequence guard. That callback fills the list, switches which header and list
 * are visible, and advances pageIndex for the load-more listener. History rows are kept in the
 * database, and the in-memory list holds them between two blank placeholder rows.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SearchCourseEntity;
import com.syverex.la.framework.model.entity.SearchHistoryInfo;
import com.valvotro.opencourse.entity.SearchResultMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.playmodule.playactivity.DbUtilsManager;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.valvotro.opencourse.ui.adapter.SearchHistoryAdapter;
import com.valvotro.opencourse.ui.adapter.SearchResultAdapter;
import com.valvotro.opencourse.ui.recyclerView.LoadMoreRecyclerView;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.ui.widget.LimitEditText;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchActivity extends NoCrashActivity {
	/**
	 * Views are bound by the xUtils view injection through these annotations, so they are null
	 * until the base class runs that injection.
	 */
	@ViewInject(R.id.search_et)
	private LimitEditText inputEt;
	@ViewInject(R.id.search_get_tv)
	private TextView searchTv;
	@ViewInject(R.id.search_history_rv)
	private RecyclerView historyRv;
	@ViewInject(R.id.search_result_rv)
	private LoadMoreRecyclerView courseRv;
	@ViewInject(R.id.search_cancel_tv)
	private TextView cancelTv;
	@ViewInject(R.id.search_result_head_ll)
	private View resultView;
	@ViewInject(R.id.search_result_head_tv)
	private TextView resultTv;
	@ViewInject(R.id.search_guess_head_ll)
	private View guessView;
	@ViewInject(R.id.search_no_data_head_ll)
	private View noDataView;
	

	/**
	 * 搜索类型
	 * 0.搜索全部课程
	 * 其他.搜索已购买课程
	 */
	private int mSearchType = 0;

	/**
	 * Database handle shared through DbUtilsManager, used for every search history read and write.
	 */
	private DbUtils mDbUtils;
	/**
	 * Holds a blank placeholder, then up to ten stored rows, then another blank placeholder, or
	 * nothing at all; adapter positions index straight into it.
	 */
	private ArrayList<SearchHistoryInfo> mHistoryList;
	/**
	 * One list instance is kept for the whole screen; each new adapter from initCourseAdapter
	 * wraps this same list, so clearing or appending here changes what the adapter shows.
	 */
	private ArrayList<SearchCourseEntity> mResultList;
	private SearchHistoryAdapter mHistoryAdapter;
	private SearchResultAdapter mResultAdapter;

	/**
	 * Trimmed keyword of the latest search, reused by load-more so later pages query the same
	 * term.
	 */
	private String currentContent;
	/**
	 * Page to request next, starting at 1; the response callback advances it only when more
	 * results are expected, and page 1 selects the first-page layout logic.
	 */
	private int pageIndex;
	/**
	 * Raised by each new search so that responses from earlier searches can be recognised and
	 * dropped by currentSearchOnly.
	 */
	private int searchSeq;
	private int dateType; //1.搜索结果  2.猜你想搜  0.其他
	/**
	 * These match the 1 and 2 values stored in dateType and choose which analytics event a result
	 * click sends.
	 */
	private static final int SEARCH_DATE = 1;
	private static  final  int GUESS_DATE= 2;

	@ViewInject(R.id.iv_back_top)
	private ImageView mIvBackTop;

	@Override
	protected void setContextView() {
		setContentView(R.layout.activity_search);
	}

	@Override
	protected void kklCreate(Bundle paramBundle) {
		// Defaults to searching all courses; any non-zero extra switches every request to the
		// purchased-course endpoint.
		mSearchType = 0;
		if(getIntent()!=null){
			mSearchType = getIntent().getIntExtra("mSearchType",0);
		}

		// Variables must come first because initViews attaches the adapters and callbacks created
		// there.
		initVariables();
		initViews(paramBundle);
	}

	private void initVariables() {
		mDbUtils = DbUtilsManager.getInstance().getDbUtils();
		mHistoryList = new ArrayList<SearchHistoryInfo>();
		mHistoryAdapter = new SearchHistoryAdapter(mHistoryList);
		mResultList = new ArrayList<SearchCourseEntity>();
		mResultAdapter = new SearchResultAdapter(mResultList);
		pageIndex = 1;
		// Loads history into mHistoryList before the adapter is attached, so the first display
		// already has rows.
		selectAllHistory();

		// Only the callback for the current mode is created; the other field stays null, and
		// searchCourse and onLoadMore branch on the same mSearchType, so they only use the one
		// that exists.
		if(mSearchType == 0){
			getSearchListCallBack = new  H.CallBack(){
				@Override
				public void onResult(boolean isSuccessed, String statusCode, String result){
					DialogUtils.closeLoadingDialog();
					SearchResultMapper searchResultMapper =
						ResultVerify.jsonVerify(mContext, isSuccessed, statusCode, result, SearchResultMapper.class, R.string.search_error);
					if(searchResultMapper != null){
						ArrayList<SearchCourseEntity> resultList = searchResultMapper.getData().getCommodityList();
						ArrayList<SearchCourseEntity> guessList = searchResultMapper.getData().getRecommendList();
						// Page 1 chooses one of three layouts: real results, recommendations (only
						// for a signed-in user, when the user id is non-empty) or the no-data
						// view. Later pages only append.
						if(pageIndex == 1){
							if(resultList != null && resultList.size() != 0){
								mResultList.addAll(resultList);
								initCourseAdapter();
								courseRv.setVisibility(View.VISIBLE);
								guessView.setVisibility(View.GONE);
								resultView.setVisibility(View.VISIBLE);
								String tip = "为你找到了" + searchResultMapper.getData().getTotal() + "个相关课程";
								SpannableString spannableString = new SpannableString(tip);
								// The prefix before the number is five characters long, so the
								// span runs from index 5 to the first "个" and colours only the
								// total. For a total of 23 the span covers indexes 5 to 6.
								spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(
										R.color.color_6eb92b)), 5, tip.indexOf("个"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								resultTv.setText(spannableString);
								noDataView.setVisibility(View.GONE);
								historyRv.setVisibility(View.GONE);
								// For example, with a total of 25 the first page gives 10 items,
								// 10 < 25, so pageIndex becomes 2 and load-more stays on. If all
								// results fit on page 1, load-more is turned off.
								if(mResultList.size() < searchResultMapper.getData().getTotal()){
									pageIndex++;
									courseRv.notifyMoreFinish(true);
								}else {
									courseRv.notifyMoreFinish(false);
								}
								mResultAdapter.setCourseList(true);
								dateType = 1;
							}else if(guessList != null && guessList.size() != 0 && !TextUtils.isEmpty(AccountManager.getUserId(SearchActivity.this))){
								mResultList.addAll(guessList);
								initCourseAdapter();
								courseRv.notifyMoreFinish(false);
								courseRv.setVisibility(View.VISIBLE);
								guessView.setVisibility(View.VISIBLE);
								resultView.setVisibility(View.GONE);
								noDataView.setVisibility(View.GONE);
								historyRv.setVisibility(View.GONE);
								mResultAdapter.setCourseList(false);
								dateType = 2;
							}else {
								guessView.setVisibility(View.GONE);
								resultView.setVisibility(View.GONE);
								noDataView.setVisibility(View.VISIBLE);
								historyRv.setVisibility(View.GONE);
								courseRv.setVisibility(View.GONE);
								dateType = 0;
							}
						}else{
							// Later pages do not compare against the total; paging continues until
							// the server returns an empty page. That empty page shows the toast
							// and stops load-more.
							if(resultList != null && resultList.size() != 0){
								mResultList.addAll(resultList);
								courseRv.notifyMoreFinish(true);
								pageIndex++;
							}else {
								courseRv.notifyMoreFinish(false);
								ToastUtil.show(SearchActivity.this, "再没有更多课程啦~");
							}
						}
						// A response always ends in the cancel state, whatever text is still in
						// the input.
						searchTv.setVisibility(View.GONE);
						cancelTv.setVisibility(View.VISIBLE);
					}
				}
			};
		}else {
			// Same flow as the all-course callback, applied to the purchased-course search.
			getSearchHasBoughtListCallBack = new  H.CallBack(){
				@Override
				public void onResult(boolean isSuccessed, String statusCode, String result){
					DialogUtils.closeLoadingDialog();
					SearchResultMapper searchResultMapper =
							ResultVerify.jsonVerify(mContext, isSuccessed, statusCode, result, SearchResultMapper.class, R.string.search_error);
					if(searchResultMapper != null){
						ArrayList<SearchCourseEntity> resultList = searchResultMapper.getData().getCommodityList();
						ArrayList<SearchCourseEntity> guessList = searchResultMapper.getData().getRecommendList();
						if(pageIndex == 1){
							if(resultList != null && resultList.size() != 0){
								mResultList.addAll(resultList);
								initCourseAdapter();
								courseRv.setVisibility(View.VISIBLE);
								guessView.setVisibility(View.GONE);
								resultView.setVisibility(View.VISIBLE);
								String tip = "为你找到了" + searchResultMapper.getData().getTotal() + "个相关课程";
								SpannableString spannableString = new SpannableString(tip);
								spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(
										R.color.color_6eb92b)), 5, tip.indexOf("个"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								resultTv.setText(spannableString);
								noDataView.setVisibility(View.GONE);
								historyRv.setVisibility(View.GONE);
								if(mResultList.size() < searchResultMapper.getData().getTotal()){
									pageIndex++;
									courseRv.notifyMoreFinish(true);
								}else {
									courseRv.notifyMoreFinish(false);
								}
								mResultAdapter.setCourseList(true);
								dateType = 1;
							}else if(guessList != null && guessList.size() != 0 && !TextUtils.isEmpty(AccountManager.getUserId(SearchActivity.this))){
								mResultList.addAll(guessList);
								initCourseAdapter();
								courseRv.notifyMoreFinish(false);
								courseRv.setVisibility(View.VISIBLE);
								guessView.setVisibility(View.VISIBLE);
								resultView.setVisibility(View.GONE);
								noDataView.setVisibility(View.GONE);
								historyRv.setVisibility(View.GONE);
								mResultAdapter.setCourseList(false);
								dateType = 2;
							}else {
								guessView.setVisibility(View.GONE);
								resultView.setVisibility(View.GONE);
								noDataView.setVisibility(View.VISIBLE);
								historyRv.setVisibility(View.GONE);
								courseRv.setVisibility(View.GONE);
								dateType = 0;
							}
						}else{
							if(resultList != null && resultList.size() != 0){
								mResultList.addAll(resultList);
								courseRv.notifyMoreFinish(true);
								pageIndex++;
							}else {
								courseRv.notifyMoreFinish(false);
								ToastUtil.show(SearchActivity.this, "再没有更多课程啦~");
							}
						}
						searchTv.setVisibility(View.GONE);
						cancelTv.setVisibility(View.VISIBLE);
					}
				}
			};

		}



	}

	private void initViews(Bundle paramBundle) {
		inputEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty input offers cancel (close the screen), and any text offers search; the
				// two buttons are never shown together.
				if(s.length() == 0){
					searchTv.setVisibility(View.GONE);
					cancelTv.setVisibility(View.VISIBLE);
				}else {
					searchTv.setVisibility(View.VISIBLE);
					cancelTv.setVisibility(View.GONE);
				}
			}
		});
		inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {
				AnalyticsEvents.trackSearchStartSearch(SearchActivity.this);
				boolean ifSearch = false;
				// Only the search action is consumed (returns true); other editor actions fall
				// through to default handling.
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					InputMethodManager imm = (InputMethodManager) inputEt.getContext().getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					currentContent = inputEt.getText().toString().trim();
					if(!TextUtils.isEmpty(currentContent)){
						pageIndex = 1;
						mResultList.clear();
						searchCourse(currentContent);
						// Deleting any row with the same content and then inserting a new one
						// keeps each keyword once, with the newest timestamp, so it sorts first.
						SearchHistoryInfo history = getExistHistory(currentContent);
						if(history != null){
							deleteHistory(history.getId());
						}
						addHistory(currentContent);
					}else {
						ToastUtil.show(SearchActivity.this, "请输入关键词之后再来搜索课程哦~");
					}
					ifSearch = true;
				}
				return ifSearch;
			}
		});
		// Tapping the input reloads history from the database and shows the history list above any
		// results.
		inputEt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				selectAllHistory();
				mHistoryAdapter.notifyDataSetChanged();
				historyRv.setVisibility(View.VISIBLE);
			}
		});
		
		historyRv.setHasFixedSize(true);
		courseRv.setHasFixedSize(true);
		historyRv.setLayoutManager(new LinearLayoutManager(this));
		courseRv.setLayoutManager(new LinearLayoutManager(this));
		mHistoryAdapter.setOnSearchHistoryListener(new SearchHistoryAdapter.OnSearchHistoryListener(){

			@Override
			public void onDelete(int position) {
				// The database row is removed by id before the in-memory list changes, while
				// position still refers to the right entry.
				deleteHistory(mHistoryList.get(position).getId());
				// 只剩头、尾和一条记录时整体清空
				if(mHistoryList.size() == 3){
					mHistoryList.clear();
				}else {
					mHistoryList.remove(position);
				}
				mHistoryAdapter.notifyDataSetChanged();	
			}

			@Override
			public void onItemClick(int position) {
				// Positions here come from the adapter and include the leading placeholder, so
				// position 1 is the newest stored keyword.
				currentContent = mHistoryList.get(position).getContent();
				inputEt.setText(currentContent);
				inputEt.setSelection(currentContent.length());
				pageIndex = 1;
				mResultList.clear();
				searchCourse(currentContent);
				// A history search only refreshes the timestamp of the existing row rather than
				// deleting and re-adding it.
				updateHistory(mHistoryList.get(position).getId());
				AnalyticsEvents.trackSearchHistoryClick(SearchActivity.this);

			}

			@Override
			public void onClearAll() {
				mHistoryList.clear();
				mHistoryAdapter.notifyDataSetChanged();
				deleteAllHistory();
				AnalyticsEvents.trackSearchHistoryClean(SearchActivity.this);
			}
			
		});
		historyRv.setAdapter(mHistoryAdapter);
		initCourseAdapter();
		courseRv.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {

			@Override
			public void onLoadMore() {
				// Unlike searchCourse, load-more shows no loading dialog and leaves searchSeq
				// unchanged, so its response still counts as part of the current search.
				if (Utils.getNetworkState(SearchActivity.this).equals(Utils.NETWORK_STATE.OFFLINE)) {
					ToastUtil.show(SearchActivity.this, getString(R.string.str_tip_no_net));
					return;
				}
				if(mSearchType == 0){
					AccountHttp.getSearchCourseList(AccountManager.getUserId(SearchActivity.this),
							currentContent, pageIndex, 10, currentSearchOnly(getSearchListCallBack));
				}else {
					AccountHttp.getSearchHasBoughtCourseList(AccountManager.getUserId(SearchActivity.this),
							currentContent, pageIndex, 10, currentSearchOnly(getSearchHasBoughtListCallBack));
				}
			}
		});
		courseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// The back-to-top button is checked only when scrolling stops, and it appears once
				// the first visible item is past position 0.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					if (courseRv.getChildCount() > 0 && courseRv.getFirstVisiblePosition() > 0) {
						showBackTopBtn(true);
					} else {
						showBackTopBtn(false);
					}
				}
			}
		});

	}

	/**
	 * One handler serves the search button, the cancel button and the back-to-top icon, dispatched
	 * by view id.
	 */
	@OnClick({R.id.search_get_tv, R.id.search_cancel_tv, R.id.iv_back_top})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.search_get_tv:
				AnalyticsEvents.trackSearchStartSearch(this);
				InputMethodManager imm = (InputMethodManager) inputEt.getContext().getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				currentContent = inputEt.getText().toString().trim();
				// Mirrors the keyboard search path: page reset, list cleared, request sent, then
				// the keyword moved to the top of history.
				if(!TextUtils.isEmpty(currentContent)){
					pageIndex = 1;
					mResultList.clear();
					searchCourse(currentContent);
					SearchHistoryInfo history = getExistHistory(currentContent);
					if(history != null){
						deleteHistory(history.getId());
					}
					addHistory(currentContent);
				}else {
					ToastUtil.show(SearchActivity.this, "请输入关键词之后再来搜索课程哦~");
				}
				break;
			case R.id.search_cancel_tv:
				AnalyticsEvents.trackSearchLeave(this);
				finish();
				break;
			case R.id.iv_back_top:
				if (courseRv != null) {
					courseRv.smoothScrollToPosition(0);
					showBackTopBtn(false);
				}
				break;
			default:
				break;
		}
	}
	/**
	 * Builds a new adapter over the shared mResultList on each call. Setting it on courseRv
	 * rebinds the list, so the list shows the current contents and the click listener reads the
	 * current dateType.
	 */
	private void initCourseAdapter(){
		mResultAdapter = new SearchResultAdapter(mResultList);
		mResultAdapter.setOnSearchResultListener(new SearchResultAdapter.OnSearchResultListener() {
			@Override
			public void onItemClick(int position) {
				KklPlayerActivity.OpenKklPlayerPortrait(mContext, mResultList.get(position).getId(), "0");
				if(dateType == SEARCH_DATE){
					AnalyticsEvents.trackSearchResultClick(SearchActivity.this);
				}else if(dateType == GUESS_DATE){
					AnalyticsEvents.trackSearchGuessClick(SearchActivity.this);
				}
			}
		});

		courseRv.setAdapter(mResultAdapter);
	}

	/**
	 * The sequence is raised before the offline check, so even a search that cannot be sent makes
	 * any pending response from an earlier search stale.
	 */
	private void searchCourse(String keyWord){
		searchSeq++;
		if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
			// Rebinding the already-cleared list empties the screen of old results when offline.
			initCourseAdapter();
			ToastUtil.show(this, getString(R.string.str_tip_no_net));
			return;
		}
		DialogUtils.showLoadingDialog(this);
		if(mSearchType == 0){
			// Requests use a fixed page size of 10 with the current pageIndex.
			AccountHttp.getSearchCourseList(AccountManager.getUserId(this),
					currentContent, pageIndex, 10, currentSearchOnly(getSearchListCallBack));
		}else {
			AccountHttp.getSearchHasBoughtCourseList(AccountManager.getUserId(this),
					currentContent, pageIndex, 10, currentSearchOnly(getSearchHasBoughtListCallBack));
		}
	}

	private H.CallBack getSearchListCallBack;
	private H.CallBack getSearchHasBoughtListCallBack;

	/**
	 * Captures searchSeq at the moment the request is made. For example, if a search for "java" is
	 * sent at seq 1 and the user then searches "python" (seq 2), the late "java" response sees 1
	 * != 2 and is dropped.
	 */
	private H.CallBack currentSearchOnly(final H.CallBack callBack){
		final int seq = searchSeq;
		return new H.CallBack(){
			@Override
			public void onResult(boolean isSuccessed, String statusCode, String result){
				if(seq == searchSeq){
					callBack.onResult(isSuccessed, statusCode, result);
				}
			}
		};
	}
	
	/**
	 * Like the other history helpers, database errors are only printed, and the UI carries on as
	 * if the operation succeeded.
	 */
	private void deleteAllHistory(){
		try {
			mDbUtils.deleteAll(SearchHistoryInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * An entity holding only the id is enough for xUtils to delete the matching row.
	 */
	private void deleteHistory(int id){
		SearchHistoryInfo info = new SearchHistoryInfo();
		info.setId(id);
		try {
			mDbUtils.delete(info);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	private void addHistory(String content){
		SearchHistoryInfo history = new SearchHistoryInfo();
		history.setContent(content);
		// The creation time in milliseconds is the sort key for history ordering.
		history.setCreateDate(new Date().getTime());
		try {
			mDbUtils.save(history);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	private void selectAllHistory(){
		try {
			mHistoryList.clear();
			// The second argument of orderBy asks for descending order, giving the ten newest
			// keywords first.
			List<SearchHistoryInfo> historyList = mDbUtils.findAll(Selector.from(SearchHistoryInfo.class)
					.orderBy("createDate",true).limit(10));
			int position = 0;
			// With no stored rows the list stays empty, and no placeholders are added, so the
			// adapter has nothing to draw.
			if(null == historyList || historyList.size()==0){
				return;
			}
			// 首尾各加一个空项，供列表头和尾使用
			mHistoryList.add(position, new SearchHistoryInfo());
			mHistoryList.addAll(historyList);
			mHistoryList.add(mHistoryList.size(),new SearchHistoryInfo());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Exact, case-sensitive match on the stored content. Returns null when there is no row or when
	 * the query fails.
	 */
	private SearchHistoryInfo getExistHistory(String content){
		SearchHistoryInfo searchHistoryInfo = null;
		try {
			searchHistoryInfo = mDbUtils.findFirst(Selector.from(SearchHistoryInfo.class).where("content","=",content));
		} catch (DbException e) {
			e.printStackTrace();
		}		
		return searchHistoryInfo;
	}
	
	private void updateHistory(int id){
		SearchHistoryInfo searchHistoryInfo = new SearchHistoryInfo();
		searchHistoryInfo.setCreateDate(new Date().getTime());
		try {
			// Only the createDate column is written, for the row with this id, which moves the
			// keyword to the top of the next history load.
			mDbUtils.update(searchHistoryInfo, WhereBuilder.b("id", "=", id),"createDate");
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 监听Back按键，点击Back按钮统计
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits tracking to the first key-down of a held back key; calling
		// super keeps the normal back behaviour.
		if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
			AnalyticsEvents.trackSearchLeave(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 改变返回顶部按钮的显示状态
	 */
	private void showBackTopBtn(boolean show) {
		if (show) {
			mIvBackTop.setVisibility(View.VISIBLE);
		} else {
			mIvBackTop.setVisibility(View.GONE);
		}
	}
}
