/*
 * Sealed base, kept by the Keep annotation, whose subclasses carry a mutable skip flag.
 */
package com.syverex.la.allaboutplay.trainer

import android.support.annotation.Keep

@Keep
sealed class Will(var skip: Boolean)
