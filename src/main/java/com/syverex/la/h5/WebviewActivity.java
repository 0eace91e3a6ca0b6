/*
 * Hosts a WebviewFragment that shows a web page under a header whose title, back button and option
 * menu follow flags that WebviewActivityMainPresenter reads from the intent. IntentBuilder writes
 * those flags as extras, and the presenter turns them into the header setup and into the
 * fragment's arguments, which onCreate uses. Back presses, activity results, window focus and
 * script events go to the fragment. File choosing, media sources and downloads go through injected
 * helpers that may be absent.
 */
package com.syverex.la.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.base.BaseViewActivity;
import com.syverex.la.framework.view.widget.MenuItemView;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.h5.resource.ResourceRegistry;
import com.syverex.la.h5.menu.MenuBtnAction;
import com.syverex.la.h5.menu.MenuPopup;
import com.syverex.la.h5.player.ProcessMediaSource;
import com.syverex.la.h5.player.SourceFactory;
import com.syverex.la.h5.player.listener.PlaybackCallback;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.lib.a.stateview.StateLayout;
import com.syverex.la.lib.h5.ResultCallback;
import com.syverex.la.lib.h5.StringCallback;
import com.syverex.la.lib.h5.view.chooser.FileChooseView;
import com.syverex.la.module.h5.base.BackPressHandler;
import com.syverex.la.module.h5.base.JsEventCallback;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.valvotro.moses.annotation.PageIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/h5/webview")
@PageIgnore
public class WebviewActivity extends BaseViewActivity implements WebviewContract.View2,
    SourceFactory,
    ResultCallback,
    StringCallback,
    BackPressHandler,
    JsEventCallback {

  private static final Logger log = H5Logger.log;
  /**
   * Passing this empty list hides the option button container.
   */
  private static final List<MenuBtnAction> emptyMenuItems = new ArrayList<>();

  /**
   * Built when the class is loaded, using AppContext strings, so AppContext must be ready before
   * this class is first used; Arrays.asList makes the list fixed in size.
   */
  private static final List<MenuBtnAction> webMenuItems = Arrays.asList(
      new MenuBtnAction(AppContext.getString(R.string.web_refresh), null, "freshPage", 2),
      new MenuBtnAction(AppContext.getString(R.string.web_open_in_chorme), null, "openInBrowser", 2),
      new MenuBtnAction(AppContext.getString(R.string.web_share), null, "share", 2),
      new MenuBtnAction(AppContext.getString(R.string.web_back_main), null, "close", 2));

  /**
   * Created in onCreate, or looked up by tag after recreation; a lookup can return null, which the
   * null checks elsewhere cover.
   */
  protected WebviewFragment webFragment;

  private MenuPopup popupMenu;
  private MenuItemView moreButton;


  /**
   * Nullable, so every use checks it for null first.
   */
  @Inject @Nullable FileChooseView fileChooseControl;

  @Inject WebviewContract.Presenter mainPresenter;

  @Inject PlayerPresenter playerPresenter;

  @Inject ResourceRegistry downloadHandler;
  @Inject PlaybackCallback downloadPlayListener;
  @Inject ResourceLoader downloader;

  private boolean aboveEnabled = true;

  @Override protected void initTint() {
  }

  @Override protected boolean supportButterknife() {
    return false;
  }

  /**
   * Runs after super.onDestroy; the downloader has its loads cancelled with the fixed argument and
   * is then stopped.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (fileChooseControl != null) {
      fileChooseControl.release();
    }
    if (downloader != null) {
      downloader.cancelLoad(604800);
      downloader.stop();
    }
  }

  /**
   * The option button is built here but is only placed in the header by applyHeaderState, when a
   * non-empty menu is set.
   */
  @Override public void bindView(View view) {
    super.bindView(view);
    moreButton = new MenuItemView(this);
    moreButton.setMenuIcon(R.drawable.option_select);
    moreButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AnalyticsEvents.trackWebviewClickoption(WebviewActivity.this);
        menuPopup().showAsDropDown(v);
      }
    });
  }

  @Override public int getRootLayoutId() {
    return R.layout.activity_webview_new;
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (webFragment != null) {
      webFragment.onWindowFocusChanged(hasFocus);
    }
  }

  /**
   * The presenter reads the intent's extras (URL and flags) in super.onCreate, after the view is
   * bound, so the page fragment is set up here, once they are known.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On recreation the fragment manager restores the fragment itself, so it is found by the "web"
    // tag instead of being replaced by a fresh page.
    if (savedInstanceState == null) {
      webFragment = new WebviewFragment();
      webFragment.setArguments(mainPresenter.buildArguments());
      getSupportFragmentManager().beginTransaction().replace(R.id.web_view_container, webFragment, "web").commit();
    } else {
      webFragment = (WebviewFragment) getSupportFragmentManager().findFragmentByTag("web");
    }
  }

  @Override protected void onBackClick() {
    onBackPressed();
  }

  /**
   * The back button is always shown, and isShare alone chooses between the four-item menu and no
   * menu; for example, false passes emptyMenuItems, which hides the button container.
   */
  @Override public void setHeader(boolean showHeader, String defaultTitle, boolean isShare) {
    if (isShare) {
      applyHeaderState(showHeader, true,
          defaultTitle, webMenuItems);
    } else {
      applyHeaderState(showHeader, true,
          defaultTitle, emptyMenuItems);
    }
  }

  /**
   * A null argument leaves that part unchanged. The container is cleared before moreButton is
   * added, because a view can have only one parent and re-adding it on a second call would
   * otherwise throw.
   */
  public void applyHeaderState(Boolean showHeader, Boolean showBack, String defaultTitle, List<MenuBtnAction> menu ){
    if(headerView != null &&  showHeader != null) {
      headerView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
    }

    if(backView != null && showBack != null) {
      backView.setVisibility(showBack ? View.VISIBLE : View.GONE);
    }

    if (menu != null) {
      if (btnContainer != null) {
        btnContainer.removeAllViews();
        if (menu.size() > 0) {
          menuPopup().setActions(menu);
          btnContainer.setVisibility(View.VISIBLE);
          btnContainer.addView(moreButton);
        } else {
          btnContainer.setVisibility(View.GONE);
        }
      }
    }

    if (defaultTitle != null) {
      super.setTitle(defaultTitle);
    }
  }


  /**
   * aboveEnabled is a one-way latch: a success shows loading, and the first failure hides it and
   * turns later results into no-ops. For example, true, false, true gives show, hide, then
   * nothing.
   */
  @Override public void onResult(boolean success, int code) {
    StateLayout controller = getAboveControl();

    if (controller == null) {
      return;
    }

    if (!aboveEnabled) return;

    if (success) {
      controller.showLoading(null, true);
    } else {
      controller.hideLoading();
      aboveEnabled = false;
    }
  }

  /**
   * Page messages become the title only when autoSetTitle is on, which builderForUrlWithTitle sets
   * when the title is empty.
   */
  @Override public void onMessage(String msg) {
    if (mainPresenter != null && mainPresenter.shouldAutoSetTitle()) {
      super.setTitle(msg);
    }
  }

  /**
   * No header and no share menu; the title extras stay unset, so the presenter's field defaults
   * apply.
   */
  public static IntentBuilder builderForUrl(@NonNull String url) {
    return createBuilder().setUrl(url).setShowHead(false).setNeedShare(false);
  }

  /**
   * An empty or null title turns on auto titling, so the page's messages fill the header instead.
   */
  public static IntentBuilder builderForUrlWithTitle(@NonNull String url, String title) {
    return createBuilder().setUrl(url)
        .setShowHead(true)
        .setDefaultTitle(title)
        .setNeedShare(false)
        .setAutoSetTitle(TextUtils.isEmpty(title));
  }

  private static IntentBuilder createBuilder() {
    return new IntentBuilder();
  }

  /**
   * Returns the isFromBroadCast extra, or false when the intent lacks it.
   */
  @Override public boolean onBackPressed2() {
    return mainPresenter.isFromBroadcast();
  }

  /**
   * The default back handling runs only when no fragment exists or its handleBackPress returns
   * false.
   */
  @Override public void onBackPressed() {
    if (webFragment != null) {
      if (webFragment.handleBackPress()) return;
    }
    super.onBackPressed();
  }

  public static class IntentBuilder {
    private Intent intent;

    private IntentBuilder() {
      intent = new Intent();
    }

    public IntentBuilder setUrl(String url) {
      intent.putExtra("URL", url);
      return this;
    }

    public IntentBuilder setShowHead(boolean showHead) {
      intent.putExtra("SHOW_HEAD", showHead);
      return this;
    }

    public IntentBuilder setDefaultTitle(String defaultTitle) {
      intent.putExtra("DEFAULT_TITLE", defaultTitle);
      return this;
    }

    public IntentBuilder setAutoSetTitle(boolean autoSetTitle) {
      intent.putExtra("AUTO_SET_TITLE", autoSetTitle);
      return this;
    }

    public IntentBuilder setNeedShare(boolean isNeedShare) {
      intent.putExtra("NEED_SHARE", isNeedShare);
      return this;
    }

    public IntentBuilder setFromBroadcast(boolean boolean1) {
      intent.putExtra("isFromBroadCast", boolean1);
      return this;
    }

    /**
     * Uses the application context to set the class, whereas start and startForResult use the
     * caller's context.
     */
    public Intent buildIntent() {
      intent.setClass(AppContext.getContext(), WebviewActivity.class);
      return intent;
    }

    public Intent buildIntentFor(Class<? extends Activity> cls) {
      intent.setClass(AppContext.getContext(), cls);
      return intent;
    }

    public void start(Context context) {
      intent.setClass(context, WebviewActivity.class);
      context.startActivity(intent);
    }

    /**
     * Copies every entry of options into the intent, overwriting earlier extras with the same key;
     * setters called afterwards overwrite these in turn.
     */
    public IntentBuilder withExtras(Bundle options) {
      intent.putExtras(options);
      return this;
    }

    public void startForResult(Fragment fragment, int requestCode) {
      intent.setClass(fragment.getContext(), WebviewActivity.class);
      fragment.startActivityForResult(intent, requestCode);
    }
  }

  /**
   * Created lazily and then kept, so the click listener and applyHeaderState share one popup, and
   * it shows the actions set most recently.
   */
  private MenuPopup menuPopup() {
    if (popupMenu == null) {
      popupMenu = new MenuPopup(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
      //给弹框设置背景，这样不会影响点击回退按钮的效果
      popupMenu.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
      popupMenu.setOutsideTouchable(true);
      popupMenu.setFocusable(true);
    }
    return popupMenu;
  }

  /**
   * The file chooser sees the result first; the fragment gets it only when the chooser is absent
   * or returns false.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    boolean resultHandled = false;
    if (fileChooseControl != null) {
      resultHandled = fileChooseControl.onActivityResult(requestCode, resultCode, data);
    }
    if (webFragment != null && !resultHandled) {
      webFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Returns null when either download helper is missing, so callers must handle a missing source.
   */
  @Override public ProcessMediaSource createSource(String url) {
    if (downloadHandler != null && downloadPlayListener != null) {
      return new ProcessMediaSource(url, downloadHandler, downloadPlayListener);
    }
    return null;
  }

  public WebviewFragment getWebFragment() {
    return webFragment;
  }

  /**
   * Events are dropped while webFragment is null.
   */
  @Override public void sendEvent(String event, Object param) {
    if (webFragment != null) {
      webFragment.sendEvent(event, param);
    }
  }
}
