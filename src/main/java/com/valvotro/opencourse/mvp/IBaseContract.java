/*
 * Groups the base MVP contracts: an empty view marker, a presenter that receives page create (with
 * saved state) and destroy calls, and a business layer told only about destroy.
 */
package com.valvotro.opencourse.mvp;

import android.os.Bundle;

public interface IBaseContract {

    /**
     * View基本接口
     */
    public interface IBaseView {


    }

    /**
     * Presenter基本接口
     */
    public interface IBasePresenter {
        /**
         * 创建页面
         * @param savedInstanceState
         */
        public void handleOnCreate(Bundle savedInstanceState);

        /**
         * 销毁页面
         */
        public void handleOnDestroy();
    }

    /**
     * Biz基本接口
     */
    public interface IBaseBiz {

        /**
         * 销毁页面
         */
        public void handleOnDestroy();
    }
}
