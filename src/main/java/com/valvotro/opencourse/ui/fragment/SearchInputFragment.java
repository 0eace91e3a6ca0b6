/*
 * Runs a search box above a list of past queries. The history is cached through SPUtils under the
 * keys "data_0", "data_1" and so on, with the newest query at index 0. When the view is created,
 * initData loads the cached entries into mDataArrays and the adapter, and screenInfo then sizes
 * the list to fit them. Submitting a query that is not yet in the history puts it at the front
 * (ten entries at most), rewrites the whole cache and opens SearchResultFragment with the query
 * under "mSearch". Tapping a history row opens that same page.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.adapter.list.SearchHistoryAdapter;
import com.valvotro.opencourse.ui.widget.ClearEditText;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.SPUtils;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */
public class SearchInputFragment extends BaseFragment {

    @ViewInject(R.id.cl_Search)
    ClearEditText mClearEditSearching;
    @ViewInject(R.id.listview)
    ListView mListView;
    @ViewInject(R.id.rl_delete)
    FrameLayout mFrameLayoutDelete;
    private List<String> mDataArrays = new ArrayList<String>();
    private SearchHistoryAdapter mAdapter;
    /**
     * existsInSearchHistory, pushintocache and screenInfo all loop or size by this count, not by
     * mDataArrays.size(), so it must change whenever the list changes.
     */
    private int mCurrentCacheNumber = 0;//传入缓存的历史搜索个数
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_input, container, false);
        ViewUtils.inject(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(SearchInputFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(SearchInputFragment.class.getSimpleName());
    }

    //初始化历史搜索的数据
    public void initData(){
        //首先从缓存中获得历史的字符信息
        Map<String ,?> mySearArr=SPUtils.getAllCacheData(getActivity()); //<key,value>
       // Assumes the cache holds exactly the keys "data_0" to "data_(n-1)" that pushintocache
       // writes, so the number of keys gives n.
       mCurrentCacheNumber=mySearArr.size();
        for(int i=0;i<mCurrentCacheNumber;i++){
            mDataArrays.add((String) mySearArr.get("data_"+i));
        }
        // With an empty history there is nothing to delete, so the delete control is hidden from
        // the start.
        if(mCurrentCacheNumber==0){
            mFrameLayoutDelete.setVisibility(View.INVISIBLE); //隐藏删除历史的按钮
        }
        mAdapter=new SearchHistoryAdapter(getActivity(),mDataArrays);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Gives each history row 31 dp (count × density × 31 px) and caps the height at the screen
     * height minus two title-bar heights, less a further 32 px. With zero entries the list
     * collapses to height 0.
     */
    private void screenInfo(ListView mListView) {
        DisplayMetrics dm = new DisplayMetrics();
        dm=this.getActivity().getApplicationContext().getResources().getDisplayMetrics();
        int screenHeight=dm.heightPixels;
        float density=dm.density;
        float title_h =getResources().getDimension(R.dimen.title_bar_height);
        float max_height = screenHeight - 2*title_h;//列表显示的最大高度
        ViewGroup.LayoutParams listParams = mListView.getLayoutParams();
            // Worked example: screen 1920 px, density 3 and a 144 px title bar give max_height
            // 1632. Ten entries need 930 px, which is under the cap, so the height becomes 930.
            if (mCurrentCacheNumber*density*31 > max_height)   {
            listParams.height = (int)(max_height - 32);
        } else {
                listParams.height = (int)(mCurrentCacheNumber*density*31);
        }
        mListView.setLayoutParams(listParams);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MotionEventRecorder.searchResultList(getActivity());
        // initData must run before screenInfo, because the list height is computed from
        // mCurrentCacheNumber.
        initData();
        screenInfo(mListView);

        //点击历史搜索的内容进行搜索
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped history entry fills the box and opens its results, but its position in
                // the history does not change.
                mClearEditSearching.setText(mDataArrays.get(position));
                //直接显示搜索结果页面
                Bundle bundle = new Bundle();
                bundle.putString("mSearch", mDataArrays.get(position));
                CustomTitleActivity.open(getActivity(),getString(R.string.my_set), SearchResultFragment.class.getName(),bundle);

            }
        });
    }

    //查看此次搜索的内容是否已在历史搜索中
    private Boolean existsInSearchHistory(){
        // The comparison ignores case, so "Java" matches a stored "java" and is not stored a
        // second time.
        Boolean bFind=false;
        for(int i=0;i<mCurrentCacheNumber;i++){
            if(mDataArrays.get(i).equalsIgnoreCase(mClearEditSearching.getText().toString())==true){
                bFind=true;
                return bFind;
            }
        }
        return bFind;
    }

    //将历史搜索推入缓存
    private void pushintocache(){
        //清除所有的相关数据
        SPUtils.clearCahceData(getActivity());
        //进行在推入数据
        for(int i=0;i<mCurrentCacheNumber;i++){
            SPUtils. putCacheData(getActivity(), "data_"+i, mDataArrays.get(i));
        }
    }

    //进行本地数据的存储
    private void insertInptoSpUtils(String sSearch){
        //在前面进行插入数据，并且删除最后面的数据；
        //最多存在10个数据
        if(mCurrentCacheNumber<10) {
            mDataArrays.add(0, sSearch);
            mCurrentCacheNumber++;
        }   else{
        //前面的进行后移，最后面的进行出栈操作
            List<String> tempArrays=new ArrayList<String>();
            int i=0;
            for(i=0;i<9;i++){
               tempArrays.add(i,mDataArrays.get(i));
            }
            mDataArrays.clear();
            mDataArrays.add(0, sSearch);
            for(i=0;i<9;i++){
                mDataArrays.add(i+1,tempArrays.get(i));
            }
        }
        // The adapter shares mDataArrays, so it only needs to be notified.
        mAdapter.notifyDataSetChanged();
        if(mCurrentCacheNumber>0){
            mFrameLayoutDelete.setVisibility(View.VISIBLE); //显示删除历史的按钮
        }
        pushintocache();
    }

    @OnClick(value = {R.id.back,R.id.tv_searching,R.id.rl_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.tv_searching:
                String sSearch=mClearEditSearching.getText().toString();
                // Empty text is rejected, and so is text equal to the hint string, compared
                // without regard to case.
                if (sSearch.length()>0 && !sSearch.equalsIgnoreCase(getString(R.string.hint_learn_what))) {
                    //显示搜索的结果
                    if(existsInSearchHistory()==false) {
                        insertInptoSpUtils(sSearch);
                        // Resized here because the history has just grown by one row, or stayed at
                        // ten.
                        screenInfo(mListView);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("mSearch",sSearch);
                    CustomTitleActivity.open(getActivity(),getString(R.string.my_set), SearchResultFragment.class.getName(),bundle);
                } else {
                    T.showShort(getActivity(),getString(R.string.search_can_null_hint));
                }
                break;
            case R.id.rl_delete:
                // Cache, list and counter are all emptied together, and screenInfo then shrinks
                // the list to height 0.
                Toast.makeText(getActivity(), getString(R.string.searching_deletehistory), Toast.LENGTH_LONG).show();
                //清除所有的下端的数据
                SPUtils.clearCahceData(getActivity());
                mDataArrays.clear();
                mAdapter.notifyDataSetChanged();
                mCurrentCacheNumber=0;
                screenInfo(mListView);
                mFrameLayoutDelete.setVisibility(View.INVISIBLE); //隐藏删除历史的按钮
                break;
            default:

                break;
        }
    }

}
