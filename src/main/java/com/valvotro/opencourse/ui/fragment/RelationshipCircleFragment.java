/*
 * Lists the discussion circles of one type and opens a circle's post list on tap. bindView sets up
 * the adapter over mArrayListCircle and the row click handler, then reads CIRCLE_TYPE from the
 * arguments to choose the activity title. It then calls refreshData, which fetches circles of that
 * type for the current user. refreshData clears and refills the shared list rather than replacing
 * it, so the adapter keeps showing the same list object.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.ui.AnalyticsHelper;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.AllCircleResponseJsonMapper;
import com.valvotro.opencourse.entity.RelationshipCircleEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.BaseActivity;
import com.valvotro.opencourse.ui.activity.CircleListActivity;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class RelationshipCircleFragment extends MstNewBaseFragment {


    @BindView(R.id.listView)
    ListView listview;

    /**
     * Values 1, 2 and 3 pick named titles; any other value, including the default 0, gets the
     * fallback title. It is sent to the server as a decimal string.
     */
    private int mCircleType;
    ArrayList<RelationshipCircleEntity> mArrayListCircle;
    private CommonAdapter<RelationshipCircleEntity> mAdapterCircle;


    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        mArrayListCircle = new ArrayList<RelationshipCircleEntity>();
        //初始化数据
        mAdapterCircle = new CommonAdapter<RelationshipCircleEntity>(getActivity(), mArrayListCircle, R.layout.item_relationshipcicle) {

            @Override
            public void convert(ViewHolder baseViewHolder, RelationshipCircleEntity Item) {
                if (Item == null) {
                    return;
                }
                // An empty image path shows the bundled icon; otherwise the image is loaded from
                // IMAGE_BASE_URL plus the relative path.
                if (TextUtils.isEmpty(Item.getImgUrl())) {
                    baseViewHolder.setImageResource(R.id.head_pic, R.drawable.zuixiaoyuan_quanzi_icon_1);
                } else {
                    ImageFacade.display((ImageView) baseViewHolder.findView(R.id.head_pic), ApiRequester.IMAGE_BASE_URL.concat(Item.getImgUrl()), ImageOptions.defaultImageOptions);
                }
                baseViewHolder.setText(R.id.relationship_cicle_teacher_name, Item.getName());
                // Writes "0" back into the entity itself, so the default stays in place for later
                // rebinds.
                if (TextUtils.isEmpty(Item.getSumTopic())) {
                    Item.setSumTopic("0");
                }
                // Start index 5 is the first character after the five-character prefix "（ 总热度",
                // and the end index is length - 1. For example, sumTopic "12" gives a 9-character
                // string, and 5 and 8 are passed to highLightSubStr.
                String info = "（ 总热度" + Item.getSumTopic() + " )";
                baseViewHolder.setText(R.id.relationship_cicle_new_post, Utils.highLightSubStr(info, 0xffff6100, 5, info.length() - 1));//帖子的数量
                baseViewHolder.setText(R.id.relationship_cicle_comment, Item.getTitle());//话题标题
            }
        };
        listview.setAdapter(mAdapterCircle);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //关系圈点击圈子跳转
                AnalyticsHelper.AnalyticsEvents.trackCircleListCircleClick(getActivity());

                if (mArrayListCircle == null) {
                    return;
                }

                // The row id is used as the list index, so this relies on the adapter reporting
                // each row's position as its id; ids outside the list are ignored.
                if ((int) id < 0 || (int) id >= mArrayListCircle.size()) {
                    return;
                }
                if (mArrayListCircle.get((int) id) == null) {
                    return;
                }

                // CircleListActivity receives the circle's id and the circle's own type as extras,
                // not the fragment's mCircleType.
                Bundle bundle = new Bundle();
                bundle.putString("circleId", mArrayListCircle.get((int) id).getId());
                bundle.putInt("CIRCLE_TYPE", mArrayListCircle.get((int) id).getCircleType());
                Intent intent = new Intent(getActivity(), CircleListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        Bundle bundle = getArguments();
        // Without arguments the title is left unchanged and refreshData never runs, so the list
        // stays empty.
        if (bundle == null) {
            return;
        }

        // Bundle.getInt returns 0 when the key is missing, which falls through to the fallback
        // title.
        mCircleType = bundle.getInt("CIRCLE_TYPE");

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            if (mCircleType == 1)
                baseActivity.setTitle("校园那些事");
            else if (mCircleType == 2)
                baseActivity.setTitle("师生关系圈");
            else if (mCircleType == 3)
                baseActivity.setTitle("兴趣交流圈");
            else
                baseActivity.setTitle("其他");
        }

        refreshData();
    }

    private void refreshData() {
        AccountHttp.mstGetCircleList(AccountManager.getUserId(getActivity()), mCircleType + "", new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String result) {
                AllCircleResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(getActivity(), isSuccess, statusCode, result, AllCircleResponseJsonMapper.class, R.string.rcl_error);
                // A failed verification or a null circleList keeps the rows that are already
                // shown.
                if (jsonMapper == null) {
                    return;
                }
                if (jsonMapper.data.circleList == null) {
                    return;
                }

                if (mArrayListCircle == null) {
                    mArrayListCircle = new ArrayList<RelationshipCircleEntity>();
                }
                // Clearing and refilling in place keeps the list the adapter holds; assigning a
                // new list would leave the adapter showing the old one.
                mArrayListCircle.clear();
                mArrayListCircle.addAll(jsonMapper.data.circleList);
                if (mAdapterCircle != null) {
                    mAdapterCircle.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.relationshipcicle_fragment;
    }

}
