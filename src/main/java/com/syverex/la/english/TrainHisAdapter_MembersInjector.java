/*
 * Assigns a TrainHisAdapter's two injected fields. injectMembers fills the ASR presenter and the
 * shared record-play state from their providers. The static setters assign either field alone and
 * are what TrainHisAdapter_Factory uses. The adapter later reads both fields in expandItem,
 * collapseExpand and when binding the expanded row.
 */
package com.syverex.la.english;

import com.syverex.la.english.asr.AsrContract;
import com.syverex.la.english.model.vo.RecordPlayInfoVo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainHisAdapter_MembersInjector implements MembersInjector<TrainHisAdapter> {
  private Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider;

  private Provider<RecordPlayInfoVo> recordPlayInfoVoProvider;

  public TrainHisAdapter_MembersInjector(
      Provider<AsrContract.RecordPlayPresenter> asrPresenterProvider,
      Provider<RecordPlayInfoVo> recordPlayInfoVoProvider) {
    this.asrPresenterProvider = asrPresenterProvider;
    this.recordPlayInfoVoProvider = recordPlayInfoVoProvider;
  }

  @Override
  public void injectMembers(TrainHisAdapter instance) {  
    // Order does not matter here; the two fields are independent.
    instance.asrPresenter = asrPresenterProvider.get();
    instance.recordPlayInfoVo = recordPlayInfoVoProvider.get();
  }

  public static void setAsrPresenter(TrainHisAdapter instance, AsrContract.RecordPlayPresenter asrPresenter) {
    instance.asrPresenter = asrPresenter;
  }

  /**
   * The adapter reads asrResult and the record state from this object when it draws the expanded
   * row.
   */
  public static void setRecordPlayInfoVo(TrainHisAdapter instance, RecordPlayInfoVo recordPlayInfoVo) {
    instance.recordPlayInfoVo = recordPlayInfoVo;
  }
}
