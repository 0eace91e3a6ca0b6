/*
 * Declares the card activation screen's two sides: Presenter takes the launch bundle, key presses,
 * taps and the typed card number, and View2 shows the outcome, from title mode, errors and cleared
 * input to school choice, success and the next screen.
 */
package com.syverex.la.personal;

import android.os.Bundle;
import android.view.KeyEvent;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.IMultiAboveView;

public interface CardActivateContract {
    interface Presenter extends BaseView{
        void handleBundle(Bundle bundle);

        void onNextClick();

        void submitCardNumber(String s);

        void onKeyDown(int keyCode, KeyEvent event);

        void onChooseSchool();
    }

    interface View2 extends IMultiAboveView,BaseContract{
        void startActivity2(Bundle bundle, Class clz);

        void setTitleMode(boolean isTerminal);

        void showSchoolSetting();

        void showActivationSuccess();

        void showError(String error);

        void clearInput();

        /**
         * Takes the card's province, city, county and school, each given as id then name.
         */
        void showSchoolSelection(int type,String provinceId,String proviceName,String cityId,String cityName,String countryId,String countryName,String schoolId,String schoolName);
    }
}
