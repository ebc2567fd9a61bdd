/*
 * Wires a campaign row. bind finds each required view by id and casts it into the holder's field,
 * adds a debounced click on the note text that calls showCampaignDetails and one on the image that
 * calls showDetails, and binds the three overlay layouts. unbind nulls all six fields.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatra.android.trackmyself.R;

public class JoinedCampaignsAdapter$ArraylistViewHolder$$ViewBinder<T extends JoinedCampaignsAdapter$ArraylistViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        // The note view is both a field and a click target, so its listener goes on the same view
        // object just cast.
        view = finder.findRequiredView(source, R.id.note, "field 'note' and method 'showCampaignDetails'");
        target.note = finder.castView(view, R.id.note, "field 'note'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.showCampaignDetails(v);
            }
        });
        // The image and the note both end in the same joined-or-not dispatch in the holder, so
        // either tap opens the campaign.
        view = finder.findRequiredView(source, R.id.cam_image, "field 'camImage' and method 'showDetails'");
        target.camImage = finder.castView(view, R.id.cam_image, "field 'camImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.showDetails(v);
            }
        });
        // findRequiredView fails when an id is missing from the inflated row, so all three overlay
        // ids must be in the campaign row layout.
        view = finder.findRequiredView(source, R.id.cam_image_overlay_blue_ll, "field 'camImageOverlayBlueLl'");
        target.camImageOverlayBlueLl = finder.castView(view, R.id.cam_image_overlay_blue_ll, "field 'camImageOverlayBlueLl'");
        view = finder.findRequiredView(source, R.id.cam_image_overlay_green_ll, "field 'camImageOverlayGreenLl'");
        target.camImageOverlayGreenLl = finder.castView(view, R.id.cam_image_overlay_green_ll, "field 'camImageOverlayGreenLl'");
        view = finder.findRequiredView(source, R.id.cam_image_overlay_grey_ll, "field 'camImageOverlayGreyLl'");
        target.camImageOverlayGreyLl = finder.castView(view, R.id.cam_image_overlay_grey_ll, "field 'camImageOverlayGreyLl'");
    }

    /**
     * Listeners set in bind stay on their views; only the fields are cleared.
     */
    @Override public void unbind(T target) {
        target.name = null;

        target.note = null;

        target.camImage = null;

        target.camImageOverlayBlueLl = null;

        target.camImageOverlayGreenLl = null;

        target.camImageOverlayGreyLl = null;
    }
}
