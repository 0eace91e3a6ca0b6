/*
 * Routes Logger output to Android's Log by numeric level.
 */
package com.valvotro.moses2.support

import android.util.Log
import com.valvotro.moses2.Logger

internal class AndroidLogger : Logger() {

    override fun log(level: Int, tag: String, msg: String, e: Throwable?) {
        // Only level 5 passes the throwable; numbers outside 1 to 6 log nothing.
        when (level) {
            1 -> Log.v(tag, msg)
            2 -> Log.d(tag, msg)
            3 -> Log.i(tag, msg)
            4 -> Log.w(tag, msg)
            5 -> Log.e(tag, msg, e)
            6 -> Log.e(tag, msg)
        }
    }
}
