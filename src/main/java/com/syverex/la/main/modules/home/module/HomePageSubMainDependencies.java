/*
 * Empty abstract class that HomePageSubMainSubcomponent names as its module.
 */
package com.syverex.la.main.modules.home.module;

public abstract class HomePageSubMainDependencies{
}
