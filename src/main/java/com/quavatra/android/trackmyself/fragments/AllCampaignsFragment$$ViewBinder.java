/*
 * Connects the campaigns screen's list, wait layout and no-connection layout to the fragment's
 * fields. bind finds each required view by id, failing if one is absent, and casts it to the
 * field's type. unbind clears the three fields so the views can be released.
 */
package com.quavatra.android.trackmyself.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

// Generated code from Butter Knife. Do not modify!
public class AllCampaignsFragment$$ViewBinder<T extends com.quavatra.android.trackmyself.fragments.AllCampaignsFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.campaigns_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.campaigns_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");
    view = finder.findRequiredView(source, R.id.no_connection, "field 'noConnection'");
    target.noConnection = finder.castView(view, R.id.no_connection, "field 'noConnection'");
  }

  /**
   * Any field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.wait = null;
    target.noConnection = null;
  }
}
