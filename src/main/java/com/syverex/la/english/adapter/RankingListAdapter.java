/*
 * Supplies ranking rows to a FloatingScreenView. The view asks getCount for the number of rows,
 * inflates each row through createView, and fills it by position in bindView; all three read the
 * private items list that setItems replaces.
 */
package com.syverex.la.english.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.english.model.entity.RakingListAtSchoolEntity;
import com.syverex.la.english.view.FloatingScreenView;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

public class RankingListAdapter extends FloatingScreenView.ViewAdapter {
    /**
     * The adapter owns this list and never sets it to null, so getCount and bindView read it
     * without null checks.
     */
    private List<RakingListAtSchoolEntity.ListBean> items = new ArrayList<>();
    public RankingListAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Replaces the contents rather than the list reference, and a null argument leaves the list
     * empty. No view refresh is triggered here.
     */
    public void setItems(List<RakingListAtSchoolEntity.ListBean> listBeens) {
        items.clear();
        if (listBeens != null) items.addAll(listBeens);
    }

    @Override
    public View createView() {
        // The row is inflated with no parent, so the layout params on the row layout's root are
        // not resolved against a container.
        return LayoutInflater.from(activity).inflate(R.layout.item_raking_list_example, null, false);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void bindView(View view, int position) {
        TextView index = (TextView) view.findViewById(R.id.item_raking_index);
        TextView info = (TextView) view.findViewById(R.id.item_raking_info);
        ImageView portrait = (ImageView) view.findViewById(R.id.item_raking_portrait);
        RakingListAtSchoolEntity.ListBean item = items.get(position);
        // A rank of 3 shows as "No.3". The info line is the nickname, a space, the grade and class
        // names run together, two spaces, then the score followed by the points character.
        index.setText("No." + item.rank);
        ImageFacade.display(portrait, item.headUrl,
                R.drawable.ranking_list_default_head);
        info.setText(item.nickName
                + " " + item.gradeName + item.className + "  " + item.score + "分");

    }
}
