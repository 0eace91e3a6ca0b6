/*
 * Renders a mixed home page list in a RecyclerView. Each RecommendCourse row carries an item type
 * that chooses a layout: ad carousel, quick-entry buttons, live course carousel, recently learned
 * card, section title, left or right course card, divider or task entry. The row list decides
 * positions and types. The carousel and recently learned rows instead read side data that setData
 * stores. Most taps send a tracking event and then open another screen, and guest users get a
 * login prompt in place of several entries. getCourseOrder scans the row list again at click time
 * to work out the scene number and course number that are sent with course clicks.
 */
package com.valvotro.opencourse.homepagemodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntRange;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.center.modules.task.TaskCenterActivity;
import com.syverex.la.english.EnglishTalkTrainingActivity;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.ui.ActivityUtils;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.router.core.RouteRequest;
import com.syverex.la.study.modules.growmap.GrowmapActivity;
import com.syverex.la.study.modules.growmap.RecentlyLearnActivity;
import com.syverex.la.study.modules.growmap.SectionDetailActivity;
import com.syverex.la.study.modules.growmap.other.SubjectBackgroundMapper;
import com.syverex.la.training.modules.home.TrainHomeActivity;
import com.syverex.la.training.modules.mistakebook.MistakeBookActivity;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.AppBannerEntity;
import com.valvotro.opencourse.entity.RecommendCourse;
import com.valvotro.opencourse.entity.TaskAccessEntity;
import com.valvotro.opencourse.entity.TaskAccessState;
import com.valvotro.opencourse.homepagemodule.activity.CourseRankActivity;
import com.valvotro.opencourse.homepagemodule.cbbanner.CBViewHolderCreator;
import com.valvotro.opencourse.homepagemodule.cbbanner.ConvenientBanner;
import com.valvotro.opencourse.homepagemodule.cbbanner.Holder;
import com.valvotro.opencourse.homepagemodule.cbbanner.OnItemClickListener;
import com.valvotro.opencourse.homepagemodule.entity.HomePageRecentlyLiveEntity;
import com.valvotro.opencourse.homepagemodule.entity.HomeRecentlyLearn;
import com.valvotro.opencourse.homepagemodule.view.TaskBannerView;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.live.kit.BannerHelper;
import com.valvotro.opencourse.ui.activity.LiveDetailActivity;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * getItemViewType reads each row's item type, and onCreateViewHolder maps that type to a layout
 * and a holder. onBindViewHolder then branches on the holder's class rather than on the type
 * number, so a new type needs both a case in onCreateViewHolder and a matching instanceof branch.
 */
public class HomePageSubMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to start activities and, in several click handlers, cast straight to FragmentActivity
     * to show the login prompt. Those handlers therefore need the adapter to be built with a
     * context that is a FragmentActivity, or the cast throws.
     */
    private Context mContext;
    /**
     * One prompt helper shared by every guest check in the click handlers.
     */
    private TourLoginPrompt mLoginBizHelper = new TourLoginPromptImpl();
    /**
     * Defines positions and item types. It may be null, in which case getItemCount reports zero
     * and both list scans return early.
     */
    private ArrayList<RecommendCourse> mCourseList;

    /**
     * Read from preferences once, when the adapter is built. From then on this field, not the
     * preference, decides whether the mistake book badge shows; handleOnClickForMistakesCollection
     * clears both together.
     */
    private boolean mShowWrongBookBadge = PrefsFacade.getBoolean("NEW_PERSONAL_MISTAKES_COLLECTION", true);
    /**
     * Text for the schoolwork badge in the quick-entry row; bindBadge hides the badge when the
     * text is empty or "0".
     */
    private String mSchoolworkBadgeNum = "";
    /**
     * Pages of the ad carousel, set by setData; null or empty hides the carousel.
     */
    private ArrayList<AppBannerEntity> mBannerList;
    /**
     * Pages of the live course carousel, set by setData; null or empty hides it the same way.
     */
    private ArrayList<HomePageRecentlyLiveEntity> mRecentlyLiveList;
    /**
     * Data for the recently learned card; null shows the empty state.
     */
    private HomeRecentlyLearn mRecentlyLearn;
    private String mLimitFreeUrl;
    private Integer trainDays = null;

    @Override
    public int getItemViewType(int position) {
        // The number returned here is the key onCreateViewHolder switches on, for example 0 for
        // the ad carousel, 1 for quick entries, and 5 or 6 for course cards.
        return mCourseList.get(position).getItemType();
    }

    public HomePageSubMainAdapter(Context context, ArrayList<RecommendCourse> courseList) {
        this.mContext = context;
        // Keeps the caller's list by reference, so changes the caller makes to it show up at the
        // next bind.
        this.mCourseList = courseList;
    }

    /**
     * Stores the badge text and rebinds only the quick-entry row (type 1), not the whole list.
     */
    public void setSchoolworkBadgeNum(String badgeNum) {
        mSchoolworkBadgeNum = badgeNum;
        // The row is found by its type because its position depends on which other rows the list
        // holds.
        int operatePosition = findFirstPositionForViewType(1);
        notifyItemChanged(operatePosition);
    }

    /**
     * Linear scan that returns the index of the first row with the given item type, or -1 when the
     * list is null or holds no such row. For rows of types [0, 1, 3], type 1 gives 1 and type 9
     * gives -1.
     */
    public int findFirstPositionForViewType(int viewType) {
        if (mCourseList == null) {
            return -1;
        }
        for (int i = 0; i < mCourseList.size(); i++) {
            if (mCourseList.get(i).getItemType() == viewType) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 5) {
            // Inflating with a null parent drops the layout root's own size parameters. That is
            // why both course card types set MATCH_PARENT width and WRAP_CONTENT height by hand.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_sub_main_course, null);
            //设置视图的布局参数
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            return new HomePageCourseViewHoder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_sub_main_course_right, null);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            return new HomePageCourseRightViewHoder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_sub_main_title, null);
            return new HomePageTitleViewHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_sub_main_bannner, null);
            return new HomePageBannerViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_sub_main_recently, null);
            return new HomePageRecentlyLearnViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_live, null);
            return new HomePageLiveViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_sub_main_operate, null);
            return new HomePageOperateViewHolder(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_course_divider, null);
            return new HomePageDividerViewHolder(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_task_access, null);
            return new TaskAccessViewHolder(view);
        }
        // Any other type, such as 8, gets an empty placeholder view. onBindViewHolder matches none
        // of its branches for it, so the row stays blank.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    /**
     * Each branch fills its views either from the row at position or from the side data stored by
     * setData. Every bind sets new click listeners, so each listener captures the row now shown
     * rather than a recycled one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomePageCourseViewHoder) {//课程信息
            final RecommendCourse entity = mCourseList.get(position);
            final HomePageCourseViewHoder mViewHolder = ((HomePageCourseViewHoder) holder);
            mViewHolder.tvTeacher.setText(entity.getTeacherName());
            // Concatenating an empty string turns whatever getAmount returns into a String for
            // setText.
            mViewHolder.tvLearnNum.setText(Utils.getAmount(entity.getNumOfLearned()) + "");

            // Visibility is set in both branches because holders are reused: a row without a type
            // name must hide a label that an earlier row made visible.
            if (TextUtils.isEmpty(entity.getCourseTypeName())) {
                mViewHolder.tvCourseLevel.setVisibility(View.GONE);
            } else {
                mViewHolder.tvCourseLevel.setVisibility(View.VISIBLE);
                mViewHolder.tvCourseLevel.setText(entity.getCourseTypeName());
            }

            // A relative image path is appended to the shared image base URL; when the row has no
            // path, the bare base URL is passed in its place.
            if (!TextUtils.isEmpty(entity.getSmlImg1Url())) {
                ImageFacade.display(mViewHolder.mIvCourse, H.imageBaseUrl.concat(entity.getSmlImg1Url()),
                        ImageOptions.gridIconOptions);
            } else {
                ImageFacade.display(mViewHolder.mIvCourse, H.imageBaseUrl,
                        ImageOptions.gridIconOptions);
            }

            // Routing depends on play type. Type 2 opens the live detail page; type 1 logs the
            // click through courseBigDataCache and then opens the course page; any other value
            // shows a toast.
            mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity == null) {
                        return;
                    }

                    if (entity.getPlayType() == 2) {
                        toLiveDetailActivity(entity.getId());
                    } else if (!(entity.getPlayType() == 1)) {
                        ToastUtil.showToast(mContext, "");
                    } else {

                        // The click is logged before the course screen opens, together with the
                        // row's scene and course order found by getCourseOrder.
                        courseBigDataCache(entity);

                        toKklPlayerActivity(entity.getId());
                    }
                }
            });

        } else if (holder instanceof HomePageCourseRightViewHoder) {//课程信息
            // Right-column card: binding and click routing are the same as for the left card, and
            // only the layout differs.
            final RecommendCourse entity = mCourseList.get(position);
            final HomePageCourseRightViewHoder mViewHolder = ((HomePageCourseRightViewHoder) holder);

            mViewHolder.tvTeacher.setText(entity.getTeacherName());
            mViewHolder.tvLearnNum.setText(Utils.getAmount(entity.getNumOfLearned()) + "");

            if (TextUtils.isEmpty(entity.getCourseTypeName())) {
                mViewHolder.tvCourseLevel.setVisibility(View.GONE);
            } else {
                mViewHolder.tvCourseLevel.setVisibility(View.VISIBLE);
                mViewHolder.tvCourseLevel.setText(entity.getCourseTypeName());
            }

            if (!TextUtils.isEmpty(entity.getSmlImg1Url())) {
                ImageFacade.display(mViewHolder.mIvCourse, H.imageBaseUrl.concat(entity.getSmlImg1Url()),
                        ImageOptions.gridIconOptions);
            } else {
                ImageFacade.display(mViewHolder.mIvCourse, H.imageBaseUrl,
                        ImageOptions.gridIconOptions);
            }

            mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity == null) {
                        return;
                    }

                    if (entity.getPlayType() == 2) {
                        toLiveDetailActivity(entity.getId());
                    } else if (!(entity.getPlayType() == 1)) {
                        ToastUtil.showToast(mContext, "");
                    } else {

                        courseBigDataCache(entity);

                        toKklPlayerActivity(entity.getId());
                    }
                }
            });

        } else if (holder instanceof HomePageTitleViewHolder) {//标题
            // Title rows reuse RecommendCourse and show its name as a heading; getCourseOrder
            // counts these type 4 rows as scene boundaries.
            HomePageTitleViewHolder mViewHolder = ((HomePageTitleViewHolder) holder);
            RecommendCourse entity = mCourseList.get(position);
            mViewHolder.tvTitle.setText(entity.getName());
        } else if (holder instanceof HomePageBannerViewHolder) {//广告
            // Ad carousel: hidden when there are no pages. Otherwise the pages are handed over
            // together with a creator that builds one LocalImageViewHolder per page.
            HomePageBannerViewHolder mViewHolder = ((HomePageBannerViewHolder) holder);

            if (mBannerList == null || mBannerList.size() == 0) {
                ((HomePageBannerViewHolder) holder).mBanner.setVisibility(View.GONE);
            } else {
                // With a single page, the auto turn started in the holder's constructor is stopped
                // and looping is turned off, so the lone page stays still.
                if (mBannerList.size() == 1) {
                    ((HomePageBannerViewHolder) holder).mBanner.stopTurning();
                    ((HomePageBannerViewHolder) holder).mBanner.setCanLoop(false);
                }

                ((HomePageBannerViewHolder) holder).mBanner.setPages(new CBViewHolderCreator<LocalImageViewHolder>() {
                            @Override
                            public LocalImageViewHolder createHolder() {
                                return new LocalImageViewHolder();
                            }

                        }, mBannerList);
                ((HomePageBannerViewHolder) holder).mBanner.setPageIndicator(new int[]{R.drawable.course_recommend_point_n, R.drawable.course_recommend_point_s});
                ((HomePageBannerViewHolder) holder).mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                ((HomePageBannerViewHolder) holder).mBanner.setOnItemClickListener(new OnItemClickListener() {
                    // A tap reports the ad three ways, in order: a gather request carrying the
                    // user id, OS version, network type and IP; a tracked click with order and
                    // scene parameters; then BannerHelper handles the entity itself.
                    @Override
                    public void onItemClick(int position) {
                        //上报广告位点击
                        Context applicationContext;
                        applicationContext = mContext;
                        // Here position is the carousel page index; it shadows the list position
                        // and indexes mBannerList.
                        String adId = mBannerList.get(position).getId();
                        // The callback body is empty, so nothing below depends on the reported
                        // result.
                        AccountHttp.bannerClickGather(adId, AccountManager.getUserId(applicationContext),
                                "2", Tools.getOsVersion(),
                                Tools.getNetWorkType(applicationContext), Tools.getIp(),
                                new H.CallBack() {
                                    @Override
                                    public void onResult(boolean status, String message, String payload) {
                                    }
                                });

                        AppBannerEntity appBannerEntity = mBannerList.get(position);
                        HashMap<String, Object> params = new HashMap<>();
                        // The order is one-based: the first page, position 0, is sent as "1".
                        params.put("ad_order_id", String.valueOf(position + 1));
                        // Scene 1 sends the banner URL as content, and scenes 2 through 6 send the
                        // business id. Any other scene sends ad_type "-1" with no content key. For
                        // example, scene 3 gives ad_type "3" and the business id as content.
                        switch (appBannerEntity.getBusinessScene()) {
                            case 1:
                                params.put("ad_type", String.valueOf(appBannerEntity.getBusinessScene()));
                                params.put("content", appBannerEntity.getUrl());
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                params.put("ad_type", String.valueOf(appBannerEntity.getBusinessScene()));
                                params.put("content", appBannerEntity.getBusinessId());
                                break;
                            default:
                                params.put("ad_type", String.valueOf(-1));
                                break;
                        }

                        MosesTracker.trackClick(R.string.click_banner, params);

                        //解析Banner
                        AppBannerEntity entity = mBannerList.get(position);
                        // BannerHelper decides from the entity what opening this ad does.
                        BannerHelper.bannerFunctionDeal(mContext, entity);
                    }
                });
                ((HomePageBannerViewHolder) holder).mBanner.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof HomePageOperateViewHolder) {//快捷操作
            final HomePageOperateViewHolder mViewHolder = ((HomePageOperateViewHolder) holder);
            // Binds the schoolwork badge from mSchoolworkBadgeNum, which setSchoolworkBadgeNum
            // updates before rebinding this row.
            mViewHolder.bindBadge(mSchoolworkBadgeNum);

            // The English corner "new" marker defaults to shown and stays until the first tap
            // clears the preference.
            boolean isShow = PrefsFacade.getBoolean("ENGLISH_NEW_ICON", true);
            mViewHolder.mViewNewIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);


            // The badge follows mShowWrongBookBadge, so a rebind after the first tap keeps it
            // hidden.
            initMistakesCollectionBadge(mViewHolder.mWrongBookBadge);

            mViewHolder.mViewEnglishTalk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every entry tracks its click before any login check, so guest taps are
                    // counted too. The number 1 to 5 picks the entry name in getMosesClickParams.
                    MosesTracker.trackClick(R.string.click_homepage_entry, getMosesClickParams(4));

                    // For guests, isLogout shows the login prompt and returns true, which ends the
                    // handler here.
                    if (isLogout()) return;
                    // The marker is cleared in preferences and in the view only while it is still
                    // visible, so later taps write nothing.
                    if (mViewHolder.mViewNewIcon.getVisibility() == View.VISIBLE) {
                        PrefsFacade.putBoolean("ENGLISH_NEW_ICON", false);
                        mViewHolder.mViewNewIcon.setVisibility(View.GONE);
                    }

                    EnglishTalkTrainingActivity.start(mContext);
                }
            });

            mViewHolder.mViewClassAssignments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MosesTracker.trackClick(R.string.click_homepage_entry, getMosesClickParams(1));

                    // The homework list is opened by route path rather than by an activity class.
                    if (isLogout()) return;
                    //跳转作业列表
                    RouteRequest.of("/training/trainList").build().navigate();
                }
            });

            mViewHolder.mViewQuestionTrain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MosesTracker.trackClick(R.string.click_homepage_entry, getMosesClickParams(2));
                    // This entry checks isTouristMode, while the entries guarded by isLogout check
                    // isGuest; these are separate calls on TourLoginPromptImpl.
                    if (!TourLoginPromptImpl.isTouristMode()) {
                        mContext.startActivity(TrainHomeActivity.createIntent(mContext));
                    } else {
                        mLoginBizHelper.showTourLoginPrompt((FragmentActivity) mContext);
                    }
                }
            });

            mViewHolder.mViewCourseSpecial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Needs no login; opens the course ranking screen with the argument 2.
                    MosesTracker.trackClick(R.string.click_homepage_entry, getMosesClickParams(5));

                    //有趣课程入口打开课程榜单2
                    CourseRankActivity.OpenCourseRankActivity(mContext, 2);
                }
            });

            mViewHolder.mViewWrongBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MosesTracker.trackClick(R.string.click_homepage_entry, getMosesClickParams(3));

                    if (isLogout()) return;
                    // The badge is cleared before the mistake book opens, so it is already gone
                    // when the user returns.
                    handleOnClickForMistakesCollection(mViewHolder.mWrongBookBadge);
                    MistakeBookActivity.Companion.launch(mContext);
                }
            });
        } else if (holder instanceof HomePageLiveViewHolder) {
            // Live course carousel: same hide, single-page and paging rules as the ad carousel,
            // with a page holder that shows the live course details.
            HomePageLiveViewHolder mViewHolder = ((HomePageLiveViewHolder) holder);

            if (mRecentlyLiveList == null || mRecentlyLiveList.size() == 0) {
                mViewHolder.mLiveCbBanner.setVisibility(View.GONE);
            } else {
                if (mRecentlyLiveList.size() == 1) {
                    ((HomePageLiveViewHolder) holder).mLiveCbBanner.stopTurning();
                    ((HomePageLiveViewHolder) holder).mLiveCbBanner.setCanLoop(false);
                }

                ((HomePageLiveViewHolder) holder).mLiveCbBanner.setPages(new CBViewHolderCreator<HomePageRecentlyLiveViewHoder>() {
                    @Override
                    public HomePageRecentlyLiveViewHoder createHolder() {
                        return new HomePageRecentlyLiveViewHoder();
                    }
                }, mRecentlyLiveList);

                ((HomePageLiveViewHolder) holder).mLiveCbBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position is checked against the list as it stands at tap time,
                        // because setData can replace the list after these pages were set; null
                        // entries are skipped too.
                        if (mRecentlyLiveList == null || position < 0 || position >= mRecentlyLiveList.size()
                                || mRecentlyLiveList.get(position) == null) {
                            return;
                        }
                        // The numeric id is turned into a String for the intent extra by
                        // concatenation.
                        toLiveDetailActivity("" + mRecentlyLiveList.get(position).id);
                        // 机构探针
                        AnalyticsEvents.trackHomepageCurrentLiveCourse(mContext);

                    }
                });

                ((HomePageLiveViewHolder) holder).mLiveCbBanner.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof HomePageRecentlyLearnViewHolder) {//学习宝藏地图
            HomePageRecentlyLearnViewHolder mViewHolder = ((HomePageRecentlyLearnViewHolder) holder);
            // With no data, the empty area shows and the record area is hidden; the empty texts
            // are left as the previous bind set them.
            if (mRecentlyLearn == null) {
                mViewHolder.mRlCourseEmpty.setVisibility(View.VISIBLE);
                mViewHolder.mLLCourseRoot.setVisibility(View.GONE);
            } else {
                // Status 0 means signed out, 1 means signed in without recent study, and 2 means a
                // record exists. Any other value only makes the root visible, so the card keeps
                // what the previous bind set.
                mViewHolder.mViewRoot.setVisibility(View.VISIBLE);
                switch (mRecentlyLearn.getGrowthMapStatus()) {
                    case 0://未登录
                        mViewHolder.mRlCourseEmpty.setVisibility(View.VISIBLE);
                        mViewHolder.mLLCourseRoot.setVisibility(View.GONE);

                        mViewHolder.mTvEmptyName.setText("打开你的学习宝藏地图");
                        mViewHolder.mTvEmptyDes.setText("开启学习成长之旅");
                        mViewHolder.mTvDes.setText("");
                        break;
                    case 1://有登录但没有学习记录
                        mViewHolder.mRlCourseEmpty.setVisibility(View.VISIBLE);
                        mViewHolder.mLLCourseRoot.setVisibility(View.GONE);

                        mViewHolder.mTvEmptyName.setText("快来成长地图开启学习吧");
                        mViewHolder.mTvEmptyDes.setText("最近一个月没有学习了呢");
                        mViewHolder.mTvDes.setText("");
                        break;
                    case 2://学习记录存在
                        mViewHolder.mRlCourseEmpty.setVisibility(View.GONE);
                        mViewHolder.mLLCourseRoot.setVisibility(View.VISIBLE);

                        // The "more" link shows only for more than one recent record: a count of 2
                        // shows it, and a count of 1 hides it.
                        if (mRecentlyLearn.getRecentlyLearnNum() > 1) {
                            mViewHolder.mTvSectionMore.setVisibility(View.VISIBLE);
                        } else {
                            mViewHolder.mTvSectionMore.setVisibility(View.GONE);
                        }

                        mViewHolder.mTvType.setText(mRecentlyLearn.getRecentlyLearnDTO().getSubjectName());
                        // SubjectBackgroundMapper picks the label background from the subject
                        // name.
                        mViewHolder.mTvType.setBackgroundResource(SubjectBackgroundMapper.getSubjectBackground(mRecentlyLearn.getRecentlyLearnDTO().getSubjectName()));
                        mViewHolder.mTvTime.setText(mRecentlyLearn.getRecentlyLearnDTO().getRecentlyLearnTime());
                        mViewHolder.mTvTitle.setText(mRecentlyLearn.getRecentlyLearnDTO().getSectionTitle());
                        break;
                }
            }


            // These listeners are set even when mRecentlyLearn is null. An empty-state tap opens
            // the growth map for non-tourists and the login prompt otherwise.
            mViewHolder.mRlCourseEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TourLoginPromptImpl.isTouristMode()) {
                        mContext.startActivity(new Intent(mContext,
                                GrowmapActivity.class));

                    } else {
                        mLoginBizHelper.showTourLoginPrompt((FragmentActivity) mContext);
                    }
                }
            });

            mViewHolder.mTvSectionMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecentlyLearnActivity.start(mContext);
                }
            });

            mViewHolder.mRlSectionRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mRecentlyLearn at tap time, not at bind time; the section id is turned
                    // into a String.
                    SectionDetailActivity.start(mContext, mRecentlyLearn.getRecentlyLearnDTO().getSectionId() + "",
                            mRecentlyLearn.getRecentlyLearnDTO().getSectionTitle(),
                            mRecentlyLearn.getRecentlyLearnDTO().getSubjectName(), false);
                }
            });
        } else if (holder instanceof TaskAccessViewHolder) {
            RecommendCourse entity = mCourseList.get(position);
            // The task entry has three exclusive looks: loading, error when the row has no
            // TaskAccessEntity, and content.
            final TaskAccessEntity accessEntity = entity.getMTaskAccessEntity();
            TaskAccessViewHolder taskHolder = (TaskAccessViewHolder) holder;
            // The loading flag takes priority, even when an entity is present.
            if (entity.isTaskLoading()) {
                // 显示任务loading 按钮
                taskHolder.mLoadingContainerView.setVisibility(View.VISIBLE);
                taskHolder.mAccessContainerView.setVisibility(View.GONE);
                taskHolder.mErrorTv.setVisibility(View.GONE);
                taskHolder.mTaskBgIv.setImageResource(R.drawable.bg_task_access_new);
            } else if (accessEntity == null) {
                taskHolder.mLoadingContainerView.setVisibility(View.GONE);
                taskHolder.mAccessContainerView.setVisibility(View.GONE);
                taskHolder.mErrorTv.setVisibility(View.VISIBLE);
                taskHolder.mTaskBgIv.setImageResource(R.drawable.bg_task_access_new);
            } else {
                // Content state. Guests always see the prize background with the login state
                // image, whatever the icon value.
                taskHolder.mLoadingContainerView.setVisibility(View.GONE);
                taskHolder.mAccessContainerView.setVisibility(View.VISIBLE);
                taskHolder.mErrorTv.setVisibility(View.GONE);
                if (TourLoginPromptImpl.isGuest()) { // 切换为领取奖励状态
                    taskHolder.mTaskBgIv.setImageResource(R.drawable.bg_task_access_prize);
                    taskHolder.mTaskStateIv.setImageResource(R.drawable.task_access_state_login);
                } else {
                    // The icon is compared with ToAccept, then NewTask, then Normal; any other
                    // value falls through to the completed look.
                    if (accessEntity.icon == TaskAccessState.ToAccept.getState()) { // 切换为领取奖励状态
                        taskHolder.mTaskBgIv.setImageResource(R.drawable.bg_task_access_prize);
                        taskHolder.mTaskStateIv.setImageResource(R.drawable.task_access_state_stone);
                    } else if (accessEntity.icon == TaskAccessState.NewTask.getState()) { // 切换为新任务状态
                        taskHolder.mTaskBgIv.setImageResource(R.drawable.bg_task_access_new);
                        taskHolder.mTaskStateIv.setImageResource(R.drawable.task_access_state_new);
                    } else if (accessEntity.icon == TaskAccessState.Normal.getState()) {
                        taskHolder.mTaskBgIv.setImageResource(R.drawable.bg_task_access_new);
                        taskHolder.mTaskStateIv.setImageResource(R.drawable.task_access_state_gogogo);
                    } else { // 切换为完成状态
                        taskHolder.mTaskBgIv.setImageResource(R.drawable.bg_task_access_complete);
                        taskHolder.mTaskStateIv.setImageResource(R.drawable.task_access_state_clear);
                    }
                }
                // Only the content state hands the mission list to the inner adapter and starts
                // the banner rotation.
                taskHolder.mTaskAccessAdapter.setEntityList(accessEntity.indexMissionList);
                // 开始轮播
                taskHolder.mTaskBannerView.start();
            }
            // Set in every state. Guests get the login prompt; signed-in users reach the task
            // center only when an entity exists and the row is not loading, so in the loading or
            // error state their taps do nothing.
            taskHolder.mAccessContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TourLoginPromptImpl.isGuest()) {
                        // The activity is resolved through ActivityUtils and type-checked, instead
                        // of casting mContext directly.
                        AppCompatActivity act = ActivityUtils.getActivity(mContext);
                        if (act != null && act instanceof FragmentActivity) {
                            mLoginBizHelper.showTourLoginPrompt((FragmentActivity) act);
                        }
                    } else {
                        // The loading flag is read from the captured row at tap time, so a change
                        // to that same object after binding is respected.
                        if (accessEntity != null && !entity.isTaskLoading()) { // 打开任务中心界面
                            Intent intent = new Intent(mContext, TaskCenterActivity.class);
                            // The task center receives the entity's icon and flowStep as extras.
                            intent.putExtra("icon", accessEntity.icon);
                            intent.putExtra("flowStep", accessEntity.flowStep);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the quick-entry click parameters: order as a string, plus the name at index order -
     * 1. For example, 3 gives order "3" and name "errorbook". The value must be 1 to 5, as the
     * annotation states; 0 or 6 would fall outside the five-name array.
     */
    private HashMap<String, Object> getMosesClickParams(@IntRange(from = 1, to = 5) int order) {
        String[] nameArrays = new String[]{"homework", "questiontrain", "errorbook", "englishcorner", "interestingcourse"};
        HashMap<String, Object> params = new HashMap<>();
        params.put("order", String.valueOf(order));
        params.put("name", nameArrays[order - 1]);
        return params;
    }

    /**
     * Only the first tap while the badge shows writes the preference; later taps change nothing.
     * The view is hidden directly, so no rebind is needed.
     */
    private void handleOnClickForMistakesCollection(View view) {
        if (mShowWrongBookBadge) {
            mShowWrongBookBadge = false;
            PrefsFacade.putBoolean("NEW_PERSONAL_MISTAKES_COLLECTION", false);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the badge view when the field is set and hides it otherwise, so a reused view never
     * keeps a stale state.
     */
    private void initMistakesCollectionBadge(View view) {
        if (mShowWrongBookBadge) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true after showing the login prompt for guests; callers return at once. It casts
     * mContext, so it needs a FragmentActivity context.
     */
    private boolean isLogout() {
        if (TourLoginPromptImpl.isGuest()) {
            mLoginBizHelper.showTourLoginPrompt((FragmentActivity) mContext);
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which keeps getItemViewType and the binds from being
        // called.
        return mCourseList == null ? 0 : mCourseList.size();
    }

    /**
     * Stores the references only and calls no notify method, so the carousel and recently learned
     * rows show the new data only at their next bind.
     */
    public void setData(ArrayList<AppBannerEntity> bannerList, ArrayList<HomePageRecentlyLiveEntity> recentlyLiveList,
                        HomeRecentlyLearn recentlyLearn, String limitFreeUrl) {
        mBannerList = bannerList;
        mRecentlyLiveList = recentlyLiveList;
        mRecentlyLearn = recentlyLearn;
        mLimitFreeUrl = limitFreeUrl;
    }

    /**
     * Replaces the row list without notifying, so the RecyclerView learns of the change only when
     * a notify call follows.
     */
    public void setmCourseList(ArrayList<RecommendCourse> courseList) {
        this.mCourseList = courseList;
    }

    /**
     * Holds only the inflated divider view; there is nothing to bind.
     */
    private class HomePageDividerViewHolder extends RecyclerView.ViewHolder {
        HomePageDividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class HomePageTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * The heading text filled from the row's name.
         */
        private TextView tvTitle;

        HomePageTitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    private class HomePageBannerViewHolder extends RecyclerView.ViewHolder {
        private ConvenientBanner mBanner;

        HomePageBannerViewHolder(View itemView) {
            super(itemView);
            mBanner = (ConvenientBanner) itemView.findViewById(R.id.cb_home_sub_main_banner);
            // Auto-turning every 3000 ms starts as soon as the holder is created; the bind later
            // stops it when there is only one page.
            mBanner.startTurning(3000L);
        }
    }

    /**
     * The task entry's views and its own TaskAccessAdapter. The adapter is created and attached to
     * the banner view once per holder, and each later bind only swaps its list.
     */
    private class TaskAccessViewHolder extends RecyclerView.ViewHolder {
        public View mAccessContainerView;
        public View mLoadingContainerView;
        public View mErrorTv;
        public ImageView mTaskBgIv;
        public ImageView mTaskStateIv;
        public TaskBannerView mTaskBannerView;
        public LottieAnimationView mAnimationView;
        public TaskAccessAdapter mTaskAccessAdapter;

        public TaskAccessViewHolder(View itemView) {
            super(itemView);
            mAccessContainerView = itemView.findViewById(R.id.task_access_container);
            mLoadingContainerView = itemView.findViewById(R.id.task_loading_container);
            mErrorTv = itemView.findViewById(R.id.task_access_error);
            mTaskBgIv = (ImageView) itemView.findViewById(R.id.task_access_bg);
            mTaskStateIv = (ImageView) itemView.findViewById(R.id.task_access_state);
            mTaskBannerView = (TaskBannerView) itemView.findViewById(R.id.task_access_banner);
            mAnimationView = (LottieAnimationView) itemView.findViewById(R.id.task_access_anim_view);
            mTaskAccessAdapter = new TaskAccessAdapter(itemView.getContext());
            mTaskBannerView.setAdapter(mTaskAccessAdapter);
            // Points the animation's image lookups at the assets folder greendot.
            mAnimationView.setImageAssetsFolder("greendot");
        }
    }

    /**
     * Has two alternative areas: mLLCourseRoot for a learning record and mRlCourseEmpty for the
     * empty states. Each handled status shows exactly one of them.
     */
    private class HomePageRecentlyLearnViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mViewRoot;
        private TextView mTvDes;
        private LinearLayout mLLCourseRoot;
        private RelativeLayout mRlCourseRoot;
        private LinearLayout mRlSectionRoot;
        private RelativeLayout mRlCourseEmpty;
        private TextView mTvEmptyName;
        private TextView mTvEmptyDes;
        private TextView mTvSectionMore;
        private TextView mTvType;
        private TextView mTvTitle;
        private TextView mTvTime;

        HomePageRecentlyLearnViewHolder(View itemView) {
            super(itemView);
            mViewRoot = (LinearLayout) itemView.findViewById(R.id.rl_course_root);
            mTvDes = (TextView) itemView.findViewById(R.id.tv_go_to_grow_map);

            mLLCourseRoot = (LinearLayout) itemView.findViewById(R.id.ll_main_home_recently);
            mRlCourseRoot = (RelativeLayout) itemView.findViewById(R.id.rl_course_recently);
            mRlSectionRoot = (LinearLayout) itemView.findViewById(R.id.rl_go_to_section);

            mRlCourseEmpty = (RelativeLayout) itemView.findViewById(R.id.rl_home_page_map_empty);
            mTvEmptyName = (TextView) itemView.findViewById(R.id.item_home_learn_empty_name);
            mTvEmptyDes = (TextView) itemView.findViewById(R.id.item_home_learn_empty_des);

            mTvSectionMore = (TextView) itemView.findViewById(R.id.iv_course_recently_in);
            mTvType = (TextView) itemView.findViewById(R.id.tv_home_learn_type);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_home_learn_title);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_home_learn_time);
        }
    }

    /**
     * Quick-entry buttons, the English corner "new" marker and the two badge views.
     */
    private class HomePageOperateViewHolder extends RecyclerView.ViewHolder {
        private TextView mViewClassAssignments;
        private TextView mViewQuestionTrain;
        private TextView mViewCourseSpecial;
        private TextView mViewEnglishTalk;
        private ImageView mViewNewIcon;
        private TextView mWrongBookBadge;
        private TextView mViewWrongBook;
        private TextView mSchoolBadge;

        HomePageOperateViewHolder(View itemView) {
            super(itemView);
            mViewClassAssignments = (TextView) itemView.findViewById(R.id.class_assignments);
            mViewQuestionTrain = (TextView) itemView.findViewById(R.id.tv_question_train);
            mViewCourseSpecial = (TextView) itemView.findViewById(R.id.tv_course_special);
            mViewEnglishTalk = (TextView) itemView.findViewById(R.id.tv_english_talk);
            mViewNewIcon = (ImageView) itemView.findViewById(R.id.item_home_sub_main_operate_new_icon);
            mViewWrongBook = (TextView) itemView.findViewById(R.id.wrong_book);
            mWrongBookBadge = (TextView) itemView.findViewById(R.id.badge_mistakes_collection);
            mSchoolBadge = (TextView) itemView.findViewById(R.id.badge_schoolwork);
        }

        void bindBadge(String num) {
            // The badge hides for empty text or "0"; any other string, such as "12", is shown as
            // it is.
            if (TextUtils.isEmpty(num) || "0".equals(num)) {
                mSchoolBadge.setVisibility(View.GONE);
            } else {
                mSchoolBadge.setVisibility(View.VISIBLE);
                mSchoolBadge.setText(num);
            }
        }
    }

    /**
     * Page holder for the live carousel. createView keeps references to the child views so that
     * UpdateUI can fill them for each page; it inflates with the adapter's mContext, not the
     * context it is passed.
     */
    private class HomePageRecentlyLiveViewHoder implements Holder<HomePageRecentlyLiveEntity> {
        private View mViewLiveRoot;
        private TextView tvEnrollment;
        private TextView tvLiveSattus;
        private TextView tvLiveCourseName;
        private TextView tvStartTime;
        private TextView tvTeacher;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_sub_main_recently_live, null);
            mViewLiveRoot = view.findViewById(R.id.ll_live_root);
            tvEnrollment = (TextView) view.findViewById(R.id.tv_live_course_recently_enrollment);
            tvLiveSattus = (TextView) view.findViewById(R.id.tv_recently_live_status);
            tvLiveCourseName = (TextView) view.findViewById(R.id.tv_recently_live_name);
            tvStartTime = (TextView) view.findViewById(R.id.tv_recently_live_time);
            tvTeacher = (TextView) view.findViewById(R.id.tv_recently_live_teacher);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, HomePageRecentlyLiveEntity data) {
            // A null page hides its root instead of showing stale text.
            if (data == null) {
                mViewLiveRoot.setVisibility(View.GONE);
            } else {
                mViewLiveRoot.setVisibility(View.VISIBLE);
                tvEnrollment.setText(data.numOfLearned + mContext.getString(R.string.str_live_detail_already));
                // The status picks the text, color and background. Statuses 2 and 3 share the
                // orange look, and any unknown value gets the same look as 1.
                switch (data.liveStatus) {
                    case 1:
                        tvLiveSattus.setText(mContext.getString(R.string.live_statue_wait));
                        tvLiveSattus.setTextColor(mContext.getResources().getColor(R.color.color_6eb92b));
                        tvLiveSattus.setBackgroundResource(R.drawable.shape_6eb92b_white);
                        break;
                    case 2:
                        tvLiveSattus.setText(mContext.getString(R.string.live_statue_prepare));
                        tvLiveSattus.setTextColor(mContext.getResources().getColor(R.color.color_ffff9600));
                        tvLiveSattus.setBackgroundResource(R.drawable.shape_ff9600_transparency);
                        break;
                    case 3:
                        tvLiveSattus.setText(mContext.getString(R.string.live_statue_ing));
                        tvLiveSattus.setTextColor(mContext.getResources().getColor(R.color.color_ffff9600));
                        tvLiveSattus.setBackgroundResource(R.drawable.shape_ff9600_transparency);
                        break;
                    case 4:
                        tvLiveSattus.setText(mContext.getString(R.string.live_statue_over));
                        tvLiveSattus.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                        tvLiveSattus.setBackgroundResource(R.drawable.shape_999999_white);
                        break;
                    default:
                        tvLiveSattus.setText(mContext.getString(R.string.live_statue_wait));
                        tvLiveSattus.setTextColor(mContext.getResources().getColor(R.color.color_6eb92b));
                        tvLiveSattus.setBackgroundResource(R.drawable.shape_6eb92b_white);
                        break;
                }
                tvLiveCourseName.setText(data.name);
                // The date and time are joined directly, with no separator.
                tvStartTime.setText(data.startDate + data.startTime);
                // The teacher name is substituted into the str_speaker format string.
                tvTeacher.setText(String.format(mContext.getString(R.string.str_speaker), data.teacherName));
            }
        }
    }

    private class HomePageLiveViewHolder extends RecyclerView.ViewHolder {

        private ConvenientBanner mLiveCbBanner;

        HomePageLiveViewHolder(View itemView) {
            super(itemView);
            mLiveCbBanner = (ConvenientBanner) itemView.findViewById(R.id.cb_home_sub_main_live);
            // The live carousel also auto-turns every 3000 ms from the moment the holder is
            // created.
            mLiveCbBanner.startTurning(3000);
        }
    }

    /**
     * Views of the left-column course card, filled by the first branch of onBindViewHolder.
     */
    private class HomePageCourseViewHoder extends RecyclerView.ViewHolder {

        private int position;
        private ImageView mIvCourse;
        private TextView tvTeacher;
        private TextView tvLearnNum;
        private TextView tvCourseLevel;


        HomePageCourseViewHoder(View itemView) {
            super(itemView);
            mIvCourse = (ImageView) itemView.findViewById(R.id.iv_course_pic);
            tvTeacher = (TextView) itemView.findViewById(R.id.tv_course_teacher);
            tvLearnNum = (TextView) itemView.findViewById(R.id.tv_course_learn_num);
            tvCourseLevel = (TextView) itemView.findViewById(R.id.tv_course_level);
        }
    }

    /**
     * Views of the right-column card; same ids as the left card, found in the other layout.
     */
    private class HomePageCourseRightViewHoder extends RecyclerView.ViewHolder {

        private int position;
        private ImageView mIvCourse;
        private TextView tvTeacher;
        private TextView tvLearnNum;
        private TextView tvCourseLevel;


        HomePageCourseRightViewHoder(View itemView) {
            super(itemView);

            mIvCourse = (ImageView) itemView.findViewById(R.id.iv_course_pic);
            tvTeacher = (TextView) itemView.findViewById(R.id.tv_course_teacher);
            tvLearnNum = (TextView) itemView.findViewById(R.id.tv_course_learn_num);
            tvCourseLevel = (TextView) itemView.findViewById(R.id.tv_course_level);
        }
    }

    /**
     * Course pages open through PlayLauncher with the course id and a fixed third argument of "0".
     */
    private void toKklPlayerActivity(String curriculumId) {
        //课程统一交给PlayLauncher跳转
        PlayLauncher.launchCourseDetails(mContext, curriculumId, "0");
    }

    /**
     * Live detail opens with the id under the extra key "courseId".
     */
    private void toLiveDetailActivity(String liveCourseId) {
        Intent intent = new Intent(mContext, LiveDetailActivity.class);
        intent.putExtra("courseId", liveCourseId);
        mContext.startActivity(intent);
    }

    /**
     * Stores the value and redraws the whole list rather than a single row.
     */
    public void setTrainDays(Integer trainDays) {
        this.trainDays = trainDays;
        notifyDataSetChanged();
    }

    /**
     * Static page holder for ads. The placeholder drawable set in createView shows until an image
     * path is loaded; with an empty path UpdateUI makes no call, so the view keeps whatever it
     * already shows.
     */
    private static class LocalImageViewHolder implements Holder<AppBannerEntity> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.gridview_default_icon);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, AppBannerEntity data) {
            if (!TextUtils.isEmpty(data.getImagePath())) {
                ImageFacade.display(imageView, H.imageBaseUrl.concat(data.getImagePath()),
                        ImageOptions.gridIconOptions);
            }
        }
    }

    /**
     * Logs a course card click by sight type. Type 1 and type 4 send MosesTracker events with the
     * commodity id and orders from getCourseOrder, while types 2, 3 and 5 go to AnalyticsEvents. A
     * null row logs nothing.
     */
    private void courseBigDataCache(RecommendCourse entity) {

        if (entity == null) {
            return;
        }

        //商品探针 点击首页推荐模块
        if (entity.getCourseSightType() == 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("commodity_id", entity.getId());

            // The recommend module sends only the course order, the second value of the pair; when
            // the row is not found, the key is left out.
            Pair<Integer, Integer> courseOrder = getCourseOrder(entity);
            if (courseOrder != null) {
                params.put("course_order_id", String.valueOf(courseOrder.second));
            }

            MosesTracker.trackClick(R.string.click_home_recommend_course, params);

        } else if (entity.getCourseSightType() == 4) { //商品探针 点击首页情景模块
            HashMap<String, Object> params = new HashMap<>();

            params.put("scene_name", entity.getCourseSightName());
            params.put("commodity_id", entity.getId());

            // The scene module sends both orders: the scene number first, then the course number
            // within that scene.
            Pair<Integer, Integer> courseOrder = getCourseOrder(entity);
            if (courseOrder != null) {
                params.put("scene_order_id", String.valueOf(courseOrder.first));
                params.put("course_order_id", String.valueOf(courseOrder.second));
            }

            MosesTracker.trackClick(R.string.click_home_scene_course, params);
        }

        //课程探针
        if (entity.getCourseSightType() == 1 ||
                entity.getCourseSightType() == 3 ||
                entity.getCourseSightType() == 2 ||
                entity.getCourseSightType() == 4 ||
                entity.getCourseSightType() == 5) {
            // Types 2 and 3 call the same tracker. Types 1 and 4 pass the outer check but match no
            // inner branch, so this block logs nothing for them.
            if (entity.getCourseSightType() == 3) {
                AnalyticsEvents.trackCourseSpecialCourseClick(mContext);
            } else if (entity.getCourseSightType() == 2) {
                AnalyticsEvents.trackCourseSpecialCourseClick(mContext);
            } else if (entity.getCourseSightType() == 5) {
                // 直播课程探针
                AnalyticsEvents.trackHeadImgLiveCourse(mContext);
            }
        }
    }

    /**
     * Walks the rows, counting each title row (type 4) as a new scene that resets the course
     * count, and each course row (type 5 or 6) as the next course. For types [4, 5, 6, 4, 5, 6],
     * the row at index 5 yields scene 2, course 2.
     */
    private Pair<Integer, Integer> getCourseOrder(RecommendCourse tempEntity) {
        if (mCourseList == null || tempEntity == null) {
            return null;
        }

        // Course rows that come before any title row get scene 0.
        int sceneOrder = 0;
        int courseOrder = 0;
        int size = mCourseList.size();
        for (int i = 0; i < size; i++) {
            RecommendCourse entity = mCourseList.get(i);
            switch (entity.getItemType()) {
                case 4:
                    sceneOrder++;
                    courseOrder = 0;
                    break;
                case 5:
                case 6:
                    courseOrder++;
                    // Matching uses equals, so when several rows are equal the first one wins.
                    if (tempEntity.equals(entity)) {
                        return new Pair<>(sceneOrder, courseOrder);
                    }
                    break;
            }
        }

        // Returned when the row is not a course row in the list; callers then leave the order keys
        // out.
        return null;
    }
}
