/*
 * A circular record/playback button built from an inflated layout. The layout holds a score text,
 * a center icon and a progress bar, all drawn over a filled circle whose color comes from one
 * shared Paint. setMode is the single switch: it stops any running breathing animation, picks
 * which child is visible and sets the circle color. setScore stores the score and enters SCORE
 * mode. In PLAYING mode a repeating ValueAnimator steps the paint through breathingColors and
 * invalidates on each frame. Score colors come from mapping the score to a ScoreType through a
 * pluggable ScoreTypeGetter, then indexing bgColors and textColors by that type's ordinal.
 */
package com.syverex.la.framework.view.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syverex.la.module.base.ModuleResources;

import java.util.ArrayList;
import java.util.List;

public class RecordPlayView extends FrameLayout {
    public static final int white = Color.parseColor("#FFFFFF");
    /**
     * Holds color resource ids, not color values; each one is resolved with ContextCompat.getColor
     * when an animation frame is computed. initBreathingColors seeds three entries whose first and
     * last are the same resource, so each breathing cycle starts and ends on the same color.
     */
    private final List<Integer> breathingColors  = new ArrayList<>();
    /**
     * Color resource ids indexed by ScoreType ordinal. The list starts empty, so every score type
     * falls back to bgDefaultColor until setBgColors supplies entries.
     */
    private final List<Integer> bgColors  = new ArrayList<>();
    /**
     * Indexed the same way as bgColors but for the score text; any missing entry falls back to
     * white.
     */
    private final List<Integer> textColors  = new ArrayList<>();
    /**
     * The only paint behind the circle in dispatchDraw. setMode, updateScore and the breathing
     * listener all write its color, so whichever ran last decides what is drawn.
     */
    private final Paint paint  = new Paint();
    private ImageView centerImage;
    private TextView scoreView;
    private ProgressBar loadingBar;

    private int iconSize = 70;
    private int bgDefaultColor = Color.parseColor("#29305c");
    private int bgWaitingColor = Color.parseColor("#3329305c");
    private int waitingDrawable = ModuleResources.drawable.ic_fun_asr_play_default_cyan;
    private int playingDrawable = ModuleResources.drawable.ic_fun_asr_pause_cyan;

    private int score;
    /**
     * Duration in milliseconds of one pass through breathingColors. It is read only when the
     * animator is created, so a change applies from the next time PLAYING is entered.
     */
    private int animPeriod = 2000;//呼吸周期
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Non-null only while breathing; startBreathing checks for null so it never starts a second
     * animator.
     */
    private ValueAnimator breathingAnimator = null;
    private RecordMode mode = RecordMode.WAITING;

    private ScoreTypeGetter scoreTypeGetter = new DefaultScoreTypeGetter();


    public RecordPlayView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public RecordPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RecordPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecordPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Inflates the child layout into this view, then applies XML attributes only when an attribute
     * set is given. A view created from code therefore keeps the field defaults, and its icon
     * keeps the size from the layout. Here the color attributes are read as color values, unlike
     * the resource-id lists.
     */
    private void initView(Context context,AttributeSet attributeSet){
        LayoutInflater.from(context).inflate(ModuleResources.layout.view_record_play, this, true);
        scoreView = (TextView) findViewById(ModuleResources.id.record_play_score_tv);
        centerImage = (ImageView) findViewById(ModuleResources.id.record_play_center_img);
        loadingBar = (ProgressBar) findViewById(ModuleResources.id.record_play_loading_progressbar);

        initBreathingColors();

        if(attributeSet != null){
            TypedArray t = context.obtainStyledAttributes(attributeSet, ModuleResources.styleable.RecordPlayView);
            bgDefaultColor = t.getColor(ModuleResources.styleable.RecordPlayView_rpBgDefault, Color.parseColor("#29305c"));
            bgWaitingColor = t.getColor(ModuleResources.styleable.RecordPlayView_rpBgWaiting, Color.parseColor("#3329305c"));
            waitingDrawable = t.getResourceId(ModuleResources.styleable.RecordPlayView_rpWaitingDrawable, ModuleResources.drawable.ic_fun_asr_play_default_cyan);
            playingDrawable = t.getResourceId(ModuleResources.styleable.RecordPlayView_rpPlayingDrawable, ModuleResources.drawable.ic_fun_asr_pause_cyan);

            iconSize = t.getDimensionPixelSize(ModuleResources.styleable.RecordPlayView_rpIconMeasure, iconSize);
            // The icon size is written into the center image's layout params, which are cast to
            // FrameLayout.LayoutParams as the inflated layout provides them.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) centerImage.getLayoutParams();
            layoutParams.width = iconSize;
            layoutParams.height = iconSize;
            centerImage.setLayoutParams(layoutParams);

            t.recycle();
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgWaitingColor);
    }

    private void initBreathingColors(){
        breathingColors.add(ModuleResources.color.color_29305c);
        breathingColors.add(ModuleResources.color.color_37417A);
        breathingColors.add(ModuleResources.color.color_29305c);
    }

    /**
     * Ends the infinitely repeating animator so it stops changing the paint and invalidating once
     * the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopBreathing();
    }

    /**
     * The circle is drawn before super.dispatchDraw so the children paint on top of it. Its radius
     * is half the smaller measured side: 120 by 100 gives a radius of 50 centered at (60, 50).
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2, paint);
        super.dispatchDraw(canvas);
    }

    public void setScoreTypeGetter(ScoreTypeGetter scoreTypeGetter) {
        this.scoreTypeGetter = scoreTypeGetter;
    }

    /**
     * A null or empty list is ignored and the previous colors stay. Otherwise the entries are
     * copied into the view's own list and must be color resource ids. They take effect the next
     * time updateScore runs.
     */
    public void setBgColors(List<Integer> bgColors) {
        if(bgColors == null || bgColors.isEmpty()){
            return;
        }else {
            this.bgColors.clear();
            this.bgColors.addAll(bgColors);
        }
    }

    public void setTextColors(List<Integer> textColors) {
        if(textColors == null || textColors.isEmpty()){
            return;
        }else {
            this.textColors.clear();
            this.textColors.addAll(textColors);
        }
    }

    /**
     * Follows the same null/empty rule as setBgColors. The animator's value range is fixed from
     * the list size at the moment it starts.
     */
    public void setBreathingColors(List<Integer> breathingColors) {
        if(breathingColors == null || breathingColors.isEmpty()){
            return;
        }else {
            this.breathingColors.clear();
            this.breathingColors.addAll(breathingColors);
        }
    }

    public void setAnimPeriod(int animPeriod) {
        this.animPeriod = animPeriod;
    }

    /**
     * paint 颜色是一个呼吸过程
     */
    private void startBreathing(){
        // The animator counts integer steps, ten for each gap between adjacent colors: with three
        // colors it runs 0 to 19, linearly, and restarts every animPeriod.
        if(breathingAnimator == null && breathingColors.size() > 0){
            //距离paint颜色的放大10倍
            breathingAnimator = ValueAnimator.ofInt(0, (breathingColors.size() - 1) * 10 - 1);
            breathingAnimator.setDuration(animPeriod);
            breathingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            breathingAnimator.setRepeatMode(ValueAnimator.RESTART);
            breathingAnimator.setInterpolator(new LinearInterpolator());
            breathingAnimator.addUpdateListener(updateListener);
            breathingAnimator.start();
        }
    }
    /**
     * end() stops the animation, and clearing the field lets the next startBreathing build a fresh
     * animator with the current period and colors.
     */
    private void stopBreathing(){
        if(breathingAnimator != null){
            breathingAnimator.end();
            breathingAnimator = null;
        }
    }

    /**
     * Splits the animated value into a color index and a tenth-step fraction. For example, v = 13
     * gives i = 1 and k = 3, a blend 30% of the way from color 1 to color 2. The second index is
     * clamped to the last entry.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener = (ValueAnimator valueAnimator)->{
        int v = (Integer) valueAnimator.getAnimatedValue();
        int k = v % 10;
        int i = v / 10;
        int color0 = ContextCompat.getColor(getContext(), breathingColors.get(i));
        int color1 = ContextCompat.getColor(getContext(), breathingColors.get(Math.min(i + 1, breathingColors.size() - 1)));
        paint.setColor((int) argbEvaluator.evaluate(k / 10.0f, color0, color1));
        invalidate();
    };

    /**
     * The score is stored first because setMode(SCORE) reads it through updateScore.
     */
    public  void setScore(int score) {
        this.score = score;
        setMode(RecordMode.SCORE);
    }

    /**
     * Stopping the breathing animator comes first in every mode, so an earlier PLAYING animation
     * cannot overwrite the color set below. Each branch leaves exactly one of the three children
     * visible. ERROR uses a fixed icon and color instead of the configurable ones.
     */
    public void setMode(RecordMode recordMode){
        mode = recordMode;
        stopBreathing();

        switch (mode){
            case WAITING:
                loadingBar.setVisibility(View.GONE);
                scoreView.setVisibility(View.GONE);
                centerImage.setVisibility(View.VISIBLE);
                centerImage.setImageResource(waitingDrawable);
                paint.setColor(bgWaitingColor);
                break;
            case PLAYING:
                loadingBar.setVisibility(View.GONE);
                scoreView.setVisibility(View.GONE);
                centerImage.setVisibility(View.VISIBLE);
                centerImage.setImageResource(playingDrawable);
                // The default color is set before breathing starts, so the circle has a color
                // until the first animation frame arrives.
                paint.setColor(bgDefaultColor);
                startBreathing();
                break;
            case SCORE:
                loadingBar.setVisibility(View.GONE);
                scoreView.setVisibility(View.VISIBLE);
                centerImage.setVisibility(View.GONE);
                updateScore();
                break;
            case LOADING:
                loadingBar.setVisibility(View.VISIBLE);
                scoreView.setVisibility(View.GONE);
                centerImage.setVisibility(View.GONE);
                paint.setColor(bgDefaultColor);
                break;
            case ERROR:
                loadingBar.setVisibility(View.GONE);
                scoreView.setVisibility(View.GONE);
                centerImage.setVisibility(View.VISIBLE);
                centerImage.setImageResource(ModuleResources.drawable.ic_cannot_recognize);
                paint.setColor(Color.parseColor("#ea7070"));
                break;
        }
    }

    /**
     * With the default getter, a score of 75 maps to SCORE_MID, ordinal 1. The circle then uses
     * bgColors[1] and the text uses textColors[1] when each list has at least two entries,
     * otherwise bgDefaultColor and white.
     */
    private void updateScore() {
        scoreView.setText(score+"");
        ScoreType scoreType = scoreTypeGetter.getScoreType(score);
        if(scoreType.ordinal() < bgColors.size()){
            paint.setColor(ContextCompat.getColor(getContext(), bgColors.get(scoreType.ordinal())));
        }else {
            paint.setColor(bgDefaultColor);
        }

        if(scoreType.ordinal() < textColors.size()){
            scoreView.setTextColor(ContextCompat.getColor(getContext(), textColors.get(scoreType.ordinal())));
        }else {
            scoreView.setTextColor(white);
        }
    }

    public enum RecordMode{
        WAITING, SCORE, LOADING, PLAYING, ERROR
    }

    /**
     * Declaration order matters, because the ordinal is the index into bgColors and textColors.
     */
    public enum ScoreType{
        SCORE_HIGH, SCORE_MID, SCORE_LOW
    }

    public interface ScoreTypeGetter{
        ScoreType getScoreType(int score);
    }

    /**
     * Scores of 80 and above are high, 70 to 79 are mid, and anything lower, including negatives,
     * is low.
     */
    private class DefaultScoreTypeGetter implements ScoreTypeGetter{
        @Override public ScoreType getScoreType(int score) {
            if(score >= 80){
                return ScoreType.SCORE_HIGH;
            }else if(score >= 70){
                return ScoreType.SCORE_MID;
            }else {
                return ScoreType.SCORE_LOW;
            }
        }
    }
}
