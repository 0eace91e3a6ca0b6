/*
 * Opens UniversalActivity, registered under a route path, with the title in "TITLE", a fragment
 * name in "FNAME" and optional arguments in "FBUNDLE". It hides the titlebar view after creation.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotro.moses.annotation.PageIgnore;
import com.valvotro.opencourse.R;

@PageIgnore
@Route(path = "/main/customerTitleActivity")
public class CustomTitleActivity extends UniversalActivity {

    /**
     * Starts this activity without fragment arguments, so no "FBUNDLE" extra is set.
     */
    public static void open(Context context, String title, String fragmentName) {
        Intent intent = new Intent(context, CustomTitleActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("FNAME", fragmentName);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument open, plus the Bundle passed under "FBUNDLE".
     */
    public static void open(Context context, String title, String fragmentName, Bundle arguments) {
        Intent intent = new Intent(context, CustomTitleActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("FNAME", fragmentName);
        intent.putExtra("FBUNDLE",arguments);
        context.startActivity(intent);
    }

    /**
     * Runs after the parent finishes setup, so the titlebar view exists if the layout has one;
     * hiding it is skipped otherwise.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View titlebar=findViewById(R.id.titlebar);
        if (titlebar!=null){
            titlebar.setVisibility(View.GONE);
        }
    }
}
