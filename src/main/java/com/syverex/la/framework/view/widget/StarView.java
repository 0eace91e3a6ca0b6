/*
 * A three-star rating row built on LfLinearLayout's hooks. onPrepare reads the initial level from
 * attributes, getRootLayoutId names the star layout, bindView looks up the three image views, and
 * afterViewBind applies the stored level through setStar. setStar gives each star either the
 * star_dianliang or the star_normal drawable according to the level.
 */
package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.syverex.la.kernal.lf.view.base.LfLinearLayout;
import com.syverex.la.module.base.ModuleResources;

public class StarView extends LfLinearLayout {

    /**
     * The level read from XML, defaulting to 0; setStar does not update this field.
     */
    private int starLevel;
    private ImageView firstStar;
    private ImageView secondStar;
    private ImageView thirdStar;

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onPrepare(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, ModuleResources.styleable.StarView);
        starLevel = t.getInt(ModuleResources.styleable.StarView_star,0);
        t.recycle();
    }

    @Override
    public int getRootLayoutId() {
        return ModuleResources.layout.widget_star_view;
    }


    @Override
    public void bindView(View rootView) {
        firstStar = (ImageView) rootView.findViewById(ModuleResources.id.star1);
        secondStar = (ImageView) rootView.findViewById(ModuleResources.id.star2);
        thirdStar = (ImageView) rootView.findViewById(ModuleResources.id.star3);
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        setStar(starLevel);
    }

    /**
     * Levels 1 to 3 show that many star_dianliang stars from the left, with the rest star_normal.
     * Any other value, including 0, negatives and values above 3, shows all three stars as
     * star_normal. The three image views must already be bound by bindView, since every branch
     * sets all of them.
     */
    public void setStar(int starLevel){
        switch (starLevel){
            case 1:
                firstStar.setImageResource(ModuleResources.drawable.star_dianliang);
                secondStar.setImageResource(ModuleResources.drawable.star_normal);
                thirdStar.setImageResource(ModuleResources.drawable.star_normal);
                break;
            case 2:
                firstStar.setImageResource(ModuleResources.drawable.star_dianliang);
                secondStar.setImageResource(ModuleResources.drawable.star_dianliang);
                thirdStar.setImageResource(ModuleResources.drawable.star_normal);
                break;
            case 3:
                firstStar.setImageResource(ModuleResources.drawable.star_dianliang);
                secondStar.setImageResource(ModuleResources.drawable.star_dianliang);
                thirdStar.setImageResource(ModuleResources.drawable.star_dianliang);
                break;
            default:
                firstStar.setImageResource(ModuleResources.drawable.star_normal);
                secondStar.setImageResource(ModuleResources.drawable.star_normal);
                thirdStar.setImageResource(ModuleResources.drawable.star_normal);
                break;
        }
    }

    @Override
    protected boolean shouldInflate() {
        return false;
    }
}
