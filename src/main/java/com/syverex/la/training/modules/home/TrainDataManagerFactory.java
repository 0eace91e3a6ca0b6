/*
 * create always returns the single static factory instance, while each get call constructs a new
 * TrainDataManager through its no-argument constructor.
 */
package com.syverex.la.training.modules.home;

import dagger.internal.Factory;

public final class TrainDataManagerFactory implements Factory<TrainDataManager> {
  private static final TrainDataManagerFactory instance = new TrainDataManagerFactory();

  @Override
  public TrainDataManager get() {
    return provideTrainDataManager();
  }

  public TrainDataManager provideTrainDataManager() {
    return new TrainDataManager();
  }

  public static Factory<TrainDataManager> create() {
    return instance;
  }
}
