/*
 * Gson model for strategy parameters; every property is nullable but has no default, so callers
 * must pass all six arguments explicitly.
 */
package com.valvotro.moses2.support.config.remote.strategyparams

import android.support.annotation.Keep

import com.google.gson.annotations.Expose

@Keep
internal data class StrategyParamsEntity(
        @Expose var pageRowLimit: Int?,
        @Expose var batchVideoRowLimit: Int?,
        @Expose var isOpenPushMonitor: Int?,
        @Expose var batchPageRowLimit: Int?,
        @Expose var intervalTime: Long?,
        @Expose var clientVersion: String?
)
