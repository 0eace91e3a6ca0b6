/*
 * Loads the user's balance and a game card through TaskRepository, and supplies images for a
 * Lottie animation that shows the card. observeBalance and observeGameCard each submit a
 * background request. On the result, each stores values in fields and tells the view. A card load
 * also overwrites balance and turns on canPickCard. createBitmap later reads the stored card to
 * fetch its picture with Glide, and caches the result in cardBitmap until onDestroy recycles it.
 */
package com.syverex.la.center.modules.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieImageAsset;
import com.bumptech.glide.Glide;
import com.syverex.la.center.modules.entity.BalanceEntity;
import com.syverex.la.center.modules.entity.GameCardEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.TaskBuilder;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public class GameCardPresenter extends BasePresenter2<PickCardContract.View2> implements PickCardContract.Presenter {

    @Inject
    TaskRepository mManager;

    /**
     * Written by both observeBalance and observeGameCard, so whichever result arrives last decides
     * what getRemainingTime returns.
     */
    private long balance;
    /**
     * Set only on a successful card load and never cleared, so canPickCard stays true for this
     * presenter once a card has arrived.
     */
    private boolean hasGameCard;
    private GameCardEntity gameCard;
    /**
     * A private mutable copy of the loaded card picture; it is null until the Glide load finishes.
     */
    private Bitmap cardBitmap;
    /**
     * Prevents a second card image load while one is pending. A finished or failed load clears it.
     */
    private boolean loadingCard;

    @Inject
    public GameCardPresenter(PickCardContract.View2 view) {
        super(view);
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    protected PickCardContract.View2 createEmptyView() {
        return PickCardContract.EMPTY;
    }

    @Override
    public TaskBuilder<BalanceEntity> observeBalance() {
        // A response with data has its balance stored and shown. A null response, null data or a
        // failure all end in showLoadingDone, so the view always leaves its loading state.
        return submitTask(new BaseProgressCallback<BalanceEntity>() {

            @Override
            public Object onBackground() {
                return requestBalance();
            }

            public HttpResponse3<BalanceEntity> requestBalance() {
                return mManager.fetchBalance();
            }

            @Override
            public void onSuccess(HttpResponse3<BalanceEntity> response) {
                super.onSuccess(response);
                if (response != null && response.data() != null) {
                    balance = response.data().balance;
                    getView().showBalance(response.data());
                } else {
                    getView().showLoadingDone();
                }
            }

            @Override
            public void onFailure(HttpResponse3<BalanceEntity> response) {
                getView().showLoadingDone();
                super.onFailure(response);
            }
        });
    }

    @Override
    public TaskBuilder<GameCardEntity> observeGameCard(final boolean forAppUpdate) {
        // forAppUpdate only picks which server endpoint TaskRepository calls. A card with data
        // replaces gameCard, becomes the source of balance through diamondBalance, and enables
        // picking; anything else ends in showPickCardDone.
        return submitTask(new BaseProgressCallback<GameCardEntity>() {

            @Override
            public Object onBackground() {
                return requestGameCard();
            }

            public HttpResponse3<GameCardEntity> requestGameCard() {
                return mManager.fetchGameCard(forAppUpdate);
            }

            @Override
            public void onSuccess(HttpResponse3<GameCardEntity> response) {
                super.onSuccess(response);
                if (response != null && response.data() != null) {
                    gameCard = response.data();
                    balance = gameCard.diamondBalance;
                    hasGameCard = true;
                    getView().showGameCard(gameCard);
                } else {
                    getView().showPickCardDone();
                }
            }

            @Override
            public void onFailure(HttpResponse3<GameCardEntity> response) {
                getView().showPickCardDone();
                super.onFailure(response);
            }
        });
    }

    @Override
    public GameCardEntity getGameCard() {
        return gameCard;
    }

    @Override
    public Bitmap createBitmap(Context context, LottieImageAsset asset) {
        // A cached card bitmap is returned as is; otherwise a new load may be started.
        if ("img_0.png".equals(asset.getFileName())) {
            if (cardBitmap != null) {
                return cardBitmap;
            }
            // Needs a card from observeGameCard; without one, no load starts and null is returned.
            if (getGameCard() != null && !loadingCard && cardBitmap == null) {
                loadingCard = true;
                // The picture is center-cropped to the asset's width and height. A call made while
                // Glide is still working returns null; a call after onResourceReady returns the
                // cached copy.
                Glide.with(context).asBitmap().apply(new com.bumptech.glide.request.RequestOptions().centerCrop()).load(getGameCard().cardPicUrl).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(asset.getWidth(), asset.getHeight()) {

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // The copy gives the presenter its own bitmap to recycle in onDestroy,
                        // instead of the one Glide passed in.
                        cardBitmap = resource.copy(resource.getConfig(), true);
                        loadingCard = false;
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Clearing the flag on failure lets the next createBitmap call try the
                        // load again.
                        loadingCard = false;
                    }
                });
            }
            return cardBitmap;
        } else if ("img_1.png".equals(asset.getFileName()) || "img_2.png".equals(asset.getFileName())) {
            // These two assets are read from disk on every call and are not cached.
            return decodeAsset(context, asset.getDirName() + asset.getFileName(), asset.getWidth(), asset.getHeight());
        }
        return null;
    }

    @Override
    public long getRemainingTime() {
        return balance;
    }

    @Override
    public boolean canPickCard() {
        return hasGameCard;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the cached card copy is held by the presenter, so it is the only bitmap released
        // here.
        if (cardBitmap != null) {
            cardBitmap.recycle();
        }
    }

    /**
     * Opens the asset path, decodes it at full size with default options, and returns null when
     * the file can't be opened; the stream is closed in every case.
     */
    private Bitmap decodeAsset(Context context, String fileName, int width, int height) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            return BitmapFactory.decodeStream(in, null, new BitmapFactory.Options());
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

}
