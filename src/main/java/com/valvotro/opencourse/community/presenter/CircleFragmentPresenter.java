/*
 * Drives the circle tab: it takes widgets from an ICircleFragment, fills three lists from the
 * circle page data, and wires clicks that open CircleListActivity with a circleId and CIRCLE_TYPE.
 * initView must run before initData, because the data paths use the adapters and views that
 * initView stores. When online, initData loads the page from the network. It falls back to the
 * JSON cached per user under "CircleFragment" plus the user id when offline or when the response
 * is unusable. Both sources follow the same steps: followed circles fill the attention grid, cut
 * to four with a toggle footer when there are more, and the other circles are grouped by type in
 * updateUI.
 */
package com.valvotro.opencourse.community.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.kernal.storage.cache.DataCache;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.community.view.ICircleFragment;
import com.valvotro.opencourse.entity.MyAttentionListMapper;
import com.valvotro.opencourse.entity.RelationshipCircleEntity;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.NetWorkHttp;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.CircleListActivity;
import com.valvotro.opencourse.ui.adapter.AttentionAdapter;
import com.valvotro.opencourse.ui.adapter.CircleAdapter;
import com.valvotro.opencourse.ui.adapter.SchoolThingsAdapter;
import com.valvotro.opencourse.ui.scrollListview.ScrollListView;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CircleFragmentPresenter {
    private View schoolHeadView;
    private RecyclerView schoolRV;
    private ScrollListView iCircleFragmentRelationLv;
    private TextView noticeView;
    private TextView mTvSchoolThing;
    private SchoolThingsAdapter schoolAdapter;
    private CircleAdapter circleAdapter;
    private View errorView;
    private AttentionAdapter attentionAdapter;
    private View loadingView;
    private RecyclerView attentionRecyclerView;
    private View footLimitView;
    private TextView footLitmitTv;
    /**
     * Flips on every footer click: true means the next click expands to maxData, false means it
     * collapses to limitData.
     */
    private boolean isShowAll;
    /**
     * The first four followed circles, set as a subList view of the response's list when there are
     * more than four.
     */
    private List<MyAttentionListMapper.AttentionData.ResultObjectBean.InterestCircleListBean> limitData;
    /**
     * Every followed circle from the latest response or cache.
     */
    private ArrayList<MyAttentionListMapper.AttentionData.ResultObjectBean.InterestCircleListBean> maxData;
    /**
     * The list AttentionAdapter was built on; it is refilled in place from limitData or maxData,
     * so the adapter keeps the same list object.
     */
    private ArrayList<MyAttentionListMapper.AttentionData.ResultObjectBean.InterestCircleListBean> data;
    /**
     * Circles of type 1, shown in the four-column school grid.
     */
    private ArrayList<RelationshipCircleEntity> mArrayListSchoolThing;
    /**
     * Rows of the relation list: circles of the other types grouped by type, each group led by a
     * header entry whose isCircleType is true.
     */
    private ArrayList<RelationshipCircleEntity> mArrayListCircle;
    private final ICircleFragment iCircleFragment;
    private final Context mContext;
    private DataCache mACache;
    /**
     * Whether a cached page existed when initData last ran; the failed-request path reads it to
     * choose between the cache and the error view.
     */
    private boolean isMainCache;
    /**
     * Raw JSON of the last page stored for the current user, or null if there is none.
     */
    private String mAsString;

    /**
     * The lists are created here because initView builds the adapters over these same objects;
     * later updates only refill them.
     */
    public CircleFragmentPresenter(ICircleFragment iCircleFragment, Context mContext) {
        maxData = new ArrayList<>();
        data = new ArrayList<>();
        limitData = new ArrayList<>();
        mArrayListSchoolThing = new ArrayList<>();
        mArrayListCircle = new ArrayList<>();
        isShowAll = true;
        this.mContext = mContext;
        this.iCircleFragment = iCircleFragment;
        /**
         * 初始化本地存储
         */
        if (mACache == null) {
            mACache = DataCache.get(mContext);
        }
    }


    /**
     * Reads the cache first so that both the offline branch and a failed request can fall back to
     * it. Example: offline with a cached page renders the cache, offline without one shows the
     * error view, and online hides the error view and requests fresh data.
     */
    public void initData() {

       /**
         * 主key缓存有无
         */
        if (mACache != null) {
            // The key includes the user id, so each account sees only its own cached page.
            mAsString = mACache.get("CircleFragment" + AccountManager.getUserId(mContext));
        }
        if (mAsString == null) {
            isMainCache = false;
        } else {
            isMainCache = true;
        }


        if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)){ // offline

            if (isMainCache) {
                initMainCacheData();
            } else {
                if (null != errorView) {
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        } else {

            errorView.setVisibility(View.GONE);

            //网络获取关注
            initAttentionData();

        }

    }

    /**
     * “点击查看全部/收起”点击事件
     */
    public void initLimitClick() {
        // Example with 6 followed circles: while collapsed, isShowAll is true, so a click shows
        // all 6 with the footer "收起关注" and an up arrow; the next click goes back to the first 4
        // with "查看全部关注".
        if (isShowAll) {
            data.clear();
            data.addAll(maxData);
            attentionAdapter.removeAllFooterView();
            footLitmitTv.setText("收起关注");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.circle_head_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            footLitmitTv.setCompoundDrawables(null, null, drawable, null);
            attentionAdapter.removeAllFooterView();
            // The footer is re-added after its text and icon change, so exactly one footer stays
            // on the adapter.
            attentionAdapter.addFooterView(footLimitView);

            attentionAdapter.notifyDataSetChanged();
            isShowAll = false;
        } else {
            data.clear();
            // Restores the first-four view from limitData, which the data paths set only when more
            // than four circles came back.
            data.addAll(limitData);
            attentionAdapter.removeAllFooterView();
            footLitmitTv.setText("查看全部关注");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.cicle_foot_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            footLitmitTv.setCompoundDrawables(null, null, drawable, null);
            attentionAdapter.removeAllFooterView();
            attentionAdapter.addFooterView(footLimitView);

            attentionAdapter.notifyDataSetChanged();
            isShowAll = true;
        }
    }

    /**
     * Collects the widgets from ICircleFragment and binds the three adapters to the presenter's
     * lists. The toggle footer is inflated here but attached only when initLimitClick runs.
     */
    public void initView() {

        errorView = iCircleFragment.getErrorView();
        loadingView = iCircleFragment.getLoadingView();
        attentionRecyclerView = iCircleFragment.getAttentionRecyclerView();
        noticeView = iCircleFragment.getNoticeView();
        schoolHeadView = iCircleFragment.getSchoolHeadView();
        schoolRV = iCircleFragment.getSchoolRV();
        iCircleFragmentRelationLv = iCircleFragment.getRelationLv();
        mTvSchoolThing = iCircleFragment.getTvSchoolThing();

        // Focus goes to the school header, and the lists below are made non-focusable.
        schoolHeadView.setFocusable(true);
        schoolHeadView.setFocusableInTouchMode(true);
        schoolHeadView.requestFocus();

        schoolRV.setFocusable(false);
        schoolAdapter = new SchoolThingsAdapter(mContext, mArrayListSchoolThing);

        // The school grid shows four circles per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        schoolRV.setLayoutManager(manager);
        schoolRV.setAdapter(schoolAdapter);

        schoolAdapter.setOnItemClickListener(new SchoolThingsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AnalyticsEvents.trackCircleFragmentCircleClick(mContext);
                // Checks the position against the current list, so a click arriving after a refill
                // cannot index past its end.
                if (mArrayListSchoolThing != null && position >= 0 && position < mArrayListSchoolThing.size()) {
                    if (mArrayListSchoolThing.get(position) != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("circleId", mArrayListSchoolThing.get(position).id);
                        bundle.putInt("CIRCLE_TYPE", mArrayListSchoolThing.get(position).circleType);
                        Intent intent = new Intent(mContext, CircleListActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        iCircleFragmentRelationLv.setFocusable(false);

        /**
         * 圈子列表
         */
        circleAdapter = new CircleAdapter(mContext, mArrayListCircle, R.layout.item_relation_ship_circle_main);
        iCircleFragmentRelationLv.setAdapter(circleAdapter);
        iCircleFragmentRelationLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AnalyticsEvents.trackCircleFragmentCircleClick(mContext);
                // Uses the row id as the index into mArrayListCircle; header rows, whose
                // isCircleType is true, open nothing.
                if (mArrayListCircle != null && (int) id >= 0 && (int) id < mArrayListCircle.size()) {
                    if (mArrayListCircle.get((int) id) != null) {
                        if (!mArrayListCircle.get((int) id).isCircleType) {
                            Bundle bundle = new Bundle();
                            bundle.putString("circleId", mArrayListCircle.get((int) id).id);
                            bundle.putInt("CIRCLE_TYPE", mArrayListCircle.get((int) id).circleType);
                            Intent intent = new Intent(mContext, CircleListActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                }

            }
        });

        /**
         * 我的列表
         */
        attentionRecyclerView.setFocusable(false);
        // The adapter wraps data, so later refills of data show up after notifyDataSetChanged.
        attentionAdapter = new AttentionAdapter(data);

        //添加头部布局

        View headView = LayoutInflater.from(mContext).inflate(R.layout.circle_head_view, (ViewGroup) attentionRecyclerView.getParent(), false);
        // The header is added before the adapter is attached to the RecyclerView.
        attentionAdapter.addHeaderView(headView);

        attentionRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        attentionRecyclerView.setAdapter(attentionAdapter);
        attentionRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Ignores positions outside data, and null entries, before reading the circle id
                // and type.
                if (null == data || position < 0 || position >= data.size() || data.get(position) == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("circleId", data.get(position).getCircleId() + "");
                bundle.putInt("CIRCLE_TYPE", data.get(position).getType());
                Intent intent = new Intent(mContext, CircleListActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        /**
         * 脚部局
         */
        footLimitView = LayoutInflater.from(mContext).inflate(R.layout.circle_foot_view, (ViewGroup) attentionRecyclerView.getParent(), false);
        // The footer is inflated against the RecyclerView's parent without attaching, so its
        // layout params are resolved there while the adapter decides where it goes.
        footLitmitTv = (TextView) footLimitView.findViewById(R.id.tv_circle_foot);
        footLitmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the list between the first four and all followed circles.
                AnalyticsEvents.trackCireclesAllFocus(mContext);
                initLimitClick();
            }
        });

    }

    /**
     * Requests the circle page for the current user and renders it with the same steps as
     * initMainCacheData, and also writes the raw JSON to the cache when the page has circles.
     */
    private void initAttentionData() {
        NetWorkHttp.getAttentionList("community.HomepageServiceFacade.queryCircleTabPage", "0", AccountManager.getUserId(mContext)
                , "app", new H.CallBack() {
                    @Override
                    public void onResult(boolean isSccess, String apiCode, String jsonString) {
                        MyAttentionListMapper mapper = ResultVerify.jsonVerifyNetWork(mContext, isSccess, apiCode,
                                jsonString, MyAttentionListMapper.class, R.string.get_my_attention_error);
                        // Without a verified mapper and result object, the cache read by initData
                        // is used if there was one; otherwise the error view is shown.
                        if (mapper != null && mapper.getData().getResultObject() != null) {

                            if (mapper.getData().getResultObject().getInterestCircleList() != null && mapper.getData().getResultObject().getInterestCircleList().size() != 0) {
                                attentionRecyclerView.setVisibility(View.VISIBLE);
                                maxData.clear();
                                maxData.addAll(mapper.getData().getResultObject().getInterestCircleList());

                                // Example: 6 followed circles make limitData the first 4.
                                // isShowAll is set to false so that initLimitClick takes its
                                // collapse branch, showing 4 with the "查看全部关注" footer and setting
                                // isShowAll back to true for the next click.
                                if (maxData.size() > 4) {
                                    limitData = mapper.getData().getResultObject().getInterestCircleList().subList(0, 4);
                                    data.clear();
                                    data.addAll(limitData);
                                    isShowAll = false;
                                    initLimitClick();
                                    attentionAdapter.notifyDataSetChanged();
                                } else if (maxData.size() <= 4) {
                                    // Four or fewer: every circle is shown, and the toggle footer
                                    // is removed.
                                    attentionAdapter.removeAllFooterView();
                                    data.clear();
                                    data.addAll(maxData);
                                    attentionAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // No followed circles hides the attention grid completely.
                                attentionRecyclerView.setVisibility(View.GONE);
                            }


                            // The page counts as usable only when its circle list is non-empty;
                            // otherwise the error view is shown even if followed circles were
                            // rendered.
                            if (mapper.getData().getResultObject().getCircleList() != null && mapper.getData().getResultObject().getCircleList().size() != 0) {
                                if (errorView != null) {
                                    errorView.setVisibility(View.GONE);
                                }
                                loadingView.setVisibility(View.GONE);
                                updateUI(mapper.getData().getResultObject().getCircleList(), mapper.getData().getResultObject().typeName);

                                /**
                                 * 把网络请求的数据写入缓存
                                 */
                                if (mACache != null) {
                                    // Only a page with circles is cached, so a cached page can be
                                    // replayed later by initMainCacheData.
                                    mACache.put("CircleFragment" + AccountManager.getUserId(mContext),
                                            jsonString);
                                }

                                // 首页更多功能弹窗提示
                                showPromptIfNotSeen();
                            } else {
                                errorView.setVisibility(View.VISIBLE);
                            }


                        } else {

                            if (isMainCache) {
                                initMainCacheData();
                            } else {
                                errorView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Parses the cached JSON as if it were a successful "200" response and renders it with the
     * same steps as the network path, without rewriting the cache.
     */
    private void initMainCacheData() {


        MyAttentionListMapper mapper = ResultVerify.jsonVerifyNetWork(mContext, true, "200",
                mAsString, MyAttentionListMapper.class, R.string.rcl_error);
        if (mapper != null && mapper.getData().getResultObject() != null) {

            if (mapper.getData().getResultObject().getInterestCircleList() != null && mapper.getData().getResultObject().getInterestCircleList().size() != 0) {
                attentionRecyclerView.setVisibility(View.VISIBLE);
                maxData.clear();
                maxData.addAll(mapper.getData().getResultObject().getInterestCircleList());

                // Same four-item cut and toggle state as the network path.
                if (maxData.size() > 4) {
                    limitData = mapper.getData().getResultObject().getInterestCircleList().subList(0, 4);
                    data.clear();
                    data.addAll(limitData);
                    isShowAll = false;
                    initLimitClick();
                    attentionAdapter.notifyDataSetChanged();
                } else if (maxData.size() <= 4) {
                    attentionAdapter.removeAllFooterView();
                    data.clear();
                    data.addAll(maxData);
                    attentionAdapter.notifyDataSetChanged();
                }
            } else {
                attentionRecyclerView.setVisibility(View.GONE);
            }


            // As on the network path, an empty circle list shows the error view.
            if (mapper.getData().getResultObject().getCircleList() != null && mapper.getData().getResultObject().getCircleList().size() != 0) {
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                loadingView.setVisibility(View.GONE);
                updateUI(mapper.getData().getResultObject().getCircleList(), mapper.getData().getResultObject().typeName);

                // 首页更多功能弹窗提示
                showPromptIfNotSeen();
            } else {
                errorView.setVisibility(View.VISIBLE);
            }


        } else {
            errorView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Splits the circles by type. Example: types [2, 1, 2, 5, 3] give a school grid with the
     * type-1 circle and a relation list of [header 2, 2, 2, header 3, 3, header 5, 5]. An empty or
     * null input returns early and leaves the current lists as they are.
     */
    private void updateUI(ArrayList<RelationshipCircleEntity> mRelationshipShipCircles, ArrayList<MyAttentionListMapper.AttentionData.ResultObjectBean.TypeName> typeName) {

        if (mRelationshipShipCircles == null || mRelationshipShipCircles.size() == 0)
            return;
        ArrayList<RelationshipCircleEntity> mSchoolThingsItem = new ArrayList<>();
        ArrayList<RelationshipCircleEntity> mTypeTwoItem = new ArrayList<>();
        ArrayList<RelationshipCircleEntity> mTypeThreeItem = new ArrayList<>();
        ArrayList<RelationshipCircleEntity> mOtherCircleTypeItem = new ArrayList<>();

        // 按圈子类型分组，每组前先放一个类型标题项
        for (int i = 0; i < mRelationshipShipCircles.size(); i++) {
            // Null entries in the response are skipped.
            if (mRelationshipShipCircles.get(i) != null) {
                if (mRelationshipShipCircles.get(i).circleType == 1) {
                    //学校大事
                    mSchoolThingsItem.add(mRelationshipShipCircles.get(i));
                } else if (mRelationshipShipCircles.get(i).circleType == 2) {
                    // A header entry is added before the first circle of its type, so each group
                    // starts with a row carrying isCircleType true.
                    if (mTypeTwoItem.size() == 0) {
                        RelationshipCircleEntity mTypeTwoItemClo = new RelationshipCircleEntity();
                        mTypeTwoItemClo.circleType = 2;
                        mTypeTwoItemClo.isCircleType = true;
                        mTypeTwoItem.add(mTypeTwoItemClo);
                    }
                    mTypeTwoItem.add(mRelationshipShipCircles.get(i));
                } else if (mRelationshipShipCircles.get(i).circleType == 3) {
                    if (mTypeThreeItem.size() == 0) {
                        RelationshipCircleEntity mTypeThreeItemClo = new RelationshipCircleEntity();
                        mTypeThreeItemClo.circleType = 3;
                        mTypeThreeItemClo.isCircleType = true;
                        mTypeThreeItem.add(mTypeThreeItemClo);
                    }
                    mTypeThreeItem.add(mRelationshipShipCircles.get(i));
                } else {
                    //其他类型
                    if (mOtherCircleTypeItem.size() == 0) {
                        // Every remaining type shares one group, and its header takes the type of
                        // the first such circle: types 5 then 7 give [header 5, 5, 7].
                        RelationshipCircleEntity mOtherCircleTypeClo = new RelationshipCircleEntity();
                        mOtherCircleTypeClo.circleType = mRelationshipShipCircles.get(i).circleType;
                        mOtherCircleTypeClo.isCircleType = true;
                        mOtherCircleTypeItem.add(mOtherCircleTypeClo);
                    }
                    mOtherCircleTypeItem.add(mRelationshipShipCircles.get(i));
                }
            }

        }
        if (mArrayListSchoolThing == null) {
            mArrayListSchoolThing = new ArrayList<>();
        }
        // Cleared and refilled rather than replaced, because schoolAdapter holds this list object.
        mArrayListSchoolThing.clear();
        mArrayListSchoolThing.addAll(mSchoolThingsItem);
        if (schoolAdapter != null) {
            schoolAdapter.notifyDataSetChanged();
        }

        // With no type-1 circles, both the grid and its header are hidden.
        if (mArrayListSchoolThing.size() == 0) {
            schoolRV.setVisibility(View.GONE);
            schoolHeadView.setVisibility(View.GONE);
        } else {
            schoolHeadView.setVisibility(View.VISIBLE);
            schoolRV.setVisibility(View.VISIBLE);
            if (mSchoolThingsItem.size() > 8) {
                noticeView.setVisibility(View.GONE);
            } else {
                noticeView.setVisibility(View.GONE);
            }

        }


        if (mArrayListCircle == null) {
            mArrayListCircle = new ArrayList<>();
        }
        // Final order is the type 2 group, then the type 3 group, then every other type, whatever
        // their order in the response.
        mArrayListCircle.clear();
        mArrayListCircle.addAll(mTypeTwoItem);
        mArrayListCircle.addAll(mTypeThreeItem);
        mArrayListCircle.addAll(mOtherCircleTypeItem);
        if (circleAdapter != null) {
            circleAdapter.initTypeName(typeName);
            circleAdapter.notifyDataSetChanged();
        }

        // The school header label is the name the adapter returns for type 1, after the typeName
        // list has been passed to it above; without an adapter it is empty.
        mTvSchoolThing.setText(circleAdapter == null ? "" : circleAdapter.getTypeName(Integer.valueOf(1)));

    }


    /**
     * 若未查看过更多中的提示，显示提示
     */
    public void showPromptIfNotSeen() {
        // Posts CIRCLE_FRAGMENT_PROMPT when the CIRCLE_FRAGMENT preference is false or unset. The
        // flag is not set here, so the event is posted on every successful render until true is
        // stored.
        Object isShow = PreferenceUtils.get(mContext, "CIRCLE_FRAGMENT", false);
        if (!(Boolean) isShow) {
            EventBus.getDefault().post(0, "CIRCLE_FRAGMENT_PROMPT");

        }
    }
}
