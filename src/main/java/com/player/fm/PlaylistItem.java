package com.player.fm;

/** One entry of the older FM player's play list (PlayerService keeps the list; nothing reads its entries). */
public class PlaylistItem {
}
