/*
 * Callback that receives a TaskAccessEntity on success, or a failure notice with no details.
 */
package com.valvotro.opencourse.homepagemodule.model;

import com.valvotro.opencourse.entity.TaskAccessEntity;

public interface IEntranceState {

  void onSuccess(TaskAccessEntity taskAccessEntity);

  void onFailed();
}
