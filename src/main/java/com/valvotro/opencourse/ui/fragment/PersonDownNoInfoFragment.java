/*
 * Empty-state page for the download manager, shown for either the downloading or the downloaded
 * tab as chosen by the string stored under ING_OR_ED in its arguments. The chosen tab's label is
 * drawn white, the other blue, and the edit label is greyed. Tapping the other tab adds to
 * fragment_container either that tab's list fragment, when the manager has entries of that kind,
 * or another instance of this page set to the other tab.
 */
package com.valvotro.opencourse.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.download.DownloadManager;
import com.valvotro.opencourse.download.DownloadService;

/**
 * 下载管理中没有内容时显示的页面
 */
public class PersonDownNoInfoFragment extends BaseFragment {

	@ViewInject(R.id.title)
	TextView mTitleView;

	@ViewInject(R.id.editorok)
	TextView mEditView;
	
	@ViewInject(R.id.downloading)
	Button mBtnDownloading;
	
	@ViewInject(R.id.downloaded)
	Button mBtnDownloaded;
	
	private DownloadManager mDownloadManager;
	public static final String ING_OR_ED = "";
	
	private String mIng_Or_Ed="";

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View ret = inflater.inflate(R.layout.fragment_person_down_noinfo, container, false);
		ViewUtils.inject(this, ret);
		return ret;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		Bundle b = getArguments();
		mIng_Or_Ed = b.getString(ING_OR_ED);
		
		//编辑按钮置灰
		mEditView.setTextColor(Color.rgb(179, 213, 248));
		
		// Any value other than ED, compared ignoring case, is treated as the downloading tab.
		if(mIng_Or_Ed.equalsIgnoreCase(FRAGMENT_FROM.ED)){
			mBtnDownloading.setTextColor(Color.rgb( 64, 150, 238 ));
			mBtnDownloaded.setTextColor(Color.rgb( 255, 255, 255 ));
		}else{
			mBtnDownloading.setTextColor(Color.rgb( 255, 255, 255 ));
			mBtnDownloaded.setTextColor(Color.rgb( 64, 150, 238 ));
		}
		
		//获得单例
		mDownloadManager = DownloadService.getDownloadManager(getActivity().getApplicationContext());
	}

	@OnClick({R.id.downloading,R.id.downloaded,R.id.back})
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			getActivity().finish();
			break;
		case R.id.downloaded:
			// Tapping the tab already shown does nothing.
			if(!mIng_Or_Ed.equalsIgnoreCase(FRAGMENT_FROM.ED)){
				//包括二种情况，一种是有下载好的，一种是没有
				if(mDownloadManager.getDownloadFinishCount()>0){
					// Transactions add rather than replace, so the new page stacks over this one
					// in fragment_container.
					getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, Fragment.instantiate(getActivity(), PersonDownedFragment.class.getName())).commitAllowingStateLoss();
				}else{
					Bundle a = new Bundle();
					a.putString(ING_OR_ED, FRAGMENT_FROM.ED);
					getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, Fragment.instantiate(getActivity(), PersonDownNoInfoFragment.class.getName(),a)).commitAllowingStateLoss();
				}
			}
			break;
		case R.id.downloading:
			if(!mIng_Or_Ed.equalsIgnoreCase(FRAGMENT_FROM.ING)){
				// With no active downloads a fresh empty page for the downloading tab is shown
				// instead of the list.
				if(mDownloadManager.getDownloadingCount()>0){
					getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, Fragment.instantiate(getActivity(), PersonDowningFragment.class.getName())).commitAllowingStateLoss();
				}else{
					Bundle b = new Bundle();
					b.putString(ING_OR_ED, FRAGMENT_FROM.ING);
					getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, Fragment.instantiate(getActivity(), PersonDownNoInfoFragment.class.getName(),b)).commitAllowingStateLoss();
				}
			}
			break;
		}
	}
	
	/**
	 * 消息来源列表
	 */
	public interface FRAGMENT_FROM{
		/**
		 * Values stored under ING_OR_ED; the checks above compare them ignoring case.
		 */
		String ING = "ING";
		String ED = "ED";
	}
}
