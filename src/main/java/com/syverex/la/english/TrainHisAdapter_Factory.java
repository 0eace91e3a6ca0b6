/*
 * Produces TrainHisAdapter instances. get() calls the no-argument constructor and then sets the
 * ASR presenter and the record-play state through the members injector's static setters, so every
 * adapter gets its own calls to both providers. newTrainHisAdapter returns a bare adapter with
 * neither field set.
 */
package com.syverex.la.english;

import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.english.model.vo.RecordPlayInfoVo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainHisAdapter_Factory implements Factory<TrainHisAdapter> {
  private Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider;

  private Provider<RecordPlayInfoVo> recordPlayInfoVoProvider;

  public TrainHisAdapter_Factory(
      Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider,
      Provider<RecordPlayInfoVo> recordPlayInfoVoProvider) {
    this.asrPresenterProvider = asrPresenterProvider;
    this.recordPlayInfoVoProvider = recordPlayInfoVoProvider;
  }

  @Override
  public TrainHisAdapter get() {  
    TrainHisAdapter instance = new TrainHisAdapter();
    TrainHisAdapter_MembersInjector.setAsrPresenter(instance, asrPresenterProvider.get());
    // Both fields are assigned after construction, so the constructor itself never sees them.
    TrainHisAdapter_MembersInjector.setRecordPlayInfoVo(instance, recordPlayInfoVoProvider.get());
    return instance;
  }

  public static TrainHisAdapter newTrainHisAdapter() {
    // Bypasses the providers: asrPresenter and recordPlayInfoVo stay null until they are set some
    // other way.
    return new TrainHisAdapter();
  }
}
