/*
 * Drives the card page. It loads the user's cards on a background task, then caches and shows
 * them, and turns view events into navigation or stored account state. Page links are the
 * environment's web base URL plus a path taken from the card. Selecting a card writes its identity
 * into AccountManager, fills school and area only where nothing is stored, then asks the view for
 * a grade. selectCard deactivates the status manager and onPageShown activates it again.
 */
package com.syverex.la.center.modules.card;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syverex.la.center.modules.entity.CardEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.framework.model.manager.AppStatusManager;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.kernal.dagger.annotation.ApplicationContext;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.valvotro.opencourse.account.AccountManager;

import java.util.List;

import javax.inject.Inject;

public class CardPresenter extends BasePresenter2<CardContract.CardView> implements CardContract.CardDataSource {

    @ApplicationContext
    @Inject
    Context context;
    @Inject
    CardListRequest cardManager;
    /**
     * Holds the latest non-empty list from loadCards; an empty or missing result leaves it
     * unchanged.
     */
    private List<CardEntity> cardList;
    @Inject
    UserManager userManager;
    @Inject
    AppStatusManager statManager;

    /**
     * Gives the base class a new no-op view from createEmptyView on each call.
     */
    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public CardPresenter(CardContract.CardView view) {
        super(view);
    }


    @Override
    public TaskBuilder<PageList<CardEntity>> loadCards() {
        // The callback shows loading before the request, runs requestCards in the background,
        // dismisses loading afterwards and routes errors to the view. The shared isEmpty flag goes
        // in as the view's second boolean.
        return submitTask(new BaseProgressCallback<PageList<CardEntity>>() {
            @Override
            public Object onBackground() {
                return requestCards();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                getView().showLoading(null, isEmpty);
            }

            @Override
            public void onAfterCall() {
                getView().dismissLoading(true);
            }

            @Override
            public void showErrorScene(String errId, Object error) {
                getView().showErrorScene(errId, error, isEmpty);

            }

            public HttpResponse3<PageList<CardEntity>> requestCards() {
                return cardManager.fetchCards(userManager.getUserId());
            }

            @Override
            public void onSuccess(HttpResponse3<PageList<CardEntity>> successMsg) {
                super.onSuccess(successMsg);
                // A null body, null list or zero-size list shows the "no_data" error scene and
                // keeps isEmpty as it was. Only a list with at least one card clears isEmpty here,
                // so later loading and error calls pass false.
                if (successMsg.data() == null || successMsg.data().getList() == null || successMsg.data().getList().size() == 0) {
                    getView().showErrorScene("no_data", null, isEmpty);
                } else {
                    isEmpty = false;
                    cardList = successMsg.data().getList();
                    getView().showCards(cardList);
                }

            }
        });
    }

    @Override
    public void openCardCenter() {
        getView().showCardCenter();
    }

    @Override
    public void openDetail(CardEntity entity) {
        // Does nothing when the card has no detail page. Otherwise the URL is base + detailPage +
        // "?id=" + cardNo; detailPage "d" and cardNo "42" give the base followed by "d?id=42".
        if (!TextUtils.isEmpty(entity.detailPage)) {
            StringBuilder builder = new StringBuilder(EnvManager.getEnv().getWebBaseUrl()).append(entity.detailPage).append("?id=").append(entity.cardNo);
            getView().navigateToDetail(entity, builder.toString());
        }
    }

    @Override
    public void selectCard(CardEntity entity) {
        statManager.deactivate();
        // Card number, card type and both course counts always overwrite what AccountManager
        // holds.
        AccountManager.setCardNo(context, entity.cardNo);
        AccountManager.setCardType(context, entity.cardType);
        AccountManager.setSubjectNum(context, entity.selectableCount);
        AccountManager.setSubjectSelectedNum(context, entity.selectedCount);
        // School, area name and area id are filled only when none is stored yet and the card has a
        // value, so an earlier stored value is never replaced.
        if (TextUtils.isEmpty(AccountManager.getSchoolId(context)) && !TextUtils.isEmpty(entity.schoolId)) {
            AccountManager.setSchoolId(context, entity.schoolId);
        }
        if (TextUtils.isEmpty(AccountManager.getSchoolName(context)) && !TextUtils.isEmpty(entity.schoolName)) {
            AccountManager.setSchoolName(context, entity.schoolName);
        }
        if (TextUtils.isEmpty(AccountManager.getAreaName(context)) && !TextUtils.isEmpty(entity.provinceName)) {
            // A null city or county part becomes an empty string; province "P", city null and
            // county "C" store "PC".
            AccountManager.setAreaName(context, entity.provinceName + (entity.cityName == null ? "" : entity.cityName) + (entity.countyName == null ? "" : entity.countyName));
        }
        // Unlike the fields around it, the card province is written whenever the card has one.
        if (!TextUtils.isEmpty(entity.provinceId)) {
            AccountManager.setCardProvince(context, entity.provinceId);
        }
        if (TextUtils.isEmpty(AccountManager.getAreaId(context)) && !TextUtils.isEmpty(entity.countyId)) {
            AccountManager.setAreaId(context, entity.countyId);
        }
        //年级选择
        String userGradeId = AccountManager.getGradeId(context);
        // A missing grade id or "0" counts as no grade: the stored grade name is cleared and the
        // view asks for input instead of selection.
        if (TextUtils.isEmpty(userGradeId) || userGradeId.equals("0")) {
            AccountManager.setGradeName(context, "");
            getView().showGradeInput(entity);
        } else {
            getView().showGradeSelection(entity);
        }
    }

    @Override
    public void onPageShown() {
        statManager.activate();
        getView().showCardPage();
    }

    @Override
    public void openBook(CardEntity item, boolean isJoin) {
        if (TextUtils.isEmpty(item.bookPage)) return;
        StringBuilder builder = new StringBuilder(EnvManager.getEnv().getWebBaseUrl());
        builder.append(item.bookPage);
        // A non-join call on a card whose useType is not 0 links by card number; every other case
        // links by card type. For example, isJoin false, useType 1 and cardNo "9" append
        // "?cardNo=9", while isJoin true with cardType 2 appends "?cardType=2".
        if (!isJoin && item.useType != 0) {
            builder.append("?cardNo=" + item.cardNo);
        } else {
            builder.append("?cardType=" + item.cardType);
        }

        getView().navigateToBook(builder.toString());
    }


    /**
     * Returns a CardView whose methods all do nothing and whose getMvpConnector returns null, so
     * calls made through it have no effect.
     */
    protected CardContract.CardView createEmptyView() {
        return new CardContract.CardView() {
            @Override
            public void showCardCenter() {

            }

            @Override
            public void navigateToDetail(CardEntity card, String url) {

            }

            @Override
            public void navigateToBook(String url) {

            }

            @Override
            public void showCards(List<CardEntity> list) {

            }

            @Override
            public void showCardPage() {

            }

            @Override
            public void showGradeSelection(CardEntity entity) {

            }

            @Override
            public void showGradeInput(CardEntity entity) {

            }

            @Override
            public MvpConnector getMvpConnector() {
                return null;
            }

            @Override
            public void clearAbove() {

            }

            @Override
            public void showLoading(@Nullable String text, boolean isDialog) {

            }

            @Override
            public void setAboveAction(AboveAction action) {

            }

            @Override
            public void dismissLoading(boolean success) {


            }

            @Override
            public void showErrorScene(String e, Object data, boolean isFullScene) {


            }


        };
    }


}
