/*
 * Base class giving entity classes Serializable with a fixed serialVersionUID of 1.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class SerializableMapper implements Serializable{
    private static final long serialVersionUID = 1L;
}
