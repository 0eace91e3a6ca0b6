package com.syverex.la.h5.player.entity;

import la.syverex.player.source.MediaSource;

/**
 * One item of a playlist with its timing, all in seconds: reserve time before it plays, how many
 * times it plays (0 repeats without end), the interval between plays and the answer time after
 * the last play.
 */
public class AudioItem {
    private MediaSource mediaSource;
    private int playCount = 1;
    private int intervalTime;
    private int reserveTime;
    private int eachAnswerTime;

    public AudioItem(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public AudioItem setPlayCount(int playCount) {
        this.playCount = playCount;
        return this;
    }

    public AudioItem setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        return this;
    }

    public AudioItem setReserveTime(int reserveTime) {
        this.reserveTime = reserveTime;
        return this;
    }

    public AudioItem setEachAnswerTime(int eachAnswerTime) {
        this.eachAnswerTime = eachAnswerTime;
        return this;
    }

    public int getStartDelay() {
        return reserveTime;
    }

    public int getEndDelay() {
        return eachAnswerTime;
    }

    public int getRepeatTimes() {
        return playCount;
    }

    public int getIntervalTime() {
        return intervalTime;
    }
}
