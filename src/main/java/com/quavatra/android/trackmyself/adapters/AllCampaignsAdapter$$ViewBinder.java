/*
 * Connects the adapter's own note field to the view with id note found in a source, and clears
 * that field again on unbind.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class AllCampaignsAdapter$$ViewBinder<T extends AllCampaignsAdapter> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = finder.castView(view, R.id.note, "field 'note'");
  }

  /**
   * Only the field reference is dropped; the view itself is left as it is.
   */
  @Override public void unbind(T target) {
    target.note = null;
  }
}
