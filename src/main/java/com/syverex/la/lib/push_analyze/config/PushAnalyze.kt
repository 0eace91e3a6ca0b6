package com.syverex.la.lib.push_analyze.config

/**
 * Starts push analytics with its config.
 */
object PushAnalyze {
    fun init(config: PushAnalyzeConfig) {
        PushAnalyzeConfig.current = config
    }
}
