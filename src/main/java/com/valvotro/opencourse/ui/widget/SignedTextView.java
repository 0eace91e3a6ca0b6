/*
 * Custom view that paints a row of labels over a white background, each centred on its own x
 * coordinate, with an optional gem bitmap to the left of each label. Callers set the list, bitmap,
 * highlight index and colour, and the view draws everything in onDraw; entries up to index use the
 * color_4a90e2 resource and the rest use mColor.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.utils.Utils;

import java.util.List;

//每日在线的格子
public class SignedTextView extends View {
    private List<SignString> mTextList;
    private Paint mPaint;

    private Bitmap mGemBitmap;

    //已经签过到的格子下标
    private int index;
    //未签到的文字颜色
    private int mColor = Color.BLACK;//默认黑色

    public SignedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setTextList(List<SignString> list) {
        mTextList = list;
    }

    public void setGemBitmap(Bitmap bm) {
        mGemBitmap = bm;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTextColor(int color) {
        mColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTextList == null) {
            return;
        }

        mPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);

        mPaint.setTextSize(Utils.dip2px(getContext(), 12.0F));
        // The baseline sits 5 px below the vertical centre, roughly centring the 12dp text.
        int y = getHeight() / 2 + 5;
        int i = 0;

        for (SignString ss : mTextList) {
            int textWidth = (int) mPaint.measureText(ss.text);

            float x = ss.x - (textWidth >> 1);
            // If the centred label would overrun the right edge, it shifts left by another half
            // width: with width 300, ss.x 290 and textWidth 40, x is 270, the right edge 310
            // exceeds 300, so x becomes 250.
            if (((int) ss.x - (textWidth >> 1) + textWidth) > getWidth()) {
                x = x - (textWidth >> 1);
            }

            // i is compared before it is incremented, and index defaults to 0, so the first entry
            // is highlighted unless index is set below 0.
            if (i++ <= index) {
                mPaint.setColor(getResources().getColor(R.color.color_4a90e2));
            } else {
                mPaint.setColor(mColor);
            }

            if (mGemBitmap != null) {
                // The gem's right edge touches the label's left edge, at the top of the view.
                canvas.drawBitmap(mGemBitmap, x - mGemBitmap.getWidth(), 0, null);
            }
            canvas.drawText(ss.text, x, y, mPaint);
        }
    }
}
