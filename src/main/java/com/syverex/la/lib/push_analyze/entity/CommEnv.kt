package com.syverex.la.lib.push_analyze.entity

/**
 * 全局环境（域名）
 */
data class CommEnv(
    var url: String = "https://clog.example",
    var urlOffline: String = "http://clog.offline.example",
)
