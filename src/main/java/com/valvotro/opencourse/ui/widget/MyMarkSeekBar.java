/*
 * Seek bar that draws a marker bitmap at each percentage position given to addMark, measured
 * against the view width recorded in onSizeChanged. Marks build up across addMark calls until
 * clearMark empties them, and both methods redraw at once.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.valvotro.opencourse.R;

import java.util.ArrayList;

public class MyMarkSeekBar extends SeekBar {

    private Resources res;
    private Bitmap mPointBitMap;
    private int mBitWidth,mBitHeight;
    private ArrayList<Integer> mMarkList = new ArrayList<Integer>();
    private int mLeftX,mLefty,mWidth;

    public MyMarkSeekBar(Context context) {
        super(context);
        init();
    }

    public MyMarkSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyMarkSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        res = getResources();
        initBitMap();
    }

    private void initBitMap() {
        mPointBitMap = BitmapFactory.decodeResource(res, R.drawable.learning_test_watching_point);
        if (mPointBitMap != null) {
            mBitWidth = mPointBitMap.getWidth();
            mBitHeight = mPointBitMap.getHeight();
        } else {
            mBitWidth = 0;
            mBitHeight = 0;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (mMarkList.size() > 0) {
            int leftX = this.mLeftX;
            for (int i = 0; i < mMarkList.size(); i++) {
                // Each mark is a percentage of the full width: in a 600 px view, a mark of 25 is
                // drawn at x = 150 with its top at y = 0.
                float temp = (mWidth * mMarkList.get(i)) / 100.0f;
                canvas.drawBitmap(mPointBitMap, temp,0, null);
            }
        }
        // The markers are drawn before the bar itself, so the bar paints over them where they
        // overlap.
        super.onDraw(canvas);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change mWidth is 0, so every marker is drawn at x = 0.
        mWidth = w;
    }


    public void addMark(ArrayList<Integer> mList){
        mMarkList.addAll(mList);
        //重新绘制
        invalidate();
    }

    public void clearMark() {
        mMarkList.clear();
        invalidate();
    }


}
