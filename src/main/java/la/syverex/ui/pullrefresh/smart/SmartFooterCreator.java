package la.syverex.ui.pullrefresh.smart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.a_2;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Makes the default load-more footer: one line of text that follows the pull.
 */
public class SmartFooterCreator implements a_2 {

    @NonNull
    @Override
    public f a(@NonNull Context context, @NonNull j layout) {
        return new TextFooter(context);
    }

    private static class TextFooter extends TextView implements f {

        TextFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            setPadding(0, padding, 0, padding);
            setText("上拉加载更多");
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(int... colors) {
            if (colors.length > 1) {
                setTextColor(colors[1]);
            }
        }

        @Override
        public void a(i kernel, int height, int maxDragHeight) {
        }

        @Override
        public void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        }

        @Override
        public void a(j refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public void b(j refreshLayout, int height, int maxDragHeight) {
            setText("正在加载...");
        }

        @Override
        public int a(j refreshLayout, boolean success) {
            setText(success ? "加载完成" : "加载失败");
            return 300;
        }

        @Override
        public boolean a() {
            return false;
        }

        @Override
        public void a(float percentX, int offsetX, int offsetMax) {
        }

        @Override
        public void a(j refreshLayout, RefreshState oldState, RefreshState newState) {
            if (newState == RefreshState.PullUpToLoad) {
                setText("上拉加载更多");
            } else if (newState == RefreshState.ReleaseToLoad) {
                setText("释放立即加载");
            }
        }
    }
}
