/*
 * Shows the signed-in user's learning cards as a paged list. Each time the fragment resumes while
 * online, it resets to page one and fetches the user's profile. That call refreshes the locally
 * stored grade, school and area, and only then is the card list requested. Each card page is
 * appended to mDates, which the adapter draws, and the page counter advances only after a page
 * arrives. The load-more footer keeps asking for further pages until the list holds the server's
 * total count, and each row's subject button stores the card's details before opening the next
 * screen.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.personal.ActiveCardActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.AllLessonCardResponseJsonMapper;
import com.valvotro.opencourse.entity.LearnCardEntity;
import com.valvotro.opencourse.entity.UserInfoResponseMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.BaseActivity;
import com.valvotro.opencourse.ui.activity.PerfectInfoActivity;
import com.valvotro.opencourse.ui.activity.SelectSubjectActivity;
import com.valvotro.opencourse.ui.widget.LoadMoreListView;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的学习卡
 */

public class MyLearnCardFragment extends NoCrashFragment {

    @ViewInject(R.id.view_empty)
    private RelativeLayout mRlEmptyView;
    @ViewInject(R.id.lv_card_list)
    private ListView mListViewCard;
    @ViewInject(R.id.tv_notic)
    private TextView mTvNotice;
    @ViewInject(R.id.tv_info)
    private TextView mTvEmptyInfo;

    private CommonAdapter<LearnCardEntity> mAdapter;
    /**
     * Backing list handed to the adapter; refreshData clears it when page one arrives and appends
     * to it for later pages.
     */
    private List<LearnCardEntity> mDates = new ArrayList<>();
    private int mIntPageSize = 10;
    /**
     * Next page to request, counting from 1; refreshData increments it after each page it
     * receives, so a value above 1 means at least one page has loaded.
     */
    private int mIntPage = 1;

    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_learn_cards_manage, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline, only a toast is shown and no request is made, so the list keeps whatever
        // it showed before.
        if (Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE)) {
            ToastUtil.showToast(getActivity(), R.string.str_tip_net_unconnected);
        } else {
            // Resuming rebuilds the list from the first page each time the fragment returns to the
            // foreground; the old rows are cleared only when the new page-one result arrives.
            mIntPage = 1;
            // The card list is requested from getUserInfo's callback, not here.
            getUserInfo();
        }
    }

    @Override
    public void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        // The add-card button belongs to the host activity; when there is no host, the button is
        // left untouched.
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.setAddCardViewVisible(true);
            baseActivity.setAddCardViewHandle(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackMyCardAdd(getActivity());
                    //添加新学习卡入口
                    Intent intent = new Intent(getActivity(), ActiveCardActivity.class);
                    // Extra value 2 is passed on every screen this fragment opens: here, in
                    // PerfectInfoActivity and in SelectSubjectActivity.
                    intent.putExtra("key_from_page_to_active_card", 2);
                    startActivity(intent);
                }
            });
        }

        // Binds one LearnCardEntity per row. The styling depends on status, the course area
        // depends on bindFlag, and the subject button stores the card's details before navigating.
        mAdapter = new CommonAdapter<LearnCardEntity>(getActivity(), mDates, R.layout.item_learn_card) {

            @Override
            public void convert(final ViewHolder holder, LearnCardEntity item) {
                if (item == null) {
                    return;
                }
                //卡失效或过期
                if (item.status == 5 || item.status == 6) {//5：作废 6：过期
                    holder.setBackgroundColor(R.id.rl_card_type, 0xffdddddd);
                    holder.setTextColor(R.id.tv_card_type, 0xff999999);

                    holder.setVisible(R.id.tv_passed, true);
                    if (item.status == 5) {
                        holder.setText(R.id.tv_passed, "已作废");
                    } else {
                        holder.setText(R.id.tv_passed, "已过期");
                    }

                    holder.setFakeBold(R.id.tv_card_course, false);
                    holder.setTextColor(R.id.tv_card_course, 0xff999999);
                    holder.setTextColor(R.id.tv_course, 0xff999999);
                    holder.setTextColor(R.id.tv_code_des, 0xff999999);
                    holder.setTextColor(R.id.tv_activation_code, 0xff999999);
                    holder.setTextColor(R.id.tv_avilable_time, 0xff999999);

                    if (item.bindFlag == 0) {//0：未钡定 1：已钡定
                        holder.setText(R.id.tv_course, "未选择科目");
                        holder.setVisible(R.id.tv_card_course, false);
                        holder.setVisible(R.id.tv_select_course, true);
                        holder.setBackgroundResource(R.id.tv_select_course, R.drawable.common_bth_4);
                        // Unbound void or expired cards still show the subject button, but it is
                        // disabled and uses a different background, so no subject can be chosen
                        // for them.
                        holder.setEnabled(R.id.tv_select_course, false);
                    } else if (item.bindFlag == 1) {
                        holder.setText(R.id.tv_course, "所选科目：");
                        holder.setVisible(R.id.tv_select_course, false);
                        holder.setVisible(R.id.tv_card_course, true);
                    }
                }//正常卡
                else {
                    holder.setBackgroundColor(R.id.rl_card_type, 0xffecf8e2);
                    holder.setTextColor(R.id.tv_card_type, 0xff333333);
                    holder.setVisible(R.id.tv_passed, false);

                    holder.setFakeBold(R.id.tv_card_course, true);
                    holder.setTextColor(R.id.tv_card_course, 0xff598f35);
                    holder.setTextColor(R.id.tv_course, 0xff666666);
                    holder.setTextColor(R.id.tv_code_des, 0xff666666);
                    holder.setTextColor(R.id.tv_activation_code, 0xff666666);
                    holder.setTextColor(R.id.tv_avilable_time, 0xff666666);

                    if (item.bindFlag == 0) {//0：未钡定 1：已钡定
                        holder.setText(R.id.tv_course, "未选择科目");
                        holder.setVisible(R.id.tv_card_course, false);
                        holder.setVisible(R.id.tv_select_course, true);
                        holder.setBackgroundResource(R.id.tv_select_course, R.drawable.btn_selector);
                        // Only unbound active cards get an enabled subject button; bound cards
                        // show the course name instead.
                        holder.setEnabled(R.id.tv_select_course, true);
                    } else if (item.bindFlag == 1) {
                        holder.setText(R.id.tv_course, "所选科目：");
                        holder.setVisible(R.id.tv_select_course, false);
                        holder.setVisible(R.id.tv_card_course, true);
                    }
                }

                holder.setText(R.id.tv_card_type, item.cardTypeName);
                holder.setText(R.id.tv_card_course, item.name);
                if (item.cardPassword != null) {
                    // Inserts a space after every full group of four characters, except a group
                    // that ends the string. A 10-character code ABCDEFGHIJ becomes ABCD EFGH IJ,
                    // and ABCDEFGH becomes ABCD EFGH with no trailing space. A null code leaves
                    // the view's earlier text in place.
                    holder.setText(R.id.tv_activation_code, item.cardPassword.replaceAll(".{4}(?!$)", "$0 "));
                }

                // Both dates must be longer than ten characters, and only their first ten
                // characters are shown. A value of exactly ten characters is skipped, and the row
                // keeps its earlier validity text.
                if (item.activeDate != null && item.activeDate.length() > 10
                        && item.availableYear != null && item.availableYear.length() > 10) {
                    holder.setText(R.id.tv_avilable_time, "有效期：" + item.activeDate.substring(0, 10) + "至" + item.availableYear.substring(0, 10));
                }

                // parseCardTypeToDrawableId returns 0 only for type 0, so that type falls through
                // to the default card image set here.
                if (parseCardTypeToDrawableId(item.cardType) > 0)
                    holder.setImageResource(R.id.iv_learn_card, parseCardTypeToDrawableId(item.cardType));
                else {
                    holder.setImageResource(R.id.iv_learn_card, R.drawable.personal_center_card_card);
                }

                //选择科目
                holder.setOnClickListener(R.id.tv_select_course, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.trackCardlistClickChoosesubjects(getActivity());
                        // Card number, type and subject counts are always overwritten with this
                        // card's values.
                        AccountManager.setCardNo(getActivity(), item.cardNo);
                        AccountManager.setCardType(getActivity(), item.cardType);
                        AccountManager.setSubjectNum(getActivity(), item.selectableCount);//设置有效科目数目
                        AccountManager.setSubjectSelectedNum(getActivity(), item.selectedCount);
                        // Unlike getUserInfo, which overwrites with any non-empty server value,
                        // these school and area fields are filled from the card only when nothing
                        // is stored locally.
                        if (TextUtils.isEmpty(AccountManager.getSchoolId(getActivity())) && !TextUtils.isEmpty(item.schoolId))//本地学校id为空时使用卡的学校id
                            AccountManager.setSchoolId(getActivity(), item.schoolId);
                        if (TextUtils.isEmpty(AccountManager.getSchoolName(getActivity())) && !TextUtils.isEmpty(item.schoolName))//本地学校名为空时使用卡的学校名
                            AccountManager.setSchoolName(getActivity(), item.schoolName);
                        // The area name joins province, city and county with no separator and
                        // drops a null city or county, the same rule getUserInfo uses.
                        if (TextUtils.isEmpty(AccountManager.getAreaName(getActivity())) && !TextUtils.isEmpty(item.provinceName))//如果本地学校地址为空，则设置为卡的学校地址
                            AccountManager.setAreaName(getActivity(), item.provinceName + (item.cityName == null ? "" : item.cityName) + (item.countyName == null ? "" : item.countyName));
                        // The card province is overwritten whenever the card has one, regardless
                        // of the local value.
                        if (!TextUtils.isEmpty(item.provinceId))//卡型对应省份
                            AccountManager.setCardProvince(getActivity(), item.provinceId);
                        if (TextUtils.isEmpty(AccountManager.getAreaId(getActivity())) && !TextUtils.isEmpty(item.countrId))//如果本地学校区县id为空，则设置为卡的学校区县id
                            AccountManager.setAreaId(getActivity(), item.countrId);
                        String gradeId = AccountManager.getGradeId(getActivity());
                        // A missing grade or the value "0" clears the stored grade name and sends
                        // the user to complete their profile first; otherwise the subject picker
                        // opens directly.
                        if (TextUtils.isEmpty(gradeId) || gradeId.equals("0")) {//没有年级id，就跳到完善信息页面
                            AccountManager.setGradeName(getActivity(), "");
                            Intent intent = new Intent(getActivity(), PerfectInfoActivity.class);
                            intent.putExtra("key_from_page_to_active_card", 2);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), SelectSubjectActivity.class);
                            intent.putExtra("key_from_page_to_active_card", 2);
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        mListViewCard.setAdapter(mAdapter);
        // Paging applies only when the layout's list is a LoadMoreListView.
        if (mListViewCard instanceof LoadMoreListView) {
            ((LoadMoreListView) mListViewCard).addOnLoadMoreListener(new Runnable() {
                @Override
                public void run() {
                    // Load-more requests are ignored until the first page has arrived and moved
                    // mIntPage past 1, so the footer cannot fetch page one a second time.
                    if (mIntPage > 1) {
                        refreshData();
                    }
                }
            });
        }
    }

    /**
     * 获取个人详情信息
     */
    private void getUserInfo() {
        AccountHttp.getUserDetailInfo(AccountManager.getUserId(getActivity()), new H.CallBack() {
            @Override
            public void onResult(boolean success, String message, String datas) {
                // The callback may arrive after the fragment has detached; getActivity() is then
                // null and the result is dropped.
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity == null) {
                    return;
                }

                UserInfoResponseMapper resultData = ResultVerify.jsonVerify(fragmentActivity,
                        success, message, datas,
                        UserInfoResponseMapper.class,
                        R.string.str_set_profileinfo_failure);

                // When verification yields null the method returns here, so the card list is not
                // requested either.
                if (resultData == null) {
                    return;
                }

                UserDetailInfoEntity userDetailInfo = resultData.getData();
                if (userDetailInfo != null) {
                    // Each profile field is stored only when the server sent a non-empty value, so
                    // blank values never erase local data.
                    UserState.currentUser = userDetailInfo;
                    if (!TextUtils.isEmpty(userDetailInfo.grade)) {
                        AccountManager.setGradeId(getActivity(), userDetailInfo.grade);
                    }
                    if (!TextUtils.isEmpty(userDetailInfo.schoolId)) {
                        AccountManager.setSchoolId(getActivity(), userDetailInfo.schoolId);
                    }
                    if (!TextUtils.isEmpty(userDetailInfo.schoolName)) {
                        AccountManager.setSchoolName(getActivity(), userDetailInfo.schoolName);
                    }
                    if (!TextUtils.isEmpty(userDetailInfo.provinceName)) {
                        AccountManager.setAreaName(getActivity(), userDetailInfo.provinceName + (userDetailInfo.cityName == null ? "" : userDetailInfo.cityName) + (userDetailInfo.countyName == null ? "" : userDetailInfo.countyName));
                    }
                    if (!TextUtils.isEmpty(userDetailInfo.countrIdEd)) {
                        AccountManager.setAreaId(getActivity(), userDetailInfo.countrIdEd);
                    }
                }
                // Runs whenever verification passed, even if the response carried no user data;
                // this is the only path from onResume's reload to refreshData.
                refreshData();
            }
        });
    }

    /**
     * 刷新学习卡列表
     */
    private void refreshData() {
        // Requests page mIntPage with mIntPageSize items per page; both numbers are sent as
        // strings.
        AccountHttp.getLessonCardList(AccountManager.getUserId(getActivity()),
                String.valueOf(mIntPage),
                String.valueOf(mIntPageSize),
                new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String message, String datas) {
                        AllLessonCardResponseJsonMapper resultData = ResultVerify.jsonVerify(getActivity(),
                                success, message, datas,
                                AllLessonCardResponseJsonMapper.class,
                                R.string.str_get_cardinfo_failure);

                        if (resultData == null) {
                            return;
                        }

                        // A null card list leaves the rows, the page counter and the empty view
                        // untouched.
                        if (resultData.getData().cardDetailVO != null) {
                            if (mDates == null) {
                                mDates = new ArrayList<>();
                            } else if (mIntPage == 1) {
                                mDates.clear();
                            }
                            // Advanced before the totals check, so the next load-more asks for the
                            // following page.
                            mIntPage++;
                            mDates.addAll(resultData.getData().cardDetailVO);
                            // The footer stays while fewer cards are held than the server's count.
                            // With a count of 23 and pages of 10, sizes 10 and 20 keep it, and 23
                            // hides it.
                            if (mDates.size() < resultData.getData().count) {
                                ((LoadMoreListView) mListViewCard).showLoadMore(true);
                            } else {
                                ((LoadMoreListView) mListViewCard).showLoadMore(false);
                            }
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }

                            // An empty result on page one swaps the notice for the empty-state
                            // message.
                            if (mDates.size() == 0) {
                                showEmptyView("你当前没有添加过任何学习卡哦~\n点击右上角激活学习卡吧~");
                            } else {
                                mRlEmptyView.setVisibility(View.GONE);
                                mTvNotice.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Hides the notice text and shows the empty layout with the given message; the list's own
     * visibility is not changed.
     */
    private void showEmptyView(String message) {
        mTvNotice.setVisibility(View.GONE);
        mRlEmptyView.setVisibility(View.VISIBLE);
        mTvEmptyInfo.setText(message);
    }

    /**
     * Maps a card type code to its card image. Type 0 returns 0 so the caller picks the default,
     * and 6 and 7 map to card5 and card_6, so image names do not follow type numbers. Any unlisted
     * type gets the default image directly.
     */
    private int parseCardTypeToDrawableId(int cardType) {
        if (cardType == 0) {
            return 0;
        } else if (cardType == 1) {
            return R.drawable.personal_center_card_card1;
        } else if (cardType == 2) {
            return R.drawable.personal_center_card_card2;
        } else if (cardType == 3) {
            return R.drawable.personal_center_card_card3;
        } else if (cardType == 6) {
            return R.drawable.personal_center_card_card5;
        } else if (cardType == 4) {
            return R.drawable.personal_center_card_card4;
        } else if (cardType == 7) {
            return R.drawable.personal_center_card_card_6;
        }
        return R.drawable.personal_center_card_card;
    }
}
