package com.syverex.la.web.share;

import dagger.Module;

/**
 * 分享模块的子module
 */
@Module
public abstract class ShareSubcomponentModule {

}
