/*
 * Feeds a RecyclerView with rows for a post's detail screen from a list of PostAnswerEntity
 * objects. It picks one of three holder kinds by view type: a web-view header, a comment row and a
 * load-more footer. The header holder sets up its WebView once, when the holder is created. It
 * links the page's JavaScript to the app through H5ToActivity, which uses the adapter's context to
 * start course or post screens, show toasts and open the tourist dialog. Binding reads the entity
 * at each position and branches on the holder kind.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.PostAnswerEntity;
import com.valvotro.opencourse.ui.activity.CourseDeatilActivity;
import com.valvotro.opencourse.ui.activity.PostDetailForH5Activity;
import com.valvotro.opencourse.ui.widget.CircleImageView;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Tools;

import java.util.ArrayList;

public class PostDetailAdapter extends RecyclerView.Adapter {
    /**
     * Context handed to the JavaScript bridge, which uses it to start activities and show toasts
     * from page callbacks.
     */
    private Context mContext;
    private ArrayList<PostAnswerEntity> mList;

    public PostDetailAdapter(Context context, ArrayList<PostAnswerEntity> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Type 2 makes a comment row, 0 a header and 3 a footer; any other type leaves the holder
     * null. Every view is inflated with a null parent, so the layout root's own layout parameters
     * are not applied.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 2) {
            viewHolder = new ItemDataViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course_comment, null));
        } else if (viewType == 0) {
            // header rows show the post in the web view of item_course_comment
            viewHolder = new HeadDataViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course_comment, null));
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, null);
            // The footer gets explicit full width and wrap-content height because inflating
            // without a parent left it with no layout parameters.
            ViewGroup.LayoutParams layoutParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParmas);
            viewHolder = new FootDataViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostAnswerEntity entity = mList.get(position);

        if (holder instanceof PostDetailAdapter.ItemDataViewHolder) {

        } else if (holder instanceof PostDetailAdapter.HeadDataViewHolder) {

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * RecyclerView.Adapter's default returns 0 for every position, and onCreateViewHolder maps 0
     * to the header holder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the views of one comment row: avatar, name, content, time, discussion count and the
     * praise area. The holder itself listens for clicks on the praise area.
     */
    private class ItemDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView head_civ;
        private TextView name_tv;
        private TextView content_tv;
        private TextView time_tv;
        private TextView discuss_tv;

        private RelativeLayout parise_rl;
        private ImageView praise_iv;
        private TextView praise_tv;


        private View rootView;
        private int position;

        public ItemDataViewHolder(View itemView) {
            super(itemView);
            head_civ = (CircleImageView)itemView.findViewById(R.id.iv_head);
            name_tv = (TextView)itemView.findViewById(R.id.tv_talk_name);
            content_tv = (TextView)itemView.findViewById(R.id.tv_content);
            time_tv = (TextView)itemView.findViewById(R.id.tv_talk_time);
            discuss_tv = (TextView)itemView.findViewById(R.id.tv_discuss);
            parise_rl = (RelativeLayout)itemView.findViewById(R.id.rl_praise);
            praise_iv = (ImageView)itemView.findViewById(R.id.iv_praise);
            praise_tv = (TextView)itemView.findViewById(R.id.tv_praise);

            // Sends praise-area taps to onClick below, which dispatches on the tapped view's id.
            parise_rl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_praise:
                    break;

            }
        }
    }


    /**
     * Wraps the row's WebView. The setup in the constructor runs once per created holder, not on
     * each bind.
     */
    private class HeadDataViewHolder extends RecyclerView.ViewHolder {
        private WebView mWebView;

        public HeadDataViewHolder(View itemView) {
            super(itemView);
            mWebView = (WebView) itemView.findViewById(R.id.head_post_detail_wv);
            initWebView();
        }

        private void initWebView() {
            WebSettings webSettings = mWebView.getSettings();
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads every link inside this same WebView and returns true, so navigation
                    // stays in the row rather than handing the URL to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            // JavaScript has to be enabled for the page to call the bridge registered on the next
            // line.
            webSettings.setJavaScriptEnabled(true);
            // Exposes H5ToActivity to page scripts as the global object postDetail. For example, a
            // page script calling postDetail.toCourseDetail("12") opens the course screen with id
            // "12". Only methods marked with JavascriptInterface can be called this way.
            mWebView.addJavascriptInterface(new H5ToActivity(mContext), "postDetail");
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);

                }
            });
        }

        /**
         * Bridge object whose annotated methods the page calls. WebView runs these calls on its
         * own background thread, not on the UI thread.
         */
        public class H5ToActivity {
            private Context mContext;

            public H5ToActivity(Context context) {
                mContext = context;
            }

            @JavascriptInterface
            public void toPostDetail(String topicId) {
                // Opens PostDetailForH5Activity with no extras attached.
                Intent intent = new Intent(mContext, PostDetailForH5Activity.class);
                mContext.startActivity(intent);
            }

            @JavascriptInterface
            public void toCourseDetail(String courseId) {
                Intent intent = new Intent(mContext, CourseDeatilActivity.class);
                // Passes the id the page supplied under the extra key COURSE_ID.
                intent.putExtra("COURSE_ID", courseId);
                mContext.startActivity(intent);
            }

            @JavascriptInterface
            public void toFmDetail(String fmId) {
                // Only shows a short toast with fmId appended to the message; no screen is opened.
                T.showShort(mContext, "心理fm还不能跳转" + fmId);
            }

            /**
             * 显示游客弹窗
             */
            @JavascriptInterface
            public void showTouristDialog() {
                Tools.showTourModeDialog(mContext);
            }


        }
    }

    /**
     * Footer holder for the item_load_more row; it keeps no view references.
     */
    private class FootDataViewHolder extends RecyclerView.ViewHolder {
        public FootDataViewHolder(View itemView) {
            super(itemView);
        }
    }
}
