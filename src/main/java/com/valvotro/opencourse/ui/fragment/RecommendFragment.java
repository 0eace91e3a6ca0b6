/*
 * Shows a recommended-courses screen: one grid of a banner row, section headers and course cards,
 * fed by two independent network requests. loadData checks connectivity, then starts bannerNew,
 * which fills mArrayBanner, and refreshData, which rebuilds allCourseList. Both lists are handed
 * to MyRecommendAdapter once in initViews, and both are mutated in place so the adapter is told to
 * redraw rather than being rebuilt. Pull-to-refresh, the reload button and the UPDATE_COURSE_LIST
 * event all re-run the loading path. A scroll listener fades in the top title bar once the user
 * scrolls past the banner, using bannerHeight and the running offset scollY.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.AppBannerEntity;
import com.valvotro.opencourse.entity.BannerNewResponseJsonMapper;
import com.valvotro.opencourse.entity.RecomondCourse;
import com.valvotro.opencourse.entity.RecomondCourseResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.CourseDeatilActivity;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.adapter.MyRecommendAdapter;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RecommendFragment extends BaseFragment {

    @ViewInject(R.id.fragment_recommend_rcv)
    private RecyclerView mRecommendRecyclerView;
    /**
     * Created in initViews around mArrayBanner and allCourseList; later code only calls
     * notifyDataSetChanged on it.
     */
    private MyRecommendAdapter mRecyclerViewAdapter;

    @ViewInject(R.id.fragment_recommend_refresh_layout)
    private SwipeRefreshLayout mSwipRefreshLy;

    @ViewInject(R.id.emptyView)
    private View mEmptyView;

    @ViewInject(R.id.no_net_view)
    private View mNoNetView;

    @ViewInject(R.id.title_null)
    private TextView title_null;


    /**
     * Flattened rows in display order: a banner placeholder first, then for each non-empty group a
     * header row followed by its courses. The span lookup and the click handler index this list by
     * adapter position.
     */
    private ArrayList<RecomondCourse> allCourseList; // 需要显示的所有数据

    /**
     * Caps on how many courses each group contributes: up to 10 recommended and up to 4 each for
     * the newest and hottest groups.
     */
    private static final int MAX_NUM_RECOMMEND_SHOW = 10;
    private static final int MAX_NUM_COUSES_SHOW = 4;

    private ArrayList<AppBannerEntity> mArrayBanner; // Banner
    /**
     * Pixel height the title fade starts from; 0 means it still has to be measured from the banner
     * row.
     */
    private int bannerHeight;
    /**
     * Sum of every dy seen by the scroll listener, so it approximates how far the list has
     * scrolled since the fragment was created.
     */
    private int scollY;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ViewUtils.inject fills the @ViewInject fields from this inflated view, so no field is
        // usable before onCreateView returns.
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initVariables must run first: it creates the lists the adapter is built around and sets
        // Constant.width, which initViews reads.
        initVariables();
        initViews();
        // 网络请求
        loadData();
    }

    private void initVariables() {
        allCourseList = new ArrayList<RecomondCourse>();
        mArrayBanner = new ArrayList<AppBannerEntity>();
        // Writes the screen size into the static fields on Constant, so any other code reading
        // them sees the values from the last time this fragment was created.
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Constant.width = mDisplay.getWidth();
        Constant.height = mDisplay.getHeight();

    }

    private void initViews() {
        // On API 19 and later, except for the one excluded manufacturer, the title strip is kept
        // but starts fully transparent so the scroll listener can fade it in. Otherwise it is
        // removed and the fade has no visible effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !(Build.MANUFACTURER.equals("OPPO"))) { // android
            // 4.4(19)--->
            // Build.VERSION_CODES.KITKAT
            title_null.setAlpha(0);
            // Screens from 720 up to 1079 pixels wide get a fixed 50-pixel strip height; other
            // widths keep the layout's value.
            if (Constant.width >= 720 && Constant.width < 1080) {
                LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) title_null
                        .getLayoutParams();
                mParams.height = 50;
            }
        } else {
            title_null.setVisibility(View.GONE);
        }
        // 添加刷新事件
        mSwipRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the lists the adapter was given and shows the empty view in place of the
                // list. refreshData's success path shows the refresh layout and list again and
                // stops the spinner.
                allCourseList.clear();
                mArrayBanner.clear();
                mEmptyView.setVisibility(View.VISIBLE);
                mSwipRefreshLy.setVisibility(View.GONE);
                mRecommendRecyclerView.setVisibility(View.GONE);

                loadData();
                // 统计--下拉刷新
                MotionEventRecorder.recommendPagePullDownRefesh(getActivity());
            }

        });

        mRecyclerViewAdapter = new MyRecommendAdapter(getActivity(), mArrayBanner, allCourseList);
        mRecyclerViewAdapter.setOnRecyclerViewListener(new MyRecommendAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {

                // The position is used directly as an index into allCourseList, and the row's
                // courseType selects which click statistic is recorded: 0 for recommended, 1 for
                // newest, 2 for hottest.
                RecomondCourse entity = allCourseList.get(position);
                Intent intent = new Intent(getActivity(), CourseDeatilActivity.class);
                intent.putExtra("COURSE_ID", entity.id);
                getActivity().startActivity(intent);
                // 按课程类型统计点击：编辑推荐、最新课程、最热课程
                if (entity.courseType == 0) {
                    MotionEventRecorder.EditorRecommand_Course_click(getActivity());
                } else if (entity.courseType == 1) {
                    MotionEventRecorder.newCourse(getActivity());
                } else if (entity.courseType == 2) {
                    MotionEventRecorder.hotCourse(getActivity());
                }

            }
        });
        mRecommendRecyclerView.setHasFixedSize(true);
        GridLayoutManager glManager = new GridLayoutManager(getActivity(), 2);
        // The grid has two columns. Rows whose itemType is 2 take one column, so two course cards
        // sit side by side. Every other type, including the banner (0) and section headers (1),
        // spans the full width.
        glManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = allCourseList.get(position).itemType;
                // 课程条目占一列，其余占整行
                if (itemType == 2) {
                    return 1;
                }

                return 2;
            }
        });

        mRecommendRecyclerView.setLayoutManager(glManager);
        mRecommendRecyclerView.setAdapter(mRecyclerViewAdapter);

        // 滑动监听
        mRecommendRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no banners, a fixed 50-pixel threshold is used and no measurement is
                // attempted.
                if (mArrayBanner == null || mArrayBanner.size() == 0) {
                    bannerHeight = 50;
                }
                scollY += dy;
                // A bannerHeight of 0 means not yet measured, as again after new banners arrive. It
                // is read from the banner row's viewPager while that row is the first visible
                // child, and then kept, so scollY is measured against a fixed value.
                if (bannerHeight == 0) {
                    // 设置标题栏渐变动画
                    View child = mRecommendRecyclerView.getChildAt(0);
                    if (child != null && child.findViewById(R.id.viewPager) != null) {
                        bannerHeight = child.findViewById(R.id.viewPager).getHeight();
                    }
                }
                int move;
                // Maps the scroll offset to a fade step from 0 to 10, in steps of 20 pixels.
                // Example: bannerHeight 400 and scollY 500 give (500 - 400) / 20 = 5, so alpha is
                // 0.5. Any offset past 600 gives step 10, which is alpha 1.0.
                if (scollY < bannerHeight) {
                    move = 0;
                } else if (scollY <= bannerHeight + 200 && scollY >= bannerHeight) {
                    move = (scollY - bannerHeight) / 20;
                } else {
                    move = 10;
                }

                title_null.setAlpha(0.1f * move);
            }

        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // When offline, only the no-network view is shown and no request is sent. Otherwise both
        // requests start together, and whichever finishes last triggers the final redraw.
        if (Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE)) {
            mNoNetView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mSwipRefreshLy.setVisibility(View.GONE);
            mRecommendRecyclerView.setVisibility(View.GONE);
        } else {
            mNoNetView.setVisibility(View.GONE);

            // 获取banner
            bannerNew();
            refreshData();
        }
    }

    /**
     * Called only after allCourseList has been rebuilt. It also hides the empty view, which
     * onRefresh and the reload button show while loading.
     */
    private void notifyDataChange() {
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
        mEmptyView.setVisibility(View.GONE);
    }

    @OnClick(2131297176)
    public void onClick(View view) {
        switch (view.getId()) {
            // Reload hides the no-network view and shows the empty view before trying again. If
            // the device is still offline, loadData switches straight back to the no-network view.
            case R.id.reload:
                // 统计
                MotionEventRecorder.NoNetReload(getActivity());
                mEmptyView.setVisibility(View.VISIBLE);
                mNoNetView.setVisibility(View.GONE);
                loadData();
                break;
            case R.id.button:
                // 搜索
                CustomTitleActivity.open(getActivity(), getString(R.string.my_set),
                        SearchInputFragment.class.getName());
                break;
        }
    }

    /**
     * Fetches the recommended, newest and hottest groups and rebuilds allCourseList from them. The
     * response counts as successful only if the request succeeded, the JSON parsed and its success
     * flag is set; every other outcome shows the no-network view.
     */
    private void refreshData() {
        /**
         * 获取热门、最新、推荐
         */
        VideoHttp.latestPublish(new H.CallBack("timeStamp") {
            @Override
            public void onResult(boolean isSuccess, int statusCode, String responseString,
                                 String... obj) {
                // The callback can arrive after the fragment has detached; without this check, the
                // getActivity().getString calls below would throw.
                if (getActivity() == null) {
                    return;
                }
                RecomondCourseResponseJsonMapper recommondCoures = null;
                Boolean success = false;
                if (isSuccess) {
                    try {
                        recommondCoures = JacksonObjectMapper.OBJECT_MAPPER.readValue(responseString,
                                RecomondCourseResponseJsonMapper.class);
                        if (recommondCoures.getSuccess()) {
                            success = true;
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (success) {
                    if (mNoNetView != null) {
                        mNoNetView.setVisibility(View.GONE);
                    }
                    // A successful response with no data leaves the list and views unchanged, and
                    // the refresh spinner is not stopped.
                    if (recommondCoures.data != null) {
                        List<RecomondCourse> recommendCourse = recommondCoures.data.recommendCourse; // 推荐课程
                        List<RecomondCourse> newCourses = recommondCoures.data.newCourse; // 最新课程
                        List<RecomondCourse> hotCourses = recommondCoures.data.hotCourse; // 最热课程
                        RecomondCourse bannerItem = null;
                        RecomondCourse sectionItem = null;
                        // Worked example: 12 recommended, 3 newest and no hottest courses give 1
                        // banner row + 1 header + 10 courses + 1 header + 3 courses = 16 rows.
                        if (allCourseList == null) {
                            allCourseList = new ArrayList<RecomondCourse>();
                        }
                        allCourseList.clear();
                        // 1 banner
                        bannerItem = new RecomondCourse();
                        bannerItem.itemType = 0;
                        allCourseList.add(bannerItem);
                        // 2 推荐课程
                        if (recommendCourse != null && recommendCourse.size() > 0) {

                            // subList returns a view of the parsed list, so the courseType set in
                            // the loop below is written onto the parsed course objects that are
                            // then added to allCourseList.
                            if (recommendCourse.size() > MAX_NUM_RECOMMEND_SHOW) {
                                recommendCourse = recommendCourse.subList(0,
                                        MAX_NUM_RECOMMEND_SHOW);
                            }
                            for (int i = 0; i < recommendCourse.size(); i++) {
                                recommendCourse.get(i).courseType = 0;
                            }
                            sectionItem = new RecomondCourse();
                            sectionItem.itemType = 1;
                            sectionItem.name = getActivity().getString(R.string.recommend_course);
                            allCourseList.add(sectionItem);
                            allCourseList.addAll(recommendCourse);
                        }
                        // 3 最新课程
                        if (newCourses != null && newCourses.size() > 0) {

                            if (newCourses.size() > MAX_NUM_COUSES_SHOW) {
                                newCourses = newCourses.subList(0, MAX_NUM_COUSES_SHOW);
                            }
                            for (int i = 0; i < newCourses.size(); i++) {
                                newCourses.get(i).courseType = 1;
                            }
                            sectionItem = new RecomondCourse();
                            sectionItem.itemType = 1;
                            sectionItem.name = getActivity().getString(R.string.new_course);
                            allCourseList.add(sectionItem);
                            allCourseList.addAll(newCourses);
                        }
                        // 4 最热课程
                        if (hotCourses != null && hotCourses.size() > 0) {

                            if (hotCourses.size() > MAX_NUM_COUSES_SHOW) {
                                hotCourses = hotCourses.subList(0, MAX_NUM_COUSES_SHOW);
                            }
                            for (int i = 0; i < hotCourses.size(); i++) {
                                hotCourses.get(i).courseType = 2;
                            }
                            sectionItem = new RecomondCourse();
                            sectionItem.itemType = 1;
                            sectionItem.name = getActivity().getString(R.string.hot_course);
                            allCourseList.add(sectionItem);
                            allCourseList.addAll(hotCourses);
                        }
                        // Stops the spinner and reveals the list, undoing what onRefresh hid.
                        notifyDataChange();
                        mSwipRefreshLy.setRefreshing(false);

                        mEmptyView.setVisibility(View.GONE);
                        mSwipRefreshLy.setVisibility(View.VISIBLE);
                        mRecommendRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mNoNetView != null) {
                        mNoNetView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    @Subscriber(tag = "SEND_NO_COURSE")
    public void sendNoCourse(int number) {
    }

    /**
     * Another component can post this tag to reload only the course groups. The banner list is
     * left untouched, and the connectivity check in loadData is skipped.
     */
    @Subscriber(tag = "UPDATE_COURSE_LIST")
    public void onUpdateCourseList(int model) {
        refreshData();
    }

    /**
     * banner new数据请求
     */
    private void bannerNew() {
        // Sends no request when the app version is empty, so the banner list keeps whatever it
        // held before.
        String version = Tools.getAppVersion(getActivity());
        if (!TextUtils.isEmpty(version)) {
            AccountHttp.bannerNew(version, new H.CallBack() {

                @Override
                public void onResult(boolean isSuccess, int statusCode, String responseString,
                                     String... args) {
                    BannerNewResponseJsonMapper response = null;
                    Boolean success = false;
                    if (isSuccess) {
                        try {
                            response = JacksonObjectMapper.OBJECT_MAPPER.readValue(responseString, BannerNewResponseJsonMapper.class);
                            // Success requires a set success flag and a non-null data block; a
                            // parse failure leaves response null.
                            if (response.getSuccess() && response.data != null) {
                                success = true;
                            }
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (success) {
                        // 数据显示
                        if (response.data.bannerList != null) {
                            mArrayBanner.clear();

                            // 刷新banner数据
                            mArrayBanner.addAll(response.data.bannerList);
                            // Resetting to 0 makes the scroll listener re-measure the banner row's
                            // height, because the new banners may lay out differently.
                            bannerHeight = 0;
                            if (mRecyclerViewAdapter != null) {
                                mRecyclerViewAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        // 提示数据请求错误
                        if (response != null) {
                            T.showShort(getActivity(), response.getErrMsg());
                        } else {
                            T.showShort(getActivity(), R.string.banner_failed);
                        }

                    }
                }
            });
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the UPDATE_COURSE_LIST
        // subscription active for the fragment's whole life, including while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen's visibility by its class name; it is paired with the pause call
        // below.
        Utils.analyPageResume(RecommendFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(RecommendFragment.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
