/*
 * Dagger component whose single method fills the injected fields of SelectSchoolDialogFragment.
 */
package com.syverex.la.global.di;

import com.valvotro.opencourse.userinfo.view.SelectSchoolDialogFragment;

import dagger.Component;

@Component
public interface SchoolDialogComponent {
    void inject(SelectSchoolDialogFragment  instance);
}
