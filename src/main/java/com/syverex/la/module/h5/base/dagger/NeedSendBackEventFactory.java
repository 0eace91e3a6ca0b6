/*
 * Dagger factory for the need_send_back_event flag: each get() takes the current Bundle from its
 * provider and returns WebviewModule.provideNeedSendBackEvent of it, boxed as a Boolean.
 */
package com.syverex.la.module.h5.base.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedSendBackEventFactory implements Factory<Boolean> {
  private final Provider<Bundle> bundleProvider;

  public NeedSendBackEventFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideNeedSendBackEvent();
  }

  public Boolean provideNeedSendBackEvent() {
    return WebviewModule.provideNeedSendBackEvent(bundleProvider.get());
  }

  public static Factory<Boolean> create(Provider<Bundle> bundleProvider) {
    return new NeedSendBackEventFactory(bundleProvider);
  }
}
