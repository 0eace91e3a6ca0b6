/*
 * Supplies SmartRefreshLayout with a default footer: a centred TextView of 13 sp text that moves
 * with the content. onStateChanged switches its text between a pull prompt and a release prompt.
 * onStartAnimator shows a loading text, and onFinish shows success or failure text, then asks for
 * a 300 ms pause. Colours come from the second primary colour, if one is given.
 */
package la.syverex.ui.pullrefresh.smart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Makes the default load-more footer: one line of text that follows the pull.
 */
public class SmartFooterCreator implements DefaultRefreshFooterCreator {

    @NonNull
    @Override
    public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
        // A new footer is made for each layout that asks, so footers never share text state.
        return new TextFooter(context);
    }

    private static class TextFooter extends TextView implements RefreshFooter {

        TextFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // 16 dp in pixels for this screen; at a density of 2.0 that gives 32 px above and
            // below the text.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            setPadding(0, padding, 0, padding);
            // Starts with the same text that onStateChanged sets for PullUpToLoad.
            setText("上拉加载更多");
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public SpinnerStyle getSpinnerStyle() {
            // Translate makes the footer move in with the content rather than stay fixed behind
            // it.
            return SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(int... colors) {
            // Only the second colour is used, as the text colour; with fewer than two colours the
            // current text colour stays.
            if (colors.length > 1) {
                setTextColor(colors[1]);
            }
        }

        @Override
        public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        }

        @Override
        public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
            setText("正在加载...");
        }

        @Override
        public int onFinish(RefreshLayout refreshLayout, boolean success) {
            // The returned 300 is the milliseconds the layout waits, with the result text shown,
            // before closing the footer.
            setText(success ? "加载完成" : "加载失败");
            return 300;
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            // Only these two states change the text; every other state leaves the last text in
            // place.
            if (newState == RefreshState.PullUpToLoad) {
                setText("上拉加载更多");
            } else if (newState == RefreshState.ReleaseToLoad) {
                setText("释放立即加载");
            }
        }
    }
}
