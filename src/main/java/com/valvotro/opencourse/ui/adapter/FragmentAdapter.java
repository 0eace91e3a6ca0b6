package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.os.Bundle;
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
    private Bundle mArgs;

    public FragmentAdapter(Context context,FragmentManager fm, String[] fnames)
    {
        super(fm);
        this.mContext = context;
        this.mFNames = fnames;
    }

    /** Each page gets args (may be null) as its arguments. */
    public FragmentAdapter(Context context, FragmentManager fm, String[] fnames, Bundle args)
    {
        this(context, fm, fnames);
        this.mArgs = args;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Builds a new instance by class name with the adapter's arguments. A name that is not a Fragment
        // subclass fails here at runtime.
        return Fragment.instantiate(mContext,mFNames[position],mArgs);
    }

    @Override
    public int getCount()
    {
        return mFNames.length;
    }

    private final android.util.SparseArray<Fragment> mFragments = new android.util.SparseArray<Fragment>();

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position)
    {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(android.view.ViewGroup container, int position, Object object)
    {
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The page's fragment while the pager holds it, else null. */
    public Fragment getFragmentByIndex(int index)
    {
        return mFragments.get(index);
    }

}
