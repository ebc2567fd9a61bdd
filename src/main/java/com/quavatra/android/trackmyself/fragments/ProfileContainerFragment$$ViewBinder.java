/*
 * Stores the profile ViewPager and tab layout of an inflated ProfileContainerFragment view in the
 * target's fields, failing when either id is missing, and clears both fields on unbind; no
 * listeners are set here.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class ProfileContainerFragment$$ViewBinder<T extends ProfileContainerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_view_pager, "field 'profileViewPager'");
    target.profileViewPager = finder.castView(view, R.id.profile_view_pager, "field 'profileViewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.profileViewPager = null;
    target.tabLayout = null;
  }
}
