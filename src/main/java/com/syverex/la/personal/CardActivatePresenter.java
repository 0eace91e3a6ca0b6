/*
 * Drives card activation. handleBundle records which page opened the screen, and submitCardNumber
 * checks the typed number and the network before sending it to CardRedeemManager on a background
 * task. The success callback copies the card's data into AccountManager and picks the next view
 * step. The stored fromPage value steers the title mode, the back key, the next and choose-school
 * actions and the route after activation, so handleBundle is expected to run before the others.
 * Every method returns void, so each outcome reaches the user only through the view.
 */
package com.syverex.la.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.personal.model.CardRedeemManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CardInfo;
import com.valvotro.opencourse.ui.activity.ChooseSchoolActivity;
import com.valvotro.opencourse.ui.activity.SelectSubjectActivity;
import com.valvotro.opencourse.utils.Utils;
import com.syverex.la.kernal.lf.facade.AppContext;

import javax.inject.Inject;

public class CardActivatePresenter extends BasePresenter2<CardActivateContract.View2> implements CardActivateContract.Presenter{
    @Inject
    CardRedeemManager manager;

    /**
     * Which page opened this screen, read from the launch bundle. Only 1 and 2 change behaviour,
     * and a null bundle leaves the previous value in place, which is 0 at first.
     */
    private int fromPage;

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public CardActivatePresenter(CardActivateContract.View2 view) {
        super(view);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        if(bundle!=null){
            // A bundle without this key yields 2.
            fromPage = bundle.getInt("key_from_page_to_active_card",2);
        }
        // Any value other than 1 or 2 leaves the title mode untouched.
        if(fromPage==1){
            getView().setTitleMode(true);
        }else if(fromPage==2){
            getView().setTitleMode(false);
        }
    }

    @Override
    public void onNextClick() {
        if(fromPage==2){
            getView().showActivationSuccess();
        }
    }

    @Override
    public void submitCardNumber(String s) {
        if (TextUtils.isEmpty(s)) {
            getView().showError(getString(R.string.str_tip_card_number_empty));
            return;
        }

        // Length is checked before spaces are stripped, so spaces count toward it. For example,
        // "1234 5678 9012 3456" is 19 characters and passes, then goes out as 16 digits.
        if (s.length() < 19) {
            getView().showError(getString(R.string.str_tip_card_number_err));
            return;
        }

        // Offline input is rejected here, before any task is submitted, so no loading state is
        // shown.
        Utils.NETWORK_STATE networkState = Utils.getNetworkState(AppContext.getContext());
        if (networkState.equals(Utils.NETWORK_STATE.OFFLINE)) {
            getView().showError(getString(R.string.str_tip_no_net));
            return;
        }
        activateCard(s);
    }

    private void activateCard(String s){
        submitTask(new BaseProgressCallback<CardInfo>() {
            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                super.onBeforeCall(aboveAction);
                // Every view call in this task uses code 0.
                getView().showLoading(0,null,isEmpty);
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3 result) {
                super.onFinishCall(result);
                // Reports success only when a response exists and says it succeeded.
                getView().dismissLoading(0,result!=null&&result.success());
            }

            @Override
            public void showErrorScene(String errorStatus, Object reason) {
                super.showErrorScene(errorStatus, reason);
                getView().showErrorScene(0,errorStatus,reason,isEmpty);
            }

            @Override
            public HttpResponse3<CardInfo> onBackground() {
                // Spaces are removed from the number only at this point.
                return manager.redeemCard(s.replaceAll(" ", ""));
            }

            @Override
            public void onSuccess(HttpResponse3<CardInfo> result) {
                super.onSuccess(result);
                CardInfo cardInfo = result.data();
                // A response without card data ends silently, leaving the input and the stored
                // account values as they were.
                if (cardInfo == null)
                    return;
                getView().clearInput();
                AccountManager.setCardNo(AppContext.getContext(), cardInfo.cardNo);
                AccountManager.setCardType(AppContext.getContext(), cardInfo.cardType);
                AccountManager.setSubjectNum(AppContext.getContext(), cardInfo.subjectCount);
                AccountManager.setSubjectSelectedNum(AppContext.getContext(), cardInfo.selectedCount);

                // Read before the save below, so islocaed compares the school stored before this
                // activation with the card's school.
                String schooId = AccountManager.getSchoolId(AppContext.getContext());
                //保存学校id
                if (TextUtils.isEmpty(AccountManager.getSchoolId(AppContext.getContext()))) {
                    AccountManager.setSchoolId(AppContext.getContext(), cardInfo.schoolId);
                    AccountManager.setSchoolName(AppContext.getContext(), cardInfo.schoolName);
                }

                if (TextUtils.isEmpty(AccountManager.getAreaName(AppContext.getContext())) && !TextUtils.isEmpty(cardInfo.provinceName)) {
                    // Null city or county parts become empty. For example, province P, city null
                    // and county C store "PC".
                    AccountManager.setAreaName(AppContext.getContext(), cardInfo.provinceName + (cardInfo.cityName == null ? "" : cardInfo.cityName) + (cardInfo.countyName == null ? "" : cardInfo.countyName));
                }
                // Area id and card province are overwritten whenever the card supplies them,
                // unlike the school and the area name.
                if (!TextUtils.isEmpty(cardInfo.countrId)) {
                    AccountManager.setAreaId(AppContext.getContext(), cardInfo.countrId);
                }

                if (!TextUtils.isEmpty(cardInfo.provinceId)) {
                    AccountManager.setCardProvince(AppContext.getContext(), cardInfo.provinceId);
                }
                // A null stored school counts as a different school.
                boolean islocaed = schooId != null && schooId.equals(cardInfo.schoolId);
                if (!islocaed) {

                    // Different school: the view gets selection type 3 when opened from page 1 and
                    // 2 otherwise, plus all of the card's region and school fields.
                    getView().showSchoolSelection(fromPage==1?3:2,cardInfo.provinceId,cardInfo.provinceName,
                            cardInfo.cityId,cardInfo.cityName,cardInfo.countrId,
                            cardInfo.countyName,cardInfo.schoolId,cardInfo.schoolName);
                    getView().showActivationSuccess();
                } else {
                    if(fromPage==1){
                        getView().showSchoolSetting();
                        getView().showActivationSuccess();
                    }else{
                        // Same school and not page 1: go straight to subject selection, forwarding
                        // fromPage under the launch key.
                        Bundle bundle = new Bundle();
                        bundle.putInt("key_from_page_to_active_card",fromPage);
                        getView().startActivity2(bundle,SelectSubjectActivity.class);
                    }
                }
            }
        });
    }

    @Override
    public void onChooseSchool() {
        // Only page 1 acts; from any other page the tap is ignored.
        if(fromPage==1){
            Bundle bundle = new Bundle();
            getView().startActivity2(bundle,ChooseSchoolActivity.class);
            getView().showActivationSuccess();
        }
    }


    @Override
    public void onKeyDown(int keyCode,KeyEvent event) {
        if(fromPage==1){
            Bundle bundle = new Bundle();
            getView().startActivity2(bundle,ChooseSchoolActivity.class);
            getView().showActivationSuccess();
        }else if(fromPage==2){
            getView().showActivationSuccess();
        }
    }

    /**
     * Returns null here, so getEmptyView gives null unless a subclass overrides this method.
     */
    protected CardActivateContract.View2 createEmptyView() {
        return null;
    }
}
