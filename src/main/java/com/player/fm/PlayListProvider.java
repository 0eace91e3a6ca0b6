package com.player.fm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The play list handed to PlayerService when an older FM page binds it; it starts empty. */
public class PlayListProvider {

    public static List<PlaylistItem> get(Context context) {
        return new ArrayList<>();
    }
}
