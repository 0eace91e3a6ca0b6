/*
 * Dagger module that reads a WebviewFragment's arguments Bundle and exposes its values as
 * fragment-scoped named bindings; the factories in this package call these static methods.
 */
package com.syverex.la.module.h5.base.dagger;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.module.h5.base.WebviewFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public abstract class WebviewModule {

    @Named("need_send_back_event")
    @FragmentScope
    @Provides
    public static boolean provideNeedSendBackEvent(Bundle bundle) {
        // A missing key defaults to true, so the flag is false only when set explicitly.
        return bundle.getBoolean("need_send_back_event", true);
    }

    @Named("url")
    @FragmentScope
    @Nullable
    @Provides
    public static String provideUrl(Bundle bundle) {
        // Null when the arguments carry no url.
        return bundle.getString("url");
    }
    @Named("need_set_token_to_url")
    @FragmentScope
    @Provides
    public static boolean provideNeedSetTokenToUrl(Bundle bundle) {
        return bundle.getBoolean("need_set_token_to_url", true);
    }

    @FragmentScope
    @Provides
    public static Bundle provideArguments(WebviewFragment fragment) {
        return fragment.getArguments();
    }
}
