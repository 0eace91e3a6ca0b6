/*
 * Creates a new SubjectBookPresenter on every get call, passing in the subject view read from its
 * provider. It keeps no instance, and create is the static way to obtain one as a Factory.
 */
package com.syverex.la.training.modules.mistakebook.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<SubjectBookPresenter> {
  private final Provider<MistakeBookContract.SubjectView> provider;

  public ModelFactory(Provider<MistakeBookContract.SubjectView> provider) {
    this.provider = provider;
  }

  @Override
  public SubjectBookPresenter get() {
    return createInstance();
  }

  public SubjectBookPresenter createInstance() {
    return new SubjectBookPresenter(provider.get());
  }

  public static Factory<SubjectBookPresenter> create(
      Provider<MistakeBookContract.SubjectView> provider) {
    return new ModelFactory(provider);
  }
}
