/*
 * The constructor builds the ViewPager and the dot row in code, so the view needs no layout of its
 * own. setPages installs the adapter, and setPageIndicator builds one dot per item of mDatas, so
 * the order of the two calls matters. A page-change listener keeps the dots in step with the
 * pager. Auto-turning is a single Runnable posted with View.postDelayed that reposts itself.
 * startTurning, stopTurning, onAttachedToWindow and onDetachedFromWindow each remove or repost
 * that Runnable, so at most one chain is queued.
 */
package com.valvotro.opencourse.homepagemodule.cbbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每页由 CBViewHolderCreator 建出的 Holder 创建并绑定，底部一排圆点指示当前页，
 * startTurning 后按间隔自动翻页，到最后一页时若可循环则回到第一页。
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mPointViews = new ArrayList<>();
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    private int[] mPageIndicatorId;
    private OnItemClickListener mOnItemClickListener;
    private long mAutoTurningTime;
    private boolean mTurning;
    private boolean mCanLoop = true;

    /**
     * One turn per run, then it reposts itself; returning early ends the chain. With 3 pages on
     * page 2, next is 3, which is at least 3, so it becomes 0 when looping; with mCanLoop false it
     * returns without reposting, so turning stops on the last page while mTurning stays true.
     */
    private final Runnable mAdSwitchTask = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (!mTurning || count == 0) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= count) {
                if (!mCanLoop) {
                    return;
                }
                next = 0;
            }
            // The jump back to 0 is made without smooth scroll so the pager does not scroll back
            // through every page; forward steps animate.
            mViewPager.setCurrentItem(next, next != 0);
            postDelayed(mAdSwitchTask, mAutoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // View.generateViewId needs API 17 or higher and gives the pager an id that does not clash
        // with resource ids.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        // 8 dp turned into pixels, e.g. a density of 2.0 gives a 16 px margin on each side.
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(mIndicatorContainer, indicatorParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        // A null list becomes empty so getCount and the dot loop see 0 pages; a non-null list is
        // kept by reference, not copied.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mViewPager.setAdapter(new BannerPagerAdapter());
        // Dots follow mDatas, so ids given before the data are applied again here to build one dot
        // per page.
        if (mPageIndicatorId != null) {
            setPageIndicator(mPageIndicatorId);
        }
        return this;
    }

    /**
     * ids[0] is the dot of the other pages, ids[1] the dot of the current page.
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        mPageIndicatorId = pageIndicatorId;
        mIndicatorContainer.removeAllViews();
        mPointViews.clear();
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(padding, 0, padding, 0);
            mPointViews.add(point);
            mIndicatorContainer.addView(point);
        }
        // Marks the pager's current page at once instead of waiting for the next page change.
        updateIndicator(mViewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicatorContainer.getLayoutParams();
        // Each rule is set to TRUE or cleared with 0, so only the chosen alignment remains;
        // getLayoutParams is non-null because the container was added with params in the
        // constructor.
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        mIndicatorContainer.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        // Removing any queued task first keeps repeated calls from starting a second chain.
        if (mTurning) {
            stopTurning();
        }
        mTurning = true;
        mAutoTurningTime = autoTurningTime;
        postDelayed(mAdSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mAdSwitchTask);
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the queued turn while detached but leaves mTurning set, so reattaching resumes
        // turning.
        removeCallbacks(mAdSwitchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            removeCallbacks(mAdSwitchTask);
            postDelayed(mAdSwitchTask, mAutoTurningTime);
        }
    }

    private void updateIndicator(int current) {
        // Without both ids the dots stay blank; ids[1] marks the current page.
        if (mPageIndicatorId == null || mPageIndicatorId.length < 2) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == current ? mPageIndicatorId[1] : mPageIndicatorId[0]);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh holder for each page, never kept; positions equal data indices because
            // getCount is the real size and looping is done by the task jumping to 0.
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            // Returning the view itself as the page key is what lets isViewFromObject compare by
            // identity and destroyItem cast it back.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
