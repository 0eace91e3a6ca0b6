/*
 * Shows training subjects in a RecyclerView, one row each with an icon and a name. An available
 * subject also shows a question-count line and an arrow, and an unavailable one shows a tip
 * instead. setSubjects replaces the whole list and redraws every row. Each view holder fills its
 * row in bind and stores the entity as the row's tag, and its click handler reads that tag back so
 * the registered listener hears only about available subjects.
 */
package com.syverex.la.training.modules.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TrainSubjectEntity;

import java.util.List;

public class TrainSubjectAdapter extends RecyclerView.Adapter<TrainSubjectAdapter.SubjectViewHolder> {
    /**
     * Null until setSubjects is called, and getItemCount then reports zero so nothing is bound.
     * The caller's list is kept as given, not copied.
     */
    private List<TrainSubjectEntity> subjects;
    private OnSubjectClickListener listener;

    public void setSubjects(List<TrainSubjectEntity> subjects) {
        this.subjects = subjects;

        // Redraws every row, because no per-item changes are computed.
        notifyDataSetChanged();
    }

    public void setOnSubjectClickListener(OnSubjectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_subject, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        // subjects is non-null here, since RecyclerView only binds positions below getItemCount.
        holder.bind(subjects.get(position));
    }

    @Override
    public int getItemCount() {
        return subjects != null ? subjects.size() : 0;
    }

    /**
     * Only receives entities whose getAvailable() is true, because onClick filters the rest out.
     */
    public interface OnSubjectClickListener {
        void onSubjectClick(TrainSubjectEntity entity);
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;
        private TextView titleView;
        private TextView subTextView;
        private TextView tipView;
        private View arrowView;

        public SubjectViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.subject_icon);
            titleView = (TextView) itemView.findViewById(R.id.subject_title);
            subTextView = (TextView) itemView.findViewById(R.id.subject_sub_text);
            tipView = (TextView) itemView.findViewById(R.id.tip);
            arrowView = itemView.findViewById(R.id.arrow);

            itemView.setOnClickListener(this);
        }

        public void bind(TrainSubjectEntity entity) {
            ImageFacade.display(iconView, entity.getImageUrl(), R.drawable.zuixiaoyuan_quanzi_loading_photo);

            titleView.setText(StringUtils2.nullToEmpty(entity.getSubjectName()));
            // Disables the title for unavailable subjects so the layout can style them apart.
            titleView.setEnabled(entity.getAvailable());

            // The count arrives as text, and an empty, null or non-numeric value leaves it at 0.
            // For example "12" gives 12 and "abc" gives 0.
            int questionCount = 0;
            if(!TextUtils.isEmpty(entity.getQuestionCount())){
                try {
                    questionCount = Integer.parseInt(entity.getQuestionCount());
                }catch (Exception e){
                    // not a number: the count stays 0
                }
            }

            if(entity.getAvailable()) {
                arrowView.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.GONE);

                subTextView.setVisibility(View.VISIBLE);
                // A count of 5 formats as 做题5道. A count of 0, or a failed parse, shows the
                // not-yet-tried text instead.
                subTextView.setText(questionCount > 0 ? String.format("做题%d道", questionCount):"还没有挑战过哦");
            }else{
                arrowView.setVisibility(View.GONE);
                tipView.setVisibility(View.VISIBLE);

                subTextView.setVisibility(View.GONE);
            }

            // Set on every bind because holders are recycled for other positions, and onClick
            // reads the entity back from here.
            itemView.setTag(entity);
            // A disabled row does not deliver taps, so unavailable subjects stay inert.
            itemView.setEnabled(entity.getAvailable());
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks before the first bind or with no listener set, and checks
            // availability again from the entity itself.
            if (v.getTag() != null && listener != null) {
                TrainSubjectEntity entity = (TrainSubjectEntity) v.getTag();
                if(entity.getAvailable()) {
                    listener.onSubjectClick(entity);
                }
            }
        }
    }
}
