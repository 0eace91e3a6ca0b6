/*
 * Response wrapper returning its TalkPraiseEntity payload from the getData override.
 */
package com.valvotro.opencourse.entity;

public class TalkPraiseResponseJsonMapper extends BaseMapper {
    public TalkPraiseEntity data;
    @Override
    public TalkPraiseEntity getData() {
        return data;
    }
}
