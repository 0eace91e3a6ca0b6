/*
 * Shows and hides one app-wide loading dialog and builds a bottom dialog for picking a post type.
 * showLoading records the dialog it creates in a static weak reference, which dismissLoading and
 * LoadingDialog's back-press handler read to close it, so at most one tracked loading dialog is
 * open at a time. showNewPostDialog reuses the LoadingDialog class with another style but does not
 * record its dialog, and returns it without showing it, so the caller must call show().
 */
package com.syverex.la.framework.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.PostTypeInfo;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.module.base.ModuleResources;

import java.lang.ref.WeakReference;
import java.util.List;

public class DialogUtil {
    /**
     * Held weakly so the static field does not keep a dismissed dialog, and the Context it was
     * built with, from being collected; get() may return null once that happens.
     */
    private static WeakReference<LoadingDialog> dialogRef;

    @Deprecated
    public static void showLoading(Context context) {
        showLoading(context, false);
    }
    /**
     * 强制模式：强制弹出的loading
     */
    @Deprecated
    public static void showLoading(Context context, boolean isForcedModal) {
        if (context == null)
            return;

        // Any earlier tracked dialog that is still showing is closed first, so repeated calls do
        // not stack loading dialogs.
        LoadingDialog mLoadingDialog = dialogRef != null ? dialogRef.get() : null;
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        RelativeLayout loadingView;
        if(isForcedModal){
            // The modal layout is picked for forced mode; both layouts must have a RelativeLayout
            // root holding a Lottie view with id loading_iv, or the cast or lookup below fails.
            loadingView = (RelativeLayout) LayoutInflater.from(context).inflate(ModuleResources.layout.lib_loading_modal_dialog, null);
        }else {
            loadingView = (RelativeLayout) LayoutInflater.from(context).inflate(ModuleResources.layout.lib_loading_dialog, null);
        }

        LottieAnimationView loadingIv = (LottieAnimationView) loadingView.findViewById(ModuleResources.id.loading_iv);
        // The animation loops until the dialog goes away, since nothing here stops it.
        loadingIv.setRepeatCount(LottieDrawable.INFINITE);
        loadingIv.playAnimation();

        LoadingDialog loadingDialog = new LoadingDialog(context, ModuleResources.style.LoadingDialog);
        loadingDialog.setContentView(loadingView);
        // Touching outside cannot close the loader; back press still can, through
        // LoadingDialog.onBackPressed.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // Recorded only after show(), so dismissLoading and later showLoading calls act on this
        // newest dialog.
        dialogRef = new WeakReference<LoadingDialog>(loadingDialog);
    }

    /**
     * Safe to call when nothing was shown or the dialog was already collected: both cases give
     * null and nothing happens.
     */
    public static void dismissLoading() {
        LoadingDialog mLoadingDialog = dialogRef != null ? dialogRef.get() : null;
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Dialog whose back press also closes whichever loading dialog is currently tracked, which may
     * be a different instance from the one receiving the press.
     */
    public static class LoadingDialog extends Dialog {
        Context context = null;

        public LoadingDialog(Context cont, int theme) {
            super(cont, theme);
            this.context = cont;
        }

        @Override
        public void onBackPressed() {
            // Closes the tracked loader before the normal back handling, so backing out of the
            // post-type dialog also hides any loading dialog.
            LoadingDialog mLoadingDialog = dialogRef != null ? dialogRef.get() : null;
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                dismissLoading();
            }
            // The default handling then cancels this dialog itself if it is cancelable.
            super.onBackPressed();
        }
    }

    @Nullable
    public static LoadingDialog showNewPostDialog(final Context context,
                                                  List<PostTypeInfo> postTypeInfoList,
                                                  View.OnClickListener onClickListener,
                                                  AdapterView.OnItemClickListener onItemClickListener) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) {
            // Returns null when the inflater service is unavailable; callers must check before
            // calling show().
            return null;
        }
        LinearLayout layoutView = (LinearLayout) layoutInflater.inflate(ModuleResources.layout.dialog_new_post, null);
        // A minimum width larger than any screen makes the layout take the full width its window
        // allows, so the sheet spans the screen.
        layoutView.setMinimumWidth(10000);

        TextView cancleTv = (TextView) layoutView.findViewById(ModuleResources.id.new_post_cancel_tv);
        cancleTv.setOnClickListener(onClickListener);
        GridView postTypesGv = (GridView) layoutView.findViewById(ModuleResources.id.new_post_gl);

        // Each row is bound by post type; the anonymous adapter reads the method's context
        // parameter, which is why it is final.
        CommonAdapter postTypeAdapter = new CommonAdapter(context, postTypeInfoList, ModuleResources.layout.item_new_post_layout) {
            @Override
            public void convert(ViewHolder class1ViewHolder, Object obj) {
                PostTypeInfo info = (PostTypeInfo) obj;
                bindPostType(class1ViewHolder, info);
            }

            public void bindPostType(ViewHolder viewHolder, PostTypeInfo info) {
                // Types 1, 2, 4, 5 and 6 get an icon and label; any other value, including 3,
                // leaves the row unbound and shows an error toast each time the row is bound.
                switch (info.getPostType()) {
                    case 1: // main post
                        viewHolder.setBackgroundResource(ModuleResources.id.item_new_post_icon_iv, ModuleResources.drawable.topic_list_icon_1);
                        viewHolder.setText(ModuleResources.id.item_new_post_name_tv, context.getString(ModuleResources.string.most_campus_send_main_post));
                        break;
                    case 2: // vote
                        viewHolder.setBackgroundResource(ModuleResources.id.item_new_post_icon_iv, ModuleResources.drawable.topic_list_icon_2);
                        viewHolder.setText(ModuleResources.id.item_new_post_name_tv, context.getString(ModuleResources.string.str_new_post_vote));
                        break;
                    case 4: // argue
                        viewHolder.setBackgroundResource(ModuleResources.id.item_new_post_icon_iv, ModuleResources.drawable.topic_list_icon_4);
                        viewHolder.setText(ModuleResources.id.item_new_post_name_tv, context.getString(ModuleResources.string.str_new_post_argue));
                        break;
                    case 5: // anonymous
                        viewHolder.setBackgroundResource(ModuleResources.id.item_new_post_icon_iv, ModuleResources.drawable.topic_list_icon_5);
                        viewHolder.setText(ModuleResources.id.item_new_post_name_tv, context.getString(ModuleResources.string.str_new_post_anonymity));
                        break;
                    case 6: // thanks
                        viewHolder.setBackgroundResource(ModuleResources.id.item_new_post_icon_iv, ModuleResources.drawable.topic_list_icon_6);
                        viewHolder.setText(ModuleResources.id.item_new_post_name_tv, context.getString(ModuleResources.string.str_new_post_thank));
                        break;
                    default:
                        ToastUtil.showError(context, "PostType error:" + info.getPostType());
                        break;
                }
            }
        };

        postTypesGv.setAdapter(postTypeAdapter);
        postTypesGv.setOnItemClickListener(onItemClickListener);

        // Built with the NewPostDialog style and pinned to the bottom of the window; unlike
        // showLoading, it can be closed by touching outside.
        LoadingDialog chosenPostTypeDialog = new LoadingDialog(context, ModuleResources.style.NewPostDialog);
        chosenPostTypeDialog.setContentView(layoutView);
        Window mWindow = chosenPostTypeDialog.getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.BOTTOM);
        }
        chosenPostTypeDialog.setCanceledOnTouchOutside(true);
        return chosenPostTypeDialog;
    }
}
