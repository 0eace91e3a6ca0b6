/*
 * Screen that lists the user's cards and passes every user action to the injected CardDataSource
 * presenter, which answers through the CardView methods below. Cards are requested on each
 * onStart, and the returned task builder becomes the retry action of the above-control. showCards
 * creates the adapter on the first delivery and afterwards only swaps its list. The navigation
 * methods open a web view, ActiveCardActivity, SelectSubjectActivity or PerfectInfoActivity, and
 * the last three receive the same extra.
 */
package com.syverex.la.center.modules.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.center.modules.entity.CardEntity;
import com.syverex.la.framework.callback.TaskLifecycleHolder;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.personal.ActiveCardActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.PerfectInfoActivity;
import com.valvotro.opencourse.ui.activity.SelectSubjectActivity;

import java.util.List;

import javax.inject.Inject;

public class MyCardsActivity extends MstNewBaseViewActivity implements View.OnClickListener, CardListAdapter.CardActionListener, CardContract.CardView {
    /**
     * Must be injected before onStart runs, because onStart calls it right away.
     */
    @Inject
    CardContract.CardDataSource presenter;

    public static final Intent createIntent(Context context) {
        return new Intent(context, MyCardsActivity.class);
    }

    @BindView(R.id.header_back)
    View headerBack;
    @BindView(R.id.header_add_card)
    View headerAddCard;
    @BindView(R.id.list)
    RecyclerView recyclerView;


    @Override
    protected void onStart() {
        super.onStart();
        // Loading on every onStart means that returning from any screen started here reloads the
        // list.
        TaskBuilder<PageList<CardEntity>> builder = presenter.loadCards();
        // Wrapping the builder lets the retry control rerun the same load.
        getAboveControl().setRetryListener(new TaskLifecycleHolder(builder));
    }

    @Override
    protected void initAfterCreate(@Nullable Bundle savedInstanceState) {
        super.initAfterCreate(savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        headerBack.setOnClickListener(this);
        headerAddCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                presenter.openCardCenter();
                break;
            case R.id.header_add_card:
                presenter.onPageShown();
                break;
            // Calls loadCards directly, without replacing the retry listener the way onStart does.
            case R.id.reload:
                presenter.loadCards();
                break;
        }
    }

    @Override
    public void onCardAction(CardEntity entity) {
        presenter.openDetail(entity);
    }

    @Override
    public void onSelectSubject(CardEntity entity) {
        presenter.selectCard(entity);
    }

    @Override
    public void onCardAction(CardEntity entity, boolean isBuyAgain) {
        presenter.openBook(entity, isBuyAgain);
    }

    /**
     * The adapter is created once, with this activity as its listener. Later deliveries only
     * replace its list, which rebinds every row.
     */
    @Override
    public void showCards(List<CardEntity> entities) {
        CardListAdapter adapter = (CardListAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            CardListAdapter adapter1 = new CardListAdapter(entities);
            adapter1.setListener(this);
            recyclerView.setAdapter(adapter1);
        } else {
            adapter.setCards(entities);
        }
    }

    @Override
    public void showCardCenter() {
        finish();
    }

    @Override
    public void showCardPage() {
        Intent intent = new Intent(this, ActiveCardActivity.class);
        // key_from_page_to_active_card is set to 2 in exactly the same way for all three
        // activities started here.
        intent.putExtra("key_from_page_to_active_card", 2);

        startActivity(intent);
    }

    @Override
    public void navigateToDetail(CardEntity card, String uri) {
        WebviewActivity.builderForUrlWithTitle(uri, "").start(this);
    }

    @Override
    public void showGradeSelection(CardEntity card) {
        Intent intent = new Intent(this, SelectSubjectActivity.class);
        intent.putExtra("key_from_page_to_active_card", 2);

        startActivity(intent);
    }

    @Override
    public void showGradeInput(CardEntity card) {
        Intent intent = new Intent(this, PerfectInfoActivity.class);
        intent.putExtra("key_from_page_to_active_card", 2);

        startActivity(intent);
    }

    @Override
    public void navigateToBook(String uri) {
        WebviewActivity.builderForUrlWithTitle(uri, "").start(this);
    }

    /**
     * This layout must contain header_back, header_add_card and list, because
     * MyCardsActivity_ViewBinding requires all three.
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_cards;
    }
}
