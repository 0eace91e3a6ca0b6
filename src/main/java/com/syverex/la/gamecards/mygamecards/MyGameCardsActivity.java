/*
 * Shows the signed-in user's card sets as a vertical list in which each row holds a three-column
 * grid of that set's cards. After the views are bound, the list and its adapter are set up and the
 * presenter is asked to load card sets; the presenter later calls showCardSets, which appends
 * them. CardSetAdapter binds each row's name and inner grid, reusing one GameCardAdapter per grid
 * view. GameCardAdapter draws each card with its count and picture. Taps on a card in any grid
 * reach the single listener set here, which opens the detail screen for owned cards.
 */
package com.syverex.la.gamecards.mygamecards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.gamecards.CardSet;
import com.syverex.la.gamecards.GameCard;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyGameCardsActivity extends MstNewBaseViewActivity implements CardsContract.CardsContractView {

    @Inject
    CardsContract.CardsContractPresenter mPresenter;
    @BindView(R.id.my_game_cards)
    RecyclerView mMyGameCardsView;

    private CardSetAdapter cardSetAdapter;

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // The adapter must exist before loading starts, because showCardSets writes into
        // cardSetAdapter.
        setupCardSetList();
        mPresenter.loadCardSets(UserSession.getInstance().getUserId());
    }

    /**
     * setup card set list
     */
    private void setupCardSetList() {
        cardSetAdapter = new CardSetAdapter(this, R.layout.list_item_my_card_set);
        mMyGameCardsView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyGameCardsView.setAdapter(cardSetAdapter);

        // Every inner GameCardAdapter is given this same listener through
        // getOnItemChildClickListener. The adapter argument is therefore a grid adapter and
        // position indexes its GameCard list, which is why the item is cast to GameCard.
        cardSetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GameCard gameCard = (GameCard) adapter.getItem(position);
                // Cards with cardNum 0 are shown as placeholders and open nothing.
                if (gameCard != null && gameCard.cardNum > 0) {
                    GameCardDetailsActivity.start(mContext, gameCard);
                }
            }
        });
    }

    @Override
    public void showCardSets(List<CardSet> cardGroups) {
        // addData appends, so sets from a second load are added after the rows already shown.
        cardSetAdapter.addData(cardGroups);
    }

    @Override
    protected int getTintColor() {
        return R.color.color_192042;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_game_cards;
    }

    /**
     * Outer list adapter: one row per CardSet, each row holding its own card grid.
     */
    private static final class CardSetAdapter extends BaseQuickAdapter<CardSet, BaseViewHolder> {

        /**
         * Grid adapters are keyed by the string of the inner RecyclerView's hashCode. When a row
         * view is reused for another set, its grid keeps its adapter and only the data is swapped.
         */
        private Map<String, GameCardAdapter> gridAdapters;
        /**
         * One pool is shared by all inner grids, so card item views can be reused across rows.
         */
        private RecyclerView.RecycledViewPool sharedPool;
        private final DividerItemDecoration horizontalDivider;
        private final DividerItemDecoration verticalDivider;
        private int dividerSize;
        private ShapeDrawable dividerDrawable;

        CardSetAdapter(Context context, int layoutResId) {
            // Starts with no data; rows arrive through addData.
            super(layoutResId, null);
            gridAdapters = new HashMap<>();
            sharedPool = new RecyclerView.RecycledViewPool();
            // The same pixel size sets both the width and the height of a transparent divider, so
            // it acts as an even gap between grid cells in both directions.
            dividerSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_spacing_vertical_1);
            dividerDrawable = new ShapeDrawable();
            dividerDrawable.getPaint().setColor(Color.TRANSPARENT);
            horizontalDivider = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
            verticalDivider = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
            dividerDrawable.setIntrinsicHeight(dividerSize);
            dividerDrawable.setIntrinsicWidth(dividerSize);
            horizontalDivider.setDrawable(dividerDrawable);
            verticalDivider.setDrawable(dividerDrawable);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardSet item) {
            convertCardSet(helper, item);
        }

        protected void convertCardSet(BaseViewHolder helper, CardSet cardGroup) {
            helper.setText(R.id.card_set_name, cardGroup.groupName);
            RecyclerView cardsGrid = helper.getView(R.id.game_cards);
            bindCardsGrid(cardsGrid, cardGroup, helper);
        }

        private void bindCardsGrid(RecyclerView cardsGrid, CardSet cardGroup, BaseViewHolder helper) {
            GameCardAdapter cardAdapter = gridAdapters.get(String.valueOf(cardsGrid.hashCode()));
            if (cardAdapter == null) {
                // First binding of this grid view: the layout, dividers, adapter and pool are
                // installed once. Doing this on every bind would stack another pair of decorations
                // each time.
                final int column = 3;
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, column);
                // Up to six cards, two rows of three, are prefetched when this grid is nested in
                // the outer list.
                layoutManager.setInitialPrefetchItemCount(6);

                cardsGrid.setLayoutManager(layoutManager);
                cardsGrid.addItemDecoration(horizontalDivider);
                cardsGrid.addItemDecoration(verticalDivider);

                cardAdapter = new GameCardAdapter(R.layout.list_item_my_game_card);
                cardAdapter.addData(cardGroup.ownCards);
                cardsGrid.setAdapter(cardAdapter);
                // 事件处理
                cardAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
                cardsGrid.setRecycledViewPool(sharedPool);
                // 将适配器加入缓存
                gridAdapters.put(String.valueOf(cardsGrid.hashCode()), cardAdapter);
            } else {
                // Reused grid: the old cards are dropped and the new set's cards are added to the
                // same adapter.
                cardAdapter.getData().clear();
                cardAdapter.notifyDataSetChanged();
                cardAdapter.addData(cardGroup.ownCards);
            }
        }
    }

    private static final class GameCardAdapter extends BaseQuickAdapter<GameCard, BaseViewHolder> {

        GameCardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameCard card) {
            convertCard(helper, card);
        }

        protected void convertCard(BaseViewHolder helper, GameCard card) {
            // the count is shown only when more than one is owned
            helper.setGone(R.id.card_num, card.cardNum > 1);
            helper.setText(R.id.card_num, "X" + card.cardNum);
            // display card image
            ImageView gameCard = helper.getView(R.id.game_card);
            if (card.cardNum > 0) {
                // only owned cards show their picture
                ImageFacade.display(gameCard, card.cardPicUrl, R.drawable.bg_placeholder_game_card);
            } else {
                // Cards with cardNum 0 or less get the placeholder directly, which also replaces
                // any picture left over in a recycled holder.
                gameCard.setImageResource(R.drawable.bg_placeholder_game_card);
            }
            // handle click event
            helper.addOnClickListener(R.id.game_card);
        }
    }
}
