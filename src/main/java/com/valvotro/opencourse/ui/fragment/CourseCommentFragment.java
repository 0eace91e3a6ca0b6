/*
 * Shows a course's comments in a pull-to-refresh list whose header holds the average score and a
 * collapsible tag cloud, fetching the comments page by page from the server. The first page is
 * requested once per created view, and only when the view exists, the fragment is visible and
 * course data came in the arguments; either kklViewCreate or setUserVisibleHint may trigger it.
 * Each list response passes through updateUi, which reads mPageIndex to decide whether to replace
 * or append, and then switches between the list and the scroll view. Praise taps and praise events
 * patch one entry in place through updateSingleComment, while new comment or answer events reload
 * page 1.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.CourseCommentData;
import com.valvotro.opencourse.entity.CourseCommentEntity;
import com.valvotro.opencourse.entity.CourseCommentPraiseResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseCommentResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseDetailData;
import com.valvotro.opencourse.entity.CourseTagEntity;
import com.valvotro.opencourse.entity.PraiseEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.CourseCommentDetailActivity;
import com.valvotro.opencourse.ui.adapter.CourseTagAdapter;
import com.valvotro.opencourse.ui.widget.flowTagView.FlowTagLayout;
import com.valvotro.opencourse.ui.widget.flowTagView.OnTagFinishedListener;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class CourseCommentFragment extends NoCrashFragment {

    @ViewInject(R.id.prv_course_comment)
    private PullToRefreshListView mCommentListView;
    /**
     * Binds mCommentList to the list rows; updateUi and updateSingleComment change that list in
     * place and then notify this adapter.
     */
    private CommonAdapter<CourseCommentEntity> mCommentAdapter;
    private ArrayList<CourseCommentEntity> mCommentList;
    /**
     * The 1-based page number of the next request; callers set it before getCommentList, and
     * updateUi reads it when the response arrives.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    /**
     * The server's comment count, 0 until the first response; pull-up loading stops once the list
     * holds this many.
     */
    private int mTotalNum = 0;
    private String mPraiseCommentId = "";

    private CourseCommentData coursecommentData;
    private View mLlHeadView;
    private TextView mTvCourseScore;
    private RelativeLayout mRlTag;
    private ImageView mIvMore;
    private FlowTagLayout mFlowTag;
    private CourseTagAdapter mCourseTagAdapter;
    private View mDividerView;
    private ArrayList<CourseTagEntity> mListTag;
    @ViewInject(R.id.scrollview)
    private ScrollView mScrollView;

    private CourseDetailData mCourseDetailData = null;
    /**
     * Becomes true once the root view is inflated, so a later setUserVisibleHint(true) may start
     * the first load.
     */
    private boolean mHasCreated = false;
    /**
     * Guards the automatic first load so it runs once per created view, whichever of the two
     * triggers fires first.
     */
    private boolean mFirstVisible = true;

    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_comment, container, false);
        // The header is inflated without a parent and is attached to the list as its header view
        // in kklViewCreate.
        mLlHeadView = inflater.inflate(R.layout.course_comment_header, null, true);
        mTvCourseScore = (TextView) mLlHeadView.findViewById(R.id.tv_course_score);
        mRlTag = (RelativeLayout) mLlHeadView.findViewById(R.id.rl_tag);
        mIvMore = (ImageView) mLlHeadView.findViewById(R.id.iv_more);
        mFlowTag = (FlowTagLayout) mLlHeadView.findViewById(R.id.tag_layout);
        mDividerView = mLlHeadView.findViewById(R.id.view_divider);
        mHasCreated = true;
        return view;
    }

    @Override
    protected void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        mCommentList = new ArrayList<CourseCommentEntity>();
        // A recreated view starts with an empty list, so the first load runs again from page 1.
        mFirstVisible = true;
        mPageIndex = 1;
        // Rows are reused, so each branch below sets every view's text, image and visibility
        // explicitly; a skipped setter would show values from an earlier comment.
        mCommentAdapter = new CommonAdapter<CourseCommentEntity>(getActivity(), mCommentList, R.layout.item_course_comment_new) {
            @Override
            public void convert(ViewHolder holder, final CourseCommentEntity item) {
                if (item != null) {
                    if (!TextUtils.isEmpty(item.memAvatar)) {
                        ImageFacade.display((ImageView) holder.findView(R.id.iv_head), H.IMAGE_URL_PREFIX.concat(item.memAvatar), ImageOptions.avatarImageOptions);
                    } else {
                        holder.setImageResource(R.id.iv_head, R.drawable.touxiang);
                    }
                    // Falls back to the raw member id when the comment has no nickname.
                    if (!TextUtils.isEmpty(item.memNickName)) {
                        holder.setText(R.id.tv_talk_name, item.memNickName);
                    } else {
                        holder.setText(R.id.tv_talk_name, item.memberId);
                    }
                    // Only ratings from 1 to 4 are shown as given; anything else, such as 0, a
                    // negative value or 5 and above, shows five stars.
                    if (item.praiseRate > 0 && item.praiseRate < 5) {
                        ((RatingBar) holder.findView(R.id.rating_comment_star)).setRating(item.praiseRate);
                    } else {
                        ((RatingBar) holder.findView(R.id.rating_comment_star)).setRating(5);
                    }

                    // createTime is divided by 1000 before the int cast, for example
                    // 1,700,000,000,000 becomes 1,700,000,000.
                    holder.setText(R.id.tv_talk_time, Utils.getConversationDisplayTime(getActivity(), (int) (item.createTime / 1000L)));

                    if (!TextUtils.isEmpty(item.content)) {
                        holder.setText(R.id.tv_content, item.content);
                    } else {
                        holder.setText(R.id.tv_content, "");
                    }

                    // The praise icon reflects whether the current user already praised this
                    // comment.
                    if (item.isPraise()) {
                        holder.setImageDrawable(R.id.iv_praise, getResources().getDrawable(R.drawable.course_detail_course_comments_praise_h));
                    } else {
                        holder.setImageDrawable(R.id.iv_praise, getResources().getDrawable(R.drawable.course_detail_course_comments_praise_n));
                    }

                    holder.setText(R.id.tv_praise, item.loveNumber + "");
                    holder.setText(R.id.tv_discuss, item.replyNumber + "");

                    // Up to two replies from replyList are shown inline; the branches choose how
                    // many inline slots to fill.
                    if (item.replyList != null && item.replyList.size() != 0) {
                        // at most two replies are shown inline
                        int size = 0;
                        if (item.replyList.size() == 1) {
                            holder.setVisible(R.id.tv_comment_one, true);
                            holder.setVisible(R.id.tv_comment_two, false);
                            holder.setVisible(R.id.iv_comment_divide, false);
                            holder.setVisible(R.id.tv_all_comment, false);
                            size = 1;
                        } else if (item.replyList.size() == 2) {
                            holder.setVisible(R.id.tv_comment_one, true);
                            holder.setVisible(R.id.tv_comment_two, true);
                            holder.setVisible(R.id.iv_comment_divide, false);
                            holder.setVisible(R.id.tv_all_comment, false);
                            size = 2;
                        } else if (item.replyList.size() > 2) {
                            holder.setVisible(R.id.tv_comment_one, true);
                            holder.setVisible(R.id.tv_comment_two, true);
                            holder.setVisible(R.id.iv_comment_divide, true);
                            holder.setVisible(R.id.tv_all_comment, true);
                            size = 2;
                        }
                        for (int i = 0; i < size; i++) {
                            if (item.replyList.get(i) != null) {
                                String reply_name = item.replyList.get(i).replyMemId;

                                if (!TextUtils.isEmpty(item.replyList.get(i).replyMemNickName)) {
                                    reply_name = item.replyList.get(i).replyMemNickName;
                                }
                                // Builds text in the form "name: content", where the name is the
                                // reply nickname or, when that is empty, the replying member's id.
                                String reply_content = reply_name + ": " + item.replyList.get(i).replyContent;


                                SpannableString ss = new SpannableString(reply_content);

                                // The color span covers the name plus one character, the colon;
                                // for the name "Tom" that is characters 0 to 4 of "Tom: hi".
                                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_21b9e8)), 0, reply_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                if (i == 0) {
                                    holder.setText(R.id.tv_comment_one, ss);
                                } else if (i == 1) {
                                    holder.setText(R.id.tv_comment_two, ss);
                                }
                            }

                        }

                        // replyNumber, not the size of replyList, decides the "view all" link and
                        // overrides the visibility set above; with two loaded replies but
                        // replyNumber 5, the link is shown with 5.
                        if (item.replyNumber > 2) {
                            holder.setVisible(R.id.iv_comment_divide, true);
                            holder.setVisible(R.id.tv_all_comment, true);
                            holder.setText(R.id.tv_all_comment, "查看全部(" + item.replyNumber + ")条回复");
                        } else {
                            holder.setVisible(R.id.iv_comment_divide, false);
                            holder.setVisible(R.id.tv_all_comment, false);
                        }

                    } else {
                        holder.setVisible(R.id.tv_comment_one, false);
                        holder.setVisible(R.id.tv_comment_two, false);
                        holder.setVisible(R.id.iv_comment_divide, false);
                        holder.setVisible(R.id.tv_all_comment, false);
                    }


                    // The "view all" link and the discuss count both open the detail screen for
                    // this comment's id.
                    holder.setOnClickListener(R.id.tv_all_comment, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), CourseCommentDetailActivity.class);
                            intent.putExtra("courseCommentId", item.id);
                            startActivity(intent);
                        }
                    });

                    holder.setOnClickListener(R.id.rl_praise, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A comment already praised only shows a toast and sends no request.
                            if (item.isPraise()) {
                                ToastUtil.show(getActivity(), "您已经点过赞啦");
                            } else {
                                // The praise response carries only the new count, so the callback
                                // updates the id its request was sent with.
                                mPraiseCommentId = item.id;
                                courseCommentPraise(item.id);
                            }
                        }
                    });

                    holder.setOnClickListener(R.id.tv_discuss, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), CourseCommentDetailActivity.class);
                            intent.putExtra("courseCommentId", item.id);
                            startActivity(intent);
                        }
                    });
                }
            }
        };

        mCommentListView.setAdapter(mCommentAdapter);
        mCommentListView.getRefreshableView().addHeaderView(mLlHeadView);

        // BOTH enables pull-down to reload page 1 and pull-up to load the next page.
        mCommentListView.setMode(PullToRefreshBase.Mode.BOTH);

        mCommentListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPageIndex = 1;
                getCommentList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                AnalyticsEvents.trackCourseReviewFooterRefresh(getActivity());
                // When the total is known and already reached, no request is sent, so the refresh
                // indicator is stopped here by hand.
                if (mCommentList.size() >= mTotalNum && mTotalNum > 0) {
                    ToastUtil.show(getActivity(), "没有更多了。。。");
                    mCommentListView.onRefreshComplete();
                } else {
                    // The next page is derived from how many comments are loaded, assuming ten per
                    // page; 25 loaded gives 25 / 10 + 1 = 3.
                    mPageIndex = mCommentList.size() / 10 + 1;
                    getCommentList();
                }
            }
        });

        mCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        mCourseTagAdapter = new CourseTagAdapter<CourseTagEntity>(getActivity());
        mFlowTag.setAdapter(mCourseTagAdapter);
        // After the tag layout finishes, the more icon is hidden for two rows or fewer; for more
        // rows it is shown, and its drawable depends on the collapsed flag.
        mFlowTag.setOnTagFinishedListener(new OnTagFinishedListener() {
            @Override
            public void onFlowTagFinished(int mrowNumber, boolean collapsed) {
                if (mrowNumber <= 2) {
                    mIvMore.setVisibility(View.INVISIBLE);
                } else if (mrowNumber > 2) {
                    if (collapsed == true) {
                        mIvMore.setVisibility(View.VISIBLE);
                        mIvMore.setImageDrawable(getResources().getDrawable(R.drawable.course_tag_retract));
                    } else {
                        mIvMore.setVisibility(View.VISIBLE);
                        mIvMore.setImageDrawable(getResources().getDrawable(R.drawable.avator_edit_photos));
                    }
                }

            }
        });

        // Toggles the collapse state only when the tags span more than two rows, then notifies the
        // tag adapter so the tags are laid out again with the new state.
        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFlowTag.getRowNumber() > 2) {
                    if (mFlowTag.getCollapse() == true) {
                        mFlowTag.setCollapse(false);
                    } else {
                        mFlowTag.setCollapse(true);
                    }
                    if (mCourseTagAdapter != null) {
                        mCourseTagAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Without "COURSE_DETAIL_DATA" in the arguments, mCourseDetailData stays null and
        // getCommentList never sends a request.
        Bundle data = getArguments();
        if (data != null) {
            mCourseDetailData = (CourseDetailData) data.getSerializable("COURSE_DETAIL_DATA");
            if (mCourseDetailData != null) {
                // kklCreateView has already set mHasCreated, so this loads at once only if the
                // fragment is already visible to the user.
                if (mHasCreated && getUserVisibleHint() && mFirstVisible) {
                    getCommentList();
                    mFirstVisible = false;
                }
            }
        }
    }


    /**
     * Covers the case where the fragment becomes visible after its view exists; before
     * kklCreateView runs, mHasCreated is false and nothing loads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mHasCreated) {
            if (mFirstVisible) {
                getCommentList();
                mFirstVisible = false;
            }
        }
    }

    /**
     * Public entry point that reloads from the first page, which replaces the current list when
     * the response arrives.
     */
    public void refreshCommentList() {
        mPageIndex = 1;
        getCommentList();
    }

    /**
     * Requests one page for the current course and user using mPageIndex and mPageSize; it does
     * nothing when no course data was given.
     */
    private void getCommentList() {
        if (mCourseDetailData != null) {
            // The course id is turned into a string by concatenation, and the fourth argument is
            // passed as the fixed string "1".
            AccountHttp.getCourseCommentList("" + mCourseDetailData.id, AccountManager.getUserId(getActivity()), "1", mPageIndex, mPageSize, new H.CallBack() {
                @Override
                public void onResult(boolean isSuccess, String code, String result) {
                    CourseCommentResponseJsonMapper mCourseCommentResponseJsonMapper = ResultVerify.jsonVerify(getActivity(), isSuccess, code, result, CourseCommentResponseJsonMapper.class, R.string.get_course_comment_list);
                    // ResultVerify returns a mapper on success; otherwise only the refresh
                    // indicator is stopped, and the list and header stay as they were.
                    if (mCourseCommentResponseJsonMapper != null) {
                        coursecommentData = mCourseCommentResponseJsonMapper.data;
                        updateUi();
                    } else if (mCommentListView != null) {
                        mCommentListView.onRefreshComplete();
                    }
                }
            });
        }
    }

    /**
     * Sends a praise request for one comment with the fixed value 1; on success the returned count
     * is written into that comment.
     */
    private void courseCommentPraise(final String id) {
        AccountHttp.courseCommentPraise(id, AccountManager.getUserId(getActivity()), 1, new H.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String code, String result) {
                CourseCommentPraiseResponseJsonMapper mCourseCommentPraiseResponseJsonMapper = ResultVerify.jsonVerify(getActivity(), isSuccess, code, result, CourseCommentPraiseResponseJsonMapper.class, R.string.set_course_comment_praise);
                if (mCourseCommentPraiseResponseJsonMapper != null) {
                    updateSingleComment(id, mCourseCommentPraiseResponseJsonMapper.data.loveNumber);

                }
            }
        });

    }

    /**
     * Posted on the event bus when a reply is added; reloads page 1 so the counts and inline
     * replies update.
     */
    @Subscriber(tag = "COURSE_COMMENT_ANSWER_SUCCESS")
    public void courseCommentAnswerSuccess(Integer status) {
        mPageIndex = 1;
        getCommentList();
    }

    /**
     * Posted when a new top-level comment is added; reloads page 1 so the comment appears.
     */
    @Subscriber(tag = "COURSE_MAIN_COMMENT_SUCCESS")
    public void courseCommentSuccess(Integer status) {
        mPageIndex = 1;
        getCommentList();
    }

    /**
     * Lets a praise made elsewhere, carrying an id and a count, update the matching row here.
     */
    @Subscriber(tag = "COURSE_COMMENT_PRAISE_SUCCESS")
    public void courseCommentPraiseSuccess(PraiseEntity entity) {
        if (entity != null) {
            updateSingleComment(entity.id, entity.praiseNum);
        }
    }

    /**
     * Marks the first comment whose id equals id as praised and sets its love count; with an empty
     * id or an empty list it shows the scroll view instead of the list and returns.
     */
    private void updateSingleComment(String id, int praiseNumber) {
        if (TextUtils.isEmpty(id) || mCommentList == null || mCommentList.size() == 0) {
            if (mCommentListView != null) {
                mCommentListView.setVisibility(View.GONE);
            }

            mScrollView.setVisibility(View.VISIBLE);
            return;
        }

        // Null entries are skipped; only the first match is changed because the loop breaks after
        // it.
        for (int i = 0; i < mCommentList.size(); i++) {
            if (mCommentList.get(i) != null) {
                if (id.equals(mCommentList.get(i).id)) {
                    mCommentList.get(i).isPraise = 1;
                    mCommentList.get(i).loveNumber = praiseNumber;
                    break;
                }
            }
        }

        if (mCommentAdapter != null) {
            mCommentAdapter.notifyDataSetChanged();
        }

        // Stops any running refresh indicator and makes sure the list, not the scroll view, is the
        // one shown.
        if (mCommentListView != null) {
            mCommentListView.onRefreshComplete();
            mCommentListView.setVisibility(View.VISIBLE);
        }

        mScrollView.setVisibility(View.GONE);
    }

    /**
     * Applies the last list response: it stores the total, fills the header score and tags, merges
     * the page into mCommentList and chooses the list or the scroll view.
     */
    private void updateUi() {
        if (coursecommentData != null) {
            // Stored for the pull-up check that decides whether more pages exist.
            mTotalNum = coursecommentData.total;

            // An empty average leaves the score text from the previous response in place.
            if (!TextUtils.isEmpty(coursecommentData.avgPraiseRate)) {
                mTvCourseScore.setText(coursecommentData.avgPraiseRate);
            }

            if (coursecommentData.tagList == null || coursecommentData.tagList.size() == 0) {
                mRlTag.setVisibility(View.GONE);
                mDividerView.setVisibility(View.GONE);
            } else {
                mRlTag.setVisibility(View.VISIBLE);
                // Resets the tag cloud's collapse flag to false before loading the new tags.
                mFlowTag.setCollapse(false);
                mCourseTagAdapter.clearAndAddAll(coursecommentData.tagList);
                mDividerView.setVisibility(View.VISIBLE);
            }

            // Page 1 replaces the whole list and later pages are appended; a response with no
            // comments leaves mCommentList unchanged.
            if (coursecommentData.commentList != null && coursecommentData.commentList.size() != 0) {
                if (mPageIndex == 1) {
                    mCommentList.clear();
                    mCommentList.addAll(coursecommentData.commentList);
                } else {
                    mCommentList.addAll(coursecommentData.commentList);
                }
            }

            if (mCommentAdapter != null) {
                mCommentAdapter.notifyDataSetChanged();
            }

            if (mCommentListView != null) {
                mCommentListView.onRefreshComplete();
            }

            // With no comments at all, the list is hidden and the scroll view is shown in its
            // place.
            if (mCommentList == null || mCommentList.size() == 0) {
                if (mCommentListView != null) {
                    mCommentListView.setVisibility(View.GONE);
                }

                mScrollView.setVisibility(View.VISIBLE);
            } else {
                mScrollView.setVisibility(View.GONE);
                if (mCommentListView != null) {
                    mCommentListView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
