/*
 * Binds the container fragment's two view pagers and its tab layout from an inflated view, then
 * releases them. bind looks up each required view by id in source and casts it into the matching
 * field of target. unbind sets the same three fields back to null, and the fragment must not use
 * them again until it is bound again.
 */
package com.quavatra.android.trackmyself.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class FavouritesCampaignsContainerFragment$$ViewBinder<T extends FavouritesCampaignsContainerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the layout lacks this id; castView
    // then fits the found view to the field's type.
    view = finder.findRequiredView(source, R.id.favourites_challenges_view_pager, "field 'fcViewPager'");
    target.fcViewPager = finder.castView(view, R.id.favourites_challenges_view_pager, "field 'fcViewPager'");
    view = finder.findRequiredView(source, R.id.start_stop_view_pager, "field 'startStopViewPager'");
    target.startStopViewPager = finder.castView(view, R.id.start_stop_view_pager, "field 'startStopViewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.fcViewPager = null;
    target.startStopViewPager = null;
    target.tabLayout = null;
  }
}
