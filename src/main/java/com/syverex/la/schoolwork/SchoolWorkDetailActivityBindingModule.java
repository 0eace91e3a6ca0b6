/*
 * Declares a Dagger Android subcomponent, held to activity scope, that injects
 * SchoolWorkDetailActivity with bindings from SchoolWorkModule's activity extra module, which a
 * parent component creates per activity through the nested builder.
 */
package com.syverex.la.schoolwork;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SchoolWorkDetailActivityBindingModule.SchoolWorkDetailActivitySubcomponent.class)
public abstract class SchoolWorkDetailActivityBindingModule {

    @ActivityScope
    @Subcomponent(modules = SchoolWorkModule.SchoolWorkActivityExtraModule.class)
    public interface SchoolWorkDetailActivitySubcomponent extends AndroidInjector<SchoolWorkDetailActivity> {
        /**
         * Seeds each detail activity instance before the subcomponent is built.
         */
        @Subcomponent.Builder
        public abstract class SchoolWorkDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<SchoolWorkDetailActivity> {

        }
    }
}
