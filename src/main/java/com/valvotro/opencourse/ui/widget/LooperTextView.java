/*
 * Shows a looping tip line by swapping two stacked TextViews, each with an icon and a name from
 * the setInUserList list followed by TIP_PREFIX. A switch fills the hidden view with the next
 * name, slides the shown view up and out, slides the filled view up from below, and hides the view
 * that left once the incoming animation ends. curTipIndex ties these steps together: getNextTip
 * reads and advances it, and its parity decides which view gets text, which one leaves and which
 * one is hidden. setInUserList starts the cycle, and next advances it at most once per second.
 */
package com.valvotro.opencourse.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;

import java.util.List;

/**
 * 只做了两段文字切换，如要实现多余两段，可以扩展该类。
 */
public class LooperTextView extends FrameLayout {

    private static final int DEFAULT_TEXT_SIZE = 17;
    private static final String DEFAULT_TEXT_COLOR = "#6eb92b";

    private static final String TIP_PREFIX = "进入课堂 ";

    private static final int ANIM_DURATION = 500;
    /**
     * Start offset for both animations, so each switch begins 1000 ms after it is triggered and
     * ends 500 ms later.
     */
    private static final int ANIM_DELAYED_MILLIONS = 1000;

    private Drawable icon_pic;//图标
    private TextView tv_tip_in;
    private TextView tv_tip_out;

    private Animation anim_out;
    private Animation anim_in;

    private List<String> inUserList;

    /**
     * Time of the last switch accepted by next; it starts at 0, so the first call always gets
     * through.
     */
    private long lastTimeMillis;
    /**
     * Only setInUserList resets this; getNextTip takes it modulo the list size.
     */
    private int curTipIndex = 0;

    public LooperTextView(Context context) {
        super(context);
        initTipFrame();
        initAnimation();
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTipFrame();
        initAnimation();
    }

    public LooperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTipFrame();
        initAnimation();
    }

    private void initTipFrame() {
        icon_pic = loadDrawable(R.drawable.level_1);
        tv_tip_out = newTextView();
        tv_tip_in = newTextView();
        addView(tv_tip_in);
        addView(tv_tip_out);
    }

    private TextView newTextView(){
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        tv.setCompoundDrawablePadding(10);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,DEFAULT_TEXT_SIZE);
        return tv;
    }

    private Drawable loadDrawable(int resId) {
        Resources res = getResources();
        Drawable drawable = res.getDrawable(resId);
        // setCompoundDrawables uses the drawable's own bounds, so without them the icon would take
        // no space and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private void initAnimation() {
        // Offsets are fractions of the view's own height: outgoing text moves from its place to
        // one height above, and incoming text moves from one height below into place.
        anim_out = newAnimation(0.0f, -1.0f);
        anim_in = newAnimation(1.0f, 0.0f);
        // For the list [A, B, C], setInUserList leaves curTipIndex at 2 once B has slid in; 2 is
        // even and the list is not empty, so tv_tip_out, which slid away, is hidden.
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // curTipIndex has already been advanced by the updateTip call that started this
                // switch, unless the list was empty, in which case its parity is read the other way.
                if ((curTipIndex % 2 == 0) != isListEmpty(inUserList)) {
                    tv_tip_out.setVisibility(View.GONE);
                } else {
                    tv_tip_in.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private Animation newAnimation(float fromY, float toY) {
        // 创建一个类型为RELATIVE_TO_SELF ,X轴从0到0，Y轴从fromY到toY的相对移动动画
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        // 设置动画的持续时间：ANIM_DURATION
        anim.setDuration(ANIM_DURATION);
        // 动画延时播放的时长：ANIM_DELAYED_MILLIONS
        anim.setStartOffset(ANIM_DELAYED_MILLIONS);
        // 设置插补器为减速插补器
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }

    /**
     * 检查时间间隔后更新并播放动画
     */
    private void updateTipAndPlayAnimationWithCheck() {
        //检查时间间隙
        long cur = System.currentTimeMillis();
        // Calls within 1000 ms of the last accepted one are dropped without changing the text or
        // the index.
        if(cur - lastTimeMillis < 1000){
            return;
        }
        lastTimeMillis = System.currentTimeMillis();
        updateTipAndPlayAnimation();
    }

    /**
     * 更新并播放动画
     */
    private void updateTipAndPlayAnimation() {
        // 根据当前索引交替切换两个TextView
        if (curTipIndex % 2 == 0) {
            // Even index: tv_tip_out takes the next name and is made visible before it slides in,
            // while tv_tip_in slides out; the odd branch swaps these roles.
            updateTip(tv_tip_out);
            // 开始播放动画
            tv_tip_in.startAnimation(anim_out);
            // 设置消息可见
            tv_tip_out.setVisibility(View.VISIBLE);
            tv_tip_out.startAnimation(anim_in);
        } else {
            updateTip(tv_tip_in);
            tv_tip_out.startAnimation(anim_out);
            tv_tip_in.setVisibility(View.VISIBLE);
            tv_tip_in.startAnimation(anim_in);
        }
    }

    private void updateTip(TextView tv) {
        tv.setCompoundDrawables(icon_pic, null, null, null);
        String name = getNextTip();
        // With a null or empty list no name is taken, curTipIndex stays the same and the old text
        // remains, though the icon is still set.
        if (!TextUtils.isEmpty(name)) {
            tv.setText(name + TIP_PREFIX);
        }
    }

    private String getNextTip() {
        if (isListEmpty(inUserList)) {
            return null;
        }
        // The current index picks the name and is then advanced; for three names, indexes 0, 1, 2,
        // 3 give A, B, C, A.
        return inUserList.get(curTipIndex ++ % inUserList.size());
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public void setInUserList(List<String> list){
        this.inUserList = list;
        curTipIndex = 0;
        // Fills tv_tip_out first with the name at index 0, so the switch that follows, now at
        // index 1, fills tv_tip_in and slides it in.
        updateTip(tv_tip_out);
        updateTipAndPlayAnimation();
    }

    /**
     * 播放下一个文字
     */
    public void next(){
        updateTipAndPlayAnimationWithCheck();
    }

}
