/*
 * Entry activity for push taps. Its injected presenter parses the push and calls back openLogin or
 * openMain; each of these starts the next screen and finishes this one. openMain routes straight
 * to the target when MainActivity is already running. Otherwise it starts MainActivity with the
 * scheme and entity in its extras.
 */
package com.syverex.la.main.modules.push;

import android.content.Intent;
import android.text.TextUtils;

import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.router.core.RouteCallback;
import com.syverex.la.router.core.RouterHelper;
import com.valvotro.moses.annotation.AliasName;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.ui.activity.MainActivity;

import javax.inject.Inject;

@AliasName("notification")
public class PushRouterActivity extends MstNewBaseActivity implements PushContract.PushView {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_push_router;
    }

    /**
     * Set by PushRouterMembersInjector, which can write this package-private field because both
     * classes are in the same package.
     */
    @Inject
    PushContract.PushPresenter mPresenter;


    @Override
    public void openMain(final String scheme, final PushAnalyzeEntity entity) {
        if (CrashHandler.isMainActivityRun()) {
            // A null intent means DeepLinkRouter has no builder for the host, or the builder
            // rejected the id; the router library then gets a try.
            Intent intent = DeepLinkRouter.buildPushIntent(this, scheme);
            if (intent != null) {
                intent.putExtra("push_analyze_entity", entity);
                startActivity(intent);
            } else {
                RouterHelper.routeByUrl(this, scheme, -1, new RouteCallback() {
                    @Override
                    public void onLost() {
                        // If the router cannot resolve the URL, MainActivity opens instead,
                        // carrying the entity when present.
                        Intent intent = new Intent();
                        intent.setClass(PushRouterActivity.this, MainActivity.class);
                        if (entity != null) {
                            intent.putExtra("push_analyze_entity", entity);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onArrival() {

                    }
                });
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            // Extras are attached only when the entity and the scheme are both present, under the
            // same keys PushDataHolder.readFromIntent reads.
            if (entity != null && !TextUtils.isEmpty(scheme)) {
                intent.putExtra("scheme", scheme);
                intent.putExtra("push_analyze_entity", entity);
            }
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void openLogin(String scheme, PushAnalyzeEntity entity) {
        Intent intent = new Intent(this, LoginActivity.class);
        // The same pairing rule applies here, so login carries the push onward under those keys.
        if (entity != null && !TextUtils.isEmpty(scheme)) {
            intent.putExtra("scheme", scheme);
            intent.putExtra("push_analyze_entity", entity);
        }
        startActivity(intent);
        finish();
    }
}
