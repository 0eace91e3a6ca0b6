/*
 * Annotation type holding two int constants that label a resource as ARC or other.
 */
package com.syverex.la.h5.player;

public @interface ResourceType {
	int ARC = 0;
	int OTHER = 1;
}
