/*
 * Serializable holder of a single amount, kept as a string.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class KIconEntity implements Serializable {
    public String amount;
}
