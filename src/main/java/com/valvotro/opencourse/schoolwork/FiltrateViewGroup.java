/*
 * Builds a drop-down filter panel for school work. A horizontal bar shows one equally weighted
 * title per non-null group, and the text of each title is the name of that group's selected
 * condition. Below the bar sits a three-column grid of conditions, hidden at first. Tapping a
 * title opens its group's conditions and stores the group's tagName in currentTitleTag. Tapping a
 * condition notifies the listener, makes that condition the only selected one in its group,
 * rebuilds the titles and closes the grid. Taps that reach the panel itself, and close(), reset
 * every title and hide the grid.
 */
package com.valvotro.opencourse.schoolwork;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.global.ui.UiHelper;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.IConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业筛选条件
 */

public class FiltrateViewGroup extends LinearLayout {

    private LinearLayout mFiltrateTitleContainer;
    private RecyclerView mRlvCondition;
    /**
     * Without this listener, tapping a condition does nothing at all: the selection is not updated
     * and the panel stays open.
     */
    private FiltrateTitleClickListener mClickListener;
    private FiltrateConditionAdapter mAdapter;
    /**
     * Holds the tagName of the group whose conditions are open, or "" when none are open.
     * refreshViewForTitleClick compares it with the tapped title's tag to choose between closing
     * the panel and switching groups.
     */
    private String currentTitleTag = "";

    /**
     * Titles are laid out in this list's order. A title root's child index in
     * mFiltrateTitleContainer picks its group here, counting only non-null groups.
     */
    private List<SchoolWorkFiltrate.Filtrate>  mEntities = new ArrayList<>();

    public FiltrateViewGroup(Context context) {
        this(context,null);
    }

    public FiltrateViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors pass through here, so initView runs exactly once for every way of
     * creating the view.
     */
    public FiltrateViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The title bar is added before the condition grid, so in this vertical layout the titles sit
     * above the conditions.
     */
    private void initView() {
        setBackgroundResource(R.color.precent_50_black);
        setOrientation(LinearLayout.VERTICAL);
        addViewForFiltrateTitleContainer();
        addViewForFiltrateConditionContainer();

        // Only taps that no child consumes reach this listener, such as taps on the panel's
        // background below the grid, and they close the panel.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void addViewForFiltrateTitleContainer() {
        mFiltrateTitleContainer = new LinearLayout(getContext());

        // The title bar spans the full width at a fixed 40 dp height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , dp2px(40f));

        mFiltrateTitleContainer.setLayoutParams(params);
        mFiltrateTitleContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ffffffff));
        mFiltrateTitleContainer.setOrientation(LinearLayout.HORIZONTAL);

        addView(mFiltrateTitleContainer);
    }

    private void addViewForFiltrateConditionContainer() {
        mRlvCondition = new RecyclerView(getContext());
        mRlvCondition.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ffffffff));
        mRlvCondition.setItemAnimator(new DefaultItemAnimator());
        // Each row holds three conditions. The padding of 5 dp on top and 15 dp on the right adds
        // to the decoration's 10 dp top and 15 dp left offsets.
        mRlvCondition.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRlvCondition.addItemDecoration(new FiltrateConditionItemDecoration(10, 15));
        mRlvCondition.setPadding(0, dp2px(5f), dp2px(15f), dp2px(15f));
        mAdapter = new FiltrateConditionAdapter();
        // The listener is called before the selection flags change, so at that moment the clicked
        // entity may still read "false". The data is then updated, and the views are rebuilt from
        // the new flags.
        mAdapter.setOnClickListener(new FiltrateConditionAdapter.OnRecycleViewItemClickListener() {
            @Override
            public void onClick(SchoolWorkFiltrate.FiltrateCondition entity) {
                if (null != mClickListener) {
                    mClickListener.onClickCondition(currentTitleTag, entity);
                    refreshDataForConditionClick(currentTitleTag, entity);
                    refreshViewForConditionClick();
                }
            }
        });
        mRlvCondition.setAdapter(mAdapter);
        mRlvCondition.setVisibility(GONE);
        addView(mRlvCondition);
    }

    /**
     * Rebuilding the titles creates fresh roots with the default background and a down arrow, and
     * each title text now shows the newly selected name. Passing null hides the grid.
     */
    private void refreshViewForConditionClick() {
        refreshViewForFiltrateTitle();
        refreshViewForFiltrateCondition(null);
        currentTitleTag = "";
    }

    /**
     * Only the first group whose tagName matches and whose list is non-null is cleared. A matching
     * group with a null list does not stop the search. The clicked entity is set to "true" even
     * when no group matched.
     */
    private void refreshDataForConditionClick(String tagName, SchoolWorkFiltrate.FiltrateCondition clickEntity) {
        for (SchoolWorkFiltrate.Filtrate filtrate : mEntities) {
            if (null != filtrate && filtrate.tagName.equals(tagName)) {
                if (null != filtrate.tagStatusList) {
                    for (SchoolWorkFiltrate.FiltrateCondition condition: filtrate.tagStatusList) {
                        condition.selected = "false";
                    }
                    break;
                }
            }
        }

        clickEntity.selected = "true";
    }

    /**
     * An empty list removes every title, because the rebuild clears the bar before it finds
     * nothing to add.
     */
    public void refreshDataForFiltrateViewGroup(List<SchoolWorkFiltrate.Filtrate> filtrateList) {

        mEntities.clear();
        if (null != filtrateList) {
            mEntities.addAll(filtrateList);
            refreshViewForFiltrateTitle();
        }
    }

    /**
     * Titles are recreated from scratch in list order, so every root loses its previous background
     * and arrow state.
     */
    private void refreshViewForFiltrateTitle() {
        mFiltrateTitleContainer.removeAllViews();
        if (null == mEntities || mEntities.isEmpty()) {
            return;
        }

        for (SchoolWorkFiltrate.Filtrate filtrate : mEntities) {
            addViewForFiltrateTitle(filtrate);
        }
    }

    /**
     * Null groups get no title root. This is why refreshViewForTitleClick skips nulls when it maps
     * a root's index back to its group.
     */
    private void addViewForFiltrateTitle(SchoolWorkFiltrate.Filtrate filtrate) {

        if (null == filtrate) {
            return;
        }
        RelativeLayout relativeLayout = addTitleRoot();
        TextView textView = addTitleContent(filtrate);
        // The child count is zero only while the first root is being added, so every title except
        // the leftmost gets a divider at its left edge.
        if (mFiltrateTitleContainer.getChildCount() != 0) {
            View view = addLine();
            relativeLayout.addView(view);
        }
        relativeLayout.addView(textView);
        mFiltrateTitleContainer.addView(relativeLayout);
    }

    /**
     * Builds a vertical divider, 1 dp wide, at the left edge of its root, inset 11 dp from the top
     * and 10 dp from the bottom.
     */
    private View addLine() {
        View view = new View(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dp2px(1f), RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, dp2px(11f), 0, dp2px(10f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.color_eeeeee);
        return view;
    }

    /**
     * The title text is the typeName of the first condition whose selected flag parses as true. It
     * stays "" when the list is null or empty, or when no condition is selected.
     */
    private TextView addTitleContent(SchoolWorkFiltrate.Filtrate filtrate) {
        String title = "";
        if (null != filtrate && null != filtrate.tagStatusList && !filtrate.tagStatusList.isEmpty()) {
            for (SchoolWorkFiltrate.FiltrateCondition entity : filtrate.tagStatusList) {
                if (Boolean.parseBoolean(entity.selected)) {
                    title = entity.typeName;
                    break;
                }
            }
        }

        TextView textView = new TextView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);

        // The same resource id serves as the view id and as the tag key. Each root holds exactly
        // one such TextView, so findViewById on a root finds its title, and the tag there gives
        // back the group's tagName.
        textView.setId(R.id.filtrate_type_name);
        textView.setBackgroundResource(R.color.transparent);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        // The single-argument setTextSize takes scaled pixels, so this is 14 sp.
        textView.setTextSize(14);
        textView.setText(title);
        textView.setTag(R.id.filtrate_type_name, null == filtrate ? "" : filtrate.tagName);
        setCompoundDrawables(textView, "down");

        return textView;
    }

    private RelativeLayout addTitleRoot() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // Each root has weight 1, so the titles share the bar equally: with three groups each gets
        // a third of the width.
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT, 1);
        relativeLayout.setLayoutParams(rootParams);
        relativeLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_filtrate_default));

        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshViewForTitleClick(v);
            }
        });
        return relativeLayout;
    }

    /**
     * The tapped root's index is matched to the n-th non-null group. For example, with mEntities
     * [A, null, B], tapping the second root gives index 1. A is non-null and 1 is not 0, so index
     * drops to 0. The null is skipped without a decrement because of the short-circuit. B then
     * matches with 0.
     */
    private void refreshViewForTitleClick(View v) {
        RelativeLayout clickView = (RelativeLayout) v;
        TextView tvTitle = (TextView) clickView.findViewById(R.id.filtrate_type_name);
        String filtrateType = String.valueOf(tvTitle.getTag(R.id.filtrate_type_name));
        int index = mFiltrateTitleContainer.indexOfChild(clickView);
        SchoolWorkFiltrate.Filtrate clickEntity = null;
        for (SchoolWorkFiltrate.Filtrate filtrate : mEntities) {
            if (null != filtrate && index-- == 0) {
                clickEntity = filtrate;
                break;
            }
        }
        // Tapping the title that is already open closes everything. Tapping any title while the
        // grid is hidden, or another title while it is shown, opens that group. First every title
        // is reset to a down arrow and the unselected background, then the tapped one is marked.
        // If that group has no conditions, the grid stays hidden and no title is marked, but
        // currentTitleTag is still set.
        if (mRlvCondition.getVisibility() == View.VISIBLE) {
            if (currentTitleTag.equals(filtrateType)) {// 关闭
                initViewStatus();
            } else {// 展开其他
                currentTitleTag = filtrateType;
                refreshViewForFiltrateCondition(clickEntity);
                initCompoundDrawables(false);
                refreshCompoundDrawablesForChecked(clickEntity, tvTitle);
            }
        } else {
            currentTitleTag = filtrateType;
            refreshViewForFiltrateCondition(clickEntity);
            initCompoundDrawables(false);
            refreshCompoundDrawablesForChecked(clickEntity, tvTitle);
        }
    }

    /**
     * When conditions are shown, the panel's height becomes match_parent so its background covers
     * the space below. When none are shown, it wraps to just the title bar.
     */
    private void refreshViewForFiltrateCondition(SchoolWorkFiltrate.Filtrate filtrate) {
        mRlvCondition.removeAllViews();
        if (null != filtrate && null != filtrate.tagStatusList && !filtrate.tagStatusList.isEmpty()) {
            mAdapter.refreshData(filtrate.tagStatusList);
            mRlvCondition.setVisibility(View.VISIBLE);
            setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            mAdapter.refreshData(null);
            mRlvCondition.setVisibility(View.GONE);
            setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Groups without conditions keep their down arrow and the unselected background set just
     * before this call.
     */
    private void refreshCompoundDrawablesForChecked(SchoolWorkFiltrate.Filtrate filtrate, TextView tvSource) {
        if (null == filtrate || null == filtrate.tagStatusList || filtrate.tagStatusList.isEmpty()) {
            return;
        }
        setCompoundDrawables(tvSource, "up");
        // The title's parent is always its root RelativeLayout, because addViewForFiltrateTitle
        // adds the text directly to the root.
        RelativeLayout titleRoot  = (RelativeLayout) tvSource.getParent();
        titleRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_filtrate_selected));
    }

    /**
     * isCancel true restores the default background for the all-closed state. false gives every
     * title the unselected background, ready for the tapped one to be marked selected. Every child
     * of the bar is cast to RelativeLayout, because only title roots are added to it.
     */
    private void initCompoundDrawables(boolean isCancel) {
        int count = mFiltrateTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            RelativeLayout titleRoot = (RelativeLayout) mFiltrateTitleContainer.getChildAt(i);
            TextView titleText = (TextView) titleRoot.findViewById(R.id.filtrate_type_name);
            setCompoundDrawables(titleText, "down");
            if (isCancel) {
                titleRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_filtrate_default));
            } else {
                titleRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_filtrate_unselect));
            }
        }
    }

    /**
     * Bounds must be set by hand because TextView.setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, draws a drawable using its own bounds. The arrow goes on the
     * right, 12 dp from the text.
     */
    private void setCompoundDrawables(TextView textView, @IConstants.IArrowStatus String arrowStatus) {
        Drawable drawableDown = UiHelper.getArrowDrawable(getContext(), arrowStatus);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
        textView.setCompoundDrawables(null,null,drawableDown,null);
        textView.setCompoundDrawablePadding(dp2px(12f));
    }

    interface FiltrateTitleClickListener {
        void onClickCondition(String filtrateType, SchoolWorkFiltrate.FiltrateCondition entity);
    }

    public void setFiltrateTitleClickListener(FiltrateTitleClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Null entries count, so a list holding only nulls is reported as not empty even though it
     * shows no titles.
     */
    public boolean isFiltrateEmpty() {
        return mEntities.isEmpty();
    }

    public boolean isFiltrateConditionShown() {
        return mRlvCondition.getVisibility() == View.VISIBLE;
    }

    public void close() {
        initViewStatus();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 11 dp at density 1.5 gives 16.5 +
     * 0.5 = 17 px.
     */
    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Rounds the same way in reverse: 31 px at density 2.0 gives 15.5 + 0.5 = 16 dp.
     */
    public int px2dp(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * This is the full reset used by close() and by a second tap on an open title. It hides the
     * grid, restores every title's default background and down arrow, and clears currentTitleTag.
     */
    public void initViewStatus() {
        refreshViewForFiltrateCondition(null);
        initCompoundDrawables(true);
        currentTitleTag = "";
    }
}
