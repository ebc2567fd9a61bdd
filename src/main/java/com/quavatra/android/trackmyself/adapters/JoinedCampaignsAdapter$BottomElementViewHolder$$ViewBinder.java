/*
 * Binds the campaigns footer by looking up the required no-campaigns text view by id and storing
 * it in the holder, with no click handling; unbind nulls it again.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.R;

public class JoinedCampaignsAdapter$BottomElementViewHolder$$ViewBinder<T extends JoinedCampaignsAdapter$BottomElementViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.campaign_no_campaigns_available_tv, "field 'noCampaignsTv'");
        target.noCampaignsTv = finder.castView(view, R.id.campaign_no_campaigns_available_tv, "field 'noCampaignsTv'");
    }

    @Override public void unbind(T target) {
        target.noCampaignsTv = null;
    }
}
