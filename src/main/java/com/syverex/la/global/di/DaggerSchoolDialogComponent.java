/*
 * Implements the school-dialog injector. create builds a component that holds no state. Each
 * inject call gives the fragment a new ParentAreaRequest as its area manager and a new
 * AreaTypeRequest as its school manager, so no request object is shared between fragments or
 * between calls.
 */
package com.syverex.la.global.di;

import com.syverex.la.global.request.AreaTypeRequest;
import com.syverex.la.global.request.ParentAreaRequest;
import com.valvotro.opencourse.userinfo.view.SelectSchoolDialogFragment;
import com.valvotro.opencourse.userinfo.view.SelectSchoolDialogFragment_MembersInjector;

public final class DaggerSchoolDialogComponent implements SchoolDialogComponent {

    /**
     * The builder carries no modules, so nothing is read from it.
     */
    private DaggerSchoolDialogComponent(Builder builder) {
    }

    public static SchoolDialogComponent create() {
        return new Builder().build();
    }

    @Override
    public void inject(SelectSchoolDialogFragment selectSchoolDialogFragment) {
        injectFragment(selectSchoolDialogFragment);
    }

    private SelectSchoolDialogFragment injectFragment(SelectSchoolDialogFragment instance) {
        SelectSchoolDialogFragment_MembersInjector.injectMAreaManager(instance, new ParentAreaRequest());
        SelectSchoolDialogFragment_MembersInjector.injectMSchoolManager(instance, new AreaTypeRequest());
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        public SchoolDialogComponent build() {
            return new DaggerSchoolDialogComponent(this);
        }
    }
}
