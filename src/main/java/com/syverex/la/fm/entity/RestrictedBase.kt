package com.syverex.la.fm.entity

/**
 * With a private constructor and no subclasses, this type can never be instantiated.
 */
sealed class RestrictedBase private constructor(){

}
