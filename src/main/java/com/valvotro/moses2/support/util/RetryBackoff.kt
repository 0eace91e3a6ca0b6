/*
 * Counts consecutive failures to produce a linearly growing, capped retry delay. recordFailure
 * increments the count and stamps the elapsed-realtime failure time, shouldRetry and nextDelay
 * read that state, and reset clears it. A negative maxCount removes the limit.
 */
package com.valvotro.moses2.support.util

import android.os.SystemClock
import kotlin.math.max
import kotlin.math.min

class RetryBackoff(
    private val delayInitial: Long,
    private val delayStep: Long,
    private val delayMax: Long,
    private val maxCount: Int
) {

    private var retryCount = 0
    private var lastFailureTime: Long = 0

    fun reset() {
        retryCount = 0
        lastFailureTime = 0
    }

    fun recordFailure() {
        retryCount++
        lastFailureTime = SystemClock.elapsedRealtime()
    }

    fun shouldRetry(): Boolean {
        // No retry is due until at least one failure has been recorded.
        if (retryCount <= 0) {
            return false
        }

        return maxCount < 0 || retryCount <= maxCount
    }

    val remainingRetries: Int
        get() {
            if (maxCount < 0) {
                return -1
            }
            return maxCount - retryCount
        }

    val hasRemainingRetries: Boolean
        get() = remainingRetries > 0

    fun nextDelay(): Long {
        if (!shouldRetry()) {
            return 0
        }

        // Adds the delay to the last failure's elapsed-realtime timestamp.
        val lastRetryPenalty = lastFailureTime + computeDelay()
        return max(0, lastRetryPenalty)
    }

    private fun computeDelay(): Long {
        // With initial 1000, step 500 and max 3000, counts 1 to 3 give 1000, 1500 and 2000.
        return min(delayMax, delayInitial + delayStep * (retryCount - 1))
    }

    companion object
}
