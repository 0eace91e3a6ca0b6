/*
 * Lays out children in rows, wrapping to a new row when the next child would pass the width inside
 * the padding. onMeasure runs the wrapping to total up row widths and heights, and uses them to
 * size the view when a spec is not EXACTLY. onLayout repeats the same wrapping, records each row's
 * views, height and width in the lineViews, lineHeights and lineWidths lists, then places each row
 * according to gravity. When columnCount is at least 1, visible children share one slot width and
 * their margins are not added.
 */
package com.syverex.la.coursedetails.trainer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.text.TextUtilsCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {

    private float horizontalSpacing;
    private float verticalSpacing;
    /**
     * Row alignment used by onLayout: -1 starts rows at the left padding, 0 centres each row and 1
     * right-aligns it with its views reversed.
     */
    private int gravity;
    /**
     * Number of equal slots per row; below 1, as with the default -1, children keep their own
     * measured widths plus margins.
     */
    private int columnCount;
    //每行的视图
    protected List<List<View>> lineViews = new ArrayList<>();
    //每行的高度
    protected List<Integer> lineHeights = new ArrayList<>();
    //每行的宽度
    protected List<Integer> lineWidths = new ArrayList<>();
    //当前行的视图
    private List<View> currentLine = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read by index from the TagFlowLayout styleable; gravity and
        // columnCount default to -1, the two spacings to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        gravity = a.getInt(3, -1);
        columnCount = a.getInt(0, -1);
        horizontalSpacing = a.getDimension(1, 0);
        verticalSpacing = a.getDimension(4, 0);
        final int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        // In right-to-left locales the alignment flips: the default -1 becomes 1, and any value
        // that was set, including 0, becomes -1.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            //如果当前语言环境为RTL
            if (gravity == -1) {
                gravity = 1;
            } else {
                gravity = -1;
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        //获取行信息
        int childCount = getChildCount();
        int specifiedChildWidth = 0;
        if (columnCount >= 1) {
            // Slot width takes spacing out of the width inside the padding: with no padding, width
            // 1000, 3 columns, spacing 20 gives (1000 - 40) / 3 = 320.
            specifiedChildWidth = (int) ((selfWidth - getPaddingLeft() - getPaddingRight() - (columnCount - 1) * horizontalSpacing) / columnCount);
        }
        //Override自定义ViewGroup的时候，要在onMeasure()，onLayout()方法中同时重写手动设置宽高（通过View的setMeasuredDimension()）以及对其子View进行布局（通过View的layout()）
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // A gone child takes no space, but when it is the last child no later step would
                // add the open row to the totals, so its width and height are folded in here.
                if (i == childCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }

            // In column mode the slot width is written into the child's layout params before
            // measuring, so measureChild measures the child at exactly that width.
            if (specifiedChildWidth != 0) {
                LayoutParams params = child.getLayoutParams();
                params.width = specifiedChildWidth;
                //width宽度可以是准确值，比如100dp或者WRAP_CONTENT，不可以是MATCH_PARENT
                //保证在onMeasure()前layoutParams被赋予了合理的值（千万不能是MATCH_PARENT,因为没有父容器，不好计算）
                child.setLayoutParams(params);
            }
            //通知子View进行自己的测量
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
            // Each placed child adds its footprint plus horizontalSpacing to lineWidth. With 300
            // px inside the padding, 100 px children and spacing 20, lineWidth goes to 120, then
            // 240, and the third child wraps because 240 + 100 = 340 exceeds 300.
            int childWith = specifiedChildWidth == 0 ? child.getMeasuredWidth() + margin.leftMargin + margin.rightMargin : specifiedChildWidth;
            // In column mode the height leaves out the top and bottom margins.
            int childHeight = specifiedChildWidth == 0 ? child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin : child.getMeasuredHeight();
            //计算宽度是不是超过一行的长度
            if (lineWidth + childWith > selfWidth - getPaddingLeft() - getPaddingRight()) {
                //计算父容器的宽
                //获得当前行左右的尺寸 + 当前View的宽度，如果超了父容器，就累计到父容器
                width = Math.max(width, (int) (lineWidth - horizontalSpacing));
                //换一行
                lineWidth = (int) (childWith + horizontalSpacing);
                // 并且高度累计增加
                height = (int) (height + (lineHeight + verticalSpacing));
                //新的一行以当前视图的高度开始
                lineHeight = childHeight;
            } else {
                //如果不超货父容器，就在横向累计增加
                lineWidth = (int) (lineWidth + childWith + horizontalSpacing);
                // Row height is the tallest footprint so far; a wrap resets it to the new child's
                // height.
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //为viewGroup处理最后一列
            if (i == childCount - 1) {
                // The final child closes the last row here: its trailing spacing is dropped and
                // the row joins the totals, because no later wrap will add it.
                lineWidth = (int) (lineWidth - horizontalSpacing);
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        //如果用户设置的是精确值，就使用
        selfWidth = selfWidthMode == MeasureSpec.EXACTLY ? selfWidth : width + getPaddingLeft() + getPaddingRight();
        // With AT_MOST or UNSPECIFIED the content size plus padding is reported as is, without
        // comparing it to the spec size.
        selfHeight = selfHeightMode == MeasureSpec.EXACTLY ? selfHeight : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(selfWidth, selfHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The row lists are rebuilt on every layout pass, so the reversal done for right alignment
        // never piles up across passes.
        lineViews.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();
        int selfWidth = getWidth();

        //这里把当前行的视图排入，并且计算当前行占的高度和宽度
        //Override自定义ViewGroup的时候，要在onMeasure()，onLayout()方法中同时重写手动设置宽高（通过View的setMeasuredDimension()）以及对其子View进行布局（通过View的layout()）
        int childCount = getChildCount();
        int specifiedChildWidth = 0;
        if (columnCount >= 1) {
            //计算当前指定列数下，各个子View预分配的宽度
            specifiedChildWidth = (int) ((getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - (columnCount - 1) * horizontalSpacing) / columnCount);
        }
        //用于计算当前行，每个View的实际宽度
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams margin = (MarginLayoutParams) c.getLayoutParams();
            // The same footprint rules as in onMeasure apply, so rows break at the same children
            // when the width matches the one measured.
            int childWidth = specifiedChildWidth == 0 ? c.getMeasuredWidth() + margin.leftMargin + margin.rightMargin : specifiedChildWidth;
            int childHeight = specifiedChildWidth == 0 ? c.getMeasuredHeight() + margin.topMargin + margin.bottomMargin : c.getMeasuredHeight();
            if (lineWidth + childWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {
                //换行
                //当前行的高度要额外加上间隙
                lineHeights.add((int) (lineHeight + verticalSpacing));
                //把当前行的视图添加到集合
                lineViews.add(currentLine);
                //当前行所有的视图的总宽度，已经多余的间隙了，需要剔掉
                lineWidths.add((int) (lineWidth - horizontalSpacing));
                //初始化
                currentLine = new ArrayList<>();
                lineWidth = 0;
                lineHeight = childHeight;
            }

            lineWidth = (int) (lineWidth + (childWidth + horizontalSpacing));
            //确定本次变化后，行的高度
            lineHeight = Math.max(lineHeight, childHeight);
            currentLine.add(c);
        }
        //把最后一行添加到集合，并记录对应信息
        lineHeights.add(lineHeight);
        lineWidths.add((int) (lineWidth - horizontalSpacing));
        lineViews.add(currentLine);

        //从左上开始，逐个对视图进行布局
        int left0 = getPaddingLeft();
        int top0 = getPaddingTop();
        int lineNumber = lineViews.size();
        for (int i = 0; i < lineNumber; i++) {
            //得到当前行的数据
            currentLine = lineViews.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);

            switch (gravity) {
                //靠左
                case -1:
                    left0 = getPaddingLeft();
                    break;
                case 0://位于水平方向的中心，在有一行的情况下，就是让child相对于同行的横向居中
                    // Example: width 500, no padding and a row width of 300 give a start of (500 -
                    // 300) / 2 = 100.
                    left0 = (selfWidth - getPaddingLeft() - getPaddingRight() - lineWidth) / 2 + getPaddingLeft();
                    break;
                //靠右
                case 1:
                    // The row ends at the right padding; width 500, right padding 10 and row width
                    // 300 give a start of 190.
                    left0 = selfWidth - lineWidth - getPaddingRight();
                    //倒序排列，使第一个视图位于最右侧
                    Collections.reverse(currentLine);
                    break;
                default:
                    break;
            }

            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);

                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // Without columns the child sits inside its left and top margins at its measured
                // size; with columns margins are ignored and the right edge comes from the slot
                // width.
                int cl = left0 + (columnCount < 1 ? lp.leftMargin : 0);
                int ct = top0 + (columnCount < 1 ? lp.topMargin : 0);
                int cr = cl + (columnCount < 1 ? child.getMeasuredWidth() : specifiedChildWidth);
                int cb = ct + child.getMeasuredHeight();
                child.layout(cl, ct, cr, cb);

                // The start advances by the same footprint used for wrapping plus
                // horizontalSpacing, so the positions add up to the stored row width.
                float childW = columnCount < 1 ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + horizontalSpacing : specifiedChildWidth + horizontalSpacing;
                left0 = (int) (left0 + childW);
            }

            // Every stored row height except the last already includes the gap below it.
            top0 += lineHeight;

        }
    }

    /**
     * Measure and layout cast each child's params to MarginLayoutParams, so these three overrides
     * supply that type for XML, default and converted params.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
