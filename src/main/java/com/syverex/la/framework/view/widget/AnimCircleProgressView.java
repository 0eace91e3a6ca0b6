package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.syverex.la.module.base.ModuleResources;

/**
 * Circle progress view whose drawn value counts up from 0 to targetProgress by 2 per frame.
 * targetText is the final label, and text is the label currently drawn.
 */
public class AnimCircleProgressView extends CircleProgressView {
    protected int targetProgress;
    protected String targetText;
    /**
     * True only when targetText parses as a number whose integer part equals targetProgress. Only
     * then does the label count along with the progress.
     */
    protected boolean isNumeric = false;
    protected int decimalDigits = 0;    // 小数位数

    public AnimCircleProgressView(Context context) {
        super(context);
    }

    public AnimCircleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AnimCircleProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void loadAttributes(Context context, AttributeSet attributeSet, int i) {
        super.loadAttributes(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                attributeSet, ModuleResources.styleable.CircleProgressView, i, ModuleResources.style.CircleProgressBar);
        this.targetProgress = obtainStyledAttributes.getInt(ModuleResources.styleable.CircleProgressView_progress, 0);
        this.targetText = obtainStyledAttributes.getString(ModuleResources.styleable.CircleProgressView_text);
        // The drawn value starts at 0, so the first draw animates up to targetProgress.
        this.progress = 0;
        // Order matters: syncTextWithProgress sets isNumeric, and computeDecimalDigits needs it
        // before trimming targetText.
        syncTextWithProgress();
        computeDecimalDigits();
        this.text = this.targetText;
        obtainStyledAttributes.recycle();
    }

    @Override
    protected void layoutText() {
        super.layoutText();
        float measureText;
        if (!TextUtils.isEmpty(this.targetText)) {
            this.textPaint.setTextSize(this.textSize);
            measureText = this.textPaint.measureText(this.targetText);
        } else {
            measureText = 0.0f;
        }
        // Centers the text using the width of the final label, so it does not shift while the
        // counting text is shorter.
        this.textPosition.x = (((float) getWidth()) - measureText) / 2.0f;
    }

    /**
     * Only the drawn value is reset; the next draw counts up to targetProgress again.
     */
    public void resetProgress() {
        this.progress = 0;
        postInvalidate();
    }

    @Override
    public void setText(String str) {
        if (!TextUtils.equals(this.targetText, str)) {
            this.targetText = str;
            syncTextWithProgress();
            computeDecimalDigits();
            this.text = this.targetText;
            requestLayout();
            invalidate();
        }
    }


    @Override
    public void setProgress(int i) {
        // Clamped to the range 0 to max; for example, 120 with max 100 becomes 100.
        int max = Math.max(0, Math.min(i, this.max));
        // An unchanged value neither re-syncs the text nor redraws.
        if (max != this.targetProgress) {
            this.targetProgress = max;
            syncTextWithProgress();
            computeDecimalDigits();
            if (this.progress > max) {
                this.progress = max;
                this.text = this.targetText;
            }
            postInvalidate();
        }
    }

    @Override
    protected void drawProgress(Canvas canvas) {
        super.drawProgress(canvas);
        if (this.progress < this.targetProgress) {
            // Within 2 of the target, the value snaps to it and shows the exact label. For
            // example, 97 with a target of 98 jumps straight to 98.
            if (this.progress + 2 >= this.targetProgress) {
                this.progress = this.targetProgress;
                this.text = this.targetText;
            } else {
                this.progress += 2;

                // Intermediate labels are the integer step padded to the target's number of
                // decimals; for example, 46 with two decimals shows 46.00.
                if (this.isNumeric) {
                    if (decimalDigits == 0) {
                        this.text = String.valueOf(this.progress);
                    } else if (decimalDigits == 1) {
                        this.text = String.valueOf(this.progress) + ".0";
                    } else {
                        this.text = String.valueOf(this.progress) + ".00";
                    }
                }
            }
            // Schedules the next frame until progress reaches targetProgress.
            postInvalidate();
        }
    }

    /**
     * 同步进度和进度提示文字
     */
    private void syncTextWithProgress() {
        double textDouble;
        // A null targetText also lands in the catch, because Double.parseDouble throws
        // NullPointerException for null.
        try {
            textDouble = Double.parseDouble(this.targetText);
        } catch (Exception e) {
            // 当无法转换成数字时，则表示进度为文字
            this.text = this.targetText;
            this.isNumeric = false;
            return;
        }

        // The cast truncates, so a text of 85.5 matches a progress of 85.
        if (this.targetProgress == (int) textDouble) {
            // 当文字转为double后正好是进度值，则进度值和文字数值一致，则此时以数值形式显示
            this.isNumeric = true;
        } else {
            this.text = this.targetText;
            this.isNumeric = false;
        }
    }

    // 计算小数位数
    private void computeDecimalDigits() {
        // Keeps at most two decimals by cutting, not rounding: 85.00 becomes 85, 85.50 becomes
        // 85.5, 85.567 becomes 85.56, and 85.0 becomes 85.
        if (this.isNumeric) {
            // split takes a regex, so the dot must be escaped.
            String[] strArr = this.targetText.split("\\.");
            if (strArr.length == 1) {
                decimalDigits = 0;
            } else {
                String digitStr = strArr[1];
                if (digitStr.length() > 1) {
                    decimalDigits = 2;
                    if (digitStr.charAt(0) == '0' && digitStr.charAt(1) == '0') {//当前两位是0，表示是整数
                        this.targetText = strArr[0];
                        decimalDigits = 0;
                    } else if (digitStr.charAt(0) != '0' && digitStr.charAt(1) == '0') {//表示小数点后一位
                        this.targetText = strArr[0] + "." + digitStr.charAt(0);
                        decimalDigits = 1;
                    } else if (digitStr.length() > 2) {
                        this.targetText = strArr[0] + "." + digitStr.substring(0, 2);
                    }
                } else {
                    decimalDigits = 1;
                    if (digitStr.length() == 1 && "0".equals(digitStr)) {////表示是整数
                        this.targetText = strArr[0];
                        decimalDigits = 0;
                    }
                }

            }


        }
    }
}
