/*
 * Hands out one shared factory object; each get builds a new WebUrlGetterManager with its own
 * empty cache.
 */
package com.syverex.la.h5;

import dagger.internal.Factory;

public final class WebUrlGetterManagerFactory implements Factory<WebUrlGetterManager> {
  private static final WebUrlGetterManagerFactory INSTANCE = new WebUrlGetterManagerFactory();

  @Override
  public WebUrlGetterManager get() {
    return createManager();
  }

  public WebUrlGetterManager createManager() {
    return new WebUrlGetterManager();
  }

  public static Factory<WebUrlGetterManager> create() {
    return INSTANCE;
  }
}
