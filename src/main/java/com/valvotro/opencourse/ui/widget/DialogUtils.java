/*
 * Keeps at most one tracked loading spinner dialog in a static weak reference, so the static field
 * does not keep that dialog or its Context alive, and also builds a bottom-anchored post-type
 * picker dialog. showLoadingDialog dismisses any tracked dialog that is still showing, then
 * inflates, shows and records a new one. closeLoadingDialog and isLoading read the same reference.
 * Every method here creates or touches views, so they belong on the UI thread. The picker from
 * getNewPostDialog is not recorded in the reference and is returned without being shown.
 */
package com.valvotro.opencourse.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.utils.Utils;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.PostTypeInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 一些简单工具类.
 */

public class DialogUtils {

    /**
     * Null until the first showLoadingDialog; after that get() can return null once the dialog has
     * been collected, and every reader checks for both cases.
     */
    private static WeakReference<LoadingDialog> mDialogRefrence;


    public static class LoadingDialog extends Dialog {

        Context context = null;

        public LoadingDialog(Context context, int theme) {
            super(context, theme);
            this.context = context;
        }

        /**
         * Back first dismisses whichever dialog the static reference currently tracks, then
         * Dialog's default handling runs, which cancels this dialog if it is cancelable.
         */
        @Override
        public void onBackPressed() {
            LoadingDialog loadingDialog = null;
            if (mDialogRefrence != null) {
                loadingDialog = mDialogRefrence.get();
            }
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    closeLoadingDialog();
                }
            }

            super.onBackPressed();
        }
    }

    public static void showLoadingDialog(Context context) {

        if (context == null) {
            return;
        }

        LoadingDialog loadingDialog = null;

        if (mDialogRefrence != null) {
            loadingDialog = mDialogRefrence.get();
        }

        // A still-showing earlier dialog is dismissed before the new one is created, so two calls
        // in a row leave one spinner on screen rather than two stacked.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.lib_loading_dialog,
                null);

        AnimationDrawable animationDrawable = (AnimationDrawable) (context.getResources()
                .getDrawable(R.drawable.loading_anim));

        ImageView imageView = (ImageView) view.findViewById(R.id.loading_iv);

        imageView.setBackgroundDrawable(animationDrawable);

        // The animation is set to loop and started before the dialog is shown, so the frames are
        // already running when it appears.
        animationDrawable.setOneShot(false);

        animationDrawable.start();

        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);

        loadingDialog.setContentView(view);

        loadingDialog.show();

        // Set after show, and it still governs later touches: taps outside do not close this
        // dialog, leaving Back, closeLoadingDialog or another showLoadingDialog call to end it.
        loadingDialog.setCanceledOnTouchOutside(false);

        // Recording the new dialog is what lets closeLoadingDialog, isLoading and onBackPressed
        // find it afterwards.
        mDialogRefrence = new WeakReference<LoadingDialog>(loadingDialog);
    }

    /**
     * Does nothing when no dialog was ever tracked, when it has been collected, or when it is
     * already hidden.
     */
    public static void closeLoadingDialog() {

        LoadingDialog loadingDialog = null;

        if (mDialogRefrence != null) {
            loadingDialog = mDialogRefrence.get();
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }

    public static boolean isLoading() {

        LoadingDialog loadingDialog = null;

        if (mDialogRefrence != null) {
            loadingDialog = mDialogRefrence.get();
        }

        // False when nothing is tracked or the tracked dialog was collected; otherwise it is the
        // dialog's own showing state.
        return loadingDialog != null ? loadingDialog.isShowing() : false;
    }

    /**
     * Builds the picker without showing it. The caller shows it and handles the cancel text
     * through onClickListener and grid taps through onItemClickListener, whose position indexes
     * into postTypeInfos.
     */
    public static LoadingDialog getNewPostDialog(Context context, ArrayList<PostTypeInfo> postTypeInfos, View.OnClickListener onClickListener, AdapterView.OnItemClickListener onItemClickListener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater
                .inflate(R.layout.dialog_new_post, null);

        layout.setMinimumWidth(10000);

        TextView textView = (TextView) layout.findViewById(R.id.new_post_cancel_tv);
        textView.setOnClickListener(onClickListener);

        GridView gridView = (GridView) layout.findViewById(R.id.new_post_gl);
        gridView.setAdapter(new CommonAdapter<PostTypeInfo>(context, postTypeInfos, R.layout.item_new_post_layout) {
            @Override
            public void convert(ViewHolder holder, PostTypeInfo item) {
                // Post types 1, 2, 4, 5 and 6 each get an icon and a label; any other value, 3
                // included, is passed to Utils.reportError, and this call sets no icon or label
                // for that cell.
                switch (item.getPostType()) {
                    case 1:
                        holder.setBackgroundResource(R.id.item_new_post_icon_iv, R.drawable.topic_list_icon_1);
                        holder.setText(R.id.item_new_post_name_tv, context.getString(R.string.most_campus_send_main_post));
                        break;

                    case 2:
                        holder.setBackgroundResource(R.id.item_new_post_icon_iv, R.drawable.topic_list_icon_2);
                        holder.setText(R.id.item_new_post_name_tv, context.getString(R.string.str_new_post_vote));
                        break;

                    case 4:
                        holder.setBackgroundResource(R.id.item_new_post_icon_iv, R.drawable.topic_list_icon_4);
                        holder.setText(R.id.item_new_post_name_tv, context.getString(R.string.str_new_post_argue));
                        break;

                    case 5:
                        holder.setBackgroundResource(R.id.item_new_post_icon_iv, R.drawable.topic_list_icon_5);
                        holder.setText(R.id.item_new_post_name_tv, context.getString(R.string.str_new_post_anonymity));
                        break;

                    case 6:
                        holder.setBackgroundResource(R.id.item_new_post_icon_iv, R.drawable.topic_list_icon_6);
                        holder.setText(R.id.item_new_post_name_tv, context.getString(R.string.str_new_post_thank));
                        break;
                    default:
                        Utils.reportError(context, "PostType error:" + item.getPostType());
                        break;
                }
            }
        });
        gridView.setOnItemClickListener(onItemClickListener);


        // LoadingDialog is reused here only as a Dialog subclass with the NewPostDialog style, so
        // pressing Back on this picker also closes any tracked loading spinner before cancelling
        // itself.
        final LoadingDialog dialog = new LoadingDialog(context, R.style.NewPostDialog);

        dialog.setContentView(layout);

        Window window = dialog.getWindow();

        // Window gravity pins the picker to the bottom edge, and unlike the loading dialog, a tap
        // outside closes it.
        window.setGravity(Gravity.BOTTOM);

        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

}
