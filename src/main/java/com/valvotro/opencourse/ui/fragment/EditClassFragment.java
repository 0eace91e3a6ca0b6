/*
 * Lets the user pick or type a class value and saves it to their account. The header shows the
 * current value, and tapping it toggles a drop-down of twenty numbered classes plus a final custom
 * entry while turning the arrow icon to match. Picking a number copies it into the header; the
 * custom entry instead opens a text-input dialog that writes into the header. The finish button
 * sends the header text to the server and, on a successful reply, copies it to the cached current
 * user and closes the activity. A LOGIN_OUT event on the event bus also closes the activity.
 */
package com.valvotro.opencourse.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.valvotro.opencourse.entity.RegisterVerifyCodeResponseJsonMapper;
import com.valvotro.opencourse.entity.SchoolInfoEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 编辑班级
 */
public class EditClassFragment extends BaseFragment {

    @ViewInject(R.id.tv_class)
    TextView mTextClass;
    @ViewInject(R.id.lv_class)
    ListView mLvClass;
    @ViewInject(R.id.image_class_arrow)
    ImageView mIvClass;//班级头部的图标
    /**
     * Id of the highlighted row, which convert compares each row's id against. It starts as the
     * CLASS_NAME argument, or "1" when that is empty, and each click replaces it with the tapped
     * row's tag. Ids and names match for rows 1 to 20, so a value of "5" highlights row 5, while
     * any other text highlights no row.
     */
    private String className="";//班级id
    private CommonAdapter<SchoolInfoEntity> mClassAdapter;
    /**
     * Backing list shared with the adapter; initClassData fills it, and the click handler treats
     * its last element as the custom entry.
     */
    private ArrayList<SchoolInfoEntity> mListClass = new ArrayList<>();
    /**
     * Built on first use in showEditInputDiolag and reused for every later open.
     */
    private Dialog mEditCalssDialog=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the LOGIN_OUT subscriber receives events for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_class, container, false);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        bundle.getString("EDITNAME");
        className = bundle.getString("CLASS_NAME");
        if (TextUtils.isEmpty(className)) {
            className = "1";
        }
        mTextClass.setText(className);

        mLvClass.setDividerHeight(0);
        mLvClass.setDivider(null);
        mLvClass.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mClassAdapter = new CommonAdapter<SchoolInfoEntity>(getActivity(),mListClass,R.layout.item_select_sex) {
            @Override
            public void convert(ViewHolder helper, SchoolInfoEntity item) {
                if (item==null) return;

                    helper.setText(R.id.tv_sex, item.getName());
                // The custom entry, whose id is the literal string "null", never shows the check
                // mark or the highlighted background, even after it has been tapped.
                if(item.getId().equals("null")){
                    helper.setTextColor(R.id.tv_sex, 0xff666666);
                    helper.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                    helper.getConvertView().setBackgroundColor(0xffffffff);
                }else{

                    helper.setTextColor(R.id.tv_sex, 0xff666666);
                    // A numbered row gets the check mark and the darker background only when its
                    // id equals className; every other row is reset explicitly, because ListView
                    // row views can be reused.
                    if(className.equals(item.getId())){
                        helper.findView(R.id.iv_sex_select).setVisibility(View.VISIBLE);
                        helper.getConvertView().setBackgroundColor(0xffdddddd);
                    }else{
                        helper.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                        helper.getConvertView().setBackgroundColor(0xffffffff);
                    }
                }
                // The row's id is kept as the tag of the check-mark view, and the click handler
                // reads it back from there to learn which id was tapped.
                helper.findView(R.id.iv_sex_select).setTag(item.getId());
            }
        };
        mLvClass.setAdapter(mClassAdapter);
        initClassData();
        mLvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The new id comes from the clicked view's tag, not from mListClass; invalidating
                // the adapter then redraws every row against the updated className.
                className = (String) view.findViewById(R.id.iv_sex_select).getTag();
                mClassAdapter.notifyDataSetInvalidated();
                if (position >= 0 && position < mListClass.size() && mListClass.get(position) != null) {
                    // The last position is the custom entry: the list collapses at once and the
                    // input dialog opens, and the header keeps its old text until something is
                    // entered.
                    if(position==mListClass.size()-1){
                        rotateImage(R.id.image_class_arrow, false);
                        mLvClass.setVisibility(View.GONE);
                        showEditInputDiolag();
                    }else{
                        // For a numbered row the header updates at once, but the list hides only
                        // after 300 ms, so the newly highlighted row stays visible for that
                        // moment.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLvClass.setVisibility(View.GONE);
                                rotateImage(R.id.image_class_arrow, false);
                        }
                        }, 300);
                        mTextClass.setText(mListClass.get(position).getName());
                    }
                }
            }
        });

    }

    @OnClick({R.id.back, R.id.tv_finish,R.id.tv_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
               if (getActivity()!=null)
                getActivity().finish();
                break;
            case R.id.tv_finish://完成编辑
                MotionEventRecorder.personal_sure_editclass(getActivity());
                setUserCalssInfo();
                break;
            case R.id.tv_class:
                // Toggles the drop-down; the arrow turns to 180 degrees when the list opens and
                // back to 0 when it closes.
                if(mLvClass.getVisibility()==View.VISIBLE){
                    rotateImage(R.id.image_class_arrow, false);
                    mLvClass.setVisibility(View.GONE);
                }else{
                    rotateImage(R.id.image_class_arrow, true);
                    mLvClass.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 设置班级
     */
    void setUserCalssInfo() {

        // The header text, not className, is what gets saved, so a custom entry is stored exactly
        // as typed; every other profile field is passed as an empty string.
        AccountHttp.setUserClassInfo(AccountManager.getUserId(getActivity()), "", "", "","", "","","","",mTextClass.getText().toString(),"", new H.CallBack() {
            @Override
            public void onResult(boolean b, String statusCode, String responseBodyAsJson) {
                // A parse failure is printed and shows the failure message; the screen stays open.
                if (b) {
                    RegisterVerifyCodeResponseJsonMapper setNickNameResponseMapper = null;
                    try {
                        setNickNameResponseMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(responseBodyAsJson, RegisterVerifyCodeResponseJsonMapper.class);
                        // A null mapping and a request reported as failed both end in the same
                        // generic failure toast.
                        if (setNickNameResponseMapper != null) {
                            // On success the cached current user, when present, receives the same
                            // text, and then the activity closes.
                            if (setNickNameResponseMapper.success) {
                                MotionEventRecorder.editclass_OK(getActivity());
                                if (Constant.MY_CURRENT_USER != null){
                                    Constant.MY_CURRENT_USER.memClass = mTextClass.getText().toString();
                                }
                                if (getActivity()!=null)
                                    getActivity().finish();
                            } else {
                                if (getActivity()!=null){
                                    // Shows the server's errMsg with errorCode appended directly
                                    // after it, with no separator.
                                    com.valvotro.opencourse.utils.T.showShort(getActivity(), setNickNameResponseMapper.errMsg + setNickNameResponseMapper.errorCode);
                                }
                            }
                        } else {
                            if (getActivity()!=null){
                                com.valvotro.opencourse.utils.T.showShort(getActivity(), "设置信息失败");
                            }
                        }


                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        if (getActivity()!=null){
                            com.valvotro.opencourse.utils.T.showShort(getActivity(), "设置信息失败");
                        }
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                        if (getActivity()!=null){
                            com.valvotro.opencourse.utils.T.showShort(getActivity(), "设置信息失败");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (getActivity()!=null){
                            com.valvotro.opencourse.utils.T.showShort(getActivity(), "设置信息失败");
                        }
                    }

                } else {
                    if (getActivity()!=null){
                        com.valvotro.opencourse.utils.T.showShort(getActivity(), "设置信息失败");
                    }
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(EditClassFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(EditClassFragment.class.getSimpleName());
    }

    /**
     * Closes the hosting activity when a LOGIN_OUT event is posted; the Integer payload is
     * ignored.
     */
    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(Integer data) {
        if (getActivity()!=null)
            getActivity().finish();
    }


    /**实现箭头旋转动画
     * @param imageId
     * @param clickState true 为顺时针旋转180度
     */
    private void rotateImage(int imageId,boolean clickState){
        // true turns from 0 to 180 degrees and false from 180 to 0, around the view's centre over
        // 200 ms; fill-after keeps the final angle, so the arrow stays flipped between calls.
        RotateAnimation rotateAnimation;
        if(clickState){
            rotateAnimation = new RotateAnimation(
                0f,180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        }else{
            rotateAnimation = new RotateAnimation(
                180f,0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);
        // Only the class arrow id is handled; for any other id the animation is built and then
        // dropped.
        switch (imageId){
            case R.id.image_class_arrow:
                mIvClass.startAnimation(rotateAnimation);
                break;
            default:
                break;
        }

    }

    /**
     * Rebuilds the list as twenty entries whose id and name both run from "1" to "20", then one
     * custom entry with id "null", for 21 in all. The custom entry must stay last, because the
     * click handler looks for it at position size-1.
     */
    public void initClassData() {
        if(mListClass==null){
            mListClass = new ArrayList<>();
        }else{
            mListClass.clear();
        }
        for(int i=1;i<21;i++){
            SchoolInfoEntity infoEntity = new SchoolInfoEntity();
            infoEntity.setId(i + "");
            infoEntity.setName(i+"");
            mListClass.add(infoEntity);
        }
        SchoolInfoEntity infoEntity = new SchoolInfoEntity();
        infoEntity.setId("null");
        infoEntity.setName("自定义班级");
        mListClass.add(infoEntity);
        // The null check lets this run before the adapter exists; onViewCreated calls it after
        // setAdapter, so the new rows are shown.
        if (mClassAdapter!=null){
            mClassAdapter.notifyDataSetChanged();
        }
    }

    public void showEditInputDiolag(){
        // Needs an attached activity, because the window manager is read from it; the dialog's
        // callback puts the typed text in the header and dismisses the dialog.
        if(mEditCalssDialog==null){
            mEditCalssDialog = Tools.initEditDialog(getActivity().getWindowManager(), getActivity(), new Tools.OnEditString() {
                @Override
                public void onclick(String etString) {
                    mTextClass.setText(etString);
                    mEditCalssDialog.dismiss();
                }
            });
        }
        mEditCalssDialog.show();
    }



}
