/*
 * Holds the campaigns footer row, whose only view is the message shown when no campaigns exist;
 * its field is bound by the base constructor.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.quavatra.android.trackmyself.R;

    public class JoinedCampaignsAdapter$BottomElementViewHolder extends BaseViewHolder {
        final JoinedCampaignsAdapter adapter;

        @Bind(R.id.campaign_no_campaigns_available_tv)
        TextView noCampaignsTv;

        public JoinedCampaignsAdapter$BottomElementViewHolder(JoinedCampaignsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }
