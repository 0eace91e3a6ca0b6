/*
 * Reads the fragment's argument Bundle and exposes its get_url_type entry as a nullable Integer,
 * so consumers can tell a missing value from a set one.
 */
package com.syverex.la.h5.di;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public abstract class WebUrlGetterArgsModule {

    @FragmentScope
    @Nullable
    @Provides
    public static Bundle provideArguments(WebUrlGetterFragment fragment) {
        return fragment.getArguments();
    }

    @FragmentScope
    @Nullable
    @Provides
    @Named("get_url_type")
    public static Integer provideUrlType(@Nullable Bundle bundle) {
        if (bundle != null) {
            int type = bundle.getInt("get_url_type", -1);
            // -1 doubles as the absent marker, so a stored -1 is also reported as null.
            return type == -1 ? null : type;
        }
        return null;
    }
}
