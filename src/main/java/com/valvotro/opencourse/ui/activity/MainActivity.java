/*
 * Hosts the app's main screen: a three-tab FragmentTabHost (home, FM, personal center) built in
 * bindView, which also reads push data, starts the learning-progress upload, refreshes the red
 * badge and asks once for location permission. The tab to open comes from the PAGE_INDEX extra and
 * is applied once per incoming intent in onResume; isFirstAutoPaging survives recreation through
 * the saved-instance bundle. An AUTO_ROUT_INTENT extra carries another intent, which is relaunched
 * only when it resolves to an activity in this package. Permission results return through
 * onActivityResult, and event-bus subscribers handle logout, invite clicks and FM playback errors.
 */
package com.valvotro.opencourse.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;

import butterknife.BindView;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.fm.modules.home.FMHomeFragment;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.main.modules.home.HomeContract;
import com.syverex.la.main.modules.home.fragments.FragmentManagerWrapper;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.main.modules.push.PushDataHolder;
import com.valvotro.moses.annotation.PageIgnore;
import com.valvotro.moses2.app.AppTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.download.manager.MstDownloadService;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment;
import com.valvotro.opencourse.playmodule.playactivity.IVideoLearningProgressContract;
import com.valvotro.opencourse.playmodule.playactivity.UploadLearnCode;
import com.valvotro.opencourse.playmodule.playactivity.UploadLearnListener;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import javax.inject.Inject;

import la.syverex.ui.dialog.MessageDialogFragment;

import org.simple.eventbus.Subscriber;

@PageIgnore
public class MainActivity extends MstNewBaseViewActivity implements HomeContract.HomeView, MessageDialogFragment.ButtonClickListener {

    /**
     * Filled from android.R.id.tabhost by MainActivity_ViewBinding; initTabHost looks it up again
     * by the same id before calling setup.
     */
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    @BindView(android.R.id.tabs)
    TabWidget mTabWidget;
    /**
     * Red badge on the personal-center tab indicator. It stays null until initTabHost inflates
     * that indicator, so showRedIcon and pointDismiss rely on bindView having run.
     */
    private ImageView mImageViewNewIcon;

    /**
     * Tab tags, used both when adding tabs and in the tab-change listener and setCurrentTabByTag.
     */
    private static final String FRAGMENT_MAIN = "fragment_main";
    private static final String FRAGMENT_LIVE = "fragment_live";
    private static final String FRAGMENT_CIRCLE = "fragment_circle";
    private static final String FRAGMENT_FM = "fragment_fm";
    private static final String FRAGMENT_ME = "fragment_me";
    /**
     * Intent extra that holds the tab index to show. processExtraData ignores -1 and any value of
     * 3 or more.
     */
    public static final String PAGE_INDEX = "PAGE_INDEX";
    public static final int NO_SHOW_ICON = 0;
    public static final int SHOW_ICON = 1;

    private final int HOT_TOPIC = 1;
    private final int CIRCLE_TOPIC = 0;

    /**
     * True during the two-second window after the first back press; a second press inside that
     * window exits.
     */
    private boolean isExit = false;

    /**
     * Last tab a guest may stay on. The listener switches back to it when a guest selects the
     * personal-center tab.
     */
    private String preTab = FRAGMENT_MAIN;

    @Inject
    IVideoLearningProgressContract.IPresenter mPresenter;
    /**
     * Saved-state key for isFirstAutoPaging.
     */
    static private final String TAB_FIRST_CHANGE_STORE = "tab_first_change_store";
    private TourLoginPrompt mLoginBizHelper = new TourLoginPromptImpl();

    /**
     * onActivityResult uses these request codes to tell the storage permission result from the
     * location one.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;

    private static final int REQUEST_LOCATION_PERMISSION_CODE = 2;

    /**
     * Extra key for a nested intent that doInNewIntent relaunches once the main screen is up.
     */
    public static final String AUTO_ROUT_INTENT = "AUTO_ROUT_INTENT";

    /**
     * Starts the main screen on the given tab and attaches any pending push data to the intent, so
     * that bindView can read it back.
     */
    public static void open(Context ctx, int pageIndex) {
        Intent i = new Intent(ctx, MainActivity.class);
        i.putExtra(PAGE_INDEX, pageIndex);
        PushDataHolder.getInstance().attachToIntent(i);
        ctx.startActivity(i);
    }

    /**
     * -1 means no tab change.
     */
    public static void open(Context ctx) {
        open(ctx, -1);
    }

    @Inject
    HomeContract.HomePresenter mainPresenter;

    @Override
    public void bindView(View view) {
        // The tab host and badge view are built before the presenter calls, so that later
        // callbacks such as showRedIcon find them in place.
        super.bindView(view);
        // Resets the double-back-to-exit window for this view.
        isExit = false;
        PushDataHolder.getInstance().readFromIntent(getIntent());
        initViews();
        mainPresenter.refreshRedIcon();
        // Starts the learning-progress upload; both success and failure are ignored here.
        mPresenter.handleOnUpLoad(new UploadLearnListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(@UploadLearnCode.CODE int errorCode) {
            }
        });
        PushDataHolder.getInstance().dispatchPending(this);
        // Relaunches any forwarded intent carried by the launching intent, the same path that
        // onNewIntent takes for later intents.
        doInNewIntent(getIntent());
        requestLocation();
    }

    private void requestLocation() {
        // The flag is stored before the permission check, so the permission screen is tried only
        // on the first call, whatever its outcome.
        if (!PrefsFacade.getBoolean("HAS_SHOWED_LOCATION_PERMISSION_DIALOG")) {
            PrefsFacade.putBoolean("HAS_SHOWED_LOCATION_PERMISSION_DIALOG", true);
            // Launches the permission screen only while one of the two location permissions is
            // still denied; its result returns with REQUEST_LOCATION_PERMISSION_CODE.
            if (PermissionNavigator.hasDeniedPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                PermissionActivity.launch(
                        this,
                        new PermissionAction(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
                                .setPermissionDescribeMsg("\"学习派\"需要获取地理位置权限，用来为你推荐你所在省份地区的课程和试题内容。是否允许？")
                                .setGoSettingDescribeMsg("\"学习派\"需要获取地理位置权限，用来为你推荐你所在省份地区的课程和试题内容，请在设置—应用/程序管理中找到学习派打开权限"),
                        REQUEST_LOCATION_PERMISSION_CODE);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the flag, so that a recreated activity whose tab was already applied does not
        // jump back to PAGE_INDEX in onResume.
        if (savedInstanceState != null) {
            isFirstAutoPaging = savedInstanceState.getBoolean(TAB_FIRST_CHANGE_STORE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets processExtraData see the new PAGE_INDEX, and resetting the flag re-arms
        // it for the next onResume.
        setIntent(intent);
        isFirstAutoPaging = true;
        doInNewIntent(intent);
    }

    /**
     * True until onResume has applied PAGE_INDEX for the current intent.
     */
    private boolean isFirstAutoPaging = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Applied in onResume, after the tab host is set up, and only once per intent.
        if (isFirstAutoPaging) {
            isFirstAutoPaging = false;
            processExtraData();
        }

    }

    /**
     * 保存是否需要自动切换页签
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putBoolean(TAB_FIRST_CHANGE_STORE, isFirstAutoPaging);
        super.onSaveInstanceState(outState);
    }

    /**
     * Adds the tabs in the order home, FM, personal center, so tab indexes 0, 1 and 2 line up with
     * the PAGE_INDEX values that processExtraData accepts.
     */
    private void initTabHost() {
        //去除tab分割线
        mTabWidget.setDividerDrawable(null);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // Tab content goes into android.R.id.tabcontent and is managed through
        // FragmentManagerWrapper around the support fragment manager.
        mTabHost.setup(this, new FragmentManagerWrapper(getSupportFragmentManager()), android.R.id.tabcontent);
        View mainView = View.inflate(this, R.layout.tab_main_narmal, null);
        View fmView = View.inflate(this, R.layout.tab_main_fm, null);
        View meView = View.inflate(this, R.layout.tab_main_me, null);
        mImageViewNewIcon = (ImageView) meView.findViewById(R.id.iv_news_icon);
        mTabHost.addTab(mTabHost.newTabSpec(FRAGMENT_MAIN).setIndicator(mainView), HomePageFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec(FRAGMENT_FM).setIndicator(fmView), FMHomeFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec(FRAGMENT_ME).setIndicator(meView), PersonalCenterFragment.class, null);
        // Logs a click for each tab and records the tab as preTab. The personal-center branch
        // returns early, so preTab never becomes FRAGMENT_ME.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                if (tabId.equals(FRAGMENT_MAIN)) {
                    AnalyticsEvents.trackHomeClick(MainActivity.this);
                } else if (tabId.equals(FRAGMENT_LIVE)) {
                    AnalyticsEvents.trackLiveClick(MainActivity.this);
                } else if (tabId.equals(FRAGMENT_CIRCLE)) {
                    AnalyticsEvents.trackCircleClick(MainActivity.this);
                } else if (tabId.equals(FRAGMENT_FM)) {
                    AnalyticsEvents.trackGrowthClick(MainActivity.this);
                } else if (tabId.equals(FRAGMENT_ME)) {
                    AnalyticsEvents.trackMyCenterClick(MainActivity.this);
                    AnalyticsEvents.trackAppPersonalCeterPageClick(MainActivity.this);
                    // Guests are sent back to the previous tab and shown the login prompt. The
                    // switch back re-enters this listener with preTab's tag.
                    if (TourLoginPromptImpl.isGuest()) {
                        mTabHost.setCurrentTabByTag(preTab);
                        mLoginBizHelper.showTourLoginPrompt(MainActivity.this);
                    }
                    // Hides the badge whenever the personal-center tab is selected, even for
                    // guests.
                    mImageViewNewIcon.setVisibility(View.GONE);
                    return;
                }
                preTab = tabId;
            }
        });

    }


    private void initViews() {
        initTabHost();
        checkTCardAvalible();

    }

    /**
     * 检查T卡状态
     */
    private void checkTCardAvalible() {
        // Runs only when an SD card is present and no SD path is stored yet. If storage
        // permissions are missing they are requested first and the dialog waits for
        // onActivityResult; otherwise the dialog is shown now.
        if (FileStorage.isSdCardAvailable() && FileStorage.getSdCardPath().length() == 0) {
            if (PermissionNavigator.hasDeniedPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionActivity.launch(
                        this,
                        new PermissionAction(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                .setPermissionDescribeMsg("学习派需要打开存储权限才能使用T卡")
                                .setGoSettingDescribeMsg("学习派需要打开存储权限才能使用T卡，请在设置—应用/程序管理中找到学习派打开权限"),
                        REQUEST_PERMISSION_CODE);
            } else {
                tryShowTCardDialog();
            }
        }
    }

    /**
     * For the storage request, every outcome (granted, denied or cancel) ends in
     * tryShowTCardDialog, which checks the card state again. For location, granted and denied each
     * send a tracking click, and cancel does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    tryShowTCardDialog();
                }

                @Override
                public void denied() {
                    tryShowTCardDialog();
                }

                @Override
                public void cancel() {
                    tryShowTCardDialog();
                }
            });
        } else if (requestCode == REQUEST_LOCATION_PERMISSION_CODE) {
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {

                @Override
                public void granted() {
                    AppTracker.getInstance().onClick("5.600", null);
                }

                @Override
                public void denied() {
                    AppTracker.getInstance().onClick("5.700", null);
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /**
     * Fragment tag used both to show and to dismiss the storage dialog.
     */
    private static final String DIALOG_T_CARD_TAG = "dialog_t_card_tag";

    private void tryShowTCardDialog() {
        // Repeats the card check because this method is also reached from the permission
        // callbacks. The dialog's two buttons are handled in onButtonClick.
        if (FileStorage.isSdCardAvailable() && FileStorage.getSdCardPath().length() == 0) {
            MessageDialogFragment
                    .newBuilder()
                    .title(R.string.dialog_prompt)
                    .contentText(getString(R.string.change_tophonestore))
                    .buttons(R.string.change_usephone_store, R.string.change_exit_insertcard)
                    .buttonStyles("strong", "default")
                    .build()
                    .show(getSupportFragmentManager(), DIALOG_T_CARD_TAG);
        }
    }

    public void dismissTCardDialog() {
        MessageDialogFragment.dismissByTag(getSupportFragmentManager(), DIALOG_T_CARD_TAG);
    }

    @Override
    public void onButtonClick(MessageDialogFragment fragment, int buttonTextId, int which) {
        // Matches on the button's text resource rather than on its position.
        if (buttonTextId == R.string.change_exit_insertcard) {
            dismissTCardDialog();
            finish();
        } else if (buttonTextId == R.string.change_usephone_store) {
            dismissTCardDialog();
            // The phone-storage choice stores "1" under STORAGE_EXTERANLORINTERNAL and deletes the
            // download manager's database.
            PreferenceUtils.putString(MainActivity.this, "STORAGE_EXTERANLORINTERNAL", "1");
            MstDownloadService.getDownloadManager(getApplicationContext()).deleteDatabase();
        }
    }

    /**
     * description:点击退出登录后执行finish
     */
    @Subscriber(tag = "LOGIN_OUT")
    public void quit(Integer wancheng) {
        // Posted under the LOGIN_OUT tag; the Integer payload is not used.
        finish();
    }

    /**
     * description:点击邀请好友后隐藏红点
     */
    @Subscriber(tag = "CLICK_INVITE_FRIEND")
    public void pointDismiss(int wancheng) {
        // Assumes bindView has already created the badge view.
        mImageViewNewIcon.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: it returns false without calling super, so the default back
        // handling never runs and exit decides whether to finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // The first press shows a toast and posts a 2000 ms reset on the tab host. For example,
        // presses at 0 ms and 1500 ms finish the activity, while presses at 0 ms and 2500 ms just
        // show the toast again. Finishing also calls CrashHandler.popAllActivityExceptionOne with
        // an empty string.
        if (!isExit) {
            isExit = true;
            ToastUtil.show(getApplicationContext(), "再按一次退出程序");
            mTabHost.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);

        } else {
            finish();
            CrashHandler.popAllActivityExceptionOne("");
        }
    }

    /**
     * Wraps originIntent so that MainActivity starts first and then relaunches it from
     * doInNewIntent.
     */
    public static Intent createForwardIntent(Context ctx, Intent originIntent) {
        Intent i = new Intent(ctx, MainActivity.class);
        i.putExtra(AUTO_ROUT_INTENT, originIntent);
        return i;
    }

    private void doInNewIntent(Intent i) {
        Intent originIntent = i.getParcelableExtra(AUTO_ROUT_INTENT);
        // The relaunch happens only for intents that resolve to an activity in this package. The
        // read, write, persistable and prefix URI grant flags are cleared first, so the relaunch
        // passes on no URI permissions.
        if (originIntent != null && isOwnComponent(originIntent)) {
            originIntent.setFlags(originIntent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            startActivity(originIntent);
        }

    }

    private boolean isOwnComponent(Intent intent) {
        // Resolves through the package manager. When the result belongs to this package, it is
        // pinned as the explicit component, so startActivity reaches exactly the activity that was
        // checked.
        ComponentName component = intent.resolveActivity(getPackageManager());
        if (component == null || !getPackageName().equals(component.getPackageName())) {
            return false;
        }
        intent.setComponent(component);
        return true;
    }

    private void processExtraData() {
        Intent i = getIntent();
        if (i != null) {
            // For example, 2 selects the personal-center tab (and for a guest the listener then
            // moves back), while -1 or 5 changes nothing.
            int pageIndex = i.getIntExtra(PAGE_INDEX, -1);
            if (pageIndex != -1 && pageIndex < 3) {
                mTabHost.setCurrentTab(pageIndex);
            }
        }
    }

    /**
     * 处理FM播放异常的问题
     *
     * @param code 错误码
     */
    @Subscriber(tag = "FM_PLAY_ERROE")
    public void fmPlayFailure(int code) {
        // Each listed code shows the FM error text with the code appended, for example the text
        // followed by "-10003"; any other code is ignored.
        switch (code) {
            case -1004:
            case -1010:
            case -1007:
            case -110:
                ToastUtil.show(mContext, getString(R.string.kkl_fm_error) + code);
                break;
            case -10001:
            case -10002:
            case -10003:
            case -10004:
            case -10005:
            case -10006:
            case -10007:
            case -10008:
            case -10009:
            case -10010:
            case -10011:
                ToastUtil.show(mContext, getString(R.string.kkl_fm_error) + code);
                break;
            case -10012:
            case -10013:
            case -10016:
            case -10017:
            case -10018:
                ToastUtil.show(mContext, getString(R.string.kkl_fm_error) + code);
                break;
            case 100:
            case 200:
                ToastUtil.show(mContext, getString(R.string.kkl_fm_error) + code);
                break;
            default:
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void showRedIcon(boolean isShow) {
        // GONE when false, so the hidden badge takes no layout space.
        mImageViewNewIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
