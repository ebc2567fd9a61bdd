/*
 * Finds the campaign row's views in a source and assigns them to a ViewHolder's fields. It also
 * attaches click listeners to the note text and to the item container. Every lookup is required,
 * so a layout missing any of these ids fails when the holder binds, not later.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class AllCampaignsAdapter$ViewHolder$$ViewBinder<T extends AllCampaignsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cam_image, "field 'camImage'");
    target.camImage = finder.castView(view, R.id.cam_image, "field 'camImage'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The description names both the field and the click method, so a failed lookup reports each
    // of them.
    view = finder.findRequiredView(source, R.id.note, "field 'note' and method 'showCampaignDetails'");
    target.note = finder.castView(view, R.id.note, "field 'note'");
    view.setOnClickListener(new ShowCampaignDetailsListener(this, target));
    view = finder.findRequiredView(source, R.id.cam_image_overlay_blue_ll, "field 'camImageOverlayLl'");
    target.camImageOverlayLl = finder.castView(view, R.id.cam_image_overlay_blue_ll, "field 'camImageOverlayLl'");
    view = finder.findRequiredView(source, R.id.item_container, "method 'showDetails'");
    view.setOnClickListener(new ShowDetailsListener(this, target));
  }

  /**
   * Only the four fields are nulled here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.camImage = null;
    target.name = null;
    target.note = null;
    target.camImageOverlayLl = null;
  }
}
