/*
 * Overlay that shows a queue of course recommendations one at a time. addMessage only queues, show
 * displays an entry and schedules a switch after 20 seconds, and showNext drops the head and shows
 * the next entry or hides when none remain. The entry on screen is the head, and it is what the
 * add-to-list button reports.
 */
package com.syverex.la.livepage;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syverex.la.kernal.util.text.StringUtils2;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.RecommendMsgEntity;

import java.util.ArrayList;
import java.util.List;

public class RecommendView extends ConstraintLayout {

    @BindView(R.id.recommend_title)
    TextView mTitleView;
    @BindView(R.id.recommend_content)
    TextView mContentView;
    @BindView(R.id.recommend_date)
    TextView mDateView;

    private final Context context;

    private RecommendEventListener listener;

    /**
     * Index 0 is the entry currently shown. hide leaves entries in place; only showNext removes
     * them.
     */
    private List<RecommendMsgEntity> messages = new ArrayList<>();

    interface RecommendEventListener {
        void onAddToList(RecommendMsgEntity msg);
    }

    public RecommendView(Context context) {
        this(context, null);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.merge_recommend_view, this);
        setBackgroundResource(R.color.black_70);
        ButterKnife.bind(this);
    }

    void setOnRecommendEventListener(RecommendEventListener eventListener) {
        this.listener = eventListener;
    }

    /**
     * Add-to-list reports the head entry only when a listener is set and the queue is not empty.
     * Any other id, here the close button, hides the view without removing anything from the
     * queue.
     */
    @OnClick({R.id.close_recommend, R.id.add_to_list})
    public void onRecBtnClicked(View v) {
        if (v.getId() == R.id.add_to_list) {
            if (listener != null && !messages.isEmpty()) {
                listener.onAddToList(messages.get(0));
            }
        } else {
            hide();
        }
    }

    void addMessage(RecommendMsgEntity msg) {
        if (msg != null) {
            messages.add(msg);
        }
    }

    /**
     * 切换到下一个推荐
     */
    private Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    void showNext() {
        // Cancels any pending timed switch first, so a manual call and the timer do not both
        // advance. Example: with A then B queued and A shown, showNext removes A and shows B; with
        // only A, it removes A and hides.
        removeCallbacks(nextRunnable);
        if (!messages.isEmpty()) {
            messages.remove(0);
        }
        if (!messages.isEmpty()) {
            show(messages.get(0));
        } else {
            hide();
        }
    }

    private void hide() {
        setVisibility(GONE);
        removeCallbacks(nextRunnable);
    }

    void show(RecommendMsgEntity msg) {
        postDelayed(nextRunnable, 20000L);
        StringBuffer title = new StringBuffer();
        // Type 1 gets the recorded-course label and a line built from study times; type 2 gets the
        // live-course label and the start date; any other value gets the replay label and the
        // start date.
        if(msg.getCourseStatusType() == 1){
            title.append("录播课程 ");
            mDateView.setText(String.format(context.getString(R.string.liveplay_formatter_watched_persons), msg.getStudyTimes()));
        }else if (msg.getCourseStatusType() == 2){
            title.append("直播课程 ");
            mDateView.setText(msg.getStartDate());
        }else {
            title.append("直播回放 ");
            mDateView.setText(msg.getStartDate());
        }
        // Each label is four characters plus a space, and colorRange gets 0 to 4, which spans the
        // label before the course title.
        mContentView.setText(StringUtils2.colorRange(title.append(msg.getTitle()).toString(), getResources().getColor(R.color.color_ffff9600),0,4));
        setVisibility(VISIBLE);
    }
}
