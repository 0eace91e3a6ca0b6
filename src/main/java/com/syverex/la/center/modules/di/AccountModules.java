/*
 * Groups the four account-screen base modules so a component can install them all through this one
 * module; it declares no bindings of its own.
 */
package com.syverex.la.center.modules.di;

import dagger.Module;

@Module(
        includes =
                {
                        FindAccountConditionBaseModule.class,
                        FindAccountResultBaseModule.class,
                        ModifyLoginNameBaseModule.class,
                        ModifyLoginPwdBaseModule.class
                }
)

public class AccountModules {

}
