/*
 * Declares an empty abstract base class with no members.
 */
package com.syverex.la.fm.modules.home

abstract class HomeBase
