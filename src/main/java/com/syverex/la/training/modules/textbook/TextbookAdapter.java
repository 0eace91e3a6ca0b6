/*
 * Shows textbooks in a RecyclerView and tracks which one is selected. setItems takes the first
 * entity flagged selected in the new list as the current choice and reports it to the listener. A
 * tap on a row moves the selected flag from the old entity to the tapped one, reports the new
 * choice and redraws every row. Selection is kept both in selectedTextbook and in each entity's
 * selected flag, and bind reads that flag to set the row's selected state.
 */
package com.syverex.la.training.modules.textbook;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TextbookEntity;

import java.util.List;

public class TextbookAdapter extends RecyclerView.Adapter<TextbookAdapter.TextbookViewHolder> {
    private List<TextbookEntity> items;
    /**
     * Current choice, compared by reference in onClick. It is null when nothing is selected.
     */
    private TextbookEntity selectedTextbook;
    private OnTextbookSelectedListener listener;

    public void setItems(List<TextbookEntity> items) {
        this.items = items;
        // Cleared first, so a new list with no flagged entity leaves nothing selected.
        selectedTextbook = null;

        if (this.items != null) {
            // Stops at the first flagged entity, and later flagged entities keep their flag. For
            // flags false, true, true, selectedTextbook becomes the second item, while bind still
            // draws both the second and third rows as selected.
            for (TextbookEntity entity : this.items) {
                if (entity.getSelected()) {
                    selectedTextbook = entity;
                    // The listener hears the initial choice only if it was set before setItems.
                    if (listener != null)
                        listener.onTextbookSelected(selectedTextbook);

                    break;
                }
            }
        }

        // The redraw runs every time, including when items is null.
        notifyDataSetChanged();
    }

    public void setListener(OnTextbookSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public TextbookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextbookViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textbook, parent, false));
    }

    @Override
    public void onBindViewHolder(TextbookViewHolder holder, int position) {
        // Only called for positions below getItemCount, which returns 0 for a null list, so items
        // is non-null here.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public interface OnTextbookSelectedListener {
        void onTextbookSelected(TextbookEntity bookEntity);
    }

    public class TextbookViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View bookView;
        private ImageView coverView;
        private TextView publisherView;

        public TextbookViewHolder(View itemView) {
            super(itemView);

            // The click listener is attached to the inner book view rather than the whole row,
            // which is why onClick checks for that id.
            bookView = itemView.findViewById(R.id.book);
            coverView = (ImageView) itemView.findViewById(R.id.book_cover);
            publisherView = (TextView) itemView.findViewById(R.id.book_publisher);

            bookView.setOnClickListener(this);
        }

        public void bind(TextbookEntity entity) {
            // A null or empty image URL skips the load, so the cover keeps whatever image the view
            // already shows.
            if (!TextUtils.isEmpty(entity.getTextbookImageUrl()))
                ImageFacade.display(coverView, entity.getTextbookImageUrl(), R.drawable.gridview_default_icon);

            publisherView.setText(entity.getTextbookName());
            // The tag carries the entity to onClick, because the holder keeps no other reference
            // to it.
            bookView.setTag(entity);
            bookView.setSelected(entity.getSelected());
        }

        @Override
        public void onClick(View v) {
            if (v.getId() != R.id.book) {
                return;
            }

            Object tag = v.getTag();
            if (tag == null)
                return;

            TextbookEntity entity = (TextbookEntity) tag;
            // Tapping the current choice again does nothing. The comparison is by reference, so a
            // distinct but equal object counts as a new choice.
            if (selectedTextbook == entity)
                return;

            TextbookEntity oldSelectedTextbook = selectedTextbook;
            selectedTextbook = entity;

            // Clearing the old flag before setting the new one leaves only the tapped entity
            // flagged, as long as at most one was flagged before.
            if (oldSelectedTextbook != null) {
                oldSelectedTextbook.setSelected(false);
            }

            selectedTextbook.setSelected(true);

            if (listener != null) {
                listener.onTextbookSelected(selectedTextbook);
            }

            // A full refresh, so both the old row and the new row redraw their selected state.
            notifyDataSetChanged();
        }
    }
}
