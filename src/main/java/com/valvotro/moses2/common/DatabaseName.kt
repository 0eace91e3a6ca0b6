/*
 * Returns the fixed prefix when shared, else the prefix plus the resolved process name, giving
 * each process its own database.
 */
package com.valvotro.moses2.common

import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.support.Moses

fun databaseName(mosesContext: MosesContext, shared: Boolean): String {
    return if (shared) {
        "moses_common_"
    } else {
        "moses_common_" + Moses.ProcessLooperHolder.resolveProcessName(mosesContext.context)
    }
}
