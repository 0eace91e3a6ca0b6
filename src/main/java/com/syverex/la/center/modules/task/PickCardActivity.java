/*
 * Runs the card-pick screen: it shows the stone balance, plays a rolling-card Lottie animation
 * with a sound when the user picks, then reveals a looping light animation of the picked card.
 * Data comes from the injected presenter, which pushes results back through showBalance and
 * showGameCard and answers canPickCard, getRemainingTime, getGameCard and createBitmap on demand.
 * Picking hides the button and balance, asks the presenter for a card, and restores the controls
 * when the roll animation ends. updatePickButton runs again after each balance update and each
 * roll, so the label follows the presenter state.
 */
package com.syverex.la.center.modules.task;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.center.modules.entity.BalanceEntity;
import com.syverex.la.center.modules.entity.GameCardEntity;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity;
import com.syverex.la.gamecards.mygamecards.MyGameCardsActivity;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;

import javax.inject.Inject;

public class PickCardActivity extends MstNewBaseViewActivity implements PickCardContract.View2 {

    @Inject
    PickCardContract.Presenter mPresenter;

    @BindView(R.id.pick_cost_stones)
    TextView mCostStones;
    @BindView(R.id.pick_total_stones)
    TextView mTotalStones;
    @BindView(R.id.picked_card_anim)
    LottieAnimationView mPickedCardLav;
    @BindView(R.id.pick_card_anim_roll)
    LottieAnimationView mCardRollLav;
    @BindView(R.id.btn_pick_card)
    View mPickCardBtn;
    @BindView(R.id.btn_pick_card_text)
    TextView mPickCardTv;
    @BindView(R.id.pick_card_name)
    TextView mCardName;
    @BindView(R.id.access_my_card)
    TextView mAccessMyCard;
    @BindView(R.id.pick_card_sv)
    ScrollView mPickCardSv;
    @BindView(R.id.remain_stone_container)
    View mRemainStoneContainer;

    /**
     * Created in afterViewBind and released in onDestroy; holds the one pick sound.
     */
    private SoundPool soundPool;
    /**
     * Created with the activity on the main thread; it carries the delayed start of the light
     * animation and is emptied in onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    protected int getTintColor() {
        return R.color.color_192042;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_pick_card;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        //声音
        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.sound_pick_card, 1);
        //设置图片资源文件夹
        mCardRollLav.setImageAssetsFolder("card");
        mPickedCardLav.setImageAssetsFolder("cardlight");

        // The cost line always shows 100, the same threshold that onViewClicked and
        // updatePickButton compare getRemainingTime() against.
        mCostStones.setText(getString(R.string.task_remain_stones, 100));
        mAccessMyCard.setText(Html.fromHtml(getString(R.string.str_my_card_access)));

        // The presenter reports the balance through showBalance, which also sets the first button
        // label.
        mPresenter.observeBalance();

        scrollToCenter();
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        // Drops the pending light-animation runnable so it cannot touch views after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.btn_pick_card, R.id.picked_card_anim, R.id.access_my_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.access_my_card:
                startActivity(new Intent(mContext, MyGameCardsActivity.class));
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_pick_card:
                // Taps with less than 100 remaining do nothing; the button only looks disabled at
                // alpha 0.5 and stays clickable.
                if (mPresenter.getRemainingTime() >= 100L) {
                    MosesTracker.trackClick(R.string.click_id_pick_card);
                    playPickAnimation();
                }
                break;
            case R.id.picked_card_anim:
                // Opening details needs both canPickCard() and a loaded card, so a tap while
                // getGameCard() is still null is ignored.
                if (mPresenter.canPickCard() && mPresenter.getGameCard() != null) {
                    GameCardDetailsActivity.start(this, mPresenter.getGameCard().makeGameCard());
                }
                break;
        }
    }

    private void playPickAnimation() {
        mPickedCardLav.setVisibility(View.INVISIBLE);
        mCardRollLav.setVisibility(View.VISIBLE);
        // Clears listeners from earlier picks; without this, each new pick would run
        // onAnimationEnd once per earlier pick.
        mCardRollLav.removeAllAnimatorListeners();
        mCardRollLav.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The card name and my-card link are shown only when canPickCard() is true; the
                // controls below are restored either way.
                if (mPresenter.canPickCard()) {
                    mCardName.setVisibility(View.VISIBLE);
                    mAccessMyCard.setVisibility(View.VISIBLE);
                    scrollToCenter();
                }
                mCardRollLav.setVisibility(View.GONE);
                mPickCardBtn.setVisibility(View.VISIBLE);
                mRemainStoneContainer.setVisibility(View.VISIBLE);
                updatePickButton();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mCardRollLav.setAnimation(R.raw.anim_pick_card);
        mCardRollLav.playAnimation();
        // Plays sound ID 1, relying on the single load in afterViewBind having received that ID.
        soundPool.play(1, 1, 1, 0, 0, 1);
        mCardName.setVisibility(View.GONE);
        mAccessMyCard.setVisibility(View.GONE);
        mPickCardBtn.setVisibility(View.GONE);
        mRemainStoneContainer.setVisibility(View.GONE);
        // The card request starts together with the roll, so its result can arrive while the
        // animation runs; the intent flag defaults to false when absent.
        mPresenter.observeGameCard(getIntent().getBooleanExtra("key_task_leading", false));
        // 3300 ms after the roll starts, the looping light animation is shown, with its image
        // assets supplied by the presenter's createBitmap.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPickedCardLav.setVisibility(View.VISIBLE);
                mPickedCardLav.setAnimation(R.raw.anim_card_light);
                mPickedCardLav.setRepeatCount(ValueAnimator.INFINITE);
                mPickedCardLav.setImageAssetDelegate(new ImageAssetDelegate() {
                    @Override
                    public Bitmap fetchBitmap(LottieImageAsset asset) {
                        return mPresenter.createBitmap(PickCardActivity.this, asset);
                    }
                });
                mPickedCardLav.playAnimation();
            }
        }, 3300);
    }

    private void scrollToCenter() {
        // Posted so it runs after layout, when both heights are measured.
        mPickCardSv.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls by half the overflow to centre the content; for example, content 1200 px
                // tall in an 800 px view gives an offset of 200, while content that fits gives
                // zero or less and no scroll.
                int offset = (mPickCardSv.getChildAt(0).getHeight() - mPickCardSv.getMeasuredHeight()) / 2;
                if (offset > 0) {
                    mPickCardSv.scrollTo(0, offset);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK only when canPickCard() is true; otherwise the activity's
        // default cancelled result is returned.
        if (mPresenter.canPickCard()) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void showBalance(BalanceEntity entity) {
        mTotalStones.setText(getString(R.string.task_remain_stones, entity.balance));
        updatePickButton();
    }

    private void updatePickButton() {
        // Three labels: not enough stones below 100, pick again once canPickCard() is true, and
        // the first-pick label otherwise.
        if (mPresenter.getRemainingTime() < 100L) {
            mPickCardBtn.setAlpha(0.5f);
            mPickCardTv.setText(R.string.str_stone_not_enough);
        } else {
            mPickCardBtn.setAlpha(1f);
            if (mPresenter.canPickCard()) {
                mPickCardTv.setText(R.string.str_stone_pick_again);
            } else {
                mPickCardTv.setText(R.string.str_stone_pick_card);
            }
        }
    }

    @Override
    public void showGameCard(GameCardEntity entity) {
        // The balance after the pick is read from the presenter, not from the card entity.
        mTotalStones.setText(getString(R.string.task_remain_stones, mPresenter.getRemainingTime()));
        mCardName.setText(entity.cardName);
    }

    @Override
    public void showPickCardDone() {

    }

    @Override
    public void showLoadingDone() {

    }
}
