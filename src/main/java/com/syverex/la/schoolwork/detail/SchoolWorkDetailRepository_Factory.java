/*
 * Dagger factory for the repository. create() returns one shared factory, and each get() builds a
 * new SchoolWorkDetailRepository.
 */
package com.syverex.la.schoolwork.detail;

import dagger.internal.Factory;

public final class SchoolWorkDetailRepository_Factory implements Factory<SchoolWorkDetailRepository> {
  private static final SchoolWorkDetailRepository_Factory INSTANCE = new SchoolWorkDetailRepository_Factory();

  @Override
  public SchoolWorkDetailRepository get() {
    return createRepository();
  }

  /**
   * Makes a new instance on every call; the factory itself keeps no instance.
   */
  public SchoolWorkDetailRepository createRepository() {
    return new SchoolWorkDetailRepository();
  }

  public static Factory<SchoolWorkDetailRepository> create() {
    return INSTANCE;
  }
}
