/*
 * Copies the "params" string from a Bundle onto a PostilViewContainerPresenter.
 */
package com.syverex.la.schoolwork.postil;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

public class PostilViewContainerPresenter___ParamMemberInjector extends ParamInjector {
                                    @Override
                    public void setParamFromBundle(Object target, Bundle extras) {
                        // The target must be a PostilViewContainerPresenter, or the cast throws
                        // ClassCastException.
                        injectParams((PostilViewContainerPresenter)target, extras);
                    }

                @SuppressWarnings("all")
                public void injectParams(PostilViewContainerPresenter presenter, Bundle extras){
                                            // When the key is absent, the field keeps its current
                                            // value; extras must not be null.
                                            if(extras.containsKey("params")){
                            presenter.params = extras.getString("params");
                        }
                                    }
    }
