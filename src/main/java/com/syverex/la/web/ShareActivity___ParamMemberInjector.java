package com.syverex.la.web;

import android.os.Bundle;

import com.syverex.la.router.core.ParamInjector;

/**
 * Copies route parameters from a Bundle into ShareActivity's annotated fields. A field is written
 * only when its key is present, so absent keys keep their current values, such as shareType's
 * default 0. Values are stored as given, without the URL decoding that onCreate applies, and the
 * bundle must be non-null.
 */
public class ShareActivity___ParamMemberInjector extends ParamInjector{

  @Override
  public void setParamFromBundle(Object target, Bundle var){
    injectParams((ShareActivity) target, var);
  }

      public void injectParams(ShareActivity target, Bundle arguments){
        if(arguments.containsKey("shareTitle")){
          target.title = arguments.getString("shareTitle");
        }
        if(arguments.containsKey("shareContent")){
          target.content = arguments.getString("shareContent");
        }
        if(arguments.containsKey("shareUrl")){
          target.url = arguments.getString("shareUrl");
        }
        if(arguments.containsKey("shareImgUrl")){
          target.imgUrl = arguments.getString("shareImgUrl");
        }
        if(arguments.containsKey("shareType")){
          target.shareType = arguments.getInt("shareType");
        }
      }
}
