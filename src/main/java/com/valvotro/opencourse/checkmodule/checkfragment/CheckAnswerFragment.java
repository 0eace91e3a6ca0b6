/*
 * Shows one check question: its text in a WebView loaded from questionUrl, and below it an answer
 * area chosen by qType. Type 1 or 2 shows a grid of options, 3 shows true/false buttons and 4
 * shows a text box. bindView reads the CheckInfoEntity from the arguments, then updateWebView sets
 * up the page and the answer listeners, and updateAnswerArea shows the matching area. Every answer
 * change writes into the shared entity (isSelected, judgeAnswer, blankAnswer, isDone) and posts it
 * on EventBus under CHECK_ANSWER_CHANGE. URL tracking and WebView teardown work as in onUrlChange,
 * onStart, onStop and onDestroy here.
 */
package com.valvotro.opencourse.checkmodule.checkfragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.checkmodule.checkentity.CheckInfoEntity;
import com.valvotro.opencourse.checkmodule.checkentity.CheckOptionInfoEntity;
import com.valvotro.opencourse.utils.Utils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;
import la.syverex.ui.widget.NoEmojiEdit;

import org.simple.eventbus.EventBus;

/**
 * 作答页面的fragment
 */

public class CheckAnswerFragment extends MstNewBaseFragment {
    /**
     * Created once by showSelectAnswer over optionList. It is null until then, so the selection
     * methods redraw only when it exists.
     */
    private CommonAdapter<CheckOptionInfoEntity> mOptionAdapter;
    @BindView(R.id.rsl_refresh)
    IRefreshView mSwipRefresh;      //刷新
    @BindView(R.id.pb_load_progress)
    ProgressBar mPbLoad;  //进度条
    @BindView(R.id.wv_check)
    WebView mWvCheck;
    @BindView(R.id.gv_select)
    GridView mGvCheckSelect; //选择题选项
    @BindView(R.id.ll_judge)
    LinearLayout mLlJudge;  //判断题选项
    @BindView(R.id.ll_false)
    LinearLayout mLlFalse;
    @BindView(R.id.tv_false)
    TextView mTvFalse;
    @BindView(R.id.iv_false)
    ImageView mIvFalse;
    @BindView(R.id.ll_true)
    LinearLayout mLlTrue;
    @BindView(R.id.tv_true)
    TextView mTvTrue;
    @BindView(R.id.iv_true)
    ImageView mIvTrue;
    @BindView(R.id.et_bank_filling)
    NoEmojiEdit mEtBlank;//输入框
    /**
     * Answer state for this question, read from the arguments in bindView. The click, text and
     * grid handlers write into it, and sendEnventBusCheck posts it.
     */
    private CheckInfoEntity mCheckInfoEntity;

    /**
     * Most recent non-empty URL passed to onUrlChange; it is null until a page starts.
     */
    private String lastUrl=null;

    /**
     * Set once a load error has reloaded questionUrl, so a failing page is reloaded only once
     * until the next pull to refresh.
     */
    private boolean mReloadedOnError = false;

    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        Bundle bundle = getArguments();
        // Without arguments, neither the page nor the answer area is set up, and no error scene is
        // shown.
        if (bundle == null) {
            return;
        }
        mCheckInfoEntity = (CheckInfoEntity) bundle.getSerializable("KEY_CHECK_INFO_ENTITY");
        // updateWebView runs first. It shows the no_data scene when the entity or questionUrl is
        // missing, and attaches the text and grid listeners only when both are present.
        // updateAnswerArea still shows the answer area whenever the entity exists.
        updateWebView();
        updateAnswerArea();
    }

    /**
     * 判断题单机事件
     */
    @OnClick({R.id.ll_true, R.id.ll_false})
    public void onClick(View view) {
        // Tapping true or false marks the question done, stores the choice and restyles both
        // buttons. The event is posted even when no entity is held.
        switch (view.getId()) {
            case R.id.ll_true:
                if (mCheckInfoEntity != null) {
                    mCheckInfoEntity.isDone = true;
                    mCheckInfoEntity.judgeAnswer = true;
                    showJuggeAnswer();
                }
                sendEnventBusCheck();
                break;
            case R.id.ll_false:
                if (mCheckInfoEntity != null) {
                    mCheckInfoEntity.isDone = true;
                    mCheckInfoEntity.judgeAnswer = false;
                    showJuggeAnswer();
                }
                sendEnventBusCheck();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the WebView from its parent, then stops it, disables JavaScript and clears
        // history and child views before destroy. A Throwable from destroy is swallowed, and the
        // field then keeps its reference.
        if (mWvCheck != null) {
            ViewParent parent = mWvCheck.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWvCheck);

            }
            mWvCheck.stopLoading();
            mWvCheck.getSettings().setJavaScriptEnabled(false);
            mWvCheck.clearHistory();
            mWvCheck.clearView();
            mWvCheck.removeAllViews();
            try {
                mWvCheck.destroy();
                mWvCheck = null;
            } catch (Throwable ex) {
                //do nothing
            }
        }
        super.onDestroy();
    }

    //更新webview
    private void updateWebView() {
        // A null entity or empty questionUrl shows the no_data error scene and returns before any
        // listener is attached.
        if (mCheckInfoEntity == null || TextUtils.isEmpty(mCheckInfoEntity.questionUrl)) {
            showErrorScene("no_data",null,true);
            return;
        }
        // Hides the host's loading state as soon as a URL exists, before the page itself has
        // loaded.
        getAboveControl().hideLoading();
        mSwipRefresh.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView p) {
                // Clearing mReloadedOnError allows one more automatic retry on error.
                // finishRefresh is called as soon as reload is requested, while the progress bar
                // tracks the actual load.
                mPbLoad.setVisibility(View.VISIBLE);
                mReloadedOnError = false;
                mWvCheck.reload();
                //刷新结束回调
                mSwipRefresh.finishRefresh(true);
            }

            @Override
            public void onLoadMore(IRefreshView p) {
                //do nothing
            }
        });

        WebSettings webSettings = mWvCheck.getSettings();
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        webSettings.setBuiltInZoomControls(false);//隐藏缩放控件
        //防止页面上的一些图片需要从网页上加载失败
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        mWvCheck.setVerticalScrollBarEnabled(false);
        mWvCheck.setVerticalScrollbarOverlay(false);
        mWvCheck.setHorizontalScrollBarEnabled(false);
        mWvCheck.setHorizontalScrollbarOverlay(false);
        mWvCheck.loadUrl(mCheckInfoEntity.questionUrl);
        mWvCheck.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The first load error reloads questionUrl, whatever failingUrl was, and every
                // error hides the loading state as the success path does.
                if (!mReloadedOnError) {
                    mReloadedOnError = true;
                    mWvCheck.loadUrl(mCheckInfoEntity.questionUrl);
                }
                getAboveControl().hideLoading();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                onUrlChange(url);
            }
        });

        mWvCheck.setWebChromeClient(new WebChromeClient() {
            // 设置网页加载的进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100, e.g. 60, shows the bar at 60; 100 hides it.
                if (newProgress != 100) {
                    mPbLoad.setVisibility(View.VISIBLE);
                    mPbLoad.setProgress(newProgress);
                } else {
                    mPbLoad.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

        });

        mEtBlank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // mCheckInfoEntity is non-null here because this listener is attached only after
                // the null check above. Every text change rewrites blankAnswer and posts an event.
                // The question counts as answered when Utils.getStringLength reports a nonzero
                // length.
                if (Utils.getStringLength(s.toString()) == 0) {
                    mCheckInfoEntity.isDone = false;
                } else {
                    mCheckInfoEntity.isDone = true;
                }
                mCheckInfoEntity.blankAnswer = s.toString();
                sendEnventBusCheck();
            }
        });

        mGvCheckSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Types 1 and 2 share the grid; taps are ignored for any other type. Both paths
                // update selection and isDone before posting the event.
                if (mCheckInfoEntity.qType == 1) {
                    //单选题处理
                    setSingleOptionList(i);
                    sendEnventBusCheck();
                } else if (mCheckInfoEntity.qType == 2) {
                    // 多选题处理
                    setMultiOptionList(i);
                    sendEnventBusCheck();
                }
            }
        });
    }

    public void onUrlChange(String newUrl) {
        if(TextUtils.isEmpty(newUrl)){
            return;
        }
        // Example: pages A then B give sendUrl(A), trackUrl(B) and lastUrl B. A restart of B sends
        // nothing and tracks B again.
        if(lastUrl!=null && !TextUtils.equals(newUrl,lastUrl)){
            MosesTracker.sendUrl(lastUrl);
        }
        MosesTracker.trackUrl(newUrl);
        lastUrl = newUrl;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracks lastUrl again when the fragment starts, matched by the sendUrl in onStop.
        if(!TextUtils.isEmpty(lastUrl)){
            MosesTracker.trackUrl(lastUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(!TextUtils.isEmpty(lastUrl)){
            MosesTracker.sendUrl(lastUrl);
        }
    }

    //多选题点击
    private void setMultiOptionList(int position) {
        if (mCheckInfoEntity == null || mCheckInfoEntity.optionList == null) {
            return;
        }
        // Ends true when at least one option is selected after the toggle, and is then stored as
        // isDone.
        boolean isAllNotChecked = false;
        for (int i = 0; i < mCheckInfoEntity.optionList.size(); i++) {
            if (mCheckInfoEntity.optionList.get(i) == null) {
                continue;
            }
            // The loop always reaches position before it can stop, so the tapped option is toggled
            // even when an earlier one is selected. Example: with A selected, tapping C at index 2
            // sets the flag at i=0 and continues because 0<2, then toggles C at i=2 and breaks.
            // Untoggling the only selected option leaves the flag false. A null option at position
            // is skipped and never toggled.
            if (i == position) {
                mCheckInfoEntity.optionList.get(i).isSelected = !mCheckInfoEntity.optionList.get(i).isSelected;
            }
            if (mCheckInfoEntity.optionList.get(i).isSelected) {
                isAllNotChecked = true;
                if (i < position) {
                    continue;
                }
                break;
            }
        }
        mCheckInfoEntity.isDone = isAllNotChecked;
        if (mOptionAdapter != null) {
            mOptionAdapter.notifyDataSetChanged();
        }
    }

    //单选题的点击
    private void setSingleOptionList(int position) {
        if (mCheckInfoEntity == null || mCheckInfoEntity.optionList == null) {
            return;
        }
        // A single-choice tap always counts as answered. The tapped option is selected and every
        // other non-null option is cleared. A null option at position leaves none selected while
        // isDone is still true.
        mCheckInfoEntity.isDone = true;
        for (int i = 0; i < mCheckInfoEntity.optionList.size(); i++) {
            if (mCheckInfoEntity.optionList.get(i) == null) {
                continue;
            }
            if (i == position) {
                mCheckInfoEntity.optionList.get(i).isSelected = true;
            } else {
                mCheckInfoEntity.optionList.get(i).isSelected = false;
            }
        }
        if (mOptionAdapter != null) {
            mOptionAdapter.notifyDataSetChanged();
        }
    }

    //题目类型处理
    private void updateAnswerArea() {
        if (mCheckInfoEntity == null) {
            return;
        }
        // Types 1 and 2 share the option grid, 3 shows true/false and 4 shows the text box. Any
        // other value leaves the views as the layout defines them.
        if (2 == mCheckInfoEntity.qType || 1 == mCheckInfoEntity.qType) {
            //选择题
            showSelectAnswer();
        } else if (3 == mCheckInfoEntity.qType) {
            //判断题
            showJuggeAnswer();
        } else if (4 == mCheckInfoEntity.qType) {
            //填空题
            showEtAnswer();
        }
    }

    //填空题展示
    private void showEtAnswer() {
        if (mCheckInfoEntity == null) {
            return;
        }
        mGvCheckSelect.setVisibility(View.GONE);
        mLlJudge.setVisibility(View.GONE);
        mEtBlank.setVisibility(View.VISIBLE);
        // Restores a stored blank answer only when the question is marked done; otherwise the box
        // is emptied. The text watcher from updateWebView is already attached, so this setText
        // runs afterTextChanged, which recomputes isDone and posts an event.
        if (mCheckInfoEntity.isDone) {
            mEtBlank.setText(mCheckInfoEntity.blankAnswer);
        } else {
            mEtBlank.setText("");
        }
    }

    //选择题展示
    private void showSelectAnswer() {
        if (mCheckInfoEntity == null) {
            return;
        }
        // Built once from the current optionList. convert skips null options, draws selected ones
        // with the highlighted background, dark text and fake bold, and draws the rest plain with
        // white text.
        if (mOptionAdapter == null) {
            mOptionAdapter = new CommonAdapter<CheckOptionInfoEntity>(getActivity(),
                    mCheckInfoEntity.optionList, R.layout.item_test_select_answer) {
                @Override
                public void convert(ViewHolder holder, CheckOptionInfoEntity checkOptionInfoEntity) {
                    if (checkOptionInfoEntity == null) {
                        return;
                    }
                    holder.setText(R.id.tv_select, checkOptionInfoEntity.optionValue);
                    if (checkOptionInfoEntity.isSelected) {
                        holder.setBackgroundResource(R.id.tv_select, R.drawable.learning_test_answer_bth_h);
                        holder.setTextColor(R.id.tv_select, getResources().getColor(R.color.color_333333));
                        holder.setFakeBold(R.id.tv_select, true);
                    } else {
                        holder.setBackgroundResource(R.id.tv_select, R.drawable.learning_test_answer_bth_n);
                        holder.setTextColor(R.id.tv_select, getResources().getColor(R.color.white));
                        holder.setFakeBold(R.id.tv_select, false);
                    }
                }
            };
        }
        // One column per option puts all options on a single row, e.g. four options give four
        // columns. A null list falls back to 4 columns.
        if (mCheckInfoEntity.optionList != null) {
            mGvCheckSelect.setNumColumns(mCheckInfoEntity.optionList.size());
        } else {
            mGvCheckSelect.setNumColumns(4);
        }
        mGvCheckSelect.setAdapter(mOptionAdapter);
        mOptionAdapter.notifyDataSetChanged();
        mLlJudge.setVisibility(View.GONE);
        mEtBlank.setVisibility(View.GONE);
        mGvCheckSelect.setVisibility(View.VISIBLE);
    }

    //判断题展示
    private void showJuggeAnswer() {
        if (mCheckInfoEntity == null) {
            return;
        }
        mGvCheckSelect.setVisibility(View.GONE);
        mEtBlank.setVisibility(View.GONE);
        mLlJudge.setVisibility(View.VISIBLE);
        // There are three looks. Done and true highlights the true button, done and false
        // highlights the false one, and not done shows both plain.
        if (mCheckInfoEntity.isDone) {
            if (mCheckInfoEntity.judgeAnswer) {
                //选择的正确
                mLlTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_before_correct));
                mIvTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_correct_h));
                mTvTrue.setTextColor(getResources().getColor(R.color.color_333333));
                mLlFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.et_test_bg));
                mIvFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_fault_n));
                mTvFalse.setTextColor(getResources().getColor(R.color.white));
            } else {
                //选择错误
                mLlFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_before_correct));
                mIvFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_fault_h));
                mTvFalse.setTextColor(getResources().getColor(R.color.color_333333));
                mLlTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.et_test_bg));
                mIvTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_correct_n));
                mTvTrue.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            mLlTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.et_test_bg));
            mIvTrue.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_correct_n));
            mTvTrue.setTextColor(getResources().getColor(R.color.white));
            mLlFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.et_test_bg));
            mIvFalse.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_test_fault_n));
            mTvFalse.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Posts the entity under the CHECK_ANSWER_CHANGE tag. Each answer handler calls this after
     * changing the entity, so subscribers receive the updated state.
     */
    private void sendEnventBusCheck() {
        EventBus.getDefault().post(mCheckInfoEntity, "CHECK_ANSWER_CHANGE");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_check_answer_web;
    }

}
