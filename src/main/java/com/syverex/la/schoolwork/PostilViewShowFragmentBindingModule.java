/*
 * Declares a Dagger Android subcomponent, held to fragment scope, that injects
 * PostilViewShowFragment with bindings from SchoolWorkModule's fragment extra module, which a
 * parent component creates through the nested builder.
 */
package com.syverex.la.schoolwork;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.class)
public abstract class PostilViewShowFragmentBindingModule {

    @FragmentScope
    @Subcomponent(modules = SchoolWorkModule.SchoolWorkFragmentExtraModule.class)
    public interface PostilViewShowFragmentSubcomponent extends AndroidInjector<PostilViewShowFragment> {
        /**
         * The seed and build methods come from AndroidInjector.Builder.
         */
        @Subcomponent.Builder
        public abstract class PostilViewShowFragmentSubcomponentBuilder extends AndroidInjector.Builder<PostilViewShowFragment> {

        }
    }
}
