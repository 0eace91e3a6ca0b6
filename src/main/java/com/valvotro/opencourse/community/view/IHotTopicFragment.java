/*
 * Screen contract for the hot-topic page: on top of BaseMvpInterface, it exposes the topic
 * RecyclerView and its SwipeRefreshLayout.
 */
package com.valvotro.opencourse.community.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.valvotro.opencourse.community.BaseMvpInterface;

/**
 * 热修贴页面
 *
 */

public interface IHotTopicFragment extends BaseMvpInterface {

    RecyclerView getHotTopcRv();

    SwipeRefreshLayout getHotTopicSrl();

}
