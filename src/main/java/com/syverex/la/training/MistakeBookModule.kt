package com.syverex.la.training

import com.syverex.la.training.modules.mistakebook.dagger.MistakeBookDaggerModule
import dagger.Module

@Module(
    includes = [
        MistakeBookDaggerModule::class
    ]
)
class MistakeBookModule
