/*
 * Declares an empty abstract class with no members or annotations.
 */
package com.syverex.la.main.modules.home.module

abstract class HomeBannerComponent
