/*
 * A page of coin transaction records used for Cursor2 paging: getList returns the records and
 * hasNext decides whether another page is requested.
 */
package com.valvotro.opencourse.entity;

import com.syverex.la.kernal.lf.request.Cursor2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TradeListEntity implements Cursor2<TradeTreasureEntity>, Serializable {
    public int total;
    public ArrayList<TradeTreasureEntity> coinDetailList;

    @Override
    public List<TradeTreasureEntity> getList() {
        return coinDetailList;
    }

    @Override
    public boolean hasNext() {
        // A page counts as full at 20 or more records: 20 records means more may follow, while 19
        // records or a null list stops paging.
        return coinDetailList != null && coinDetailList.size() >= 20;
    }
}
