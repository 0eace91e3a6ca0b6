/*
 * Grid dialog that lists video lines as 线路1, 线路2 and so on, drawing the entry at mCurrentIndex in
 * the selected color and background. The list is copied at construction and bound through
 * CommonAdapter in onCreate. Tapping a cell passes its position to ItemClickCallBack, and the
 * dialog does not dismiss itself.
 */
package com.valvotro.opencourse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.R;

import java.util.ArrayList;

/**
 * @Description 视频线路选择dialog
 */

public class PromptGvDialog extends Dialog {

    private ItemClickCallBack clickCallBack;
    private Context mContext;
    private ArrayList<String> mLineList;
    private int mCurrentIndex; //当前选中的线路

    public PromptGvDialog(Context context,ItemClickCallBack clickCallBack) {
        super(context, R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.mContext = context;
    }

    public PromptGvDialog(Context mContext, ArrayList<String> lineList,int index,ItemClickCallBack clickCallBack) {
        super(mContext,R.style.loading_dialog);
        this.clickCallBack = clickCallBack;
        this.mContext = mContext;
        // Copies the caller's entries into a new list, so later changes to lineList do not reach
        // the grid.
        if (mLineList == null) {
            mLineList = new ArrayList<String>();
        }
        mLineList.clear();
        mLineList.addAll(lineList);
        mCurrentIndex = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_gv_dialog);
        GridView gv = (GridView) findViewById(R.id.gv_select);

        gv.setAdapter(new CommonAdapter<String>(mContext, mLineList, R.layout.item_gv_line) {
            @Override
            public void convert(ViewHolder holder, String value) {
                // An empty entry leaves the cell's view as it is.
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                // Labels come from lastIndexOf rather than the cell position: for [a, b, a], both
                // a cells read 线路3, and with mCurrentIndex 2 both are highlighted.
                holder.setText(R.id.tv_line, "线路" + (mLineList.lastIndexOf(value)+1));
                if (mLineList.lastIndexOf(value) == mCurrentIndex) {
                    holder.setTextColor(R.id.tv_line, mContext.getResources().getColor(R.color.color_6eb92b));
                    holder.setBackgroundDrawable(R.id.tv_line,mContext.getResources().getDrawable(R.drawable.bg_video_line_select));
                } else {
                    holder.setTextColor(R.id.tv_line, mContext.getResources().getColor(R.color.color_ffaaaaaa));
                    holder.setBackgroundDrawable(R.id.tv_line,mContext.getResources().getDrawable(R.drawable.bg_video_line_unselect));
                }

            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is reported; closing the dialog or changing mCurrentIndex is
                // left to the callback.
                clickCallBack.itemClick(position);
            }
        });
    }
    //线路选择回调接口
    public interface ItemClickCallBack {
        void itemClick(int position);
    }

}
