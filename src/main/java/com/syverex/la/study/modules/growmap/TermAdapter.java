/*
 * Shows a list of TermItem values as buttons in a RecyclerView and reports clicks to an optional
 * listener. A click on a holder's button resolves the holder's adapter position and passes the
 * item at that position to the listener. Binding sets the button text and uses blue text and
 * stroke for a selected item, grey otherwise. setTerms only stores the list, so callers must
 * notify the adapter themselves.
 */
package com.syverex.la.study.modules.growmap;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.valvotro.opencourse.R;

import java.util.List;

import la.syverex.ui.widget.KklButton;

public class TermAdapter extends RecyclerView.Adapter{

    private LayoutInflater inflater;
    private List<? extends TermItem> terms;

    private OnTermClickListener termClickListener;

    public void setTerms(List<? extends TermItem> terms) {
        this.terms = terms;
    }

    public TermAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTermViewHolder(parent, viewType);
    }

    public TermViewHolder createTermViewHolder(ViewGroup parent, int viewType){
        // viewType is ignored; every row uses the same layout.
        return new TermViewHolder(inflater, R.layout.item_select_book_version_term);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTermViewHolder((TermViewHolder)holder, position);
    }

    public void bindTermViewHolder(TermViewHolder holder, int position){
        TermItem termItem = getTerm(position);

        // An out-of-range position yields a null item, which is shown as an empty, unselected
        // button.
        String text = "";
        if (termItem != null) {
            text = termItem.getTermText();
        }

        holder.button.setText(text);

        boolean selected = termItem != null ? termItem.isSelected() : false;
        if(selected){
            holder.button.setEnabledTextColor(AppContext.getColor(R.color.main_blue));
            holder.button.setStrokeColor(AppContext.getColor(R.color.main_blue));
        }else{
            holder.button.setEnabledTextColor(AppContext.getColor(R.color.color_333333));
            holder.button.setStrokeColor(AppContext.getColor(R.color.color_cccccc));
        }
    }

    public TermItem getTerm(int position){
        // Returns null when no list is set or the position is at or past the end of the list.
        if(terms != null && terms.size() > position){
            return terms.get(position);
        }

        return null;
    }


    @Override
    public int getItemCount() {
        return terms != null ? terms.size() : 0;
    }



    public void setOnTermClickListener(OnTermClickListener termClickListener) {
        this.termClickListener = termClickListener;
    }

    private void onTermClicked(int position){
        TermItem termItem = getTerm(position);

        if(termClickListener != null){
            // The listener may receive null if the list shrank after the holder was bound.
            termClickListener.onTermClick(termItem);
        }
    }

    public class TermViewHolder extends RecyclerView.ViewHolder {


        private KklButton button;
        public TermViewHolder(LayoutInflater inflater, int layOutId) {
            // The view is inflated with no parent, so the root layout_ attributes from the XML are
            // not applied.
            super(inflater.inflate(layOutId,null,false));

            button = (KklButton) itemView.findViewById(R.id.btn);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an adapter item, for
                    // example during removal, so the click is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onTermClicked(position);
                }
            });
        }

    }

    public interface OnTermClickListener<T extends TermItem>{
        void onTermClick(T termItem);
    }

    /**
     * Items supply their own label and selected state, which bindTermViewHolder reads on every
     * bind.
     */
    public interface TermItem{
        boolean isSelected();
        String getTermText();
    }
}
