/*
 * Feeds a RecyclerView from one list of RecomondCourse entries, where each entry's itemType picks
 * the row kind: a banner header (0), a section title (1) or a course card (2). Binding the header
 * builds the banner. refreshViewPaper fills the adapter-wide imageViews and tips arrays, the inner
 * MyAdapter pages over imageViews, and a page listener highlights the matching dot in tips. Course
 * cards report taps through OnRecyclerViewListener with their bound position. Banner taps are
 * first logged through AccountHttp and then routed by bannerFunctionDeal to a web page, course,
 * post, audio player or a screen chosen by businessId. Because imageViews and tips live on the
 * adapter, the most recent header bind decides what the banner shows.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.AppBannerEntity;
import com.valvotro.opencourse.entity.RecomondCourse;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.ui.activity.CourseDeatilActivity;
import com.valvotro.opencourse.ui.activity.FeedbackActivity;
import com.valvotro.opencourse.ui.activity.PostDetailActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.activity.WebContentNewActivity;
import com.valvotro.opencourse.ui.fragment.AllCourseFragment;
import com.syverex.la.modules.download.view.CacheManagerActivity;
import com.valvotro.opencourse.ui.fragment.InvitedFriendsFragment;
import com.valvotro.opencourse.ui.fragment.MyLearnCardFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.valvotro.opencourse.ui.fragment.PersonInformationFragment;
import com.valvotro.opencourse.ui.fragment.RankingFragment;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.widget.AutoScrollViewPager;
import com.valvotro.opencourse.ui.widget.imageloder.ImageLoaderConfig;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.player.fm.FMPlayerActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyRecommendAdapter extends RecyclerView.Adapter {
    private ArrayList<RecomondCourse> mCourseList;
    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * One banner picture per shown banner entry, rebuilt by refreshViewPaper. MyAdapter's page
     * count and the page listener's modulo both read its length.
     */
    private ImageView[] imageViews;
    /**
     * Indicator dots, index-aligned with imageViews. setImageBackground marks exactly one of them
     * as selected.
     */
    private ImageView[] tips;
    /**
     * Cap on banner pictures and dots: with 9 banner entries, only the first 6 are shown.
     */
    private static final int MAX_NUM_BANNER_SHOW = 6;
    private Context mContext;
    private ArrayList<AppBannerEntity> mBannerList;
    /**
     * Screen width is read from Constant once, at construction. Course card margins are picked
     * from it using the 720 and 1080 thresholds.
     */
    private int width;

    public MyRecommendAdapter(Context context, ArrayList<AppBannerEntity> bannerList, ArrayList<RecomondCourse> mDataList) {
        mContext = context;
        mBannerList = bannerList;
        mCourseList = mDataList;
        width = Constant.width;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each list entry carries its own row type, so header and section rows must be entries in
        // mCourseList alongside the courses. position indexes that same list.
        return mCourseList.get(position).itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any viewType other than 0, 1 or 2.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 2) {
            // Inflating with a null parent drops the layout's root parameters, so full-width,
            // wrap-height ones are set on the card just below.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_favorites, null);
            RelativeLayout.LayoutParams layoutParmas = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParmas);
            holder = new MyRecommendDataViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recommend_item_section, null);
            holder = new MyRecommendTitleViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_banner, null);
            holder = new MyRecommendHeadViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyRecommendDataViewHolder) {
            RecomondCourse entity = mCourseList.get(i);
            MyRecommendDataViewHolder mViewHolder = (MyRecommendDataViewHolder) viewHolder;
            // Margins are in pixels and split unevenly between left and right. Which side gets the
            // larger margin depends on position parity.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // For courses other than courseType 1, even positions take the larger left margin. At
            // width 1080, position 4 gets left 24 and right 12, while position 5 gets left 12 and
            // right 24. courseType 1 reverses the parity test.
            if (entity.courseType != 1) {
                if (i % 2 == 0) {
                    if (width < 720) {
                        layoutParams.setMargins(12, 0, 6, 0);
                    } else if (width >= 720 && width < 1080) {
                        layoutParams.setMargins(16, 0, 8, 0);
                    } else if (width >= 1080) {
                        layoutParams.setMargins(24, 0, 12, 0);
                    }
                } else {
                    if (width < 720) {
                        layoutParams.setMargins(6, 0, 12, 0);
                    } else if (width >= 720 && width < 1080) {
                        layoutParams.setMargins(8, 0, 16, 0);
                    } else if (width >= 1080) {
                        layoutParams.setMargins(12, 0, 24, 0);
                    }
                }
            } else {
                if (i % 2 != 0) {
                    if (width < 720) {
                        layoutParams.setMargins(12, 0, 6, 0);
                    } else if (width >= 720 && width < 1080) {
                        layoutParams.setMargins(16, 0, 8, 0);
                    } else if (width >= 1080) {
                        layoutParams.setMargins(24, 0, 12, 0);
                    }
                } else {
                    if (width < 720) {
                        layoutParams.setMargins(6, 0, 12, 0);
                    } else if (width >= 720 && width < 1080) {
                        layoutParams.setMargins(8, 0, 16, 0);
                    } else if (width >= 1080) {
                        layoutParams.setMargins(12, 0, 24, 0);
                    }
                }
            }
            mViewHolder.rootView.setLayoutParams(layoutParams);
            // The holder keeps the bound position so its own click handler can pass it to the
            // listener. It is refreshed on every bind because holders are recycled.
            mViewHolder.setPosition(i);
            mViewHolder.courseName_tv.setText(entity.name);
            mViewHolder.teacherName_tv.setText(entity.teacherName);
            // Counts of 100000 and more are shown in units of 万 (ten thousand): the count divided
            // by 10000 is given one decimal place, rounding up, and suffixed. Smaller counts show
            // as plain numbers.
            if (entity.numOfLearned >= 100000) {
                double hit = new BigDecimal(entity.numOfLearned / 10000).setScale(1, BigDecimal.ROUND_UP).doubleValue();
                mViewHolder.amount_tv.setText(String.valueOf(hit).concat("万"));
            } else {
                mViewHolder.amount_tv.setText(String.valueOf(entity.numOfLearned));
            }
            // The thumbnail path is relative and gets H.PIC_URL prefixed. Round-corner display
            // options come from ImageLoaderConfig.
            ImageLoader.getInstance().displayImage(H.PIC_URL.concat(entity.smlImg1Url), mViewHolder.m_iv, ImageLoaderConfig.initRoundOptions());
        } else if (viewHolder instanceof MyRecommendTitleViewHolder) {
            MyRecommendTitleViewHolder mViewHolder = (MyRecommendTitleViewHolder) viewHolder;
            // Section rows reuse the entry's name field as their heading text.
            RecomondCourse entity = mCourseList.get(i);
            mViewHolder.title_tv.setText(entity.name);
        } else if (viewHolder instanceof MyRecommendHeadViewHolder) {
            final MyRecommendHeadViewHolder mViewHolder = (MyRecommendHeadViewHolder) viewHolder;
            // Listeners and a fresh banner adapter are attached on every header bind, replacing
            // the previous ones. The all-courses shortcut opens even in tour mode. The invite,
            // sign-in and ranking shortcuts below show the tour mode dialog instead.
            mViewHolder.mTextViewAllCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MotionEventRecorder.AppAllCoursePageClick(mContext);
                    UniversalActivity.open(mContext, mContext.getString(R.string.all_course), AllCourseFragment.class.getName());
                }
            });
            mViewHolder.mTextViewInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MotionEventRecorder.MainPageInviteClick(mContext);
                    if (Tools.isTourMode(mContext)) {
                        Tools.showTourModeDialog(mContext);
                    } else {
                        UniversalActivity.open(mContext, mContext.getString(R.string.personcenter_invite_friends_for_K_bit), InvitedFriendsFragment.class.getName());
                    }
                }
            });
            mViewHolder.mTextViewSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MotionEventRecorder.MainPageSignClick(mContext);
                    if (Tools.isTourMode(mContext)) {
                        Tools.showTourModeDialog(mContext);
                    } else {
                        UniversalActivity.open(mContext, mContext.getString(R.string.sign_in), SignInFragment.class.getName());
                    }
                }
            });
            mViewHolder.mTextViewRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MotionEventRecorder.MainPageRankClick(mContext);
                    if (Tools.isTourMode(mContext)) {
                        Tools.showTourModeDialog(mContext);
                    } else {
                        UniversalActivity.open(mContext, mContext.getString(R.string.my_learn_ranking), RankingFragment.class.getName());
                    }
                }
            });

            // The current item is mapped onto a dot index by modulo, e.g. item 7 with 3 pictures
            // selects dot 1. tips may still be null here or hold older dots, because
            // refreshViewPaper sets the current item before it rebuilds tips. setImageBackground
            // skips a null array.
            mViewHolder.mBannnerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int arg0) {
                    if (imageViews.length != 0) {
                        setImageBackground(mViewHolder.mBannnerViewPager.getCurrentItem() % imageViews.length);
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
            // 设置数据
            if (mBannerList == null || mBannerList.size() == 0) {
                // With no banner data, the whole banner area is hidden and refreshViewPaper is not
                // called, so imageViews and tips keep what the last refresh left.
                mViewHolder.mBannerRl.setVisibility(View.GONE);
            } else {
                mViewHolder.mBannerRl.setVisibility(View.VISIBLE);
                // The adapter is attached before refreshViewPaper fills imageViews, which is why
                // refreshViewPaper calls notifyDataSetChanged on it.
                MyAdapter mBannerAdapter = new MyAdapter();
                mViewHolder.mBannnerViewPager.setAdapter(mBannerAdapter);
                refreshViewPaper(mBannerList, mBannerAdapter, mViewHolder.mBannnerViewPager, mViewHolder.mPointViewGroup);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mCourseList == null ? 0 : mCourseList.size();
    }

    /**
     * Course card holder. The whole card root, not just the image, takes the click.
     */
    private class MyRecommendDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View rootView;
        private ImageView m_iv;
        private TextView courseName_tv;
        private TextView teacherName_tv;
        private TextView amount_tv;
        private int position;

        public MyRecommendDataViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_my_favorites_rl);
            m_iv = (ImageView) rootView.findViewById(R.id.item_my_favorites_iv);
            courseName_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_course_name_tv);
            teacherName_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_teacher_name_tv);
            amount_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_amount_tv);
            rootView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped until setOnRecyclerViewListener has been called.
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }
    }

    private class MyRecommendTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView title_tv;

        public MyRecommendTitleViewHolder(View itemView) {
            super(itemView);
            title_tv = (TextView) itemView.findViewById(R.id.recommend_item_section_tv);
        }
    }

    private class MyRecommendHeadViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private RelativeLayout mBannerRl;
        private AutoScrollViewPager mBannnerViewPager;
        private ViewGroup mPointViewGroup;
        private TextView mTextViewAllCourse;
        private TextView mTextViewInvite;
        private TextView mTextViewSign;
        private TextView mTextViewRank;

        public MyRecommendHeadViewHolder(View itemView) {
            super(itemView);
            // All header views are looked up under the ads_banner container, so the inflated
            // layout must nest them there.
            rootView = itemView.findViewById(R.id.ads_banner);
            mBannerRl = (RelativeLayout) rootView.findViewById(R.id.rl_banner);
            mBannnerViewPager = (AutoScrollViewPager) rootView.findViewById(R.id.viewPager);
            mPointViewGroup = (ViewGroup) rootView.findViewById(R.id.viewGroup);
            mTextViewAllCourse = (TextView) rootView.findViewById(R.id.all_course);
            mTextViewInvite = (TextView) rootView.findViewById(R.id.invite_friend);
            mTextViewRank = (TextView) rootView.findViewById(R.id.my_rank);
            mTextViewSign = (TextView) rootView.findViewById(R.id.sign_every_day);
        }
    }

    /**
     * Receives the adapter position of a tapped course card. Section and header rows never call
     * it.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    /**
     * Gives the dot at selectItems the selected drawable and every other dot the unselected one.
     * An index outside the array leaves every dot unselected.
     */
    private void setImageBackground(int selectItems) {
        if (tips != null) {
            for (int i = 0; i < tips.length; i++) {
                if (i == selectItems) {
                    tips[i].setBackgroundResource(R.drawable.course_recommend_point_s);
                } else {
                    tips[i].setBackgroundResource(R.drawable.course_recommend_point_n);
                }
            }
        }
    }

    /**
     * Pages over the shared imageViews array. Each page is one of those prebuilt ImageView
     * objects, reused rather than created per page.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Zero pages while imageViews is unset or empty, so the pager does not ask
            // instantiateItem for a page and the modulo there never divides by zero.
            return imageViews == null ? 0 : imageViews.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are the views themselves, so identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions are wrapped onto the array. Position 7 with 3 pictures gives 1, and a
            // negative remainder such as -1 becomes 2.
            position %= imageViews.length;
            if (position < 0) {
                position = imageViews.length + position;
            }
            ImageView view = imageViews[position];
            final int curIndex = position;
            // destroyItem never removes pages, so a reused ImageView may still sit in this or
            // another container. It is detached first because adding a view that already has a
            // parent throws.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MotionEventRecorder.recommadPageBanner(mContext);
                    // curIndex is checked against the current banner list size, and null entries
                    // are skipped. The click is then counted before it is routed by its business
                    // scene.
                    if (mBannerList != null && curIndex < mBannerList.size() && mBannerList.get(curIndex) != null) {
                        bannerDataGather(mBannerList.get(curIndex).getId());//收集banner 点击量
                        bannerFunctionDeal(mBannerList.get(curIndex).getBusinessScene(), mBannerList.get(curIndex).getUrl(), mBannerList.get(curIndex).getBusinessId());
                    }
                }
            });
            return view;
        }

        /**
         * Banner点击量收集
         *
         * @param id
         */
        private void bannerDataGather(String id) {
            // Reports the banner id together with the user id, a fixed "2", the OS version,
            // network type and IP. The reply is ignored, so a failed report has no effect on
            // navigation.
            AccountHttp.bannerClickGather(id, AccountManager.getUserId(mContext), "2", Tools.getOsVersion(), Tools.getNetWorkType(mContext), Tools.getIp(), new H.CallBack() {
                @Override
                public void onResult(boolean success, String statusCode, String result) {
                }
            });
        }

        /**
         * Pages are never removed from the container here. instantiateItem copes by detaching a
         * view from its old parent before re-adding it.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No pager state is saved, and restoreState ignores whatever it receives.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    private void bannerFunctionDeal(int businessScene, String webUrl, String businessId) {
        // Scenes outside 0 to 5, and a missing context, are ignored. Scene 0 passes this check but
        // matches no branch below, so it also does nothing.
        if (businessScene < 0 || businessScene > 5 || mContext == null) {
            return;
        }
        // Scene 1 opens webUrl in WebContentNewActivity. Scenes 2 and 3 open a course or a post by
        // businessId. Each does nothing when its value is empty.
        if (businessScene == 1) {
            if (!TextUtils.isEmpty(webUrl)) {
                Intent intent = new Intent(mContext, WebContentNewActivity.class);
                intent.putExtra("url", webUrl);
                mContext.startActivity(intent);
            }
        } else if (businessScene == 2) {
            if (!TextUtils.isEmpty(businessId)) {
                Intent intent = new Intent(mContext, CourseDeatilActivity.class);
                intent.putExtra("COURSE_ID", businessId);
                mContext.startActivity(intent);
            }
        } else if (businessScene == 3) {
            if (!TextUtils.isEmpty(businessId)) {
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("topicId", businessId);
                mContext.startActivity(intent);
            }
        } else if (businessScene == 4) {
            // The audio player reads its input from preferences, so the id and the full MP3
            // address (H.KK_FM_VIDEO_URL plus webUrl) are stored before the activity starts. Both
            // values must be non-empty.
            if (!TextUtils.isEmpty(webUrl) && !TextUtils.isEmpty(businessId)) {
                Intent intent = new Intent(mContext, FMPlayerActivity.class);
                PreferenceUtils.put(mContext, "key_fm_id", businessId);
                PreferenceUtils.put(mContext, "key_mp3_url", H.KK_FM_VIDEO_URL + webUrl);
                mContext.startActivity(intent);
            }
        } else if (businessScene == 5) {
            // Scene 5 jumps to a screen chosen by businessId "1" to "7". Tour mode shows its
            // dialog instead, an empty id does nothing, and any other id shows the can_not_skip
            // toast.
            if (Tools.isTourMode(mContext)) {
                Tools.showTourModeDialog(mContext);
            } else {
                if (!TextUtils.isEmpty(businessId)) {
                    if ("1".equals(businessId)) {
                        UniversalActivity.open(mContext, mContext.getString(R.string.personcenter_invite_friends_for_K_bit), InvitedFriendsFragment.class.getName());
                    } else if ("2".equals(businessId)) {
                        UniversalActivity.open(mContext, mContext.getString(R.string.personcenter_my_order), MyOrderFragment.class.getName());
                    } else if ("3".equals(businessId)) {
                        // This destination alone passes an extra false to UniversalActivity.open.
                        UniversalActivity.open(mContext, mContext.getString(R.string.my_learn_card), MyLearnCardFragment.class.getName(), false);
                    } else if ("4".equals(businessId)) {
                        CacheManagerActivity.start(mContext);
                    } else if ("5".equals(businessId)) {
                        UniversalActivity.open(mContext, mContext.getString(R.string.personcenter_datachange), PersonInformationFragment.class.getName());
                    } else if ("6".equals(businessId)) {
                        Intent intent = new Intent(mContext, FeedbackActivity.class);
                        mContext.startActivity(intent);
                    }
                    //积分排行版
                    else if ("7".equals(businessId)) {
                        UniversalActivity.open(mContext, mContext.getString(R.string.my_learn_ranking), RankingFragment.class.getName());
                    } else {
                        Toast.makeText(mContext, R.string.can_not_skip, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    public void refreshViewPaper(final ArrayList<AppBannerEntity> mArrayBanner, MyAdapter mBannerAdapter, AutoScrollViewPager mBannnerViewPager, ViewGroup MViewGroup) {

        // Banner count is capped at MAX_NUM_BANNER_SHOW: 9 entries give 6 pictures and 6 dots,
        // while 2 entries give 2.
        int pointNum = 0;
        if (mArrayBanner.size() > MAX_NUM_BANNER_SHOW) {
            pointNum = MAX_NUM_BANNER_SHOW;
        } else {
            pointNum = mArrayBanner.size();
        }
        // Replacing imageViews here is what changes the page set seen by MyAdapter and by the page
        // listener.
        imageViews = new ImageView[pointNum];
        for (int i = 0; i < pointNum; i++) { // 图片参数
            ImageView imageView = new ImageView(mContext);
            imageViews[i] = imageView;
            // The default picture stays as the background under the loaded image. A null banner
            // entry gets no image load and keeps only that default.
            imageView.setBackgroundResource(R.drawable.banner_default_icon);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (mArrayBanner.get(i) != null) {
                ImageLoader.getInstance().displayImage(H.PIC_URL + mArrayBanner.get(i).getImagePath(), imageViews[i], ImageLoaderConfig.initOptions(true));
            }
        }
        if (mBannerAdapter != null) {
            // Tells the pager that the page count may have changed, now that imageViews has been
            // replaced.
            mBannerAdapter.notifyDataSetChanged();
        }
        // Only with two or more pictures does the pager scroll, cycle and auto-advance every 2000
        // ms. A single picture is fixed and its auto-scroll stopped.
        if (imageViews.length > 1) {
            mBannnerViewPager.setCanScroll(true);
            mBannnerViewPager.setSlideBorderMode(1);
            mBannnerViewPager.setCycle(true);
            mBannnerViewPager.setInterval(2000L);
            mBannnerViewPager.startAutoScroll();
        } else {
            mBannnerViewPager.setCanScroll(false);
            mBannnerViewPager.setSlideBorderMode(0);
            mBannnerViewPager.setCycle(false);
            mBannnerViewPager.stopAutoScroll();
        }
        // The pager starts on the last picture, e.g. index 3 of 4, which the selected last dot
        // matches. An empty set falls back to item 0.
        if (imageViews.length != 0) {
            mBannnerViewPager.setCurrentItem(imageViews.length - 1);
        } else {
            mBannnerViewPager.setCurrentItem(0);
        }
        // The indicator row is rebuilt after the current item is set, with the last dot marked
        // selected to match the starting page.
        tips = new ImageView[pointNum];
        // Old dots are cleared before new ones are added, so repeated header binds do not stack
        // them.
        if (MViewGroup != null) {
            MViewGroup.removeAllViews();
        }
        for (int i = 0; i < tips.length; i++) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each dot gets 10 px on the left and right and 20 px below.
            mParams.setMargins(10, 0, 10, 20);
            // 在LinearLayout中添加一个View
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(16, 16));
            tips[i] = imageView;
            if (i == tips.length - 1) {
                tips[i].setBackgroundResource(R.drawable.course_recommend_point_s);
            } else {
                tips[i].setBackgroundResource(R.drawable.course_recommend_point_n);
            }
            MViewGroup.addView(imageView, mParams);
        }
    }

}
