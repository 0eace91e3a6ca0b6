/*
 * Shows one game card's name, picture and description, zooms the card to full screen on request,
 * and shares a composed image of the card. At the first pre-draw the layout is adjusted once: if
 * the description would overlap the card, it is pinned to the bottom over a translucent
 * background, and full-text copies of a clipped name or shaded description are added to
 * mOriginalViewContainer. The share button asks the presenter to clear its composite cache. When
 * onCacheCleared is called, a ShareCardDialog is shown. A pick in that dialog sends the name, card
 * and description views to the presenter's composeCardImage, and onImageReady passes the resulting
 * file to the dialog. setContentVisible runs one animator set at a time and records the expanded
 * flag that a later card tap reports to the presenter.
 */
package com.syverex.la.gamecards.carddetails;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.ui.ScreenUtil;
import com.syverex.la.gamecards.GameCard;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.a.stateview.StateLayout;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the contract view so the presenter can drive visibility, cache and image callbacks;
 * the annotated view fields are filled by GameCardDetailsActivity_ViewBinding.
 */
public class GameCardDetailsActivity extends MstNewBaseViewActivity implements CardDetailsContract.CardDetailsContractView {

    /**
     * Filled by dependency injection; the click handler and the share listener both call it, so it
     * must be set before any click.
     */
    @Inject
    CardDetailsContract.CardDetailsContractPresenter mPresenter;

    @BindView(R.id.card_name)
    TextView mCardNameView;
    @BindView(R.id.card_desc)
    TextView mCardDescView;
    @BindView(R.id.game_card)
    ImageView mGameCardView;
    /**
     * Receives the full-text copies made by resolveNameTextView and resolveDescTextView; each copy
     * is added again only if it has been removed from this container.
     */
    @BindView(R.id.inflate_container)
    ViewGroup mOriginalViewContainer;
    @BindView(R.id.title_tv_back)
    View mBackView;
    @BindView(R.id.toolbar_bg)
    View mToolbarBgView;
    @BindView(R.id.show_off)
    View mShareView;

    /**
     * Root of the inflated layout; setupOverlapLayout casts it to ConstraintLayout, and the colour
     * animator repaints its background.
     */
    private View rootView;
    /**
     * Kept in a field so the listener can unregister itself on its first call.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    /**
     * Cached once at creation, index 0 as width and index 1 as height; the zoom animators size and
     * centre the card against these.
     */
    private float screenWidth, screenHeight;
    /**
     * Background and status bar colours at the two ends of the zoom: startColor when collapsed,
     * endColor when the card fills the screen.
     */
    private int startColor, endColor;
    private GameCard gameCard;
    /**
     * True while the zoomed view is shown; set by setContentVisible and passed to the presenter
     * when the card is tapped.
     */
    private boolean expanded;
    /**
     * Created lazily in onCacheCleared and dropped in onImageReady, so the next share starts with
     * a dialog that has no cached image path.
     */
    private ShareCardDialog shareDialog;

    /**
     * Full-text copies used for the composed share image, null until a clipped name or shaded
     * description first needs one.
     */
    private TextView nameCopyView;
    private TextView descCopyView;

    /**
     * Replaced rather than reused on each setContentVisible call, and nulled in onDestroy.
     */
    private AnimatorSet animatorSet = new AnimatorSet();

    /**
     * Stores the card as a Parcelable under "extra_card", the key initBeforeCreate reads back.
     */
    public static void start(Context context, GameCard gameCard) {
        Intent intent = new Intent(context, GameCardDetailsActivity.class);
        intent.putExtra("extra_card", gameCard);
        context.startActivity(intent);
    }

    @Override
    protected void initBeforeCreate(Bundle savedInstanceState) {
        // Starts in the collapsed state: content is laid out under the status and navigation bars,
        // but both bars stay visible.
        setSystemUiFlags(this, false);
        super.initBeforeCreate(savedInstanceState);

        // Null if the activity was started without the extra, in which case bindCard does nothing.
        gameCard = getIntent().getParcelableExtra("extra_card");

        float[] sizes = ScreenUtil.getScreenSize(this);
        screenWidth = sizes[0];
        screenHeight = sizes[1];
    }

    @Override
    protected StateLayout initControl(ViewGroup mRootContainer) {
        StateLayout stateLayout = super.initControl(mRootContainer);
        stateLayout.withOverlayStyle(true);
        return stateLayout;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);

        this.rootView = rootView;
        // Registers a message state under the key "_COMPOSITE_CARD_FAILURE" with the
        // composite-cards error string, so the state layout can show it by that key.
        getAboveControl().registerConfig("_COMPOSITE_CARD_FAILURE", new DefaultStateConfig(mContext.getString(R.string.carddetails_error_composite_cards)));
        startColor = ContextCompat.getColor(this, R.color.color_192042);
        endColor = ContextCompat.getColor(this, R.color.black);

        // Only registers the check; it runs at the first pre-draw, after bindCard below has set
        // the texts, so it measures the real content.
        setupOverlapLayout();

        bindCard(gameCard);
    }

    // When the description would overlap the card, pin it to the bottom over a translucent background.
    private void setupOverlapLayout() {
        // Both sets are cloned from the inflated constraints, and only one of them is applied,
        // depending on the measurement.
        final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        final ConstraintSet overlapSet = new ConstraintSet();
        overlapSet.clone(rootLayout);
        final ConstraintSet normalSet = new ConstraintSet();
        normalSet.clone(rootLayout);

        final ColorDrawable overlayBackground = new ColorDrawable(Color.argb(127, 0, 0, 0));

        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Unregisters at once, because applying a constraint set causes another layout
                // pass that would otherwise run this check again.
                mCardDescView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);

                // Both values are in the shared parent's coordinates; for example, a description
                // top of 900 and a card bottom of 1000 overlap by 100 px and take the first
                // branch.
                int ymin = mCardDescView.getTop();
                int ymax = mGameCardView.getBottom();

                // Called for its side effect: when the name is ellipsized, the full-text copy is
                // added to the container before any share.
                resolveNameTextView();

                if (ymin < ymax) {
                    Log.d("CardDetailsActivity", "overlap");
                    // In ConstraintSet, side 4 is BOTTOM and id 0 is the parent, so this pins the
                    // description's bottom to the parent's bottom.
                    overlapSet.connect(R.id.card_desc, 4, 0, 4);
                    overlapSet.centerHorizontally(R.id.card_desc, 0);
                    overlapSet.applyTo(rootLayout);
                    // resolveDescTextView later checks for this background to decide whether a
                    // plain copy is needed.
                    mCardDescView.setBackground(overlayBackground);
                    resolveDescTextView();
                } else {
                    normalSet.connect(R.id.card_desc, 4, 0, 4);
                    // Side 3 is TOP, so the description hangs below the card; a vertical bias of 0
                    // keeps it directly under the card instead of centred in the space down to the
                    // parent's bottom.
                    normalSet.connect(R.id.card_desc, 3, R.id.game_card, 4);
                    normalSet.setVerticalBias(R.id.card_desc, 0.0F);
                    normalSet.centerHorizontally(R.id.card_desc, 0);
                    normalSet.applyTo(rootLayout);
                    // With no background, resolveDescTextView returns the original view.
                    mCardDescView.setBackground(null);
                }
                // Returning false cancels this draw pass, so the new constraints are laid out
                // before the frame is shown.
                return false;
            }
        };

        mCardDescView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    // Returns a full, non-ellipsized copy of the name view when the name is truncated.
    private TextView resolveNameTextView() {
        // Before the first layout getLayout returns null, and the original view is returned.
        Layout layout = mCardNameView.getLayout();
        if (layout != null && layout.getLineCount() > 0) {
            // Only the last line is checked, because a line limit puts its ellipsis on the final
            // visible line; a count of 12 means 12 characters were hidden.
            int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
            if (ellipsisCount > 0) {
                // Builds the copy only once, or again if it was removed from the container.
                if (nameCopyView == null || mOriginalViewContainer.indexOfChild(nameCopyView) == -1) {
                    nameCopyView = new TextView(mContext);
                    // The copy sets no line limit or ellipsis, so it shows the whole name; the 80
                    // dp side margins bound its width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int margin = ScreenUtil.dipToPx(mContext, 80.0F);
                    params.setMargins(margin, 0, margin, 0);
                    nameCopyView.setLayoutParams(params);
                    nameCopyView.setTextColor(mCardNameView.getTextColors());
                    nameCopyView.setGravity(Gravity.CENTER);
                    nameCopyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCardNameView.getTextSize());
                    // Same extra line spacing, with a multiplier of 1.
                    nameCopyView.setLineSpacing(mCardNameView.getLineSpacingExtra(), 1);
                    nameCopyView.setPadding(mCardNameView.getPaddingLeft(), mCardNameView.getPaddingTop(),
                            mCardNameView.getPaddingRight(), mCardNameView.getPaddingBottom());
                    nameCopyView.setBackground(null);
                    nameCopyView.setText(mCardNameView.getText());
                    mOriginalViewContainer.addView(nameCopyView);
                }
                return nameCopyView;
            }
        }
        return mCardNameView;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_game_card_details;
    }

    @Override
    protected int getTintColor() {
        return R.color.color_192042;
    }

    @OnClick({R.id.show_off, R.id.game_card})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.show_off:
                MosesTracker.trackClick(R.string.click_gamecard_details_show_off);
                mPresenter.clearCompositeCache();
                break;
            // Reports the expanded flag as it stands at the moment of the tap.
            case R.id.game_card:
                mPresenter.setLoadingVisible(expanded);
                break;
        }
    }


    /**
     * Ignores a null card; the picture shows the placeholder drawable until ImageFacade supplies
     * the image.
     */
    public void bindCard(GameCard gameCard) {
        if(gameCard==null){
            return;
        }
        mCardNameView.setText(gameCard.cardName);
        mCardDescView.setText(gameCard.cardDesc);
        ImageFacade.display(mGameCardView, gameCard.cardPicUrl,R.drawable.bg_placeholder_game_card);
    }

    /**
     * When true, the description slides down and the name, toolbar, back and share views slide up,
     * while the card moves to the vertical middle and scales to screen width and the background
     * fades from startColor to endColor. When false, the same animators run back to the starting
     * state.
     */
    @Override
    public void setContentVisible(boolean visible) {
        expanded = visible;

        // Cancelling leaves views wherever the old set stopped; the new animators still begin from
        // their fixed start values, not from those positions.
        animatorSet.cancel();
        animatorSet = new AnimatorSet();

        setSystemUiFlags(this, visible);

        // All nine animators start together and read positions and sizes from the views now, so
        // layout must already be complete.
        animatorSet.play(createSlideAnimator(mCardDescView, visible, true))
                .with(createSlideAnimator(mCardNameView, visible, false))
                .with(createSlideAnimator(mToolbarBgView, visible, false))
                .with(createSlideAnimator(mBackView, visible, false))
                .with(createSlideAnimator(mShareView, visible, false))
                .with(createTranslationYAnimator(mGameCardView, visible))
                .with(createScaleXAnimator(mGameCardView, visible))
                .with(createScaleYAnimator(mGameCardView, visible))
                .with(createColorAnimator(rootView, startColor, endColor, !visible));
        animatorSet.start();
    }

    @Override
    protected void onDestroy() {
        // The field is null only after this method has run once.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCacheCleared() {
        // One dialog is kept until onImageReady drops it; its listener resolves the views only
        // when a share type is picked, so they reflect the current layout.
        if (shareDialog == null) {
            shareDialog = ShareCardDialog.create(mContext)
                    .setShareListener(new ShareCardDialog.ShareListener() {
                        @Override
                        public void onShareSelected(String shareType) {
                            List<View> views = new ArrayList<>();
                            // Passed top to bottom as name, card picture and description; the name
                            // and description are the full-text copies when the originals are
                            // clipped or shaded.
                            views.add(resolveNameTextView());
                            views.add(mGameCardView);
                            views.add(resolveDescTextView());
                            mPresenter.composeCardImage(gameCard.cardName, gameCard.cardPicUrl, gameCard.cardDesc, views, shareType);
                        }
                    });
        }
        // Dismisses an open dialog before showing it again.
        if (shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        shareDialog.show();
    }

    // Returns a copy of the description view without the overlay background, when it has one.
    private TextView resolveDescTextView() {
        // After setupOverlapLayout has run, a background is present only in the overlap case, so
        // the shaded original is replaced by a plain copy.
        if (mCardDescView.getBackground() != null) {
            if (descCopyView == null || mOriginalViewContainer.indexOfChild(descCopyView) == -1) {
                descCopyView = new TextView(mContext);
                // Reuses the original's layout params object, so the copy takes the same size
                // rules.
                descCopyView.setLayoutParams(mCardDescView.getLayoutParams());
                descCopyView.setTextColor(mCardDescView.getTextColors());
                descCopyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCardDescView.getTextSize());
                descCopyView.setGravity(Gravity.CENTER);
                descCopyView.setLineSpacing(mCardDescView.getLineSpacingExtra(), 1);
                descCopyView.setPadding(mCardDescView.getPaddingLeft(), mCardDescView.getPaddingTop(),
                        mCardDescView.getPaddingRight(), mCardDescView.getPaddingBottom());
                descCopyView.setBackground(null);
                descCopyView.setText(mCardDescView.getText());
                mOriginalViewContainer.addView(descCopyView);
            }
            return descCopyView;
        }
        return mCardDescView;
    }

    @Override
    public void onImageReady(String cacheImagePath, String shareType) {
        // Does nothing if no dialog is held; dropping it afterwards means the next share goes
        // through a new dialog and composes a new image.
        if (shareDialog != null) {
            shareDialog.share(cacheImagePath, shareType);
            shareDialog = null;
        }
    }

    /**
     * Animates from startColor to endColor, or the other way when reverse is true, and each frame
     * paints both the view background and the status bar tint; collapsing passes reverse as true
     * and fades from endColor back to startColor.
     */
    private Animator createColorAnimator(final View view, int startColor, int endColor, boolean reverse) {
        ValueAnimator backgroundColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                reverse ? endColor : startColor, !reverse ? endColor : startColor);
        backgroundColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Object value = animator.getAnimatedValue();
                // Skips an update without a value before the cast unboxes it to int.
                if (value == null) {
                    return;
                }
                int color = (int) value;
                view.setBackgroundColor(color);
                getTintManager().setStatusBarTintColor(color);
            }
        });
        return backgroundColorAnimator;
    }

    /**
     * The offset puts the view's centre at half the screen height, treating its parent-relative
     * top as its screen position; with screenHeight 1920, top 300 and height 600 it is 960 - 600 =
     * 360. When reverse is true the view animates from 0 to the offset, otherwise back to 0.
     */
    private ObjectAnimator createTranslationYAnimator(View view, boolean reverse) {
        float centerYOffsetToScreen = this.screenHeight / 2f
                - (1f * view.getHeight() / 2f + view.getTop());
        return ObjectAnimator.ofFloat(view, "translationY",
                reverse ? 0 : centerYOffsetToScreen,
                !reverse ? 0 : centerYOffsetToScreen);
    }

    /**
     * Uses the width ratio for Y as well, so the card keeps its aspect ratio; a screen width of
     * 1080 over a view width of 720 gives 1.5. The view must be laid out, because a zero width
     * makes the factor infinite.
     */
    private ObjectAnimator createScaleYAnimator(View view, boolean reverse) {
        float scale = screenWidth / view.getWidth();
        return ObjectAnimator.ofFloat(view, "scaleY",
                reverse ? 1 : scale,
                !reverse ? 1 : scale);
    }

    /**
     * Same width ratio as createScaleYAnimator, so both axes grow equally.
     */
    private ObjectAnimator createScaleXAnimator(View view, boolean reverse) {
        float scale = screenWidth / view.getWidth();
        return ObjectAnimator.ofFloat(view, "scaleX",
                reverse ? 1 : scale,
                !reverse ? 1 : scale);
    }

    /**
     * The offset is bottom plus height; bottom 200 and height 80 give 280, and moving up by 280
     * leaves the view's bottom 80 px above the parent's top. When expand is true the view moves
     * from 0 to the offset, otherwise back; when down is false the offset is negated so the view
     * moves up.
     */
    private ObjectAnimator createSlideAnimator(View view, boolean expand, boolean down) {
        float distance = view.getBottom() + view.getHeight();
        float from, to;
        if (expand) {
            from = 0;
            to = distance;
        } else {
            from = distance;
            to = 0;
        }

        if (!down) {
            from = -from;
            to = -to;
        }

        return ObjectAnimator.ofFloat(view, "translationY", from, to);
    }

    private void setSystemUiFlags(Activity activity, boolean fullscreen) {
        // Always keeps the layout-stable and layout-behind-bars flags so content does not shift
        // when the bars hide or show; fullscreen also hides both bars.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullscreen) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            // Sticky immersive mode is only available from KitKat on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
        }

        final View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(flags);
    }
}
