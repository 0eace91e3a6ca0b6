/*
 * Declares lifecycle callbacks for presenters and models that forward create, resume and destroy,
 * plus an empty view marker interface.
 */
package com.valvotro.opencourse.ui;

import android.content.Intent;
import android.os.Bundle;

public interface IBaseContract {
    interface IBasePresenter {
        void handleOnCreate(Intent intent, Bundle b);

        void handleOnResume();

        void handleOnDestroy();
    }

    interface IBaseView {

    }

    interface IBaseModel {
        void handleOnDestroy();
    }
}
