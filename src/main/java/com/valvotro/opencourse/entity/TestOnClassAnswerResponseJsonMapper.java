/*
 * Response wrapper returning an AnswerAnalysisEntity payload from the getData override.
 */
package com.valvotro.opencourse.entity;

public class TestOnClassAnswerResponseJsonMapper extends BaseMapper{
    public AnswerAnalysisEntity data;
    @Override
    public AnswerAnalysisEntity getData() {
        return data;
    }
}
