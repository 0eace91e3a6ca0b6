/*
 * Group record whose public fields @Keep preserves from shrinking, so reflection-based mapping can
 * still find them.
 */
package com.syverex.la.gamecards;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class CardSet {
    public String id;
    public String groupName;
    public String groupDesc;
    public int groupTotal;
    public List<GameCard> ownCards;
}
