/*
 * Shows comment text in a RelativeLayout with a toggle label that switches between a collapsed
 * view of linesLimit lines and the full text. setCommentInfo takes a three-way state: true or
 * false is applied at once, while null clears showFun so the next onMeasure counts the laid-out
 * lines and decides whether a toggle is needed at all. Each click flips the state and reports it,
 * with the stored position, to CommentShowFunListener. A list adapter can keep that state and hand
 * it back when a recycled view is rebound. Call setLinesLimit before setCommentInfo for the limit
 * to apply to that bind.
 */
package com.syverex.la.fm.modules.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;

public class CommentContainerView extends RelativeLayout {
    private TextView contentView;
    private TextView funView;

    //false为收，true为展开
    private Boolean expanded;
    private CommentShowFunListener showFunListener;
    private int position;

    /**
     * While false, the next onMeasure runs the line-count check, and it is set back to true there
     * so later measures skip it.
     */
    private boolean showFun = true;
    private int linesLimit = 1;

    /**
     * A null state, which remains after onMeasure chose to collapse, falls into the else branch,
     * so the first click expands.
     */
    private View.OnClickListener funClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            funView.setVisibility(View.VISIBLE);
            showFun = true;

            if (expanded != null && expanded){
                contentView.setMaxLines(linesLimit);
                funView.setText(R.string.desc_spread);

                expanded = false;
            }else {
                contentView.setMaxLines(Integer.MAX_VALUE);
                funView.setText(R.string.desc_shrinkup);

                expanded = true;
            }

            // Both branches above have just assigned expanded, so it is non-null when unboxed for
            // the listener.
            if (showFunListener != null) {
                showFunListener.onShowFunChanged(position, expanded);
            }
        }
    };

    public CommentContainerView(Context context) {
        this(context, null);
    }

    public CommentContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr){
        inflate(context, R.layout.view_comment_container, this);

        contentView = (TextView)findViewById(R.id.comment_ctv_comment);
        funView = (TextView)findViewById(R.id.comment_tv_fun);

        funView.setOnClickListener(funClickListener);
    }

    public void setCommentInfo(CharSequence content, Boolean expanded, int position){
        this.expanded = expanded;
        this.position = position;

        if (this.expanded != null) {
            showFun = true;
            funView.setVisibility(View.VISIBLE);

            if (this.expanded) {
                funView.setText(R.string.desc_shrinkup);
                contentView.setMaxLines(Integer.MAX_VALUE);
            } else {
                funView.setText(R.string.desc_spread);
                contentView.setMaxLines(linesLimit);
            }

            contentView.setText(content);
        }else {
            // Max lines are lifted so the first measure lays out the whole text before onMeasure
            // counts its lines.
            showFun = false;
            funView.setVisibility(View.GONE);
            contentView.setMaxLines(Integer.MAX_VALUE);
            contentView.setText(content);
        }
    }

    //首次测量后按行数决定是否显示展开/收起，并重新测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!showFun) {
            showFun = true;

            // With linesLimit 7, a comment wrapping to 9 lines is cut to 7 and gets the spread
            // label, while one of 5 lines hides the label and stays whole.
            if (contentView.getLineCount() > linesLimit){
                funView.setVisibility(View.VISIBLE);
                funView.setText(R.string.desc_spread);
                contentView.setMaxLines(linesLimit);
            }else {
                funView.setVisibility(View.GONE);
                contentView.setMaxLines(Integer.MAX_VALUE);
            }

            // Visibility and maxLines just changed the content height, so the layout is measured
            // again to report the new size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setCommentShowFunListener(CommentShowFunListener l){
        this.showFunListener = l;
    }

    /**
     * Only read by later setCommentInfo, onMeasure and click calls; the current maxLines is not
     * reapplied.
     */
    public void setLinesLimit(int limit){
        this.linesLimit = limit;
    }

    public interface CommentShowFunListener {
        void onShowFunChanged(int position, boolean expanded);
    }
}
