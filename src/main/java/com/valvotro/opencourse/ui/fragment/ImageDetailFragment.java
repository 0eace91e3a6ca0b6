/*
 * Builds one pager page as a full-size ImageView that scales the picture to fit; the URL travels
 * in the argument bundle set by newInstance and goes to ImageFacade when the view is created.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syverex.la.kernal.lf.facade.ImageFacade;

/**
 * One page of the image pager: the picture at the given URL, fitted into the page.
 */
public class ImageDetailFragment extends Fragment {

    private static final String ARG_URL = "url";

    /**
     * Keeping the URL in the arguments rather than a field lets it survive the fragment being
     * recreated, since the framework restores arguments.
     */
    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Without arguments the URL is null and is passed on as null.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        ImageFacade.display(imageView, url);
        return imageView;
    }
}
