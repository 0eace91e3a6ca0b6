/*
 * Shows the post list of a teacher's circle, with a header row that carries the teacher's name,
 * avatar, follower count and flower count. The circle id and type come from the fragment
 * arguments. MainPostList requests one page of 20 posts, and its callback stores the parsed
 * response in mMainPostList and calls updateUi. updateUi fills the header, replaces or extends
 * mList (the list the adapter draws from) and restores each row's read flag from preferences.
 * Pull-down, pull-up and the SEND_POST_SUCCESS bus event all go through MainPostList, while the
 * header buttons call interest or flowers, which patch the counters and icons in place.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.MainPostList;
import com.valvotro.opencourse.entity.MainPostListResponseJsonMapper;
import com.valvotro.opencourse.entity.RelationshipCicleInterestResponseJsonMapper;
import com.valvotro.opencourse.entity.TopicList;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.BaseActivity;
import com.valvotro.opencourse.ui.activity.PostDetailActivity;
import com.valvotro.opencourse.ui.activity.SendVotePostActivity;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.ui.widget.imageloder.ImageLoaderConfig;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * A fragment that keeps paging state, the last server response and the shared row list in its
 * fields, so every network callback reads and writes the same state.
 */
public class RelationshipCircleTecherFragment extends BaseFragment {

    /**
     * The 1-based page that the next request asks for. updateUi also reads it: page 1 replaces the
     * list, and any other page appends to it.
     */
    private int mPageIndex = 1;
    @ViewInject(R.id.listView)
    PullToRefreshListView mListView;
    @ViewInject(R.id.emptyView)
    View mEmptyView;
    /**
     * The header is inflated on its own and added to the inner ListView as a header view, so it
     * scrolls with the rows.
     */
    RelativeLayout mHeaadRelativeLayout;
    TextView mInterestTextView;
    TextView mFlowersTextView;
    TextView mTeacherNameTextView;
    ImageView mHeadImageView;
    /**
     * Read from the fragment arguments, sent with every list request and forwarded to the
     * post-sending screen.
     */
    String circleId;
    String circleType;
    /**
     * Copied from the latest response only when it is nonzero, and sent as text with the follow
     * and flower requests.
     */
    int mTeacherId;
    private CommonAdapter<TopicList> mAdapter;
    /**
     * The adapter is built over this instance, so updateUi changes it with clear and addAll and
     * does not assign a new list.
     */
    private ArrayList<TopicList> mList;
    /**
     * The latest parsed page. The click handlers read publishAuth, interestState and loveState
     * from it, so they do nothing useful until a first load has succeeded.
     */
    private MainPostList mMainPostList;
    /**
     * The server-side post count for the circle. Pull-up compares the size of mList against it to
     * decide whether more pages exist.
     */
    int totalNum = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.relationshipcicle_fragment, container, false);
        // The inflater gets a null parent because the header is attached later through
        // addHeaderView, not to the fragment container.
        mHeaadRelativeLayout = (RelativeLayout) inflater.inflate(R.layout.relationship_cicle_head, null);
        mInterestTextView = (TextView) mHeaadRelativeLayout.findViewById(R.id.tv_like);
        mFlowersTextView = (TextView) mHeaadRelativeLayout.findViewById(R.id.tv_flowers);
        mTeacherNameTextView = (TextView) mHeaadRelativeLayout.findViewById(R.id.name);
        mHeadImageView = (ImageView) mHeaadRelativeLayout.findViewById(R.id.img_headpicture);
        // Fills the fields marked @ViewInject from the inflated view, so this must run before
        // mEmptyView is touched on the next line.
        ViewUtils.inject(this, view);
        mEmptyView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        BaseActivity activity = (BaseActivity) getActivity();
        // The send-post button belongs to the host activity, so its click handler is installed
        // here; the cast requires the host to be a BaseActivity.
        activity.setSendPostHandle(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In tour mode a dialog is shown and nothing else happens.
                if (Tools.isTourMode(getActivity())) {
                    Tools.showTourModeDialog(getActivity());
                    return;
                }
                // publishAuth comes from the server response, so before the first load a tap does
                // nothing at all.
                if (mMainPostList != null) {
                    if (mMainPostList.publishAuth) {
                        MotionEventRecorder.mostCampusSendPostIn(getActivity());
                        //发帖
                        Intent intent = new Intent(getActivity(), SendVotePostActivity.class);
                        intent.putExtra("circleId", circleId);
                        intent.putExtra("circleType", circleType);
                        startActivity(intent);
                    } else {
                        T.showShort(getActivity(), "你暂无权限在该圈子发主题帖");
                    }

                }
            }
        });

        // 设置上拉，下拉刷新
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // OnRefreshListener2 gives separate callbacks for pull-down and pull-up, because the list
        // mode is BOTH.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                MotionEventRecorder.PostListPullDownRefresh(getActivity());
                // Going back to page 1 makes updateUi clear the list instead of appending to it.
                mPageIndex = 1;
                MainPostList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                MotionEventRecorder.PostListPullUpLoadMore(getActivity());
                // With no list there is nothing to page from, so only the refresh spinner is
                // stopped.
                if (mList == null) {
                    mListView.onRefreshComplete();
                } else if (mList != null
                        && mList.size() < totalNum) {
                    // The next page is derived from how many rows are already held, at 20 per
                    // page. For example, 45 rows gives 45/20 + 1 = 3, and 3 pinned rows plus 20
                    // regular rows gives 23/20 + 1 = 2.
                    mPageIndex = mList.size() / 20 + 1;
                    MainPostList();
                } else {
                    // Every post has been loaded, so a toast is shown and the spinner stopped
                    // without a request.
                    T.showShort(getActivity(), "不用再拉了，下面没有内容了");
                    mListView.onRefreshComplete();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MotionEventRecorder.PostListItemClick(getActivity());
                // The row id, not the position, is used as the index into mList, because header
                // rows shift positions. A negative id or one past the end fails the bounds check
                // and the tap is ignored.
                if (mList != null && (int) id >= 0 && (int) id < mList.size() && mList.get((int) id) != null) {
                    if (!mList.get((int) id).ishaveread) {
                        // The read mark is stored under "POST" + user id + topic id. updateUi
                        // reads the same key to restore read flags after each reload.
                        PreferenceUtils.put(getActivity(), "POST" + AccountManager.getUserId(getActivity()) + mList.get((int) id).topicId, true);
                        mList.get((int) id).ishaveread = true;
                        // Redraws the list so the tapped title takes the read color at once.
                        mAdapter.notifyDataSetChanged();
                    }
                    Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                    intent.putExtra("topicId", mList.get((int) id).topicId);
                    startActivity(intent);
                }
            }
        });

        mInterestTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Tools.isTourMode(getActivity())) {
                    Tools.showTourModeDialog(getActivity());
                    return;
                }
                // A follow request is sent only when the loaded state says the user is not yet
                // following; any other case shows the already-following toast.
                if (mMainPostList != null && mMainPostList.interestState==false) {
                    interest();
                } else {
                    T.showShort(getActivity(), "你已经关注了该老师");
                }
            }
        });

        mFlowersTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Tools.isTourMode(getActivity())) {
                    Tools.showTourModeDialog(getActivity());
                    return;
                }
                // Flowers can be sent only while loveState is false. interest and flowers share
                // the same response type, and flowers sets that flag to true on success.
                if (mMainPostList != null && mMainPostList.loveState==false) {
                    flowers();
                } else {
                    T.showShort(getActivity(), "今天你已经送过鲜花了");
                }
            }
        });

        // The list must exist before the adapter is built, because the adapter keeps this
        // reference.
        mList = new ArrayList<TopicList>();
        mAdapter = new CommonAdapter<TopicList>(getActivity(), mList, R.layout.item_teacher_post) {

            @Override
            public void convert(ViewHolder holder, TopicList entity) {
                if (entity != null) {
                    if (entity.isTop) {
                        holder.setVisible(R.id.iv_post_sign_one, true);
                        // updateUi sets islasttoppost on the last pinned topic, so the spacer
                        // appears only between the pinned block and the regular rows.
                        if (entity.islasttoppost) {
                            holder.setVisible(R.id.im_last_space, true);
                        } else {
                            holder.setVisible(R.id.im_last_space, false);
                        }
                        holder.setImageResource(R.id.iv_post_sign_one, R.drawable.zuixiaoyuan_quanzi_icon_top);
                        holder.setText(R.id.tv_post_sign_title, entity.topicTitle);
                        if (entity.ishaveread) {
                            holder.setTextColor(R.id.tv_post_sign_title, mContext.getResources().getColor(R.color.color_999999));
                        } else {
                            holder.setTextColor(R.id.tv_post_sign_title, mContext.getResources().getColor(R.color.color_333333));
                        }
                    } else {
                        // Rows are recycled, so the spacer and icon are first hidden and then
                        // shown again only where a flag asks for them.
                        holder.setVisible(R.id.im_last_space, false);
                        holder.setVisible(R.id.iv_post_sign_one, false);
                        // Only the first matching flag counts, in the order sticky, hot, new.
                        // Sticky and hot put their icon inside the title text through addImageSpan
                        // with types 1 and 2.
                        if (entity.isStickyize) {
                            holder.setVisible(R.id.iv_post_sign_one, true);
                            holder.setText(R.id.tv_post_sign_title, addImageSpan(1, entity.topicTitle));
                        } else if (entity.isHot) {
                            holder.setVisible(R.id.iv_post_sign_one, true);
                            holder.setText(R.id.tv_post_sign_title, addImageSpan(2, entity.topicTitle));
                        } else if (entity.isNew) {
                            holder.setVisible(R.id.iv_post_sign_one, true);
                            holder.setText(R.id.tv_post_sign_title, entity.topicTitle);
                        } else {
                            holder.setVisible(R.id.iv_post_sign_one, false);
                            holder.setText(R.id.tv_post_sign_title, entity.topicTitle);
                        }
                        // Read titles use the first color and unread titles the second, matching
                        // the flag that the click handler and updateUi maintain.
                        if (entity.ishaveread) {
                            holder.setTextColor(R.id.tv_post_sign_title, mContext.getResources().getColor(R.color.color_999999));
                        } else {
                            holder.setTextColor(R.id.tv_post_sign_title, mContext.getResources().getColor(R.color.color_333333));
                        }
                        holder.setText(R.id.tv_post_name, entity.memNickname);
                        // publishTime is in milliseconds and is turned into whole seconds before
                        // the int cast. For example, 1,500,000,000,000 ms becomes 1,500,000,000.
                        holder.setText(R.id.tv_post_time, Utils.getConversationDisplayTime(getActivity(), (int) (entity.publishTime / 1000L)));
                        // A negative count skips setText, so the view keeps whatever text it had
                        // before.
                        if(entity.topicLoveNum>=0){
                            holder.setText(R.id.tv_praise, entity.topicLoveNum + "");
                        }
                        if (entity.topicReplyNum>=0){
                            holder.setText(R.id.tv_discuss, entity.topicReplyNum + "");
                        }
                    }
                }
            }
        };
        mListView.setAdapter(mAdapter);
        // The header goes on the wrapped ListView returned by getRefreshableView, not on the
        // pull-to-refresh container.
        mListView.getRefreshableView().addHeaderView(mHeaadRelativeLayout);
        Bundle bundle = getArguments();
        // Without arguments circleId stays null and no first load is started; a later pull-down
        // would still send a request.
        if (bundle != null) {
            circleId = bundle.getString("CIRCLE_ID");
            circleType = bundle.getString("CIRCLE_TYPE");
            MainPostList();
        }
    }

    /**
     * Puts a leading space before the subject and covers that one character with an image span, so
     * the icon is drawn in front of the title. For example, type 2 with "Exam" gives " Exam" with
     * the hot icon over index 0 to 1. Type 3 adds two spaces but covers only the first. Any other
     * type returns null.
     */
    private SpannableString addImageSpan(int type, String strSubject) {
        SpannableString spanString = null;
        if (type == 1) {
            spanString = new SpannableString(" " + strSubject);
            Drawable drawablenew = getActivity().getResources().getDrawable(
                    R.drawable.zuixiaoyuan_quanzi_icon_new);
            // If no drawable is found, the text keeps its leading space but has no icon.
            if (drawablenew == null) {
                return spanString;
            }
            // ImageSpan draws the drawable within its bounds, so the bounds are set to the
            // intrinsic size here; without them the icon would not show.
            drawablenew.setBounds(0, 0, drawablenew.getIntrinsicWidth(),
                    drawablenew.getIntrinsicHeight());
            ImageSpan span1 = new ImageSpan(drawablenew, ImageSpan.ALIGN_BASELINE);
            spanString.setSpan(span1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 2) {
            spanString = new SpannableString(" " + strSubject);
            Drawable drawablehot = getActivity().getResources().getDrawable(
                    R.drawable.zuixiaoyuan_quanzi_icon_hot);
            if (drawablehot == null) {
                return spanString;
            }
            drawablehot.setBounds(0, 0, drawablehot.getIntrinsicWidth(),
                    drawablehot.getIntrinsicHeight());
            ImageSpan span2 = new ImageSpan(drawablehot, ImageSpan.ALIGN_BASELINE);
            spanString.setSpan(span2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 3) {
            spanString = new SpannableString("  " + strSubject);
            Drawable drawableStickyize = getActivity().getResources().getDrawable(
                    R.drawable.zuixiaoyuan_quanzi_icon_perfect);
            if (drawableStickyize == null) {
                return spanString;
            }
            drawableStickyize.setBounds(0, 0, drawableStickyize.getIntrinsicWidth(),
                    drawableStickyize.getIntrinsicHeight());
            ImageSpan span3 = new ImageSpan(drawableStickyize, ImageSpan.ALIGN_BASELINE);
            spanString.setSpan(span3, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * Requests page mPageIndex with a size of 20 for the current user and circle. The callback
     * keeps the response only if the HTTP call worked and the body parses with success set and
     * data present; any other outcome leaves mMainPostList and the list as they were.
     */
    public void MainPostList() {
        AccountHttp.mainPostList(AccountManager.getUserId(getActivity()),
                circleId, circleType, mPageIndex, 20,
                new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        try {
                            if (success) {
                                MainPostListResponseJsonMapper mainPostListJasnMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result,
                                        MainPostListResponseJsonMapper.class);
                                // A response with its success flag set but null data is ignored,
                                // so the previous page state remains in use.
                                if (mainPostListJasnMapper.success && mainPostListJasnMapper.data != null) {
                                    mMainPostList = mainPostListJasnMapper.data;
                                    updateUi();
                                }
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Runs after every outcome, including failure and parse errors, so the
                        // pull spinner always stops.
                        mListView.onRefreshComplete();
                    }
                });
    }

    //更新的UI
    void updateUi() {
        // The callback can arrive after the fragment has left its activity. With no activity,
        // resources and preferences cannot be read, so the update is skipped.
        if (mMainPostList != null && getActivity() != null) {
            totalNum = mMainPostList.total;
            // A teacherId of 0 means there is no teacher, so the header is hidden and removed from
            // the list. A later response with a teacher id would make it visible again but would
            // not add it back.
            if (mMainPostList.teacherId != 0) {
                mTeacherId = mMainPostList.teacherId;
                mHeaadRelativeLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mMainPostList.circleName)){
                    mTeacherNameTextView.setText(mMainPostList.circleName);
                }
                if (!TextUtils.isEmpty(mMainPostList.imgUrl)){
                    // imgUrl is a relative path and is joined to the H.PIC_URL base; an empty path
                    // shows the placeholder as the background.
                    ImageLoader.getInstance().displayImage(H.PIC_URL + mMainPostList.imgUrl, mHeadImageView, ImageLoaderConfig.initOptions(false));
                }else{
                    mHeadImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_quanzi_loading_photo));
                }
                if (!TextUtils.isEmpty(mMainPostList.interestNum)){
                    mInterestTextView.setText(mMainPostList.interestNum);
                }
                if (!TextUtils.isEmpty(mMainPostList.loveNum)){
                    mFlowersTextView.setText(mMainPostList.loveNum);
                }
                // The icons follow the server state, so a user who has already followed or sent
                // flowers sees the selected icons after each load.
                changeFlowersPic(mMainPostList.loveState);
                changeInterestPic(mMainPostList.interestState);
            } else {
                mHeaadRelativeLayout.setVisibility(View.GONE);
                mListView.getRefreshableView().removeHeaderView(mHeaadRelativeLayout);
            }
            // The first page rebuilds the list with pinned topics first and regular topics after.
            // Later pages append only regular topics, so the pinned ones are not repeated.
            if (mPageIndex == 1) {
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                if (mMainPostList.topTopicList != null && mMainPostList.topTopicList.size() != 0) {
                    // Marks the last pinned topic so that convert draws the spacer below it.
                    mMainPostList.topTopicList.get(mMainPostList.topTopicList.size() - 1).islasttoppost = true;
                    mList.addAll(mMainPostList.topTopicList);
                }
                if (mMainPostList.topicList != null && mMainPostList.topicList.size() != 0) {
                    mList.addAll(mMainPostList.topicList);
                }
            } else {
                if (mMainPostList.topicList != null && mMainPostList.topicList.size() != 0) {
                    mList.addAll(mMainPostList.topicList);
                }
            }
            // Read flags are recomputed from preferences for every held row on each update, not
            // just for the new page, because newly parsed topics arrive without them.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i) != null) {
                    if ((Boolean) PreferenceUtils.get(getActivity(), "POST" + AccountManager.getUserId(getActivity()) + mList.get(i).topicId, false)) {
                        mList.get(i).ishaveread = true;
                    } else {
                        mList.get(i).ishaveread = false;
                    }
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                // Also stops the spinner here, for updates that succeed; the request callback
                // stops it again afterward in every case.
                mListView.onRefreshComplete();
            }
        }
    }

    //更新的关注图标
    public void changeInterestPic(boolean state) {
        // False picks the unselected follow icon and true the selected one. Calls made while the
        // fragment is detached are ignored.
        if (getActivity() != null) {
            Drawable drawable;
            if (state==false) {
                drawable = getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_icon_like_n);
            } else {
                drawable = getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_icon_like_s);
            }
            if (drawable != null) {
                // setCompoundDrawables draws only within the bounds already set on the drawable,
                // so they are set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mInterestTextView.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    //更新的赠送花图标
    public void changeFlowersPic(boolean state) {
        // Same as changeInterestPic, but for the flower counter and icon.
        if (getActivity() != null) {
            Drawable drawable;
            if (state==false) {
                drawable = getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_icon_flowers_n);
            } else {
                drawable = getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_icon_flowers_s);
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mFlowersTextView.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    //关注老师
    public void interest() {
        // Sends the user id, the circle id and the teacher id as text. It needs a prior load,
        // since mTeacherId stays 0 until a response supplies a teacher.
        AccountHttp.relationshipCircleInterest(AccountManager.getUserId(getActivity()), circleId, mTeacherId + "", new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                // Becomes true only when the HTTP call worked, the body parsed, and the response
                // has both its success flag and data.
                Boolean isSucess = false;
                RelationshipCicleInterestResponseJsonMapper interestJasnMapper = null;
                if (success) {
                    try {
                        interestJasnMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result,
                                RelationshipCicleInterestResponseJsonMapper.class);
                        if (interestJasnMapper.getSuccess() && interestJasnMapper.getData() != null) {
                            isSucess = true;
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
                    // A successful response with no interestNum changes nothing, so the state
                    // stays unfollowed and the icon unselected.
                    if (interestJasnMapper.getData().getInterestNum() != null) {
                        mInterestTextView.setText(interestJasnMapper.getData().getInterestNum());
                        if (mMainPostList != null) {
                            mMainPostList.interestState = true;
                        }
                        changeInterestPic(true);
                    }
                } else {
                    // A parsed response that reports failure shows the server's errMsg. A network
                    // or parse failure leaves the mapper null and shows the generic failed-to-load
                    // string.
                    if (interestJasnMapper != null) {
                        T.showShort(getActivity(), interestJasnMapper.getErrMsg());
                    } else {
                        T.showShort(getActivity(), R.string.get_data_failed);
                    }
                }
            }
        });
    }

    //赠送鲜花
    public void flowers() {
        // Works like interest but sends a fixed "1" as the fourth argument and reads loveNum from
        // the same response type.
        AccountHttp.relationshipCircleFlowers(AccountManager.getUserId(getActivity()), circleId, mTeacherId + "", "1", new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                Boolean isSucess = false;
                RelationshipCicleInterestResponseJsonMapper interestJasnMapper = null;
                if (success) {
                    try {
                        interestJasnMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result,
                                RelationshipCicleInterestResponseJsonMapper.class);
                        if (interestJasnMapper.getSuccess() && interestJasnMapper.getData() != null) {
                            isSucess = true;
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
                    // Without a loveNum in the reply, the counter, loveState and icon are all left
                    // unchanged.
                    if (interestJasnMapper.getData().getLoveNum() != null) {
                        mFlowersTextView.setText(interestJasnMapper.getData().getLoveNum());
                        if (mMainPostList != null) {
                            mMainPostList.loveState = true;
                        }
                        changeFlowersPic(true);
                    }
                } else {
                    if (interestJasnMapper != null) {
                        T.showShort(getActivity(), interestJasnMapper.getErrMsg());
                    } else {
                        T.showShort(getActivity(), R.string.get_data_failed);
                    }
                }
            }
        });
    }

    public void initData() {
        if (Utils.NETWORK_STATE.OFFLINE.equals(Utils.getNetworkState(getActivity()))) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets sendSuccsessToRefresh receive posts tagged SEND_POST_SUCCESS while
        // the fragment is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registrations so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    //发帖完成以后，刷新列表
    @Subscriber(tag = "SEND_POST_SUCCESS")
    public void sendSuccsessToRefresh(Integer value) {
        // Reloads from page 1 so that a newly sent post appears in a freshly rebuilt list instead
        // of being appended after older pages.
        mPageIndex = 1;
        MainPostList();
    }

}
