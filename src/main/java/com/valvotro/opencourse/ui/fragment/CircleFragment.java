/*
 * A screen that downloads the user's circle list once its views exist, then splits the entries by
 * circle type into two on-screen lists. onViewCreated builds both adapters over the two list
 * fields, wires their click handlers, and calls initData. initData checks connectivity and calls
 * refreshData, whose callback parses the JSON and hands the circle list to updateUI. updateUI
 * refills the two lists in place and notifies the adapters. Type-1 entries fill a horizontal
 * RecyclerView; types 2, 3 and any other type become groups in a vertical list, each led by a
 * synthetic header row. Failures show a no-network view whose reload button restarts the same
 * path.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.AllCircleResponseJsonMapper;
import com.valvotro.opencourse.entity.RelationshipCircleEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.CircleListActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.adapter.SchoolThingsAdapter;
import com.valvotro.opencourse.ui.scrollListview.ScrollListView;
import com.valvotro.opencourse.ui.widget.imageloder.ImageLoaderConfig;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * @explain :圈子
 */
public class CircleFragment extends BaseFragment {

    @ViewInject(R.id.hz_recycleview)
    RecyclerView mRcycleView;        //横向滑动列表

    @ViewInject(R.id.lv_relationship_circle)
    ScrollListView mListviewCircle;     //圈子列表

    @ViewInject(R.id.rl_school_things)
    RelativeLayout mRelativeLayoutSchoolHead;

    /**
     * Made visible only when there are more than four school-things entries, and hidden otherwise.
     */
    @ViewInject(R.id.tv_notic)
    TextView mTvNotic;                  //提示

    @ViewInject(R.id.sv_all)
    ScrollView mSvAll;

    /**校园那些事*/
    private SchoolThingsAdapter mAdapterSchoolThings;
    /**
     * The same list object is passed to SchoolThingsAdapter, so updateUI must change its contents
     * in place with clear/addAll rather than assign a new list, or the adapter would keep showing
     * stale data.
     */
    private ArrayList<RelationshipCircleEntity> mArrayListScoolThing;

    /**圈子*/
    private CommonAdapter<RelationshipCircleEntity> mAdapterCircle;
    /**
     * Backs mAdapterCircle and holds header rows (isCircleType() true) followed by up to six
     * content rows per group; click handling indexes into it directly.
     */
    private ArrayList<RelationshipCircleEntity> mArrayListCircle;

    /**
     * Shown when the device is offline, the request fails or the response cannot be parsed, and
     * hidden when a request succeeds.
     */
    @ViewInject(R.id.no_net_view)
    View mNoNetView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so the default bus stops
        // referencing this fragment once it is destroyed.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The simple class name serves as the page key, and the same key must be passed to
        // analyPagePause for the two calls to match up.
        Utils.analyPageResume(CircleFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(CircleFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_circle, container, false);
        // Injection fills every @ViewInject field and binds the @OnClick handler, so no field is
        // usable before this call.
        ViewUtils.inject(this, view);

        //取消滚动控件焦点，否则和ScrollView滑动冲突
        mRcycleView.setFocusable(false);
        mListviewCircle.setFocusable(false);
        // Focus goes to the school-things header instead of either list, so neither list can claim
        // focus and make the enclosing ScrollView jump to it.
        mRelativeLayoutSchoolHead.setFocusable(true);
        mRelativeLayoutSchoolHead.setFocusableInTouchMode(true);
        mRelativeLayoutSchoolHead.requestFocus();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*------------------------------------ 横向列表 --------------------------------------------------*/
        mArrayListScoolThing = new ArrayList<RelationshipCircleEntity>();
        // The adapter keeps a reference to mArrayListScoolThing, which starts empty until updateUI
        // fills it.
        mAdapterSchoolThings = new SchoolThingsAdapter(getActivity(), mArrayListScoolThing);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());    //实例化线性布局
        // Without HORIZONTAL the LinearLayoutManager would stack the school-things cards
        // vertically.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);              //设置横向显示
        mRcycleView.setLayoutManager(linearLayoutManager);
        mRcycleView.setAdapter(mAdapterSchoolThings);


        /*----------------------------------------- 纵向listview --------------------------------------------*/
        mArrayListCircle = new ArrayList<>();
        // One row layout serves both header rows and content rows; convert picks which sub-layout
        // to show on each bind.
        mAdapterCircle = new CommonAdapter<RelationshipCircleEntity>(getActivity(), mArrayListCircle, R.layout.item_relation_ship_circle_main) {
            @Override
            public void convert(ViewHolder holder, final RelationshipCircleEntity item) {
                // A null entry leaves the recycled row showing whatever it last displayed.
                if( item == null ) return;

                // A header row only shows a group title chosen from its circle type, for example
                // type 3 gives "兴趣交流圈" and an unlisted type such as 5 gives "其他".
                if( item.isCircleType() ){
                    holder.setVisible(R.id.rl_main_content, false);
                    holder.setVisible(R.id.rl_circle_head, true);
                    if( item.getCircleType() == 1 ){
                        holder.setText(R.id.tv_circle_name, "校园那些事");
                    }else if( item.getCircleType() == 2 ){
                        holder.setText(R.id.tv_circle_name, "师生关系圈");
                    }else if( item.getCircleType() == 3 ){
                        holder.setText(R.id.tv_circle_name, "兴趣交流圈");
                    }else{
                        holder.setText(R.id.tv_circle_name, "其他");
                    }
                }else{
                    holder.setVisible(R.id.rl_circle_head, false);
                    holder.setVisible(R.id.rl_main_content, true);

                    //头像
                    if(TextUtils.isEmpty(item.getImgUrl())){
                        // An empty image path falls back to a bundled drawable; otherwise the path
                        // is appended to H.PIC_URL to form the full image URL.
                        holder.setImageResource(R.id.img_headpicture, R.drawable.zuixiaoyuan_quanzi_icon_1);
                    }else{
                        ImageLoader.getInstance().displayImage(H.PIC_URL + item.getImgUrl(), (ImageView) holder.findView(R.id.img_headpicture), ImageLoaderConfig.initOptions(false));
                    }

                    holder.setText(R.id.relationship_cicle_teacher_name, item.getName());

                    // This writes "0" back into the entity itself, so the list item keeps the
                    // default on every later bind.
                    if( TextUtils.isEmpty( item.getSumTopic() )){
                        item.setSumTopic("0");
                    }

                    // The label "( 总热度" is five characters long, so index 5 is the first character
                    // of the number, and length-1 stops before the closing ")". With "12" the
                    // string is "( 总热度12 )", nine characters, and the highlight runs from index 5
                    // to 8.
                    String tempStr = "( 总热度"+item.getSumTopic()+" )";
                    holder.setText(R.id.relationship_cicle_new_post, Utils.highLightSubStr(tempStr, 0xffff6100, 5, tempStr.length()-1) );

                    holder.setText(R.id.relationship_cicle_comment, item.getTitle());
                }
                //查看更多
                holder.setOnClickListener(R.id.tv_look_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener is attached on every row, header or content, and always
                        // opens RelationshipCircleFragment with the row's own circle type in the
                        // bundle.
                        MotionEventRecorder.CircleFragmentLookMore( getActivity() );
                        Bundle fBundle = new Bundle();
                        fBundle.putInt("CIRCLE_TYPE", item.getCircleType());

                        // The circle type picks only the screen title: types 1, 2 and 3 each have
                        // their own string, and every other type uses the "other circle" title.
                        if( item.getCircleType() == 1 ){
                            UniversalActivity.open(getActivity(), getString(R.string.most_campus_school_things), RelationshipCircleFragment.class.getName(), fBundle);

                        }else if( item.getCircleType() == 2 ){
                            UniversalActivity.open(getActivity(), getString(R.string.most_campus_relationship_circle), RelationshipCircleFragment.class.getName(), fBundle);

                        }else if( item.getCircleType() == 3 ){
                            UniversalActivity.open(getActivity(), getString(R.string.most_campus_interst_circle), RelationshipCircleFragment.class.getName(), fBundle);
                        }else{
                            UniversalActivity.open(getActivity(), getString(R.string.most_campus_other_circle), RelationshipCircleFragment.class.getName(), fBundle);
                        }
                    }
                });
            }
        };
        mListviewCircle.setAdapter(mAdapterCircle);


        /*--------------------------------------- 监听 ---------------------------------------------------*/
        //校园那些事
        mAdapterSchoolThings.setOnItemClickListener(new SchoolThingsAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MotionEventRecorder.CircleFragmentCircleClick( getActivity() );
                // These guards ignore clicks whose position is outside the current list or whose
                // entry is null, which can happen when a click lands while the list is being
                // refilled.
                if( mArrayListScoolThing == null ) return;
                if( position < 0 || position > mArrayListScoolThing.size() -1 ) return;
                if( mArrayListScoolThing.get( position ) == null ) return;

                Bundle fBundle = new Bundle();
                // The id and type both travel to CircleListActivity as strings, so the type int
                // becomes text, for example 1 becomes "1".
                fBundle.putString("CIRCLE_ID", mArrayListScoolThing.get(position).getId() );
                fBundle.putString("CIRCLE_TYPE", mArrayListScoolThing.get(position).getCircleType() + "" );

                Intent i = new Intent( getActivity(), CircleListActivity.class );
                i.putExtras( fBundle );
                startActivity( i );

            }
        });

        //圈子
        mListviewCircle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MotionEventRecorder.CircleFragmentCircleClick( getActivity() );
                if( mArrayListCircle == null ) return;
                // The row index is taken from the id argument rather than from position and is
                // bounds-checked against mArrayListCircle before any get call.
                if( (int) id < 0 || (int) id > mArrayListCircle.size() -1 ) return;
                if( mArrayListCircle.get( (int) id ) == null ) return;
                // Header rows are synthetic entries with no server id, so clicks on them are
                // ignored here and only their look-more text reacts.
                if( mArrayListCircle.get( (int) id ).isCircleType() ) return;

                Bundle fBundle = new Bundle();
                fBundle.putString("CIRCLE_ID", mArrayListCircle.get((int) id ).getId() );
                fBundle.putString("CIRCLE_TYPE", mArrayListCircle.get( (int) id ).getCircleType() + "" );

                Intent i = new Intent( getActivity(), CircleListActivity.class );
                i.putExtras( fBundle );
                startActivity( i );
            }
        });

        initData();
    }

    /**
     * @efn 网络请求数据
     */
    void initData(){
        // When offline no request is made and the list contents from any earlier load stay on
        // screen underneath the no-network view.
        if ( Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE) ) {
            if( mNoNetView != null ) mNoNetView.setVisibility(View.VISIBLE);
        } else {
            mNoNetView.setVisibility(View.GONE);
            refreshData();
        }
    }

    @OnClick({R.id.reload})
    public void onClick(View v) {
        switch ( v.getId() ){
            case R.id.reload:
                MotionEventRecorder.NoNetReload( getActivity() );
                // Reload repeats the connectivity check, so pressing it while still offline just
                // keeps the no-network view visible.
                initData();
                break;
        }
    }

    void refreshData(){
        // The callback runs when the request finishes, and updateUI touches views, so this
        // fragment's views must still exist at that point.
        AccountHttp.mstGetCircleList(AccountManager.getUserId(getActivity()), "0", new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                // When the request succeeds, the no-network view is hidden, and shown again if
                // parsing then fails.
                if (success) {
                    if( mNoNetView != null ) mNoNetView.setVisibility(View.GONE);
                    try {
                        // Parsing can fail in three ways, and each of the catch blocks below shows
                        // the no-network view again.
                        AllCircleResponseJsonMapper allCircleResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, AllCircleResponseJsonMapper.class);
                        if (allCircleResponseJsonMapper != null) {
                            // A parsed response with success false shows the server's errMsg as a
                            // toast and leaves both lists unchanged.
                            if (allCircleResponseJsonMapper.success) {

                                // A missing data or circleList also leaves the lists unchanged,
                                // with no message.
                                if (allCircleResponseJsonMapper.data != null && allCircleResponseJsonMapper.data.circleList != null) {
                                     updateUI( allCircleResponseJsonMapper.data.circleList );
                                }
                            } else {
                                T.showShort(getActivity(), allCircleResponseJsonMapper.errMsg);
                            }
                        }
                    } catch (JsonParseException e) {
                        // JsonParseException and JsonMappingException are subclasses of
                        // IOException, so they must be caught before it; all three branches react
                        // the same way.
                        e.printStackTrace();
                        if( mNoNetView != null ) mNoNetView.setVisibility(View.VISIBLE);
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                        if( mNoNetView != null ) mNoNetView.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        if( mNoNetView != null ) mNoNetView.setVisibility(View.VISIBLE);
                    }
                } else {
                    //联网失败
                    if( mNoNetView != null ) mNoNetView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * @param arrayList 将得到得数据进行划分
     */
    void updateUI( ArrayList<RelationshipCircleEntity> arrayList ){
         // An empty or null result returns early without clearing, so the lists from the last
         // successful load stay on screen.
         if(arrayList == null || arrayList.size() == 0 ) return;

        //1.数据分类
        ArrayList<RelationshipCircleEntity> schoolCircleList = new ArrayList<RelationshipCircleEntity>();
        ArrayList<RelationshipCircleEntity> teacherCircleList = new ArrayList<RelationshipCircleEntity>();
        ArrayList<RelationshipCircleEntity> intrestCircleList = new ArrayList<RelationshipCircleEntity>();
        ArrayList<RelationshipCircleEntity> otherCircleList = new ArrayList<RelationshipCircleEntity>();

        //2.数据整理
        for (int i = 0; i < arrayList.size(); i++) {
            // Null entries are skipped, so they reach neither adapter.
            if( arrayList.get(i) == null ) continue;
            // Type-1 entries are not capped and get no header, because the horizontal list has its
            // own fixed header view.
            if (arrayList.get(i).getCircleType() == 1) {
                schoolCircleList.add(arrayList.get(i));

            } else if (arrayList.get(i).getCircleType() == 2) {

                // The first entry of a group creates its header row, marked by
                // setCircleType(true), so a header appears only if the group has at least one
                // entry.
                if (teacherCircleList.size() == 0) {
                    RelationshipCircleEntity cicleHead = new RelationshipCircleEntity();
                    cicleHead.setCircleType(2);
                    cicleHead.setCircleType(true);
                    teacherCircleList.add(cicleHead);
                }

                // The header counts toward the limit of seven, so at most six real entries are
                // kept. With ten type-2 entries the group becomes one header plus the first six,
                // and the other four are dropped.
                if (teacherCircleList.size() < 7) {
                    teacherCircleList.add(arrayList.get(i));
                }

            } else if (arrayList.get(i).getCircleType() == 3) {

                if (intrestCircleList.size() == 0) {
                    RelationshipCircleEntity intrestHead = new RelationshipCircleEntity();
                    intrestHead.setCircleType(3);
                    intrestHead.setCircleType(true);
                    intrestCircleList.add(intrestHead);
                }

                if (intrestCircleList.size() < 7) {
                    intrestCircleList.add(arrayList.get(i));
                }

            } else {
                if (otherCircleList.size() == 0) {
                    RelationshipCircleEntity otherHead = new RelationshipCircleEntity();
                    // Every type other than 1, 2 and 3 lands in a single shared group whose header
                    // takes the type of the first such entry, so its title and look-more target
                    // follow that first type.
                    otherHead.setCircleType(arrayList.get(i).getCircleType());
                    otherHead.setCircleType(true);
                    otherCircleList.add(otherHead);
                }

                if (otherCircleList.size() < 7) {
                    otherCircleList.add(arrayList.get(i));
                }
            }
        }

        //3.更新 学校那些事
        if (mArrayListScoolThing == null) {
            mArrayListScoolThing = new ArrayList<>();
        }
        // Refilling in place keeps the list object the adapter already holds.
        mArrayListScoolThing.clear();
        mArrayListScoolThing.addAll(schoolCircleList);
        if( mAdapterSchoolThings != null ) mAdapterSchoolThings.notifyDataSetChanged();

        // With no school entries both the horizontal list and its header are hidden; otherwise
        // both are shown again, since an earlier load may have hidden them.
        if( mArrayListScoolThing.size() == 0 ){
            mRcycleView.setVisibility(View.GONE);
            mRelativeLayoutSchoolHead.setVisibility(View.GONE);
        }else{
            mRelativeLayoutSchoolHead.setVisibility(View.VISIBLE);
            mRcycleView.setVisibility(View.VISIBLE);
            // With five or more school entries the notice text appears; with one to four it is
            // hidden.
            if( mArrayListScoolThing.size() > 4 ){
                mTvNotic.setVisibility(View.VISIBLE);
            }else{
                mTvNotic.setVisibility(View.GONE);
            }
        }

        //4.更新 圈子
        if (mArrayListCircle == null) {
            mArrayListCircle = new ArrayList<>();
        }
        mArrayListCircle.clear();
        // The order of these calls fixes the on-screen order: teacher-student circles first, then
        // interest circles, then all other types.
        mArrayListCircle.addAll(teacherCircleList);
        mArrayListCircle.addAll(intrestCircleList);
        mArrayListCircle.addAll(otherCircleList);
        if( mAdapterCircle != null ) mAdapterCircle.notifyDataSetChanged();
    }
}
