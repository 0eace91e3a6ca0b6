/*
 * Response wrapper returning its UpFileEntity payload, which holds the path, from the getData
 * override.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class UpFileResponseJsonMapper extends BaseMapper implements Serializable {
    public UpFileEntity data;

    @Override
    public UpFileEntity getData() {
        return data;
    }
}
