/*
 * Dagger factory for LessonsManager, which has no dependencies. One shared factory instance serves
 * every request, and every get() builds a new manager.
 */
package com.syverex.la.coursedetails.lessons;

import dagger.internal.Factory;

public final class LessonsManager_Factory implements Factory<LessonsManager> {
  /**
   * A single instance is enough because the factory holds no state.
   */
  private static final LessonsManager_Factory INSTANCE = new LessonsManager_Factory();

  @Override
  public LessonsManager get() {
    return createLessonsManager();
  }

  public LessonsManager createLessonsManager() {
    return new LessonsManager();
  }

  public static Factory<LessonsManager> create() {
    return INSTANCE;
  }
}
