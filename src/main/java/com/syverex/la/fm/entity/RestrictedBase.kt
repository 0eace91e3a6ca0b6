package com.syverex.la.fm.entity

/**
 * Base of the FM list's filter entries (FMCategory, FMStar).
 */
sealed class RestrictedBase {

}
