/*
 * Hosts a fragment chosen by class name from the launch intent, under an optional title. The
 * static helpers build that intent with TITLE and FNAME, and optionally FBUNDLE for fragment
 * arguments or FROM_LOGIN. kklCreate first reads any push entity from the intent, then
 * instantiates the fragment and adds it to the container. The push id and data are returned by
 * extra() for page tracking and cleared in onMosesPageEnd, so they are reported only until the
 * first page end.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.moses.annotation.PageIgnore;
import com.valvotro.opencourse.R;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * 通用容器activity：按intent中传入的fragment名称加载对应fragment
 */
@PageIgnore
public class UniversalActivity extends NoCrashActivity implements ExtraProvider,PageLifecycleListener {

    /**
     * Intent extra keys read by kklCreate: FNAME is a fragment class name, TITLE the title, and
     * FBUNDLE the fragment's arguments.
     */
    public static final String FNAME = "FNAME";
    public static final String TITLE = "TITLE";
    public static final String FBUNDLE = "FBUNDLE";


    @Override
    protected boolean supportDagger() {
        return true;
    }

    @Override
    protected boolean supportButterknife() {
        return true;
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_title_container);
    }

    @Override
    protected void kklCreate(Bundle bundle) {
        Intent intent = getIntent();
        // Push fields are read before the fragment is added, so extra() can report them from the
        // start.
        initPushIntent(intent);
        if (intent != null) {
            String title = intent.getStringExtra(TITLE);
            this.setTitle(title);
            // frgName must be the full class name of a Fragment; Fragment.instantiate throws if
            // that class cannot be found or created.
            String frgName = intent.getStringExtra(FNAME);
            Bundle fBundle = intent.getBundleExtra(FBUNDLE);
            // With FBUNDLE the bundle becomes the fragment's arguments; without it the fragment is
            // created with no arguments.
            if (fBundle != null) {
                // commitAllowingStateLoss commits without throwing even if the activity state has
                // already been saved.
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, Fragment.instantiate(this, frgName, fBundle)).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, Fragment.instantiate(this, frgName)).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume an empty string is posted under the CLOSE_SPALISH tag for any
        // subscriber.
        EventBus.getDefault().post("", "CLOSE_SPALISH");
    }

    public static Intent createIntent(Context from, String title, String fName) {
        Intent intent = new Intent(from, UniversalActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(FNAME, fName);
        return intent;
    }

    public static void open(Context from, String title, String fName) {
        from.startActivity(createIntent(from, title, fName));
    }

    //只携带fragment名称
    public static Intent createIntent(Context from, String fContent) {
        // No TITLE extra is set here, so kklCreate passes null to setTitle.
        Intent intent = new Intent(from, UniversalActivity.class);
        intent.putExtra(FNAME, fContent);
        return intent;
    }

    public static void open(Context from, String fName) {
        from.startActivity(createIntent(from, fName));
    }

    /**
     * @param from
     * @param title   title
     * @param fName   页面fragment名称
     * @details 注销登录回到登录页
     */
    public static void openLogoutToLogin(Context from, String title, String fName) {
        Intent intent = new Intent(from, UniversalActivity.class);
        // NEW_TASK lets from be a non-activity Context, which startActivity otherwise rejects.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(TITLE, title);
        intent.putExtra(FNAME, fName);
        from.startActivity(intent);
    }

    public static void open(Context from, String title, String fName, Boolean fromLogin) {
        Intent intent = new Intent(from, UniversalActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(FNAME, fName);
        // A boxed Boolean matches the Serializable overload of putExtra, so a null fromLogin is
        // stored as is.
        intent.putExtra("FROM_LOGIN", fromLogin);
        from.startActivity(intent);
    }

    public static void open(Context from, String title, String fName, Bundle bundle) {
        Intent intent = new Intent(from, UniversalActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(FNAME, fName);
        intent.putExtra(FBUNDLE, bundle);
        from.startActivity(intent);
    }

    /**
     * Push id and data from the launch intent; null when there was no push entity or once a page
     * end has cleared them.
     */
    private String mMsgId = null;
    private String mMsgType = null;

    private void initPushIntent(Intent intent) {
        // Both the extra and the parsed entity are checked, so a launch without push data leaves
        // both fields null.
        if (intent != null && intent.hasExtra("push_analyze_entity")) {
            PushAnalyzeEntity pushAnalyzeEntity = intent.getParcelableExtra("push_analyze_entity");
            if (pushAnalyzeEntity != null) {
                mMsgId = pushAnalyzeEntity.getPushId();
                mMsgType = pushAnalyzeEntity.getPushData();
            }
        }
    }

    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> extra = new HashMap<>();
        // Keys are added only for non-null values, so the map is empty when no push data was
        // present.
        if (mMsgId != null) {
            extra.put("message_id", mMsgId);
        }
        if (mMsgType != null) {
            extra.put("msg_type", mMsgType);
        }
        return extra;
    }

    @Override
    public void onMosesPageStart() {

    }

    @Override
    public void onMosesPageEnd() {
        // Clearing at page end means later pages of this activity report no push id or type.
        if (mMsgId != null) {
            mMsgId = null;
        }
        if (mMsgType != null) {
            mMsgType = null;
        }
    }
}
