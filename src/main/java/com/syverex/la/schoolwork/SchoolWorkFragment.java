/*
 * Shows a subject list as ViewPager pages under a tab strip, plus an optional date-filter popup
 * that narrows the pages. The first load is requested from the injected presenter in
 * onActivityCreated, guarded by pendingLoad, and the presenter answers through showSubjects,
 * showEmptyState or showLoadFailed. showSubjects builds the filter popup and its adapter before
 * the pager adapter, because renderSubjects reads the selected filter key. A filter click updates
 * the adapter selection and the bar label, then passes the key to the pager adapter and refreshes
 * the current page.
 */
package com.syverex.la.schoolwork;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syverex.la.framework.base.BaseCallback;
import com.syverex.la.framework.base.BaseViewFragment;
import com.syverex.la.global.adapter.GridPopupAdapter;
import com.syverex.la.global.entity.KeyValueEntity;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.valvotro.moses.annotation.PageIgnore;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.homepagemodule.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 校内训练列表页面
 */
@PageIgnore
public class SchoolWorkFragment extends BaseViewFragment implements
        ViewPager.OnPageChangeListener, View.OnClickListener, BaseCallback, SchoolWorkContract.SchoolWorkView {

    @Inject
    SchoolWorkContract.SchoolWorkPresenter mPresenter;

    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;

    @BindView(R.id.psts_indicator)
    PagerSlidingTabStrip psts_indicator;

    @BindView(R.id.view_transparent)
    View view_transparent;

    @BindView(R.id.ll_date_filter)
    LinearLayout ll_date_filter;

    @BindView(R.id.vp_school_work)
    ViewPager vp_school_work;

    @BindView(R.id.vs_intro)
    ViewStub vs_intro;

    @BindView(R.id.iv_arrow_pop)
    ImageView iv_arrow_pop;

    @BindView(R.id.tv_date_filter)
    TextView tv_date_filter;

    /**
     * Null until the first showSubjects; onCreateView uses its absence to decide whether a load is
     * still needed.
     */
    private SchoolWorkSubjectPagerAdapter pagerAdapter;
    /**
     * 是否中正在 load
     */
    private boolean pendingLoad;
    /**
     * 导航滚动条的日期过滤弹窗
     */
    private PopupWindow filterPopup;
    /**
     * 导航滚动条的日期过滤适配器
     */
    private GridPopupAdapter filterAdapter;

    /**
     * Set only once the intro stub is inflated and null before that, which the dismiss listener
     * checks.
     */
    RelativeLayout introLayout;

    /**
     * True while filterPopup is up; set in showDateFilterPopup and cleared by the dismiss
     * listener, so a second show is skipped.
     */
    private boolean popupShowing;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_school_work;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // Only registers the "no_data" state with its message and icon; nothing here displays it.
        showNoDataView();
    }

    @Override
    public HashMap<String, Object> extra() {
        // Returns a fresh empty map on each call.
        return new HashMap<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a load for a newly created fragment; onActivityCreated consumes the flag.
        pendingLoad = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is rebuilt but no adapter was ever made, a load is requested again; a
        // fragment that already rendered subjects keeps its flag as it was.
        if (pagerAdapter == null) {
            pendingLoad = true;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing the flag before calling the presenter means each pending request triggers at
        // most one loadSchoolWork.
        if (pendingLoad) {
            pendingLoad = false;
            mPresenter.loadSchoolWork();
        }
    }

    private void showNoDataView() {
        getAboveControl().registerConfig("no_data", new DefaultStateConfig(getString(R.string.no_select_subject))
                .withCode(R.drawable.icon_error_data_empty));
    }

    /**
     * 显示标签
     */
    private void renderSubjects(List<SubjectEntity> subjects, boolean isExpire) {
        // Initial page is the index of the first subject marked isSelected, else 0; e.g. [A, B*,
        // C] opens page 1.
        int position = 0;
        // 定位指定的 Fragment
        for (int i = 0; i < subjects.size(); i++) {
            if (subjects.get(i).isSelected) {
                position = i;
                break;
            }
        }

        // The starting filter is the key of the adapter's current item, or -1 when no filter popup
        // was ever built; e.g. a selected key "7" passes 7.
        pagerAdapter = new SchoolWorkSubjectPagerAdapter(getChildFragmentManager(), subjects, isExpire,
                filterAdapter == null ? -1 : Integer.parseInt(filterAdapter.getItem(filterAdapter.position).getKey()));
        vp_school_work.setAdapter(pagerAdapter);
        vp_school_work.setCurrentItem(position);
        // Keeps up to 15 pages on each side of the current one alive instead of recreating them on
        // swipe.
        vp_school_work.setOffscreenPageLimit(15);
        psts_indicator.setViewPager(vp_school_work);
        psts_indicator.setOnPageChangeListener(this);
    }

    /**
     * 渲染日期过滤选项
     */
    private void setupDateFilter(List<Integer> dateFilterList) {
        // A null or empty list hides both the filter bar and the transparent view; the click
        // listener is attached either way.
        boolean hide = dateFilterList == null || dateFilterList.size() == 0;
        ll_date_filter.setVisibility(hide ? View.GONE : View.VISIBLE);
        ll_date_filter.setOnClickListener(this);
        view_transparent.setVisibility(hide ? View.GONE : View.VISIBLE);

        if (!hide) {
            // Each non-empty call builds a new popup and adapter, replacing the previous ones.
            createFilterPopup(dateFilterList);
            // 默认到指定的过滤周期
            selectDateFilter(-1);
            // 显示引导图
            showIntroIfNeeded();
        }
    }

    /**
     * 根据日期尝试选中指定的选项
     */
    private void selectDateFilter(int dateFilter) {
        // Scans every item: allFilter keeps the index of key -1 and selected the index equal to
        // dateFilter, the last match winning since the loop never breaks.
        List<KeyValueEntity> filters = filterAdapter.getItems();
        int selected = -1;// 选中的项
        int allFilter = -1;// 全部的的项
        for (int i = 0; i < filters.size(); i++) {
            int key = Integer.parseInt(filters.get(i).getKey());
            if (key == -1) {
                allFilter = i;
            }
            if (key == dateFilter) {
                selected = i;
            }
        }
        // Fallback order is the requested key, then the -1 item, then index 0; e.g. keys [7, -1,
        // 3] with dateFilter 5 give 1, keys [7, 3] give 0. The list is not empty here, as
        // buildFilterItems adds at least one item.
        if (selected == -1) {
            if (allFilter == -1) {
                selected = 0;
            } else {
                selected = allFilter;
            }
        }
        // 重置选中项
        filterAdapter.position = selected;
        // Only the chosen item is marked; this runs right after a fresh adapter is built, so no
        // earlier selection needs clearing.
        filters.get(selected).setSelected(true);
        filterAdapter.notifyDataSetChanged();
        // 修改导航栏文案
        tv_date_filter.setText(filters.get(selected).getValue());
    }

    /**
     * 显示过滤引导提示
     */
    private void showIntroIfNeeded() {
        // The preference flag limits the intro to a single showing, which also keeps the ViewStub
        // from being inflated twice, something a ViewStub does not allow.
        if (!PrefsFacade.getBoolean("HAS_SHOW_SCHOOL_WORK_INTRO")) {
            // Opens the popup first; when it is later dismissed, the dismiss listener hides the
            // intro too.
            showDateFilterPopup();
            View introRootView = vs_intro.inflate();
            introLayout = (RelativeLayout) introRootView.findViewById(R.id.rl_intro);
            introLayout.setOnClickListener(this);
            PrefsFacade.putBoolean("HAS_SHOW_SCHOOL_WORK_INTRO", true);
        }
    }

    /**
     * Empty: page changes trigger nothing in this class.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showSubjects(List<SubjectEntity> subjects, List<Integer> dateFilterList, boolean isExpire) {
        // The filter is set up before rendering so renderSubjects sees the current filterAdapter.
        ll_filter.setVisibility(View.VISIBLE);
        setupDateFilter(dateFilterList);
        renderSubjects(subjects, isExpire);
    }

    @Override
    public void showEmptyState() {
        // Empty and failed results only hide the filter bar here.
        ll_filter.setVisibility(View.GONE);
    }

    @Override
    public void showLoadFailed() {
        ll_filter.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date_filter:
                showDateFilterPopup();
                break;
            // rl_intro gets this listener only after the stub is inflated, so this case cannot
            // arrive earlier.
            case R.id.rl_intro:
                // 隐藏引导
                introLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void showDateFilterPopup() {
        // Prevents showing a popup that is already visible.
        if (popupShowing) {
            return;
        }

        // With no host activity, or one that is finishing, nothing is shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        iv_arrow_pop.setSelected(true);
        // API 24 及以上按屏幕坐标显示在筛选栏下方
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            filterPopup.showAsDropDown(ll_date_filter);
        } else {
            // E.g. a bar at screen (0, 300) with height 120 puts the popup's top-left corner at
            // (0, 420).
            int[] location = new int[2];
            ll_date_filter.getLocationOnScreen(location);
            filterPopup.showAtLocation(ll_date_filter, Gravity.NO_GRAVITY, location[0],
                    location[1] + ll_date_filter.getHeight());
        }
        popupShowing = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed only while the host activity exists and is not finishing;
        // otherwise this returns early.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
    }

    /**
     * 创建过滤 popup
     */
    private void createFilterPopup(List<Integer> dateFilterList) {
        View popupView = View.inflate(getActivity(), R.layout.grid_view_pop, null);
        GridView gridView = (GridView) popupView.findViewById(R.id.gv_data_filter);
        filterAdapter = new GridPopupAdapter(getActivity(), buildFilterItems(dateFilterList));
        gridView.setAdapter(filterAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final List<KeyValueEntity> data = filterAdapter.getItems();
                // 重复点击相同的项
                if (filterAdapter.position == position) {
                    filterPopup.dismiss();
                    return;
                }
                // 重置之前选中的选项
                KeyValueEntity keyValueEntity = filterAdapter.getItem(filterAdapter.position);
                // Clears the old selection before marking the new one, so only the new item stays
                // marked.
                keyValueEntity.setSelected(false);
                // 重置选中的选项
                keyValueEntity = filterAdapter.getItem(position);
                keyValueEntity.setSelected(true);
                filterAdapter.position = position;
                filterAdapter.notifyDataSetChanged();
                // 修改导航栏文案
                tv_date_filter.setText(data.get(position).getValue());
                filterPopup.dismiss();
                // 刷新每个tab页面对应的 fragment
                pagerAdapter.setDateFilter(Integer.parseInt(data.get(position).getKey()));
                // After the new key reaches the pager adapter, only the current page is refreshed;
                // pagerAdapter exists by now because renderSubjects runs after setupDateFilter.
                pagerAdapter.updateSelectedPage(vp_school_work.getCurrentItem());
            }
        });

        filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setFocusable(true);
        // Focusable, with a background and outside touches enabled, so the back key or a touch
        // outside the popup closes it.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(true);
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the show guard and the arrow state however the popup was closed.
                popupShowing = false;
                iv_arrow_pop.setSelected(false);
                // 取消引导提示
                if (introLayout != null) {
                    introLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 创建过滤选项
     */
    private List<KeyValueEntity> buildFilterItems(List<Integer> dateFilterList) {
        List<KeyValueEntity> dataList = new ArrayList<>();
        // Null or empty input still yields one "all" item with key -1, so the adapter always has
        // an item.
        if (dateFilterList == null || dateFilterList.size() == 0) {
            dataList.add(new KeyValueEntity(String.valueOf(-1),
                    getString(R.string.all_not_expire)));
        } else {
            for (int i = 0; i < dateFilterList.size(); i++) {
                KeyValueEntity entity = new KeyValueEntity();
                Integer dateFilter = dateFilterList.get(i);
                entity.setKey(String.valueOf(dateFilterList.get(i)));
                // A value of -1 labels the item as the all option; other values fill the days
                // placeholder with the key, e.g. 7 gives key "7" and a label built from "7".
                if (dateFilter == null || dateFilter == -1) {
                    entity.setValue(getString(R.string.all_not_expire));
                } else {
                    entity.setValue(getString(R.string.place_holder_days_expire, entity.getKey()));
                }
                dataList.add(entity);
            }
        }
        return dataList;
    }
}
