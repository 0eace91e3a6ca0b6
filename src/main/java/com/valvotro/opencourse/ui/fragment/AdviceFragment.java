/*
 * Shows a feedback conversation and lets the user send new feedback text. onCreateView finds the
 * widgets, then onViewCreated reads the REDTAG argument and calls initData, which creates the
 * adapter over mList before the first request. Every reply to the advice-list request rebuilds
 * mList as a fixed opening entry followed by the parsed messages, and it can also append a fixed
 * reply entry. A successful send reloads the list in FROM_ADD_ADVICE mode, so the reply entry is
 * always appended. The fragment registers with EventBus in onCreate, and in onDestroy it posts an
 * empty string under EVENTTAG before unregistering.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.LogUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.AdviceMsgEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.adapter.AdviceMsgViewAdapter;
import com.syverex.la.framework.utils.preference.PreferenceUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class AdviceFragment  extends BaseFragment {

	
	private ListView mListView;
	private Button mBtnSend;
	private EditText mEditTextContent;
	private AdviceMsgViewAdapter mAdapter;
	/**
	 * Set in onViewCreated: true only when the REDTAG argument equals "TAG" ignoring case,
	 * otherwise false.
	 */
	private boolean bRedTag = false;
	
	//argument key of the red tag flag
	public static String REDTAG = "REDTAG";
	/**
	 * EventBus tag under which onDestroy posts an empty string.
	 */
	public static final String EVENTTAG = "EVENTTAG";
	
	/**
	 * Values expected under the REDTAG argument; any value other than REDTAG leaves bRedTag false.
	 */
	public interface TAG_DATA{
		String REDTAG = "TAG";
		String NOTAG = "NO";
	}
	private ArrayList<AdviceMsgEntity> mList = new ArrayList<AdviceMsgEntity>();
	
	/**
	 * Modes passed to refreshData. FROM_ADD_ADVICE always appends the reply entry; FROM_INIT
	 * appends it only when the last parsed message has type 0.
	 */
	public interface REFRESH_DATA {
		int FROM_INIT = 0;
		int FROM_ADD_ADVICE = 1;
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.fragment_advice, container, false);

		ViewUtils.inject( this, view );

		initView(view);

		return view;
	}

	public void initView(View view){
	
		mListView = (ListView) view.findViewById( R.id.listview );
		mBtnSend = (Button) view.findViewById( R.id.btn_send );
		mBtnSend.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				send(v);
			}
		});
		mEditTextContent = (EditText) view.findViewById( R.id.et_sendmessage );
		
	}
	/**
	 * Requests the advice list, and on each reply rebuilds mList from scratch, so a reply depends
	 * only on that response and not on earlier list contents.
	 */
	private void refreshData(final int from_init_or_addadvice){
		
		AccountHttp.getAdvicesList(new H.CallBack() {
			
			@Override
			public void onResult(boolean success, int respCode, String result,
					String... strings) {
				// The reply can arrive after the fragment is detached or before its views exist,
				// so the method returns before it touches resources or the adapter.
				if( getActivity() == null || mListView == null ){
					return;
				}
				String NeckName = AccountManager.getName(getActivity());
				
				// The parser receives the user's name followed by the greeting string.
				NeckName = NeckName + mListView.getResources().getString(R.string.advice_hello);
				if(true){
					ArrayList<AdviceMsgEntity> list = P.parseAdviceItem(result,NeckName );
					
					if(list !=null ){
						// mList is reset with addFirstrecord before appending, so overlapping
						// replies do not list items twice.
						addFirstrecord();
						mList.addAll(list);
						mAdapter.notifyDataSetChanged();
						
						// Stores only the count of parsed messages, not the opening or reply
						// entries added around them.
						PreferenceUtils.put(getActivity(), "ADVICE_NUMBER", list.size());
						// The literals 1 and 0 match REFRESH_DATA.FROM_ADD_ADVICE and FROM_INIT.
						if( from_init_or_addadvice == 1 ){
							refreshList();
						}
						if( from_init_or_addadvice == 0 ){
							if( list.size() > 0 ){
								// For example, with three parsed messages the third one decides:
								// type 0 appends the reply entry and any other type does not. An
								// empty list appends nothing.
								AdviceMsgEntity entity = list.get(list.size()-1);
								if( entity.getMsgType() == 0  ){
									refreshList();
								}
							}
						}
					}
				}
			}
		});
	}
	
	/**
	 * Empties mList and puts the type-1 opening entry, with an empty date, at index 0. Every
	 * rebuild of the list starts here.
	 */
	private void addFirstrecord(){
		mList.clear();
		AdviceMsgEntity entity = new AdviceMsgEntity();
		entity.setMsgType(1);
		entity.setDate("");
		entity.setText(getString(R.string.advice_comment));
		mList.add(entity);
	}
	/**
	 * Needs initView to have set mListView. The adapter is created before refreshData because the
	 * reply callback calls mAdapter.notifyDataSetChanged.
	 */
	public void initData(View v) {
		if(getActivity() != null ){  
			mAdapter = new AdviceMsgViewAdapter(getActivity(), mList);
			mListView.setAdapter(mAdapter);
			addFirstrecord();
			refreshData(REFRESH_DATA.FROM_INIT);
		}
	}
	/**
	 * Appends a type-2 reply entry with an empty date, then scrolls to the last row so it is
	 * visible.
	 */
	private void refreshList(){
		AdviceMsgEntity entity = new AdviceMsgEntity();
		entity.setDate("");
		entity.setMsgType(2);
		entity.setText(getString(R.string.advice_return));
		mList.add(entity);
		mAdapter.notifyDataSetChanged();
		mListView.setSelection(mListView.getCount() - 1);
	}
	private void send(View v){
		String contString = mEditTextContent.getText().toString();
		// Empty input sends nothing and leaves the keyboard as it is.
		if (contString.length() > 0) {
			
			mEditTextContent.setText("");
			// 隐藏键盘
			InputMethodManager inputManager = (InputMethodManager) mEditTextContent
					.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			 
			inputManager.hideSoftInputFromWindow(
					mEditTextContent.getWindowToken(), 0);
			
			// onResult only logs here; the reload happens in onSuccess.
			AccountHttp.CommitAdvices(contString, new H.CallBack(){


				@Override
				public void onResult(boolean success, int respCode,
						String result, String... strings) {
					LogUtils.d("success commit ok" + respCode);
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					if( getActivity() != null ){
						// Resets the list at once so only the opening entry shows while the reload
						// runs. The reload's reply rebuilds the list again.
						addFirstrecord();
						refreshData(REFRESH_DATA.FROM_ADD_ADVICE);
						LogUtils.d("commit ok");
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					LogUtils.d(error + "code = " + msg);
				}
				
			});
			
		} 

	}
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// The REDTAG argument decides bRedTag before initData starts loading.
		String my_tag = getArguments().getString(REDTAG);
		
		if( my_tag.equalsIgnoreCase(TAG_DATA.REDTAG )  ){
			bRedTag = true;
		}else{
			bRedTag = false;
		}
		initData(view);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here is paired with unregister in onDestroy.
		EventBus.getDefault().register(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		 // The post is made before unregistering.
		 EventBus.getDefault().post("", EVENTTAG);
		 EventBus.getDefault().unregister(this);
	}
}
