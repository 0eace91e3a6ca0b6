package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * One page per fragment class name in fnames, and the page count is the array length.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter
{
    private String[] mFNames;
    private Context mContext;

    public FragmentAdapter(Context context,FragmentManager fm, String[] fnames)
    {
        super(fm);
        this.mContext = context;
        this.mFNames = fnames;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Builds a new instance by class name with no arguments. A name that is not a Fragment
        // subclass fails here at runtime.
        return Fragment.instantiate(mContext,mFNames[position],null);
    }

    @Override
    public int getCount()
    {
        return mFNames.length;
    }

}
