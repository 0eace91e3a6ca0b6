/*
 * Startup task that loads game cards through a new GameCardsManager. Unlike most tasks here, it
 * returns false.
 */
package com.syverex.la.startup;

import android.content.Context;

import com.syverex.la.gamecards.mygamecards.GameCardsManager;
import com.syverex.la.kernal.lf.e.InitTask;

/**
 * 加载游戏卡片
 */
public class GameCardsInitializer extends InitTask {
    public GameCardsInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) {
        new GameCardsManager().loadGameCards();
        return false;
    }
}
