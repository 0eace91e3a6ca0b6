/*
 * A text view drawn as a button: it builds its background drawable and text ColorStateList from
 * styled attributes and setter values. refreshBackground rebuilds both, and it runs on attach to a
 * window, on setEnabled and on postInvalidate. The plain setters only store fields, so their
 * changes appear at the next of those calls. The background is a disabled shape, a RippleDrawable,
 * or a pressed/focused StateListDrawable, depending on state and API level. Pressed and focused
 * fills with no explicit color come from adjustColor, which lightens the default color or, if any
 * channel would pass 255, darkens it.
 */
package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.syverex.la.framework.R;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.kernal.util.number.NumberFormatUtils;

public class KklButton extends AppCompatTextView {

    /**
     * Kept so that resolveColor works during construction, when readAttributes calls it.
     */
    private Context      context;
    private int          strokeWidth;
    private int          strokeColor;
    private int          defaultBgColor;
    private int          pressedBgColor;
    private int          disEnableBgColor;
    private int          disabledTextColor;
    private boolean      ripple;
    private float        roundRadius;
    private float        topLeftRadius;
    private float        topRightRadius;
    private float        bottomLeftRadius;
    private float        bottomRightRadius;
    private boolean      independentRadius;
    private int          selectStrokeColor;
    private float        pressedAlpha;
    private int          enabledTextColor;
    private int          selectTextColor;

    public KklButton(Context context) {
        this(context, null, R.attr.kklButtonDefaultStyle);
    }

    public KklButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.kklButtonDefaultStyle);
    }

    /**
     * The super constructor runs first and applies any textColor, which readAttributes then reads
     * through getCurrentTextColor to seed enabledTextColor.
     */
    public KklButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setGravity(Gravity.CENTER);
        readAttributes(attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The background is first built here, not in the constructor, so setters called between
        // construction and attach are already included.
        refreshBackground();
    }

    /**
     * Builds a new drawable on every call. The text colors are replaced here too, so
     * setEnabledTextColor and setSelectTextColor only show after this runs.
     */
    private void refreshBackground() {
        Drawable drawable = getColorDrawable();
        if (drawable != null) {
            setBackgroundDrawable(drawable);
        }
        setTextColor(getTextColorList());
    }

    /**
     * ColorStateList uses the first state set that matches, so order matters. Pressed+enabled or
     * enabled+focused gives selectTextColor; enabled alone gives enabledTextColor; disabled but
     * focused gives selectTextColor; disabled in a focused window gives disabledTextColor;
     * anything else falls to the empty set and enabledTextColor.
     */
    private ColorStateList getTextColorList() {
        int[] colors = new int[]{selectTextColor, selectTextColor, enabledTextColor,
                selectTextColor, disabledTextColor, enabledTextColor};
        int[][] states = new int[][]{
                {android.R.attr.state_pressed, android.R.attr.state_enabled},
                {android.R.attr.state_enabled, android.R.attr.state_focused},
                {android.R.attr.state_enabled},
                {android.R.attr.state_focused},
                {android.R.attr.state_window_focused},
                {}
        };
        return new ColorStateList(states, colors);
    }

    @Override public void postInvalidate() {
        refreshBackground();
        super.postInvalidate();
    }

    /**
     * Styled lookups use defStyleAttr, kklButtonDefaultStyle from the constructors, as the default
     * style. Missing attributes fall back to the literals here: a 50dp roundRadius converted to
     * pixels, 0.2 for pressedAlpha (read from the parameter attribute), ripple on, and colors
     * resolved from R.color.
     */
    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.KklButton, defStyleAttr, 0);
        strokeWidth = a.getDimensionPixelOffset(R.styleable.KklButton_strokeWidth,
                                                0);
        strokeColor = a.getColor(R.styleable.KklButton_strokeColor, 0);
        selectStrokeColor = a.getColor(R.styleable.KklButton_selectStrokeColor, 0);
        defaultBgColor = a.getColor(R.styleable.KklButton_defaultBgColor, resolveColor(R.color.color1));
        pressedAlpha = a.getFloat(R.styleable.KklButton_parameter,0.2f);
        pressedBgColor = a.getColor(R.styleable.KklButton_pressedBgColor, 0);
        disabledTextColor = a.getColor(R.styleable.KklButton_disabledTextColor, resolveColor(R.color.color8));
        disEnableBgColor = a.getColor(R.styleable.KklButton_disEnableBgColor, resolveColor(R.color.color9));
        independentRadius =
                a.getBoolean(R.styleable.KklButton_independentRadius, false);
        roundRadius =
                a.getDimensionPixelOffset(R.styleable.KklButton_roundRadius, DisplayUtil.dpToPx(getContext(), 50.0f));
        topLeftRadius =
                a.getDimensionPixelOffset(R.styleable.KklButton_topLeftRadius, 0);
        topRightRadius =
                a.getDimensionPixelOffset(R.styleable.KklButton_topRightRadius, 0);
        bottomLeftRadius =
                a.getDimensionPixelOffset(R.styleable.KklButton_bottomLeftRadius, 0);
        bottomRightRadius =
                a.getDimensionPixelOffset(R.styleable.KklButton_bottomRightRadius, 0);
        ripple = a.getBoolean(R.styleable.KklButton_isRipple, true);
        // A current text color of 0 is treated as unset and replaced by color6. selectTextColor
        // then defaults to the enabled color, so without that attribute pressed text does not
        // change color.
        enabledTextColor = getCurrentTextColor() == 0 ? resolveColor(R.color.color6)
                : getCurrentTextColor();
        selectTextColor = a.getColor(R.styleable.KklButton_selectTextColor, enabledTextColor);
        a.recycle();
    }

    /**
     * Rebuilds immediately so the disabled background and text appear without waiting for another
     * trigger.
     */
    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshBackground();
    }

    private Drawable getColorDrawable() {
        Drawable drawable;
        // Disabled uses state 0.2, so createBackground fills with disEnableBgColor, or with the
        // default color adjusted by 0.2 if disEnableBgColor is 0.
        if (!isEnabled()) {
            drawable = createBackground(disEnableBgColor, 0.2);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                && ripple) {
            ColorStateList colorList = ColorStateList.valueOf(pressedBgColor);
            // The ripple uses pressedBgColor, draws over the normal (state 0) background, and is
            // masked by getShape so it stays inside the rounded outline.
            drawable = new RippleDrawable(colorList, createBackground(0, 0), getShape());
        } else {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // Pressed comes before focused because a StateListDrawable takes the first matching
            // entry. Focused uses twice the factor, e.g. 0.2 becomes 0.4. The empty state list
            // catches everything else.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                                       createBackground(pressedBgColor, pressedAlpha));
            stateListDrawable.addState(new int[]{android.R.attr.state_focused},
                                       createBackground(pressedBgColor,pressedAlpha*2));
            stateListDrawable.addState(new int[]{}, createBackground(0, 0));
            drawable = stateListDrawable;
        }

        return drawable;
    }

    /**
     * state selects the branch: 0 builds the normal look, and any other value builds a highlighted
     * look in which state is the adjustColor factor when no explicit color is given.
     */
    private Drawable createBackground(int color, double state) {
        GradientDrawable drawable = new GradientDrawable();
        if(NumberFormatUtils.isZero(state)){
            if(strokeWidth != 0) {
                drawable.setStroke(strokeWidth, strokeColor == 0 ? Color.TRANSPARENT : strokeColor);
            }
            // With defaultBgColor 0 no color is set, so the normal background has no fill, only
            // the optional stroke and corners.
            if(defaultBgColor != 0){
                drawable.setColor(defaultBgColor);
            }
        }else{
            if(strokeWidth != 0) {
                // The highlighted stroke uses selectStrokeColor, falls back to strokeColor when
                // that is 0, and uses transparent when both are 0.
                drawable.setStroke(strokeWidth, selectStrokeColor == 0 ? strokeColor == 0 ? Color.TRANSPARENT : strokeColor
                        : selectStrokeColor);
            }
            if(color != 0){
                drawable.setColor(color);
            }else{
                // For example, with default 0xFF808080 and state 0.2, every channel 128 becomes
                // 153 (lightened). A white default, 255 per channel, cannot lighten, so it darkens
                // to 204.
                drawable.setColor(adjustColor(defaultBgColor, state));
            }
        }

        // With independentRadius set but all four radii zero, no radius is applied and the corners
        // stay square. The array holds x,y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners.
        if (!independentRadius) {
            drawable.setCornerRadius(roundRadius);
        } else {
            if (!NumberFormatUtils.isZero(topLeftRadius)
                    || !NumberFormatUtils.isZero(topRightRadius)
                    || !NumberFormatUtils.isZero(bottomRightRadius)
                    || !NumberFormatUtils.isZero(bottomLeftRadius)) {
                drawable.setCornerRadii(
                        new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                                bottomRightRadius, bottomRightRadius, bottomLeftRadius,
                                bottomLeftRadius});
            }
        }
        return drawable;
    }

    private Drawable getShape() {
        // The shape reads the view's current width, height and radius fields at every draw, so
        // radius setters change the ripple mask on the next draw without a rebuild. Its corner
        // rules match createBackground.
        return new ShapeDrawable(new RectShape() {
            @Override public void draw(Canvas canvas, Paint paint) {
                float width = getWidth();
                float height = getHeight();
                RectF r = new RectF(0, 0, width, height);
                if (!independentRadius) {
                    canvas.drawRoundRect(r, roundRadius, roundRadius, paint);
                } else {
                    if (NumberFormatUtils.isZero(topLeftRadius)
                            && NumberFormatUtils.isZero(topRightRadius)
                            && NumberFormatUtils.isZero(bottomRightRadius)
                            && NumberFormatUtils.isZero(bottomLeftRadius)) {
                        canvas.drawRect(r, paint);
                    } else {
                        Path path = new Path();
                        path.addRoundRect(r, new float[]{topLeftRadius, topLeftRadius, topRightRadius,
                                topRightRadius, bottomRightRadius, bottomRightRadius,
                                bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
                        canvas.drawPath(path, paint);
                    }
                }
            }
        });
    }

    /**
     * Scales a channel toward 0 and truncates, e.g. 200 with 0.2 gives 160; the result is never
     * below 0.
     */
    private int darkenChannel(int value, double dialect) {
        return (int) Math.max(value - value * dialect, 0d);
    }

    private int darkenColor(int color, double dialect) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        red = darkenChannel(red, dialect);
        green = darkenChannel(green, dialect);
        blue = darkenChannel(blue, dialect);

        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /**
     * Scales a channel up and truncates, e.g. 100 with 0.2 gives 120; the result is capped at 255.
     */
    private int lightenChannel(int value, double dialect) {
        return (int) Math.min(value + value * dialect, 255d);
    }

    private int lightenColor(int color, double dialect) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        red = lightenChannel(red, dialect);
        green = lightenChannel(green, dialect);
        blue = lightenChannel(blue, dialect);

        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /**
     * True only if all three channels stay strictly below 255 after lightening. Alpha is not
     * checked, and both lighten and darken keep it unchanged.
     */
    private boolean canLighten(int color, double dialect) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        return red + red * dialect < 255d
                && green + green * dialect < 255d
                && blue + blue * dialect < 255d;
    }

    /**
     * The factor is clamped to [0,1]. A focused factor of pressedAlpha*2, for example 0.6*2=1.2,
     * becomes 1, which doubles every channel if all stay below 255 and otherwise darkens the color
     * to black.
     */
    private int adjustColor(int color, double dialect) {
        if (dialect < 0) {
            dialect = 0;
        } else if (dialect > 1) {
            dialect = 1;
        }
        return canLighten(color, dialect) ? lightenColor(color, dialect)
                : darkenColor(color, dialect);
    }

    /**
     * Like the setters below, this only stores the value; it shows at the next attach, setEnabled
     * or postInvalidate.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * String overloads go through parseColorSafe, so null, empty or unparsable input stores 0,
     * which the drawing code treats as unset.
     */
    public void setStrokeColor(String strokeColor) {
        this.strokeColor = parseColorSafe(strokeColor);
    }


    public void setSelectStrokeColor(@ColorInt int selectStrokeColor) {
        this.selectStrokeColor = selectStrokeColor;
    }

    public void setSelectStrokeColor(String selectStrokeColor) {
        this.selectStrokeColor = parseColorSafe(selectStrokeColor);
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setEnabledTextColor(int enabledTextColor) {
        this.enabledTextColor = enabledTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setDefaultColor(@ColorInt int defaultColor) {
        this.defaultBgColor = defaultColor;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultBgColor = parseColorSafe(defaultColor);
    }

    public void setPressedBgColor(@ColorInt int pressedBgColor) {
        this.pressedBgColor = pressedBgColor;
    }

    public void setPressedColor(String pressedColor) {
        this.pressedBgColor = parseColorSafe(pressedColor);
    }

    public void setRipple(boolean ripple) {
        this.ripple = ripple;
    }

    /**
     * Sets the pressed factor that is read from the parameter attribute; the focused factor is
     * always twice this.
     */
    public void setParameter(float parameter) {
        this.pressedAlpha = parameter;
    }

    public void setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public void setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
    }

    public void setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public void setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }

    public void setDisEnableBgColor(@ColorInt int disEnableBgColor) {
        this.disEnableBgColor = disEnableBgColor;
    }

    public void setDisEnableColor(String disEnableBgColor) {
        this.disEnableBgColor = parseColorSafe(disEnableBgColor);
    }

    public void setDisabledTextColor(@ColorInt int disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
    }

    public void setDisabledTextColor(String disabledTextColor) {
        this.disabledTextColor = parseColorSafe(disabledTextColor);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for unknown strings. The exception is
     * caught and printed, and 0 is returned, the same value as for empty input.
     */
    private int parseColorSafe(String color){
        int colorValue = 0;
        if(!TextUtils.isEmpty(color)){
            try {
                colorValue = Color.parseColor(color);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return colorValue;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it against the stored context.
     */
    public int resolveColor(int color) {
        return ContextCompat.getColor(context, color);
    }
}
