package com.valvotro.moses

/**
 * A page that gives its reported name at run time; it wins over @AliasName.
 */
interface PageAliasProvider {
    val alias: String?
}
