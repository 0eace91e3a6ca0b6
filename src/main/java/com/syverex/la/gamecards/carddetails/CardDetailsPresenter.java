/*
 * Builds one JPEG from a list of laid-out card views and tells the view where it was saved.
 * composeCardImage submits a BaseProgressCallback. onBeforeCall shows fullscreen loading.
 * onBackground either reuses a file named from the game, task and user ids, or stacks the cards
 * onto a screen-wide bitmap and writes it. onSuccess passes the path to onImageReady, and
 * onAfterCall dismisses loading. If no file exists after drawing, the result is
 * _COMPOSITE_CARD_FAILURE, which showErrorScene turns into a fullscreen error.
 */
package com.syverex.la.gamecards.carddetails;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.ui.ScreenUtil;
import com.syverex.la.gamecards.carddetails.CardDetailsContract.CardDetailsContractPresenter;
import com.syverex.la.gamecards.carddetails.CardDetailsContract.CardDetailsContractView;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class CardDetailsPresenter extends BasePresenter2 implements CardDetailsContractPresenter {

    /**
     * The base class gets its fallback view here; createEmptyView returns the shared no-op
     * CardDetailsContract.EMPTY_VIEW.
     */
    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public CardDetailsPresenter(CardDetailsContractView mvpView) {
        super(mvpView);
    }

    /**
     * The flag is inverted: showing progress hides the content, and hiding progress shows it.
     */
    @Override
    public void setLoadingVisible(boolean showProgress) {
        ((CardDetailsContractView) getView()).setContentVisible(!showProgress);
    }

    /**
     * Only notifies the view; no image file is deleted here.
     */
    @Override
    public void clearCompositeCache() {
        ((CardDetailsContractView) getView()).onCacheCleared();
    }

    @Override
    public void composeCardImage(final String gameId, final String taskId, final String userId, final List<View> cards, final String cardUUID) {
        // cardUUID plays no part in the file name or the drawing; it is only handed back to the
        // view in onSuccess.
        submitTask(new BaseProgressCallback() {

            /**
             * execute in background thread
             */
            @Override
            public HttpResponse3<String> onBackground() {
                return composeInBackground();
            }

            @Override
            public void onBeforeCall(AboveAction action) {
                // The base handling runs before the fullscreen loading is shown.
                super.onBeforeCall(action);
                ((CardDetailsContractView) CardDetailsPresenter.this.getView()).showLoading("", true);
            }

            public HttpResponse3<String> composeInBackground() {
                // This is a name-based (version 3, MD5) UUID of the concatenated ids. The same
                // game, task and user always map to the same file name, so a second request finds
                // the earlier image.
                String filename = UUID.nameUUIDFromBytes((gameId + taskId + userId).getBytes()).toString();
                // Images go into the app's own external Downloads directory, as returned by
                // getExternalFilesDir.
                File directory = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File imageFile = new File(directory, filename + ".jpg");
                String imagePath = imageFile.getAbsolutePath();
                // An existing file is returned as is, without redrawing, even if the card views
                // have changed since it was written.
                if (imageFile.exists()) {
                    Log.d("CardDetailsPresenter", "exist image file: " + imageFile);
                    return Result.success(imagePath);
                }
                // Total height is the sum of the measured card heights plus one spacing per card,
                // matching the gap saveCompositeBitmap puts above each card. For example, three
                // 400 px cards with 20 px spacing give 1200 + 60 = 1260 px.
                int cardsHeight = measureCardsHeight(cards);
                int spacingVertical = AppContext.getResources().getDimensionPixelSize(R.dimen.list_item_spacing_vertical_1);
                cardsHeight += spacingVertical * cards.size();
                // The bitmap is as wide as the screen's first dimension, truncated to int; cards
                // are centred within that width.
                float[] screenSize = ScreenUtil.getScreenSize(AppContext.getContext());
                int screenWidth = (int) screenSize[0];
                saveCompositeBitmap(cards, cardsHeight, screenWidth, spacingVertical, imagePath);
                // Success is judged only by whether the file exists, because saveCompositeBitmap
                // reports failure by deleting the file rather than by a return value or an
                // exception.
                boolean successful = new File(imagePath).exists();
                if (successful) {
                    return Result.success(imagePath);
                }
                return Result.fail("_COMPOSITE_CARD_FAILURE");
            }

            @Override
            public void showErrorScene(String errorCode, Object data) {
                // Only the composite failure code is handled here, shown as a fullscreen error
                // with no target; every other code falls through to the base behaviour.
                if (TextUtils.equals(errorCode, "_COMPOSITE_CARD_FAILURE")) {
                    ((CardDetailsContractView) CardDetailsPresenter.this.getView()).showErrorScene(errorCode, null, true);
                    return;
                }
                super.showErrorScene(errorCode, data);
            }

            /**
             * composite successful
             */
            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                // data() holds the absolute path returned by composeInBackground, both when the
                // file was cached and when it was newly written.
                String imageDetail = (String) response.data();
                ((CardDetailsContractView) CardDetailsPresenter.this.getView()).onImageReady(imageDetail, cardUUID);
            }

            @Override
            public void onAfterCall() {
                // Pairs with the fullscreen showLoading in onBeforeCall, and runs after the base
                // handling.
                super.onAfterCall();
                ((CardDetailsContractView) CardDetailsPresenter.this.getView()).dismissLoading(true);
            }
        });
    }

    /**
     * Draws each card's drawing cache onto one bitmap and writes it as a JPEG to detailFile. The
     * caller must pass a height that covers every card plus one itemSpacing per card, or the lower
     * cards are clipped.
     */
    private void saveCompositeBitmap(List<View> cards, int compositeHeight, int compositeWidth, int itemSpacing, String detailFile) {
        // RGB_565 has no alpha channel and uses two bytes per pixel; the JPEG written later stores
        // no alpha either.
        Bitmap compositedImage = Bitmap.createBitmap(compositeWidth, compositeHeight, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(compositedImage);
        // The whole canvas is filled first, so the gaps and the margins beside narrower cards get
        // this colour rather than the bitmap's initial black.
        canvas.drawColor(Color.rgb(25, 32, 66));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int currentOffsetY = 0;
        for (int currentIndex = 0; currentIndex < cards.size(); ++currentIndex) {
            // Spacing is added before each card. With 20 px spacing and 400 px cards, the tops
            // land at 20, 440 and 860, and the last card ends exactly at 1260 with no bottom gap.
            currentOffsetY += itemSpacing;

            View view = cards.get(currentIndex);
            view.setDrawingCacheEnabled(true);
            // Cards are centred horizontally: a 1000 px card on a 1080 px bitmap gets offsetX 40.
            // A card wider than the bitmap gets a negative offset and is cut off on both sides.
            int offsetX = (compositeWidth - view.getWidth()) / 2;
            // Caching was only just enabled, so the cache is built by this call; true requests the
            // auto-scaled version.
            Bitmap bitmap = view.getDrawingCache(true);
            // A card whose cache comes back null is skipped. Its height isn't added either, so
            // later cards move up and the bottom of the image stays background colour.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, offsetX, currentOffsetY, paint);
                // recycle the view's drawing cache
                view.setDrawingCacheEnabled(false);
                view.destroyDrawingCache();

                // Advances by getHeight, the laid-out height, while the bitmap height came from
                // getMeasuredHeight; the two must agree for every card to fit.
                currentOffsetY += view.getHeight();
            }
        }
        FileOutputStream output = null;
        File imageFile = new File(detailFile);
        try {
            // Any old file at this path is removed first, so a failed write can't leave the
            // earlier image behind looking like a success.
            if (imageFile.exists()) {
                imageFile.delete();
            }
            output = new FileOutputStream(imageFile);
            // JPEG quality 75 of 100. If compress reports failure, the file is deleted so
            // composeInBackground finds no file.
            if (!compositedImage.compress(Bitmap.CompressFormat.JPEG, 75, output)) {
                imageFile.delete();
            }
            Log.d("CardDetailsPresenter", "save file done " + imageFile.getAbsolutePath());
        } catch (FileNotFoundException e) {
            if (imageFile.exists()) {
                imageFile.delete();
            }
        } finally {
            // A close error is logged and the partly written file is removed.
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                Log.e("CardDetailsPresenter", e.toString());
                imageFile.delete();
            }
        }
    }

    /**
     * measure cards height in total
     *
     * @param cards cards
     * @return determined height
     */
    private int measureCardsHeight(List<View> cards) {
        // Each card must have been measured first; a view that was never measured contributes 0.
        int height = 0;
        for (View card : cards) {
            height += card.getMeasuredHeight();
        }
        return height;
    }

    /**
     * Protected, so a subclass may override it and change what getEmptyView returns.
     */
    protected CardDetailsContractView createEmptyView() {
        return CardDetailsContract.EMPTY_VIEW;
    }

}
