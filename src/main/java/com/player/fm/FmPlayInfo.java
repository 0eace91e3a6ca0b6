package com.player.fm;

/** Title and author of the FM now playing, posted under "PLAY_FM_ICON_NOTIFICATION". */
public class FmPlayInfo {
    public String title;
    public String author;

    public FmPlayInfo(String title, String author) {
        this.title = title;
        this.author = author;
    }
}
