/*
 * Registers the activity-scoped subcomponent that injects WebviewActivityForEnglish, combining the
 * English web view bindings, EmptyModule and WebviewActivityProvidesModule.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.h5.di.WebviewActivityProvidesModule;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = WebViewSubcomponentModule.WebViewSubcomponent.class)
public abstract class WebViewSubcomponentModule {

    @ActivityScope
    @Subcomponent(modules = {
            WebViewModule.class,
            EmptyModule.class,
            WebviewActivityProvidesModule.class
    })
    public interface WebViewSubcomponent extends AndroidInjector<WebviewActivityForEnglish> {
        // The builder seeds the activity instance, from which WebViewModule derives both the view
        // and the base WebviewActivity bindings.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WebviewActivityForEnglish> {
        }
    }
}
