/*
 * Loads a course's lessons page by page through VideoHttp, parses each JSON response with Jackson,
 * and appends the results to mItems, which backs the list adapter. A load-more listener requests
 * the next page, and the load-more footer stays visible while fewer items are held than the
 * server's total. Tapping a lesson opens PlayerActivity only when the buy status is 3 and the
 * lesson has a video URL. EventBus events update the buy status ("CHANGE_BUY_STATUS"), finish the
 * activity on "LOGIN_OUT", and announce a non-empty list with "GET_LESSON_LIST_SUCCESS".
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.valvotro.opencourse.R;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CourseListData;
import com.valvotro.opencourse.entity.CourseListResponseJsonMapper;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.PlayerActivity;
import com.valvotro.opencourse.ui.widget.LoadMoreListView;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SubjectFragment extends BaseFragment {

    @ViewInject(R.id.listView)
    ListView mListView;

    private CommonAdapter<CourseLessons> mAdapter;
    private ArrayList<CourseLessons> mItems;
    /**
     * Page numbers start at 1; mPageCount is the page size sent with every request.
     */
    int mPageIndex = 1;
    int mPageCount = 10;

    int mCourseId;
    int mBuyStatus = 0;
    /**
     * Server-reported total number of lessons, passed on to PlayerActivity.
     */
    int mTotalCourse;
    /**
     * Static, so these are shared by every instance; mBundle holds the latest arguments and is
     * handed to PlayerActivity.
     */
    public static boolean mHasRight = false;
    public static Bundle mBundle;

    public SubjectFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Created once per fragment instance so the adapter built later and the network callback
        // share the same list.
        mItems = new ArrayList<CourseLessons>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview_course, container, false);
        ViewUtils.inject(this, view);

        if (mListView instanceof LoadMoreListView) {
            LoadMoreListView loadMoreListView = (LoadMoreListView) mListView;

            // The page index is incremented before the request; refreshData rolls it back if that
            // page fails.
            loadMoreListView.addOnLoadMoreListener(new Runnable() {
                @Override
                public void run() {
                    refreshData(++mPageIndex);
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        Utils.analyPageResume(SubjectFragment.class.getSimpleName());

        // Each resume redraws the rows from the current list contents.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // The arguments are stored in the static field even when null; setup below only runs when
        // they exist.
        mBundle = args;
        if (args != null) {
            mCourseId = args.getInt("course_id");
            mBuyStatus = args.getInt("KEY_BUY_STATUS");

            mAdapter = new CommonAdapter<CourseLessons>(getActivity(), mItems, R.layout.course_detail_list) {
                @Override
                public void convert(ViewHolder helper, CourseLessons item) {

                    helper.setText(R.id.lesson_name, item.title);
                    // The duration is parsed as whole minutes and split into hours and remaining
                    // minutes, e.g. 135 gives hh 2 and mm 15.
                    int mm = Integer.parseInt(item.duration);
                    int hh = mm / 60;
                    mm = mm - hh * 60;

                    // Under an hour the text is "mm:00", e.g. 45 gives "45:00"; otherwise
                    // "hh:mm:00", e.g. 135 gives "02:15:00".
                    if (hh == 0) {
                        helper.setText(R.id.lesson_duration, String.format("%02d", mm) + ":00");
                    } else {
                        String smm = String.format("%02d", mm);
                        String shh = String.format("%02d", hh);
                        helper.setText(R.id.lesson_duration, shh + ":" + smm + ":00");
                    }

                }
            };

            mListView.setAdapter(mAdapter);
            mListView.setBackgroundResource(R.color.main_gray);
            // Clearing the list and restarting at page 1 means a recreated view reloads from the
            // start instead of appending duplicates.
            if (mItems != null) {
                mItems.clear();
            }
            mPageIndex = 1;
            refreshData(mPageIndex);
        }
    }

    void refreshData(final int pageindex) {

        VideoHttp.CourseList(mCourseId, pageindex, mPageCount, new H.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String response) {
                // Counts as success only when the HTTP call succeeded, the JSON parsed, and the
                // response's own success flag is true.
                Boolean isSucess = false;

                CourseListResponseJsonMapper data = null;
                if (success) {
                    try {
                        // A parse failure leaves data null, which later selects the generic error
                        // message.
                        data = JacksonObjectMapper.OBJECT_MAPPER.readValue(response, CourseListResponseJsonMapper.class);
                        //开始解析数据
                        //如果返回的标示为true,则拿data数据并转化
                        if (data.success) {
                            isSucess = true;
                            init_couse_lesson_list(data.data);
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (isSucess) {
                    LoadMoreListView loadMoreListView = (LoadMoreListView) mListView;
                    // Shows the footer while more items remain, e.g. a total of 25 with 20 held
                    // keeps it shown, and 25 held hides it.
                    if (data.data != null && mItems.size() < data.data.getTotal()) {
                        loadMoreListView.showLoadMore(true);
                    } else {
                        loadMoreListView.showLoadMore(false);
                    }
                    // The event fires only when the list is non-empty and its first element is
                    // non-null.
                    if (mItems != null && mItems.size() > 0 && mItems.get(0) != null) {
                        EventBus.getDefault().post(mItems, "GET_LESSON_LIST_SUCCESS");
                    }
                    mAdapter.notifyDataSetChanged();


                } else {
                    // Rolls back the increment made by the load-more listener so the next attempt
                    // requests the same page again, e.g. a failed page 3 leaves mPageIndex at 2.
                    if (pageindex > 1) {
                        mPageIndex = pageindex - 1;
                    }
                    // A parsed response with a false success flag shows the server's errMsg; a
                    // failed call or failed parse shows the generic string.
                    if (data != null) {
                        if (getActivity() != null) {
                            T.showShort(getActivity(), data.errMsg);
                        }
                    } else {
                        if (getActivity() != null) {
                            T.showShort(getActivity(), R.string.get_data_failed);
                        }
                    }
                }
            }
        });
    }

    void init_couse_lesson_list(CourseListData courseinfo) {
        if (courseinfo != null) {
            mTotalCourse = courseinfo.getTotal();
            // Each page is appended rather than replacing the list, which is why a fresh load
            // clears mItems first.
            mItems.addAll(courseinfo.getCourseLessions());
        }
    }


    @OnItemClick({R.id.listView})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {    //点击到视频列表

        // Only buy status 3 allows playback; any other value shows a purchase prompt.
        if (mBuyStatus != 3) {
            T.showShort(getActivity(), R.string.kk_please_buy);
        } else {

            CourseLessons lessons = mItems.get(position);
            if (TextUtils.isEmpty(lessons.videoUrl)) {
                T.showShort(getActivity(), R.string.kk_no_video_url);
            } else {
                // The whole loaded list and the tapped position are passed so the player can use
                // the lessons around this one.
                PlayerActivity.open(getActivity(), mItems, mCourseId, position, mTotalCourse, mBundle);
                if (getActivity() != null) {
                    MotionEventRecorder.subjectFragmentItemPlayClick(getActivity());
                }
            }
        }
    }

    @Subscriber(tag = "CHANGE_BUY_STATUS")
    public void onStatusChanged(int scid) {
        // Updates the status checked by onItemClick, so a purchase made elsewhere takes effect
        // without reloading.
        mBuyStatus = scid;
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(SubjectFragment.class.getSimpleName());
    }
    //退出登录，如果处于当前界面
    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(Integer i){
        // Closes the hosting activity on logout when the fragment is still attached.
        if(getActivity() != null){
            getActivity().finish();
        }
    }
}
