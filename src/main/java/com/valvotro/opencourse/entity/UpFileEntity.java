/*
 * Holds the path returned for an uploaded file.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class UpFileEntity implements Serializable {
    public String path;
}
