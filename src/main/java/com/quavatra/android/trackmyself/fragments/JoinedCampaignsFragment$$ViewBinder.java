/*
 * Wires the three view fields of JoinedCampaignsFragment from a layout source and clears them
 * again. bind() looks up each view by id, failing if one is missing, and casts it into the
 * matching field. unbind() sets the same three fields to null, so the fragment must not touch them
 * after unbinding.
 */
package com.quavatra.android.trackmyself.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.quavatra.android.trackmyself.R;

public class JoinedCampaignsFragment$$ViewBinder<T extends com.quavatra.android.trackmyself.fragments.JoinedCampaignsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the field in the error that a missing view raises.
    view = finder.findRequiredView(source, R.id.campaigns_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.campaigns_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");
    view = finder.findRequiredView(source, R.id.no_connection, "field 'noConnection'");
    target.noConnection = finder.castView(view, R.id.no_connection, "field 'noConnection'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.wait = null;
    target.noConnection = null;
  }
}
