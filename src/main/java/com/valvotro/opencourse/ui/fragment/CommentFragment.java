/*
 * Shows a course's comments as a paged list, ten per request, and opens the comment-writing screen
 * from a floating button. Each call to refreshData sends one request, and its callback appends the
 * parsed page to mList, which the adapter renders. Page 1 clears the list first; the load-more
 * listener asks for the page after the last one the server reported. The writing screen only opens
 * when the card-type rules allow it and at least one lesson in SubjectAdapter.mItems has
 * commentStatus 0 or 1. The static mResumeNeedRefresh, set once a post succeeds, makes the next
 * onResume reload from page 1.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CommentMainItemEntity;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.adapter.CommentMainAdapter;
import com.valvotro.opencourse.ui.adapter.SubjectAdapter;
import com.valvotro.opencourse.ui.widget.LoadMoreListView;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class CommentFragment extends BaseFragment {

    private String mCourseId = "";

    @ViewInject(R.id.emptyView)
    View mEmptyView;

    @ViewInject(R.id.listView)
    ListView mListView;

    private CommentMainAdapter mAdapter;
    private ArrayList<CommentMainItemEntity> mList;
    /**
     * The last page index the server confirmed; it starts at 1 so the first load and the first
     * load-more ask for pages 1 and 2.
     */
    private int mPageIndex = 1;

    /**
     * Static flag shared with CommentWriteFragment, which sets it to 1 after a post. A value of 1
     * makes the next onResume reload from page 1, and every resume resets it to 0.
     */
    public static int mResumeNeedRefresh = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        ViewUtils.inject(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded here rather than on every resume, so coming back from other screens
        // keeps the pages already loaded.
        if (mResumeNeedRefresh == 1) {
            ((LoadMoreListView) mListView).showLoadMore(true);
            refreshData(1);
        }
        mResumeNeedRefresh = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MstApplication.getInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            CourseItemEntity item = (CourseItemEntity) bundle.getSerializable("item");
            // The "item" argument supplies the course id that every request filters on; with no
            // arguments mCourseId stays "".
            mCourseId = item.id;
        }

        ImageView imgFloatView = (ImageView) view.findViewById(R.id.img_float);
        imgFloatView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean bCanSee = false;
                // Card type number 2 may always write, and type 1 only while
                // DetailFragment.mBooleanVip is false; any other value gets the cannot-comment
                // message.
                if (Utils.getCardTypeNo(AccountManager.getCardType(getActivity())).intValue() == 2)
                    bCanSee = true;
                if (Utils.getCardTypeNo(AccountManager.getCardType(getActivity())).intValue() == 1 && !DetailFragment.mBooleanVip)
                    bCanSee = true;
                if (bCanSee) {

                    boolean isHaveShowLesson = false;
                    // The scan stops at the first lesson whose commentStatus is 0 or 1; status 2
                    // alone shows the not-watched message.
                    for (int i = 0; i < SubjectAdapter.mItems.size(); i++) {
                        if (SubjectAdapter.mItems.get(i).commentStatus == 0 || SubjectAdapter.mItems.get(i).commentStatus == 1) {
                            isHaveShowLesson = true;
                            break;
                        }
                    }
                    if (isHaveShowLesson) {

                        // Empty lesson name and id with index -1 make the writer start with no
                        // lesson chosen, so it shows its select-course prompt.
                        Bundle bundlename = new Bundle();
                        bundlename.putString("LessonName", "");
                        bundlename.putString("LessonId", "");
                        bundlename.putInt("CurrentIndex", -1);
                        CustomTitleActivity.open(getActivity(), getString(R.string.person_information), CommentWriteFragment.class.getName(), bundlename);
                    } else {
                        T.showShort(getActivity(), R.string.mobile_nowatech_cannot);
                    }
                } else {
                    T.showShort(getActivity(), R.string.currentgroupcannotcommit);
                    return;
                }
            }
        });

        mListView.setDividerHeight(0);
        mListView.setBackgroundResource(R.color.transparent);

        if (mListView instanceof LoadMoreListView) {
            LoadMoreListView listView = (LoadMoreListView) mListView;
            listView.addOnLoadMoreListener(new Runnable() {
                @Override
                public void run() {
                    refreshData(mPageIndex + 1);
                }
            });
        }

        // The list and adapter must exist before refreshData runs, because it clears mList and
        // notifies mAdapter.
        mList = new ArrayList<>();
        mAdapter = new CommentMainAdapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);

        refreshData(mPageIndex);
    }

    /**
     * Requests one page of ten comments. Page 1 resets the list and shows the empty view; other
     * pages append to what is already shown.
     */
    private void refreshData(final int pageIndex) {
        if (pageIndex == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mEmptyView.setVisibility(View.VISIBLE);
        }

        VideoHttp.commentMainList(mCourseId, 0, pageIndex, 10, new H.CallBack("Page", "PageSize", "TotalCount") {
            @Override
            public void onResult(boolean success, int respCode, String result, String... strings) {
                // The empty view is hidden on any response, including a failure.
                mEmptyView.setVisibility(View.GONE);

                // On failure no_more stays true, so load-more is switched off until a resume
                // reloads.
                boolean no_more = true;
                if (success) {
                    ArrayList<CommentMainItemEntity> list = P.parseCommentMainItem(result);
                    if (null != list) {
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }

                    int index = Utils.safeParseInteger(strings[0]);
                    int size = Utils.safeParseInteger(strings[1]);
                    int count = Utils.safeParseInteger(strings[2]);
                    // For example, page 2 of size 10 with a total of 25 gives 20 < 25, so
                    // load-more stays on; page 3 gives 30 ≥ 25 and turns it off.
                    if (index * size < count) {
                        no_more = false;
                    }

                    // The page is only advanced on success, so a failed load-more does not skip a
                    // page.
                    mPageIndex = index;
                }

                if (no_more) {
                    ((LoadMoreListView) mListView).showLoadMore(false);
                }
            }
        });
    }
}
