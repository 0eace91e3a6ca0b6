/*
 * Fetches the current user's card sets from one remote endpoint and can request the image of every
 * owned card. queryGameCards runs the request; it is called from the onBackground step of progress
 * callbacks, both here and in MyGameCardsPresenter. loadGameCards builds such a callback itself
 * and submits it through TaskFacade. On success, it walks every set's owned cards and passes each
 * picture URL to ImageFacade.
 */
package com.syverex.la.gamecards.mygamecards;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.gamecards.CardSet;
import com.syverex.la.gamecards.GameCard;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.lf.facade.TaskFacade;

import java.util.List;

import javax.inject.Inject;

/**
 * <li>查看游戏卡片
 *
 */
public class GameCardsManager extends BaseTask {

    /**
     * The TypeToken keeps the generic List<CardSet> type at runtime, so the response data is read
     * as a list of card sets.
     */
    private static final ApiEndpoint queryEndpoint = ApiRequest.NG("growthcentre.GameCardFacade.queryGameCard",
            new TypeToken<List<CardSet>>() {
            }.getType());

    @Inject
    public GameCardsManager() {
    }

    /**
     * query current user's game cards
     *
     * @param userId the user id
     */
    public HttpResponse3<List<CardSet>> queryGameCards(String userId) {
        // Returns the endpoint's response wrapper; callers read the list with data().
        return super.execute(queryEndpoint);
    }

    /**
     * 预加载所有卡片图片
     */
    public void loadGameCards() {
        // Preloading only runs for signed-in sessions. Any other session returns at once.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        BaseProgressCallback<List<CardSet>> listBaseProgressCallback = new BaseProgressCallback<List<CardSet>>() {
            /**
             * execute in background thread
             */
            @Override
            public HttpResponse3<List<CardSet>> onBackground() {
                return queryCards();
            }

            public HttpResponse3<List<CardSet>> queryCards() {
                return queryGameCards(UserSession.getInstance().getUserId());
            }

            @Override
            public void onSuccess(HttpResponse3<List<CardSet>> response) {
                super.onSuccess(response);
                // A null list ends processing here. Sets with a null or empty ownCards list are
                // skipped, and cards that aren't owned are never visited.
                List<CardSet> groups = response.data();
                if (groups == null) {
                    return;
                }
                for (CardSet group : groups) {
                    List<GameCard> own = group.ownCards;
                    if (own == null || own.isEmpty()) {
                        continue;
                    }
                    for (int i = 0; i < own.size(); ++i) {
                        ImageFacade.display(own.get(i).cardPicUrl, null, null);
                    }
                }
            }
        };
        // The same callback object fills both callback arguments of request.
        TaskFacade.request(getDefaultTaskName(), "dg", listBaseProgressCallback, listBaseProgressCallback);
    }

}
