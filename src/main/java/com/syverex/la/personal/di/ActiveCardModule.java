package com.syverex.la.personal.di;

/**
 * Declares no bindings. It is listed as the module of the active card activity subcomponent.
 */
public abstract class ActiveCardModule {
}
