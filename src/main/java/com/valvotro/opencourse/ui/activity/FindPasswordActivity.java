/*
 * Runs a two-step password recovery screen, showing FindPasswordFragment for PAGE_ONE and
 * FindPasswordFragment2 for PAGE_TWO in one container, starting from the page given in the
 * PageIndex extra. The fragments drive the flow by posting FIND_PASSWORD with their simple class
 * name. From the first page the screen switches to the second; from the second it opens the main
 * screen and posts LOGIN_OK, which this activity also receives and finishes on. Back on the second
 * page returns to the first instead of closing, and INTENT, LOGIN_OK or LOGIN_OUT events close the
 * screen.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.ui.fragment.FindPasswordFragment;
import com.valvotro.opencourse.ui.fragment.FindPasswordFragment2;
import com.valvotro.opencourse.utils.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FindPasswordActivity extends BaseActivity {
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;

    private DialogFragment mFragment;
    /**
     * Decides which fragment switchPage shows and how back behaves; only PAGE_ONE and PAGE_TWO are
     * handled.
     */
    private int                          mPageIndex = PAGE_ONE;


    /**
     * @param context
     * activity的上下文环境
     */
    public static void open(Context context, int pageIndex) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        // The key must match the one onCreate reads; a missing extra falls back to PAGE_ONE.
        intent.putExtra("PageIndex", pageIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed here and popped in onDestroy only while crash tracking is on, so the two stay
        // paired as long as mCrashOpen keeps its value in between.
        if (CrashHandler.mCrashOpen) {
            CrashHandler.pushActivity(this);
        }
        setContentView(R.layout.activity_title_container);
        getTintManager().setStatusBarTintEnabled(true);
        getTintManager().setStatusBarTintResource(R.color.main_blue);
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            mPageIndex = intent.getIntExtra("PageIndex", PAGE_ONE);
        }

        switchPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.analyPagePause(FindPasswordActivity.class.getSimpleName());
        Utils.analyActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.analyPageResume(FindPasswordActivity.class.getSimpleName());
        Utils.analyActivityResume(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Bound in onPostCreate, after the layout is in place; the null check skips the listener
        // when the layout has no back view.
        View layout = findViewById(R.id.back);
        if (layout != null)
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPageIndex == PAGE_TWO) {
                        showDialog();
                    } else {
                        finish();
                    }
                }
            });
    }


    @Override
    public void onBackPressed() {
        if (mPageIndex == PAGE_TWO) {
            showDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Rebinds the back view and the confirm button, then drops from PAGE_TWO to PAGE_ONE; because
     * it ends on PAGE_ONE, the new listeners take their page-one branch and finish the screen,
     * unless FIND_PASSWORD moves the flow to the second page again.
     */
    private void showDialog() {
        View layout = findViewById(R.id.back);
        if (layout != null)
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPageIndex == PAGE_TWO) {
                        mPageIndex = PAGE_ONE;
                        switchPage();
                    } else {
                        finish();
                    }
                }
            });
        // The confirm button is looked up in the activity's whole view tree, so it is found only
        // when the fragment now shown contains it.
        View button = findViewById(R.id.makesure_password);
        if (button != null)
              button.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {

                      if (mPageIndex == PAGE_TWO) {
                          MainActivity.open(FindPasswordActivity.this);
                          EventBus.getDefault()
                                  .post("", "LOGIN_OK");
                      } else {
                          finish();
                      }
                  }
              });
        if (mPageIndex == PAGE_TWO) {
            mPageIndex = PAGE_ONE;
            switchPage();
        }
    }

    private void switchPage() {
        // Any index other than the two pages leaves the container unchanged.
        switch (mPageIndex) {
        case PAGE_ONE:
            setTitle(R.string.find_password_1);
            // commitAllowingStateLoss lets the swap go through even when an event arrives after
            // the state has been saved, at the cost that the change can be missing once the
            // activity is restored.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new FindPasswordFragment())
                    .commitAllowingStateLoss();
            break;
        case PAGE_TWO:
            setTitle(R.string.find_password_2);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new FindPasswordFragment2())
                    .commitAllowingStateLoss();
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CrashHandler.mCrashOpen) {
            CrashHandler.popActivity(this);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "FIND_PASSWORD")
    public void onClickNext(String fromClass) {
        // The sender's simple class name picks the step; a name that matches neither fragment is
        // ignored.
        if (FindPasswordFragment.class.getSimpleName().equals(fromClass)) {
            mPageIndex = PAGE_TWO;
            switchPage();
        } else if (FindPasswordFragment2.class.getSimpleName().equals(fromClass)) {
            // 跳到MainActivity
            MainActivity.open(FindPasswordActivity.this);
            // Posting LOGIN_OK also reaches onLoginSuccess in this activity, which finishes the
            // screen.
            EventBus.getDefault().post("", "LOGIN_OK");
        }
    }

    @Subscriber(tag = "INTENT")
    public void onClickIntent(String msg) {
         finish();
    }

    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String msg) {
        finish();
    }

    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(Integer i) {
        finish();
    }

}
