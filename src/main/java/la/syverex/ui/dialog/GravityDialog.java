package la.syverex.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import java.io.Serializable;

/**
 * The same window setup as {@link com.valvotro.opencourse.ui.widget.GravityDialog}, with back-key
 * cancel and outside-touch cancel set apart, and a Builder for the dialog fragments of this
 * package.
 */
public class GravityDialog extends com.valvotro.opencourse.ui.widget.GravityDialog {

    public GravityDialog(Context context, View contentView, int gravity, int animId, float dim,
                         int width, int height, boolean cancelable, boolean cancelOnTouchOutside) {
        super(context, contentView, gravity, animId, dim, width, height, cancelOnTouchOutside);
        setCancelable(cancelable);
    }

    /**
     * Settings of a GravityDialog. The fragments keep their Builder in their arguments, so it is
     * Serializable; the view is transient and set again on every onCreateDialog.
     */
    @SuppressWarnings("unchecked")
    public static class BaseBuilder<T extends BaseBuilder<T>> implements Serializable {

        protected transient View dialogView;
        protected int gravity = Gravity.CENTER;
        protected int animation;
        /**
         * 0.6 is the platform's default dim; a negative value turns dimming off.
         */
        protected float dimAmount = 0.6f;
        /**
         * Integer.MIN_VALUE keeps the window's own width or height.
         */
        protected int layoutWidth = Integer.MIN_VALUE;
        protected int layoutHeight = Integer.MIN_VALUE;
        protected boolean cancelable = true;
        protected boolean cancelOnTouchOutside;

        public T dialogView(View dialogView) {
            this.dialogView = dialogView;
            return (T) this;
        }

        public T gravity(int gravity) {
            this.gravity = gravity;
            return (T) this;
        }

        public T animation(int animation) {
            this.animation = animation;
            return (T) this;
        }

        public T dimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return (T) this;
        }

        public T layoutWidth(int layoutWidth) {
            this.layoutWidth = layoutWidth;
            return (T) this;
        }

        public T layoutHeight(int layoutHeight) {
            this.layoutHeight = layoutHeight;
            return (T) this;
        }

        public T cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (T) this;
        }

        public T cancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return (T) this;
        }

        public GravityDialog build(Context context) {
            return new GravityDialog(context, dialogView, gravity, animation, dimAmount,
                    layoutWidth, layoutHeight, cancelable, cancelOnTouchOutside);
        }
    }

    public static class Builder extends BaseBuilder<Builder> {
    }
}
