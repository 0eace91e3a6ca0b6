/*
 * PlayerPool that asks each PlayerFactory, in the set's iteration order, for a player for the
 * source and returns the first non-null one. It returns null when none accepts or the set is
 * empty. Releasing only stops the player.
 */
package com.syverex.la.framework.playerfactory;

import android.support.annotation.Nullable;

import java.util.Set;

import la.syverex.player.Player;
import la.syverex.player.PlayerFactory;
import la.syverex.player.PlayerPool;
import la.syverex.player.source.MediaSource;

public class PlayerFactoryManager implements PlayerPool {

    private Set<PlayerFactory> factories;

    public PlayerFactoryManager(Set<PlayerFactory> factories) {
        this.factories = factories;
    }

    @Nullable
    @Override
    public Player obtainPlayer(MediaSource source) {
        for (PlayerFactory factory : factories) {
            Player player = factory.createPlayer(source);
            if (player != null) {
                return player;
            }
        }
        return null;
    }

    @Override
    public void releasePlayer(Player player) {
        player.stop();
    }
}
