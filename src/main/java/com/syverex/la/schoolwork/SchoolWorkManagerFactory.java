/*
 * Dagger factory for SchoolWorkManager in which create always returns one shared instance, while
 * each get call builds a new manager because the constructor takes nothing.
 */
package com.syverex.la.schoolwork;

import dagger.internal.Factory;

public final class SchoolWorkManagerFactory implements Factory<SchoolWorkManager> {
  private static final SchoolWorkManagerFactory INSTANCE = new SchoolWorkManagerFactory();

  @Override
  public SchoolWorkManager get() {
    return new SchoolWorkManager();
  }

  public static Factory<SchoolWorkManager> create() {
    return INSTANCE;
  }
}
