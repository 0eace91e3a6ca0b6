/*
 * Empty abstract class that HomePageSubSubjectSubcomponent names as its module.
 */
package com.syverex.la.main.modules.home.module;

public abstract class HomePageSubSubjectDependencies {
}
