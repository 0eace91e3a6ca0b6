/*
 * Shares one stateless factory instance through create, while each get or createModel call still
 * returns a fresh CommentModel.
 */
package com.syverex.la.coursedetails.trainer.model;

import dagger.internal.Factory;

public final class TrainerModelFactory implements Factory {
  private static final TrainerModelFactory instance = new TrainerModelFactory();

  @Override
  public Object get() {
    return createModel();
  }

  public CommentModel createModel() {
    return new CommentModel();
  }

  public static Factory<CommentModel> create() {
    return instance;
  }
}
