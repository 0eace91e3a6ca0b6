/*
 * Shows the reply thread of one comment page by page, and lets the user send a reply to it.
 * onViewCreated copies the comment's fields from the arguments into static fields, sets
 * CommentDetailViewAdapter.mSendId to the post id, wires the input widgets, and loads the first
 * page. refreshData fetches pages of 10 replies and either appends them (pull up) or prepends them
 * (pull down). mLoadedpageMap marks pages that are already merged, so the same page is not
 * requested twice. After a successful send, clear_all_except_page unmarks the last page and
 * refreshData reloads it with direction 2, which scrolls to the bottom. mEnterOnlyOne keeps a
 * second send from starting while one is pending.
 */
package com.valvotro.opencourse.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.adapter.CommentDetailViewAdapter;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

//主要实现回复评论的功能，继承自BaseFragment
public class CommentDetailFragment extends BaseFragment {

	/**
	 * Filled by ViewUtils.inject in onCreateView, so it is set by the time onViewCreated runs.
	 */
	@ViewInject(R.id.listView)
	PullToRefreshListView mListView;
	
	@ViewInject(R.id.emptyView)
	View mEmptyView;
	
	/**
	 * The send widgets are static and assigned in onViewCreated; onDestroyView clears them only
	 * while they still belong to this instance's view.
	 */
	public static EditText mEditTextContent;  //评论框
	public static RelativeLayout mRelativelayoutSend;
	public static Button mBtnSend;

	//用户名
	public static String mStrUserid = "";//用户id
	public static String mImgUrl = "";//头像
	public static String mRealName = "";//昵称
	
	//信息
	public static String mTimeComment = "";//评论时间
	public static String mPraiseNumber = "";//点赞人数
	public static String mStrContent = "";//评论内容
	public static int meIsPraise = 0; //我是否因为赞
	/**
	 * Taken from the "PostId" argument. It is copied to CommentDetailViewAdapter.mSendId and
	 * passed as the post to getCommentDetailList.
	 */
	public static int mPostId = 0; 
	private CommentDetailViewAdapter mAdapter;  //评论adapter
	
	/**
	 * mList (reply text) and arrPostId (reply post ids) are handed to the adapter together, and
	 * every step that appends, prepends or clears changes both.
	 */
	private ArrayList<String> mList = new ArrayList<String>();  //评论回复数据
	private ArrayList<Integer> arrPostId = new ArrayList<Integer>(); 
	/**
	 * The highest page appended by a forward load. It is set from the page number in the server
	 * reply when direction is positive, and to mLastPage right after a send.
	 */
	private int mPageIndex = 1; // 当前页index
    /**
     * The number of pages, rounded up from TotalCount and PageSize in the last reply.
     */
    private int mLastPage = 0;  // 最后一页
    
    static final int KEY_VALUE_HIT = 5; //页面已加载标记
    /**
     * The only value ever stored is KEY_VALUE_HIT, so a key that is present means that page's
     * replies are already in mList.
     */
    SparseArray<Integer> mLoadedpageMap = new SparseArray<Integer>(); //已加载的页
    /**
     * False while a send request is pending. Every callback path and the empty-text path set it
     * back to true.
     */
    private boolean mEnterOnlyOne = true;  //只处理一次  
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.fragment_commentdetail, container, false);

		ViewUtils.inject( this, view );

		initView(view);

		return view;
	}
	
	public void initView(View view){}

	/**
	 * Sends the typed reply to the post in CommentDetailViewAdapter.mSendId and then reloads the
	 * last page so the new reply shows.
	 */
	private void send(View v){
		
		if( mEnterOnlyOne )
		{
			mEnterOnlyOne = false;
		} else{
			return;
		}
		
		String contString = mEditTextContent.getText().toString();
		
		if (contString.length() > 0) {
			String strContent = mEditTextContent.getText().toString();
			mEditTextContent.setText("");
			// 隐藏键盘
			InputMethodManager inputManager = (InputMethodManager) mEditTextContent
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				 
			inputManager.hideSoftInputFromWindow(
						mEditTextContent.getWindowToken(), 0);

			T.showShort(getActivity(), R.string.comment_sending);

			// The input bar is hidden for the send and is not shown again by this method.
			mEditTextContent.setVisibility(View.INVISIBLE);
			mBtnSend.setVisibility(View.INVISIBLE);
			mRelativelayoutSend.setVisibility(View.INVISIBLE);
			String realname = AccountManager.getName(getActivity());
			VideoHttp.sendCommentDetail(CommentDetailViewAdapter.mSendId,
										realname, //发送人的名称
										strContent,
					new H.CallBack("result","description") {

						@Override
						public void onResult(boolean success, int respCode,
								String result, String... strings) {
														
							if(success)
							{
								if (getActivity() == null) {
									mEnterOnlyOne = true;
									return;
								}
								
								T.showShort(getActivity(), R.string.comment_succeed);
								
								// Drops the last page's mark so refreshData requests it again. If
								// the page before it is not marked, every page and both lists are
								// cleared.
								clear_all_except_page(mLastPage);
								//刷新数据后，最后一页返回
								refreshData(mLastPage, 2);
								// Set before the reload replies; the reply then sets mPageIndex
								// from the server's page number.
								mPageIndex = mLastPage ;

								// Set to 1 here; onViewCreated sets it to 0.
								CommentFragment.mResumeNeedRefresh = 1;
								mAdapter.notifyDataSetChanged();
							}
							else
							{
								if (getActivity() == null) {
									mEnterOnlyOne = true;
									return;
								}
								T.showShort(getActivity(), R.string.comment_failed);
							}
							
							mEnterOnlyOne = true;
						}

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							LogUtils.d(arg0 + "code = " + arg1);
							if (getActivity() == null) {
								mEnterOnlyOne = true;
								return;
							}
							T.showShort(getActivity(), R.string.comment_failed);
							
							mEnterOnlyOne = true;
						}
					});
		} else {
			mEnterOnlyOne = true;
		}
	}

	@SuppressLint("CutPasteId")
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		Bundle bundle = getArguments();
	    if(bundle!=null){
	        //取出对应的值
	    	mImgUrl = bundle.getString("pictureUrl");
	    	mRealName = bundle.getString("realName");
	    	mTimeComment = bundle.getString("timeComment");
	    	// The praise count is stored as text.
	    	mPraiseNumber = ""+bundle.getInt("praiseNumber");
	    	mStrContent = bundle.getString("strContent");
	    	mStrUserid = bundle.getString("struserid");
	    	meIsPraise = bundle.getInt("meIsPraise");
	    	mPostId = bundle.getInt("PostId");
	    	CommentDetailViewAdapter.mSendId = mPostId;
	    }
	    
	    // Bundle.getInt returns 0 for a missing key, which equals Input_Display_Hide, so the input
	    // bar starts hidden unless "inputhide" holds another value.
	    int intInputHide = bundle.getInt("inputhide");
	    mEditTextContent = (EditText) view.findViewById(R.id.et_sendmessage);

	    mEditTextContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Cuts the text to its first 200 characters. The setText call fires the watcher
				// again, but the length is then 200, so it does not loop.
				if(s.toString().length() > 200 )
				{
					mEditTextContent.setText(s.toString().substring(0, 200));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) { 
		
			}
		});
	    
	    mBtnSend = (Button) view.findViewById(R.id.btn_send);
	    mRelativelayoutSend = (RelativeLayout) view.findViewById(R.id.rl_bottom);
		mBtnSend.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				send(v);
					
			}
		});
		
		if( intInputHide == Input_Display.Input_Display_Hide ){
			mEditTextContent.setVisibility(View.INVISIBLE);
			mBtnSend.setVisibility(View.INVISIBLE);
			mRelativelayoutSend.setVisibility(View.INVISIBLE);
		}else{
			mEditTextContent.setVisibility(View.VISIBLE);
			mBtnSend.setVisibility(View.VISIBLE);
			mRelativelayoutSend.setVisibility(View.VISIBLE);
		}
		
		// New lists are made on each view creation, and the adapter is built over them. Later
		// changes show after notifyDataSetChanged.
		mList = new ArrayList<String>();
		arrPostId = new ArrayList<Integer>();
		mAdapter = new CommentDetailViewAdapter( getActivity(), mList, arrPostId );
		mListView.setAdapter(mAdapter);
		
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.getRefreshableView().setDividerHeight(0);
		
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				
				// Pulling the header loads the page just before the smallest loaded page. For
				// example, with pages 3 and 4 loaded it requests page 2 with direction -1. When
				// page 1 is the smallest, the refresh simply ends.
				if( refreshView.isShownHeader() )
				{	
					int minIndex = find_min_index_inmap();
					if( minIndex > 1 ){
						refreshData(minIndex - 1, -1); //向上移动的最小N1
					}else{
						mListView.onRefreshComplete();
					}
				}
				else
				{
					// Pulling the footer appends the page after mPageIndex.
					refreshData(mPageIndex + 1, 1); //向下移动的最大N1
				}	
			}
		});
		
		// On first creation mPageIndex is 1, so this forward load also clears all earlier state.
		refreshData(mPageIndex, 1);

		CommentFragment.mResumeNeedRefresh = 0;
	}
	
	/**
	 * Returns the smallest loaded page number, or mPageIndex when no page is marked.
	 */
	int find_min_index_inmap(){
		int min_index = mPageIndex;
		//已经加载的最小页码
		if( mLoadedpageMap.size() >0 ){
			min_index = mLoadedpageMap.keyAt(0);
			for( int i = 0 ; i < mLoadedpageMap.size();i++  ){
				if( mLoadedpageMap.keyAt(i) <  min_index){
					min_index = mLoadedpageMap.keyAt(i);
				}
			}
		}
		return min_index;
	}
	
	/**
	 * A positive direction appends, a negative one prepends, and 2 also scrolls to the end. Page 1
	 * with a positive direction first clears both lists and the marks, and shows the empty view.
	 */
	private void refreshData(final int pageIndex, final int direction) 
	{
		
		if( pageIndex == 1  && direction > 0 ){
			mList.clear();
			arrPostId.clear();
			mAdapter.notifyDataSetChanged();
			mEmptyView.setVisibility(View.VISIBLE);
			mLoadedpageMap.clear(); //第一页表示删除命中情况，全部需要重新加载
		}
		//命中一次后续则不会重新加载 
		if (mLoadedpageMap.get(pageIndex) == null || mLoadedpageMap.get(pageIndex) != KEY_VALUE_HIT) {
			VideoHttp.getCommentDetailList(DetailFragment.item_id,
					mPostId,
					pageIndex, 
					10,
					new H.CallBack("Page","PageSize","TotalCount") 
					{
						
						@Override
						public void onResult(boolean success, int respCode,
								String result, String... strings) {
							
							if (getActivity() == null) {
								return;
							}
							// The empty view is hidden on any reply while the fragment is
							// attached, even a failed one.
							mEmptyView.setVisibility(View.GONE);
							if (success) {
								ArrayList<String> list = P.parseCommentDetalItem(
										result,getString(R.string.comment_back));
								ArrayList<Integer> PostId = P.parsePostIdItem(
										result,getString(R.string.comment_back));
								if( list != null )
								{
									if( direction > 0 ){
										mList.addAll(list);
										arrPostId.addAll(PostId);
									}else
									{
										// Prepends by copying the current items, clearing, then
										// adding the new page followed by the copy.
										ArrayList<String> tempArrayList = (ArrayList<String>) mList.clone();
										mList.clear();
										mList.addAll(list);
										mList.addAll(tempArrayList);
										ArrayList<Integer> tempPostId = (ArrayList<Integer>) arrPostId.clone();
										arrPostId.clear();
										arrPostId.addAll(PostId);
										arrPostId.addAll(tempPostId);
									}
									
									mAdapter.notifyDataSetChanged();

									if( direction == 2 ){
										mListView.setSelection(mAdapter.getCount());
									}
									
								}
								
								// strings holds the values for the keys given to the CallBack, in
								// the order Page, PageSize, TotalCount.
								int page = Utils.safeParseInteger(strings[0]);
								int pagesize = Utils.safeParseInteger(strings[1]);
								int totalcount = Utils.safeParseInteger(strings[2]);
								
								// Only forward loads move mPageIndex, so backward loads never
								// change where the next footer pull starts.
								if( direction > 0 ){
									mPageIndex = page;
								}
								// Marks the page number the server reports, which can differ from
								// the requested pageIndex.
								mLoadedpageMap.put(page , KEY_VALUE_HIT);
								
								mLastPage = totalcount / pagesize;
               
								// Rounds up: 23 replies at 10 per page gives 23 / 10 = 2, and
								// since 20 < 23 the result becomes 3.
								if (mLastPage* pagesize < totalcount) {
									mLastPage++;
								}	
							}
						}
					});
		}
		mListView.onRefreshComplete();	
	}

	/**
	 * When page_index is 1, only its mark is removed; refreshData's page-1 branch then clears the
	 * lists.
	 */
	void clear_all_except_page(int page_index ){
		if( mLoadedpageMap.get( page_index ) != null )
		{
			if( mLoadedpageMap.get( page_index ) == KEY_VALUE_HIT )
			{
				//只删除本页中数据，其他页面不进行干扰
				mLoadedpageMap.remove(page_index);
			}
		}
		//清理非命中的数据
		if( page_index > 1 ){
			if(  mLoadedpageMap.get( page_index -1 ) == null || mLoadedpageMap.get( page_index -1 ) != KEY_VALUE_HIT ){
				mLoadedpageMap.clear();
				mList.clear();
				arrPostId.clear();
			}
		}
	}
	@Override
	public void onDestroyView() {
		View view = getView();
		// The static fields are cleared only if they still point at this view's button, so they
		// are left alone if another instance has reassigned them.
		if (view != null && view.findViewById(R.id.btn_send) == mBtnSend) {
			mEditTextContent = null;
			mRelativelayoutSend = null;
			mBtnSend = null;
		}
		super.onDestroyView();
	}

	/**
	 * Bound to the back view by ViewUtils.inject; it finishes the hosting activity.
	 */
	@OnClick(R.id.back)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			getActivity().finish();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Values expected under the "inputhide" argument.
	 */
	public interface Input_Display {
		int Input_Display_Hide = 0;
		int Input_Display_Show = 1;
	}
}
