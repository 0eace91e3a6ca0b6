/*
 * Shows a list of CardEntity rows in a RecyclerView, one item_card layout per card, and turns taps
 * into calls on a CardActionListener. ViewHolder.bind derives every widget from the entity.
 * newCard chooses between two arrangements of the same row, while status, orderStatus, useType and
 * canBuy pick the highlight, button label, button visibility and date text. The button's label
 * resource id is also the action selector in ActionClickListener, so the label and the listener
 * call always agree. The list is held by reference and replaced whole through setCards.
 */
package com.syverex.la.center.modules.card;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syverex.la.center.modules.entity.CardEntity;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.valvotro.opencourse.R;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, which getItemCount treats as an empty list; the caller's list is kept by
     * reference, not copied.
     */
    private List<CardEntity> cards;


    public CardListAdapter(List<CardEntity> cards) {
        this.cards = cards;
    }

    public void setCards(List<CardEntity> cards) {
        this.cards = cards;
        // Rebinds every row, since no finer change information is available for a replaced list.
        notifyDataSetChanged();
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; both click listeners check for null and then do nothing.
     */
    private CardActionListener listener;

    /**
     * Every row uses the same layout, so viewType is ignored; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    public CardListAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(CardListAdapter.ViewHolder holder, int position) {
        // Reached through onBindViewHolder only for positions below getItemCount, so cards is
        // non-null here.
        holder.bind(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    /**
     * An inner (non-static) class, so its click listeners read the adapter's listener at click
     * time rather than at bind time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_card_item)
        RelativeLayout rl_card_item;
        @BindView(R.id.card)
        ImageView card;
        @BindView(R.id.card_state)
        TextView state;
        @BindView(R.id.card_price)
        TextView price;
        @BindView(R.id.card_title)
        TextView title;
        @BindView(R.id.card_content)
        TextView content;
        @BindView(R.id.card_sub_title)
        TextView subTitle;
        @BindView(R.id.card_sub_content)
        TextView subContent;
        @BindView(R.id.valid_date)
        TextView validDate;
        @BindView(R.id.btn_action)
        TextView actionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through CardListAdapter$ViewHolder_ViewBinding; every
            // widget field is null until this line.
            ButterKnife.bind(this, itemView);
        }

        public void bind(CardEntity entity) {
            // The image depends only on newCard; the selected state set next comes from
            // isCardActive.
            card.setImageResource(entity.newCard ? R.drawable.bg_card_new : R.drawable.bg_card_old);
            card.setSelected(isCardActive(entity));

            String stateText = getStateText(entity);
            state.setText(stateText);
            // INVISIBLE rather than GONE keeps the state view's space in the row even when it has
            // no text.
            state.setVisibility(TextUtils.isEmpty(stateText) ? View.INVISIBLE : View.VISIBLE);

            price.setText(getPriceText(entity));
            price.setVisibility(entity.newCard ? View.VISIBLE : View.INVISIBLE);

            title.setText(StringUtils2.nullToEmpty(entity.name));
            // A new card shows its school name here and moves the package text to subContent. An
            // old card shows the package text here and its formatted card password in subContent.
            content.setText(entity.newCard ? StringUtils2.nullToEmpty(entity.schoolName) : getContentText(entity));

            if (entity.newCard) {
                subTitle.setVisibility(View.VISIBLE);
                subContent.setText(getContentText(entity));
            } else {
                subTitle.setVisibility(View.INVISIBLE);
                subContent.setText(getCardPasswordText(entity));
            }

            validDate.setText(getValidDateText(entity));

            // The same resource id serves as the button label and, through ActionClickListener, as
            // the action to run.
            int buttonLabelRes = getButtonTextRes(entity);

            actionButton.setText(buttonLabelRes);
            // New cards always show the button; old cards show it only when they have no package
            // names and status is 2. Example: an old card with blank pkgNames and status 2 is
            // VISIBLE, and the same card with status 5 is INVISIBLE.
            actionButton.setVisibility(!entity.newCard && (hasPackageNames(entity) || entity.status != 2) ? View.INVISIBLE : View.VISIBLE);
            // New listener objects are set on every bind, so a recycled holder always acts on the
            // entity it currently shows.
            actionButton.setOnClickListener(new ActionClickListener(buttonLabelRes, entity));
            rl_card_item.setOnClickListener(new CardClickListener(entity));
        }

        /**
         * The field named position holds a string resource id, not an adapter position, and
         * onClick switches on it.
         */
        private class ActionClickListener implements View.OnClickListener {
            private int position;
            private CardEntity entity;

            public ActionClickListener(int position, CardEntity entity) {
                this.position = position;
                this.entity = entity;
            }

            @Override
            public void onClick(View v) {
                if (listener == null) return;

                // An id outside the four cases does nothing. buy_again and buy_right_now both call
                // the two-argument onCardAction and differ only in the flag they pass.
                switch (position) {
                    case R.string.look_up_detail:
                        listener.onCardAction(entity);
                        break;
                    case R.string.buy_again:
                        listener.onCardAction(entity, true);
                        break;
                    case R.string.buy_right_now:
                        listener.onCardAction(entity, false);
                        break;
                    case R.string.select_subject:
                        listener.onSelectSubject(entity);
                        break;
                }
            }
        }

        /**
         * Tapping the whole row acts only for new cards, and then triggers the same call as
         * look_up_detail.
         */
        private class CardClickListener implements View.OnClickListener {
            private CardEntity entity;

            public CardClickListener(CardEntity entity) {
                this.entity = entity;
            }

            @Override
            public void onClick(View v) {
                if (entity.newCard && listener != null) {
                    listener.onCardAction(entity);
                }
            }
        }

        /**
         * Example: an old card with status 6 and useType 2 is active. With status 6 and useType 1,
         * it is active only if orderStatus is 12.
         */
        private boolean isCardActive(CardEntity entity) {
            return entity.status == 2
                    || (entity.status == 6 && entity.useType == 2)
                    || entity.orderStatus == 12
                    || (entity.newCard && entity.useType == 0);
        }

        /**
         * Order matters. orderStatus 12 wins over everything; next, a buyable card with
         * orderStatus 13 or status 5 gets buy_again; next, status 5, not buyable, or a useType
         * other than 0 or 2 gives look_up_detail; only what remains gets buy_right_now. Example: a
         * new, buyable card with status 5 gets buy_again, and the same card with canBuy false gets
         * look_up_detail. Old cards always get select_subject.
         */
        private int getButtonTextRes(CardEntity entity) {
            if (entity.newCard) {
                if (entity.orderStatus == 12) return R.string.look_up_detail;

                if (entity.canBuy && (entity.orderStatus == 13 || entity.status == 5)) {
                    return R.string.buy_again;
                }

                if (entity.status == 5 || !entity.canBuy || !(entity.useType == 2 || entity.useType == 0)) {
                    return R.string.look_up_detail;
                }

                return R.string.buy_right_now;
            }

            return R.string.select_subject;
        }

        /**
         * New cards are tested in order: useType 0, orderStatus 12, orderStatus 13, status 5, then
         * status 6 split by useType. Old cards branch only on status 5 and 6.
         */
        private String getStateText(CardEntity entity) {
            if (entity.newCard) {
                if (entity.useType == 0) return "";
                if (entity.orderStatus == 12) return "";
                if (entity.orderStatus == 13) return "";
                if (entity.status == 5) return "";
                if (entity.status == 6) return entity.useType == 2 ? "" : "";
                return "";
            }

            switch (entity.status) {
                case 5:
                    return "";
                case 6:
                    return "";
                default:
                    return "";
            }
        }

        private CharSequence getPriceText(CardEntity entity) {
            // Formats entity.price and colours the whole string with one of two fixed ARGB
            // colours, chosen by isCardActive so the price matches the card's highlight.
            SpannableString formatPrice = new SpannableString(String.format("", entity.price));
            formatPrice.setSpan(new ForegroundColorSpan(isCardActive(entity) ? 0xff0dd9a6 : 0xff999999), 0, formatPrice.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            return formatPrice;
        }

        /**
         * A new card shows its package names as they are, while an old card wraps them in a format
         * string. Without names, each kind gets its own fallback text.
         */
        private String getContentText(CardEntity entity) {
            if (hasPackageNames(entity)) {
                return entity.newCard ? entity.pkgNames : String.format("", entity.pkgNames);
            }

            return entity.newCard ? "" : "";
        }

        private boolean hasPackageNames(CardEntity entity) {
            // Whitespace-only names count as absent, so both the button rule and the content text
            // treat them like null.
            return entity.pkgNames != null && entity.pkgNames.trim().length() > 0;
        }

        private String getCardPasswordText(CardEntity entity) {
            if (entity.cardPassword != null) {
                // Inserts a space after each group of 4 characters except at the very end. For
                // example, "1234567890" becomes "1234 5678 90" and "12345678" becomes "1234 5678".
                String formatedPassword = entity.cardPassword.replaceAll(".{4}(?!$)", "$0 ");
                return String.format("", formatedPassword);
            }

            // A null password gives the fallback text instead of throwing.
            return "";
        }

        /**
         * New cards are tested in order: useType 0 first, then orderStatus 12 or 13 (shown with
         * the refund date), then useType 2 (shown with the end date), and otherwise the
         * active-to-end range. Old cards always show the range. The chosen colour is applied over
         * the whole text.
         */
        private CharSequence getValidDateText(CardEntity entity) {
            String formatedDate;
            int textColor;
            if (entity.newCard) {
                if (entity.useType == 0) {
                    formatedDate = "\u8d2d\u4e70\u540e\u5373\u53ef\u4f7f\u7528";
                    textColor = AppContext.getColor(R.color.text_color_medium);
                } else if (entity.orderStatus == 12 || entity.orderStatus == 13) {
                    // Refund and end dates include hours and minutes; the two ranges show days
                    // only.
                    formatedDate = String.format("",
                            DateFormat.format("yyyy-MM-dd HH:mm", entity.refundDate));
                    textColor = AppContext.getColor(R.color.text_color_medium);
                } else if (entity.useType == 2) {
                    formatedDate = String.format("",
                            DateFormat.format("yyyy-MM-dd HH:mm", entity.endDate));
                    textColor = AppContext.getColor(R.color.text_color_medium);
                } else {
                    formatedDate = String.format("",
                            DateFormat.format("yyyy-MM-dd", entity.activeDate),
                            DateFormat.format("yyyy-MM-dd", entity.endDate));
                    textColor = AppContext.getColor(R.color.text_color_medium);
                }
            } else {
                formatedDate = String.format("",
                        DateFormat.format("yyyy-MM-dd", entity.activeDate),
                        DateFormat.format("yyyy-MM-dd", entity.endDate));
                textColor = AppContext.getColor(R.color.text_color_medium);
            }

            SpannableString formatedValidDate = new SpannableString(formatedDate);
            formatedValidDate.setSpan(new ForegroundColorSpan(textColor), 0, formatedValidDate.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            return formatedValidDate;
        }
    }

    /**
     * Implemented by MyCardsActivity. The one-argument onCardAction is used for viewing, and the
     * two-argument form for buying, with the buy-again flag.
     */
    public interface CardActionListener {
        void onCardAction(CardEntity entity);

        void onCardAction(CardEntity entity, boolean buyAgain);

        void onSelectSubject(CardEntity entity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CardListAdapter.ViewHolder.
        bindHolder((CardListAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
