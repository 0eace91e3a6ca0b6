/*
 * Supplies the need_send_back_event flag by reading the Bundle from its provider on each get().
 * The result is boxed to Boolean, and no null check is applied because a primitive result cannot
 * be null.
 */
package com.syverex.la.allaboutplay;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H5Module_ProvideNeedSendBackEventFactory implements Factory<Boolean> {
  private final Provider<Bundle> bundleProvider;

  public H5Module_ProvideNeedSendBackEventFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return AllAboutPlayModule.H5Module.provideNeedSendBackEvent(bundleProvider.get());
  }

  public static Factory<Boolean> create(Provider<Bundle> bundleProvider) {
    return new H5Module_ProvideNeedSendBackEventFactory(bundleProvider);
  }
}
