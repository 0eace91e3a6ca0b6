/*
 * Dagger module that binds nothing itself and only includes the mistake-book dagger module.
 */
package com.syverex.la.training

import dagger.Module

@Module(
    includes = [
        com.syverex.la.training.modules.mistakebook.dagger.MistakeBookModule::class
    ]
)
class MistakeBookModule
