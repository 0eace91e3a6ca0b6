/*
 * Supplies a new PostilBizManager on each get(); create returns one shared factory, since the
 * factory holds no state.
 */
package com.syverex.la.schoolwork.postil;

import dagger.internal.Factory;

public final class PostilBizManager_Factory implements Factory<PostilBizManager> {
  @Override
  public PostilBizManager get() {
    PostilBizManager instance = new PostilBizManager();
    return instance;
  }

  public static Factory<PostilBizManager> create() {
    return INSTANCE;
  }

  private static final PostilBizManager_Factory INSTANCE = new PostilBizManager_Factory();
}
