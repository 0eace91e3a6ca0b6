/*
 * Single-method callback that hands implementers a possibly null AuthResourceRepository.
 */
package com.syverex.la.fm

import com.syverex.la.student.auth.AuthResourceRepository

interface FMResultListener {
    fun setAuthInfo(filters: AuthResourceRepository?)
}
