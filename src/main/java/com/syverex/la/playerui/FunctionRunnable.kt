/*
 * Wraps a Kotlin lambda so it runs wherever a Runnable is expected.
 */
package com.syverex.la.playerui

internal class FunctionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}
