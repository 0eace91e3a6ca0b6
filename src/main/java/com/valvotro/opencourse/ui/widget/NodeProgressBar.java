/*
 * Draws a horizontal progress bar with round reward nodes on it. The caller sets the node
 * fractions, the percent progress and the reached node index, then calls show. After that, onDraw
 * paints a grey track, the reached part in the app colour, and each node in either the reached
 * colour or grey. None of these setters invalidates the view, so a visible bar changes only on its
 * next redraw.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//签到进度条：一条横向进度，上面按x坐标画奖励节点
public class NodeProgressBar extends View {
    /**
     * Node positions as fractions of the width (day 7 of 30 is about 0.233).
     */
    private List<Float> mXList = new ArrayList<>();
    private Paint mPaint;
    //进度，百分比；超过100按100画
    private int mProgress;
    //已经达到的节点下标，-1表示一个都没有
    private int index = -1;
    /**
     * False until show is called; onDraw paints nothing while it is false.
     */
    private boolean mShown;

    public NodeProgressBar(Context context) {
        this(context, null);
    }

    public NodeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setXList(List<Float> xList) {
        // The list is copied, so later changes to the caller's list do not move the nodes.
        mXList = new ArrayList<>(xList);
    }

    /**
     * Shows the bar; until then onDraw draws nothing.
     */
    public void show() {
        mShown = true;
        setVisibility(VISIBLE);
    }

    /**
     * Sets the progress in percent without any animation; the caller invalidates.
     */
    public void setProgressOnly(int progress) {
        mProgress = progress;
    }

    /**
     * Nodes 0 through index, inclusive, are drawn as reached.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 14 dp, which the parent's spec can limit or replace; the width is
        // whatever the parent gives.
        int height = resolveSize(Utils.dip2px(getContext(), 14.0F), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShown) {
            return;
        }
        int width = getWidth();
        float centerY = getHeight() / 2f;
        // Each node's diameter is the full view height and the bar is half as thick, e.g. a 28 px
        // view gives radius 14 and a 14 px bar.
        float radius = getHeight() / 2f;
        float barHeight = radius;
        int reachedColor = getResources().getColor(R.color.color_4a90e2);

        mPaint.setColor(Color.LTGRAY);
        canvas.drawRect(0, centerY - barHeight / 2, width, centerY + barHeight / 2, mPaint);

        // Progress is clamped to 0..100, so 130 fills the whole track and -5 leaves it grey.
        int progress = Math.max(0, Math.min(100, mProgress));
        mPaint.setColor(reachedColor);
        // Example: a 400 px wide view at 25 percent fills to x = 100.
        canvas.drawRect(0, centerY - barHeight / 2, width * progress / 100f, centerY + barHeight / 2, mPaint);

        for (int i = 0; i < mXList.size(); i++) {
            // Keeps each node wholly inside the view: with width 400 and radius 7, fraction 0.0
            // gives x 7 and 1.0 gives 393.
            float x = Math.max(radius, Math.min(width - radius, mXList.get(i) * width));
            // Nodes up to and including index are drawn as reached, so the default -1 leaves them
            // all grey.
            mPaint.setColor(i <= index ? reachedColor : Color.LTGRAY);
            canvas.drawCircle(x, centerY, radius, mPaint);
        }
    }
}
