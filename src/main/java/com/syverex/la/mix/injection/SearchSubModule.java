package com.syverex.la.mix.injection;

import dagger.Module;

/**
 * @描述 : 搜索页面模块
 */
@Module
public abstract class SearchSubModule {

}
