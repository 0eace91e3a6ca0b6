/*
 * Holds card fields as received; makeGameCard copies five of them into a new GameCard.
 */
package com.syverex.la.center.modules.entity;

import android.support.annotation.Keep;

import com.syverex.la.gamecards.GameCard;

@Keep
public class GameCardEntity {

    public String cardId;
    public String cardDesc;
    public String cardName;
    public int cardGrade;
    public String cardPicUrl;
    public int diamondBalance;
    public int memberCardId;
    /**
     * cardId goes to GameCard.id; diamondBalance and memberCardId are not copied.
     */
    public  GameCard makeGameCard() {
        GameCard card = new GameCard();
        card.id = cardId;
        card.cardDesc = cardDesc;
        card.cardName = cardName;
        card.cardGrade = cardGrade;
        card.cardPicUrl = cardPicUrl;
        return card;
    }
}
