/*
 * Response wrapper returning its private TradeListEntity payload from the getData override.
 */
package com.valvotro.opencourse.entity;

public class TradeListResponseJsonMapper extends BaseMapper {

   private TradeListEntity data;

   @Override
   public TradeListEntity getData() {
        return data;
    }

}
