/*
 * Card record that can be built from a JSON string with Gson and passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, and CREATOR is what Android uses to rebuild single cards and arrays of them.
 */
package com.syverex.la.gamecards;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.Gson;

@Keep
public class GameCard implements Parcelable {

    public String id;
    public String cardDesc;
    public int cardGrade;
    public String cardName;
    public int cardNum;
    public String cardGroupId;
    public String groupName;
    public String cardPercent;
    public String cardPicUrl;
    public String creator;
    public int cardSort;
    public int cardStatus;
    public String cardPicFullUrl;

    /**
     * Creates a new Gson on each call and maps JSON keys onto the public fields by name; malformed
     * JSON makes Gson throw rather than return a partial card.
     */
    public static GameCard objectFromData(String str) {

        return new Gson().fromJson(str, GameCard.class);
    }

    @Override
    public String toString() {
        return "GameCard{" +
                "id='" + id + '\'' +
                ", cardDesc='" + cardDesc + '\'' +
                ", cardGrade=" + cardGrade +
                ", cardName='" + cardName + '\'' +
                ", cardNum=" + cardNum +
                ", cardGroupId='" + cardGroupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", cardPercent='" + cardPercent + '\'' +
                ", cardPicUrl='" + cardPicUrl + '\'' +
                ", creator='" + creator + '\'' +
                ", cardSort=" + cardSort +
                ", cardStatus=" + cardStatus +
                '}';
    }

    /**
     * The public no-argument constructor lets callers and Gson create an empty card and fill its
     * fields afterwards.
     */
    public GameCard() {
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this sequence of strings and ints is the format
        // itself: the Parcel constructor must read the same types in the same order, and any new
        // field must be added at the same position in both.
        dest.writeString(this.id);
        dest.writeString(this.cardDesc);
        dest.writeInt(this.cardGrade);
        dest.writeString(this.cardName);
        dest.writeInt(this.cardNum);
        dest.writeString(this.cardGroupId);
        dest.writeString(this.groupName);
        dest.writeString(this.cardPercent);
        dest.writeString(this.cardPicUrl);
        dest.writeString(this.creator);
        dest.writeInt(this.cardSort);
        dest.writeInt(this.cardStatus);
        dest.writeString(this.cardPicFullUrl);
    }

    /**
     * Reads fields back in write order; swapping two reads, for example cardGrade and cardName,
     * would misalign every field after them.
     */
    protected GameCard(Parcel in) {
        this.id = in.readString();
        this.cardDesc = in.readString();
        this.cardGrade = in.readInt();
        this.cardName = in.readString();
        this.cardNum = in.readInt();
        this.cardGroupId = in.readString();
        this.groupName = in.readString();
        this.cardPercent = in.readString();
        this.cardPicUrl = in.readString();
        this.creator = in.readString();
        this.cardSort = in.readInt();
        this.cardStatus = in.readInt();
        this.cardPicFullUrl = in.readString();
    }

    public static final Creator<GameCard> CREATOR = new Creator<GameCard>() {
        @Override
        public GameCard createFromParcel(Parcel source) {
            return new GameCard(source);
        }

        @Override
        public GameCard[] newArray(int size) {
            // Lets Android allocate a typed array when unparcelling several cards at once.
            return new GameCard[size];
        }
    };
}
