/*
 * Shows paged course results for the query passed in the arguments under "mSearch". onViewCreated
 * reads the query, wires a load-more listener and an adapter over mList, then requests page
 * mPageIndex; each later load-more request asks for mPageIndex + 1. The refreshData callback
 * appends the parsed items and keeps the load-more footer only while Page × PageSize is below
 * TotalCount. It also stores the returned page in mPageIndex and shows a no-content panel when the
 * total is zero. Tapping a row opens DetailFragment with the chosen CourseItemEntity.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.adapter.RecommendAdapter;
import com.valvotro.opencourse.ui.widget.LoadMoreListView;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

/**
 * 搜索结果
 */
public class SearchResultFragment extends BaseFragment {

    @ViewInject(R.id.listView)
    ListView mListView;
    @ViewInject(R.id.text1)
    TextView mTextViewSorry;
    @ViewInject(R.id.rl_nocontent)
    RelativeLayout mRelativeLayoutNoContent;
    @ViewInject(R.id.editorok)
    TextView mTextView;
    /**
     * Holds the last page number the server reported; it starts at 1, so the first request asks
     * for page 1.
     */
    private int mPageIndex = 1;
    private String mStringSearch = "";
    private RecommendAdapter mAdapter;
    private ArrayList<CourseItemEntity> mList;

    /**
     * The back button and the query label both close the activity, returning to the search box.
     */
    @OnClick(value = {R.id.back,R.id.editorok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.editorok:
                getActivity().finish();
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(SearchResultFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(SearchResultFragment.class.getSimpleName());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        ViewUtils.inject(this,view);
        return view;
    }

    private void refreshData(final int pageIndex) {
        // Requests 10 items per page. The callback reads strings[0], [1] and [2] as the Page,
        // PageSize and TotalCount values named here, in that order.
        VideoHttp.seartchList(mStringSearch, pageIndex, 10, new H.CallBack("Page", "PageSize", "TotalCount") {
            @Override
            public void onResult(boolean success, int respCode, String result, String... strings) {
                boolean no_more = true;
                if (success) {
                    ArrayList<CourseItemEntity> list = P.parseCouseItem(result);
                    if (list != null) {
                        // A request for the current page replaces the list, while a load-more
                        // request for mPageIndex + 1 appends to it.
                        if (pageIndex == mPageIndex) {
                            mList.clear();
                        }
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                    //是否还有更多
                    int index = Utils.safeParseInteger(strings[0]);
                    int size = Utils.safeParseInteger(strings[1]);
                    int count = Utils.safeParseInteger(strings[2]);
                    // Example: Page 2, PageSize 10 and TotalCount 35 give 20 < 35, so the footer
                    // stays and the next load asks for page 3. At Page 4, 40 ≥ 35, so the footer
                    // is hidden.
                    if (index * size < count) {
                        LoadMoreListView loadMoreListView = (LoadMoreListView) mListView;
                        loadMoreListView.showLoadMore(true);
                        no_more = false;
                    }
                    // Taking the page number from the response keeps the next load-more request in
                    // step with what the server actually returned.
                    mPageIndex = index;
                    if (count < 1) {//没有数据
                        // The sorry text has "XXX" replaced by the query, so it reads for the
                        // search that found nothing.
                        mRelativeLayoutNoContent.setVisibility(View.VISIBLE);;
                        String strSorryHint=mTextViewSorry.getText().toString();
                       strSorryHint =strSorryHint.replace("XXX",mStringSearch);
                        mTextViewSorry.setText(strSorryHint);
                    }
                }
                // The footer is also hidden when the request fails, which stops further load-more
                // calls from this state.
                if (no_more) {
                    LoadMoreListView loadMoreListView = (LoadMoreListView) mListView;
                    loadMoreListView.showLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The panel stays hidden until a response reports a total of zero.
        mRelativeLayoutNoContent.setVisibility(View.GONE);
        mStringSearch=getArguments().getString("mSearch");
        mListView.setDividerHeight(0);
        mListView.setBackgroundResource(R.color.transparent);
        // The label shows the query, and tapping it closes the page.
        mTextView.setText(mStringSearch);
        if (mListView instanceof LoadMoreListView) {
            LoadMoreListView listView = (LoadMoreListView) mListView;
            listView.addOnLoadMoreListener(new Runnable() {
                @Override
                public void run() {
                    refreshData(mPageIndex + 1);
                }
            });
        }
        // mList and the adapter are created before the first refreshData, so the callback has a
        // list to fill.
        mList = new ArrayList<>();
        mAdapter = new RecommendAdapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter and is passed to the detail page as a
                // Serializable under "item".
                CourseItemEntity item = (CourseItemEntity) parent.getItemAtPosition(position);
                Bundle fBundle = new Bundle();
                fBundle.putSerializable("item", item);
                UniversalActivity.open(getActivity(), getString(R.string.subject_detail), DetailFragment.class.getName(), fBundle);
            }
        });
        refreshData(mPageIndex);
    }

}
