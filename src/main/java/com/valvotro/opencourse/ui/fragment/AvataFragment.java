/*
 * Lets the current user pick one of 15 built-in avatar pictures from a grid and saves the choice
 * to the server. Two parallel arrays link each grid position to a drawable and to the picture name
 * sent in the request. A tap highlights the cell and then calls AccountHttp.setUserClassInfo with
 * every field of Constant.MY_CURRENT_USER unchanged except the picture. Only a parsed success
 * response updates the cached user and finishes the activity. On creation the cell matching the
 * saved picture is preselected, and a "LOGIN_OUT" event also finishes the activity.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.RegisterVerifyCodeResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.adapter.AvataAdapter;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AvataFragment extends BaseFragment {
    @ViewInject(R.id.gridView) GridView mGridView;
    private Integer mResId;
    private SparseArray<String> mSparseArray;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override public View onCreateView(LayoutInflater in, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View ret = in.inflate(R.layout.fragment_head_picture, parent, false);
        ViewUtils.inject(AvataFragment.this, ret);
        return ret;
    }

    @Override public void onResume() {
        super.onResume();
        Utils.analyPageResume(AvataFragment.class.getSimpleName());
    }

    @Override public void onPause() {
        super.onPause();
        Utils.analyPagePause(AvataFragment.class.getSimpleName());
    }


    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // pics and picIds must keep the same length and order, because index i of one is paired
        // with index i of the other both on click and in the preselection loop.
        final int[] pics = new int[]{
                R.drawable.personal_center_personal_edit_photo_01,
                R.drawable.personal_center_personal_edit_photo_02,
                R.drawable.personal_center_personal_edit_photo_03,
                R.drawable.personal_center_personal_edit_photo_04,
                R.drawable.personal_center_personal_edit_photo_05,
                R.drawable.personal_center_personal_edit_photo_06,
                R.drawable.personal_center_personal_edit_photo_07,
                R.drawable.personal_center_personal_edit_photo_08,
                R.drawable.personal_center_personal_edit_photo_09,
                R.drawable.personal_center_personal_edit_photo_10,
                R.drawable.personal_center_personal_edit_photo_11,
                R.drawable.personal_center_personal_edit_photo_12,
                R.drawable.personal_center_personal_edit_photo_13,
                R.drawable.personal_center_personal_edit_photo_14,
                R.drawable.personal_center_personal_edit_photo_15
        };
        final String[] picIds = new String[] { "p1", "p2", "p3", "p4", "p5", "p6", "p7", "p8", "p9", "p10", "p11", "p12", "p13", "p14", "p15" };
        mSparseArray = new SparseArray<String>();
        for(int i = 0; i < pics.length; i++) {
            mSparseArray.put(pics[i], picIds[i]);
        }

        final AvataAdapter adapter = new AvataAdapter(pics);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The highlight moves before the guard, so the tapped cell shows as selected even
                // when no user is loaded and nothing is sent.
                adapter.setSelect(position);
                if(Constant.MY_CURRENT_USER == null || position < 0 || position >= picIds.length) {
                    return;
                }
                // Arguments are positional, and every field other than the picture is copied from
                // the cached user, so the server receives the existing profile with only the new
                // picture name.
                AccountHttp.setUserClassInfo(
                    Constant.MY_CURRENT_USER.id,
                    picIds[position],
                    Constant.MY_CURRENT_USER.nickName,
                    Constant.MY_CURRENT_USER.firstName,
                    Constant.MY_CURRENT_USER.schoolId,
                    Constant.MY_CURRENT_USER.sex,
                    Constant.MY_CURRENT_USER.schoolName,
                    Constant.MY_CURRENT_USER.mobileNo,
                    Constant.MY_CURRENT_USER.grade, Constant.MY_CURRENT_USER.memClass, Constant.MY_CURRENT_USER.avatarUrl, new H.CallBack() {
                        @Override public void onResult(boolean success, String statusCode, String result) {
                            if(success){
                                try {
                                    // A body that fails to parse is only printed through
                                    // printStackTrace. No notice appears and the activity stays
                                    // open.
                                    RegisterVerifyCodeResponseJsonMapper setNickNameResponseMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, RegisterVerifyCodeResponseJsonMapper.class);
                                    if(setNickNameResponseMapper != null){
                                        if(setNickNameResponseMapper.success) {
                                            Log.d("AvatarDebug", "MY_CURRENT_USER: " + Constant.MY_CURRENT_USER + " getactivity: " + getActivity());
                                            // The cached user changes only after the server
                                            // reports success, so a failed request leaves the old
                                            // picture in place.
                                            Constant.MY_CURRENT_USER.picture = picIds[position];
                                            // The response can arrive after the fragment is
                                            // detached, when getActivity() returns null, hence the
                                            // check before each use.
                                            if (getActivity() != null) {
                                                getActivity().finish();
                                            }
                                        }else {
                                            if (getActivity() != null) {
                                                // The server's message and error code are joined
                                                // directly, with no separator.
                                                T.showShort(getActivity(), setNickNameResponseMapper.errMsg + setNickNameResponseMapper.errorCode);
                                            }
                                        }
                                    }else {
                                        if(getActivity() != null) {
                                            T.showShort(getActivity(), "设置头像失败");
                                        }
                                    }
                                } catch (JsonParseException e) {
                                    e.printStackTrace();
                                } catch (JsonMappingException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }else {
                                if(getActivity() != null){
                                    T.showShort(getActivity(), "设置头像失败");
                                }
                            }
                        }
                    });
            }
        });

        // Preselection turns the saved picture name into a drawable id and searches pics for it.
        // If Utils.AVTA_PICTURE maps the name to the id stored at pics[2], position becomes 2.
        // With no user, an unmapped name or no match, position stays 0 and the first cell is
        // selected.
        int picID = 0;
        if(Constant.MY_CURRENT_USER != null){
            picID = parseImageNameToImageId(Constant.MY_CURRENT_USER.picture);
        }
        int position = 0;
        for(int i = 0; i < pics.length; i++) {
            if(picID == pics[i]){
                position = i;
                break;
            }
        }
        adapter.setSelect(position);
    }

    /**
     * Returns the drawable id stored in Utils.AVTA_PICTURE for the name, or 0 for a null, empty or
     * unmapped name. 0 is not a valid Android resource id, so it never matches an entry of pics.
     */
    public int parseImageNameToImageId(String imagename){
        if (imagename == null || imagename.equals("") || Utils.AVTA_PICTURE.get(imagename)==null)
            return 0;
        return Utils.AVTA_PICTURE.get(imagename);
    }


    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes the host activity if it is still attached. Registration in onCreate and
     * unregistration in onDestroy bound when this is called.
     */
    @Subscriber(tag="LOGIN_OUT")
    public void loingOut(Integer id) {
        if (getActivity()!= null) {
            getActivity().finish();
        }
    }
}
