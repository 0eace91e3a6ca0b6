/*
 * Empty abstract class that SchoolWorkActivity's subcomponent names as its module.
 */
package com.syverex.la.schoolwork;

public abstract class SchoolWorkBase {
}
