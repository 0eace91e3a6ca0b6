/*
 * Declares the fragment-scoped subcomponent that injects LiveInputBoxDialog. Its only module,
 * LiveInputBoxBindingModule, declares no bindings, so any dependencies the dialog needs must come
 * from the parent component.
 */
package com.syverex.la.livepage;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {LiveInputBoxSubcomponentModule.LiveInputBoxSubcomponent.class})
public abstract class LiveInputBoxSubcomponentModule{

    @FragmentScope
    @Subcomponent(modules = {LiveModule.LiveActivityBindingModule.LiveInputBoxBindingModule.class})
    public interface LiveInputBoxSubcomponent extends AndroidInjector<LiveInputBoxDialog> {

        @Subcomponent.Builder
        abstract class LiveInputBoxSubcomponentBuilder extends AndroidInjector.Builder<LiveInputBoxDialog> {
        }

    }
}
