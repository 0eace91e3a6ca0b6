/*
 * Shows one of three status panels (loading, network error, empty) or hides itself entirely when
 * data is ready. Construction reads the XML attributes into fields, inflates the shared layout
 * into this RelativeLayout, copies the stored texts and drawables onto the child views, and
 * finally selects LOADING mode. Afterwards, setPageStatusMode picks a private show method that
 * sets the visibility of this view and of the three panels. Taps on the reload and link buttons
 * come back through onClick and are passed on to the single PageStatusClickListener as
 * IClickStatus strings.
 */
package com.syverex.la.framework.view.pageStatus;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.R;

public class PageStatusView extends RelativeLayout implements View.OnClickListener {

    /**
     * The three *View fields are the panels that are shown or hidden as wholes; the root, text,
     * image and button fields are their children, filled once by applyViewValues.
     */
    private LinearLayout loadingRoot;
    private ProgressBar loadingProgress;
    private TextView loadingText;
    private View loadingView;
    private LinearLayout netErrRoot;
    private ImageView  netErrImage;
    private TextView   netErrText;
    private Button     netErrReloadButton;
    private View netErrView;
    private LinearLayout emptyRoot;
    private ImageView    emptyImage;
    private TextView     emptyText;
    private Button       emptyLinkButton;
    private View emptyView;

    /**
     * Filled from XML before inflation. getString leaves a string null when its attribute is
     * absent, and setText shows null as empty text. The *Res ids fall back to library drawables,
     * except emptyLinkBgRes, which falls back to 0.
     */
    private String loadingMsg;
    private int    loadingImageRes;

    private String netErrMsg;
    private int    netErrImageRes;
    private String reloadText;
    private int    reloadBgRes;

    private String emptyMsg;
    private int    emptyImageRes;
    private String emptyLinkText;
    private int    emptyLinkBgRes;

    private PageStatusClickListener clickListener;

    /**
     * Mode keys for setPageStatusMode. The switch there matches them by string content, so any
     * other string, such as "6", matches no case and leaves the panels as they are.
     */
    public @interface IPageStatus {
        String LOADING = "0";

        String NET_ERR        = "1";
        String NET_ERR_RELOAD = "2";

        String EMPTY      = "3";
        String EMPTY_LINK = "4";
        String DATA       = "5";
    }

    /**
     * Passed to PageStatusClickListener.onClick to tell which button was tapped; these strings "0"
     * and "1" also occur in IPageStatus, so a listener must not read them as page modes.
     */
    public @interface IClickStatus {
        String NET_ERR_RELOAD = "0";
        String EMPTY_LINK     = "1";
    }

    public PageStatusView(Context context) {
        this(context, null);
    }

    public PageStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: readAttributes fills the fields that applyViewValues copies, and
     * inflateViews must run before applyViewValues and initDefaultMode because both dereference
     * the inflated child views.
     */
    public PageStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        inflateViews(context);
        applyViewValues(context);
        initDefaultMode();
    }

    private void initDefaultMode() {
        setPageStatusMode(IPageStatus.LOADING);
    }

    private void inflateViews(Context context) {
        // Inflating with this as the root attaches the layout's views as children of this view,
        // which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_common_page_status, this);
        loadingView = findViewById(R.id.page_status_view_loading);
        emptyView = findViewById(R.id.page_status_view_empty);
        netErrView = findViewById(R.id.page_status_view_net_err);
        loadingRoot = (LinearLayout) findViewById(R.id.loading_ll_root);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_pb_notify);
        loadingText = (TextView) findViewById(R.id.loading_tv_notify);

        netErrRoot = (LinearLayout) findViewById(R.id.net_err_ll_root);
        netErrImage = (ImageView) findViewById(R.id.net_err_iv_notify);
        netErrText = (TextView) findViewById(R.id.net_err_tv_notify);
        netErrReloadButton = (Button) findViewById(R.id.net_err_bt_reload);
        netErrReloadButton.setOnClickListener(this);
        emptyRoot = (LinearLayout) findViewById(R.id.empty_ll_root);
        emptyImage = (ImageView) findViewById(R.id.empty_iv_notify);
        emptyText = (TextView) findViewById(R.id.empty_tv_notify);
        emptyLinkButton = (Button) findViewById(R.id.empty_bt_link);
        emptyLinkButton.setOnClickListener(this);
    }

    private void applyViewValues(Context context) {
        loadingProgress.setIndeterminateDrawable(ContextCompat.getDrawable(context, loadingImageRes));
        loadingText.setText(loadingMsg);
        netErrText.setText(netErrMsg);
        netErrImage.setBackgroundResource(netErrImageRes);
        netErrReloadButton.setText(reloadText);
        netErrReloadButton.setBackgroundResource(reloadBgRes);
        netErrReloadButton.setOnClickListener(this);
        emptyText.setText(emptyMsg);
        emptyImage.setBackgroundResource(emptyImageRes);
        emptyLinkButton.setText(emptyLinkText);
        emptyLinkButton.setBackgroundResource(emptyLinkBgRes);
    }

    /**
     * Each getResourceId supplies a fallback drawable for when the attribute is missing. The
     * TypedArray is recycled at the end, so no getter may be added after ta.recycle().
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PageStatusView);
        loadingMsg = ta.getString(R.styleable.PageStatusView_pageStatus_loading_text);
        loadingImageRes = ta.getResourceId(R.styleable.PageStatusView_pageStatus_loading_image,
                                           R.drawable.progress);
        netErrMsg = ta.getString(R.styleable.PageStatusView_pageStatus_net_err_text);
        netErrImageRes = ta.getResourceId(R.styleable.PageStatusView_pageStatus_net_err_image,
                                          R.drawable.other_update_icon_network);
        reloadText = ta.getString(R.styleable.PageStatusView_pageStatus_net_err_reload_bt_text);
        reloadBgRes = ta.getResourceId(R.styleable.PageStatusView_pageStatus_net_err_reload_bt_bg,
                                       R.drawable.bg_reload_seletor);
        emptyMsg = ta.getString(R.styleable.PageStatusView_pageStatus_empty_text);
        emptyImageRes = ta.getResourceId(R.styleable.PageStatusView_pageStatus_empty_image,
                                         R.drawable.ic_empty_schoolwork);
        emptyLinkText = ta.getString(R.styleable.PageStatusView_pageStatus_empty_link_text);
        emptyLinkBgRes = ta.getResourceId(R.styleable.PageStatusView_pageStatus_empty_link_bg, 0);
        ta.recycle();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the two buttons registered in inflateViews have this as
        // their click listener, and with no listener set the tap is dropped.
        int id = v.getId();
        if (id == R.id.net_err_bt_reload) {
            if (clickListener != null) {
                clickListener.onClick(IClickStatus.NET_ERR_RELOAD);
            }
        } else if (id == R.id.empty_bt_link) {
            if (clickListener != null) {
                clickListener.onClick(IClickStatus.EMPTY_LINK);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns button callbacks off.
     */
    public void setPageStatusClickListener(PageStatusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPageStatusMode(@IPageStatus String ips) {
        // Java's switch on a String calls hashCode, so a null ips throws NullPointerException
        // here.
        switch (ips) {
            case IPageStatus.LOADING:
                showLoading();
                break;
            case IPageStatus.NET_ERR:
                showNetErr();
                break;
            case IPageStatus.NET_ERR_RELOAD:
                showNetErrReload();
                break;
            case IPageStatus.EMPTY:
                showEmpty();
                break;
            case IPageStatus.EMPTY_LINK:
                showEmptyLink();
                break;
            // DATA hides this whole view, not just the panels, so it takes no layout space while
            // content is shown.
            case IPageStatus.DATA:
                hideAll();
                break;
        }
    }

    /**
     * Each show method first makes this view VISIBLE again, undoing an earlier DATA mode, then
     * shows exactly one panel and hides the other two.
     */
    private void showLoading() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        netErrView.setVisibility(GONE);
    }

    /**
     * showEmpty and showEmptyLink differ only in whether the link button is visible; showNetErr
     * and showNetErrReload differ the same way for the reload button.
     */
    private void showEmpty() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        emptyLinkButton.setVisibility(GONE);
        netErrView.setVisibility(GONE);
    }

    private void showEmptyLink() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        emptyLinkButton.setVisibility(VISIBLE);
        netErrView.setVisibility(GONE);
    }

    private void showNetErr() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        netErrView.setVisibility(VISIBLE);
        netErrReloadButton.setVisibility(GONE);
    }

    private void showNetErrReload() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        netErrView.setVisibility(VISIBLE);
        netErrReloadButton.setVisibility(VISIBLE);
    }

    private void hideAll() {
        setVisibility(GONE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        netErrView.setVisibility(GONE);
    }

    /**
     * Receives IClickStatus.NET_ERR_RELOAD or IClickStatus.EMPTY_LINK from onClick.
     */
    public interface PageStatusClickListener {
        void onClick(@IClickStatus String clickStatus);
    }
}
