/*
 * Holds one campaign row and turns a tap on its image or note text into a callback, reading the
 * campaign from the adapter's list by the holder's position. Both handlers do the same dispatch: a
 * joined campaign is reported through its joined record, and any other through the campaign
 * itself.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.tmsCore.data.Campaign;

    public class JoinedCampaignsAdapter$ArraylistViewHolder extends RecyclerView.ViewHolder {
        /**
         * Owning adapter, whose campaigns list and listener are read on each tap.
         */
        final JoinedCampaignsAdapter adapter;

        @Bind(R.id.name)                        TextView name;
        @Bind(R.id.note)                        TextView note;
        @Bind(R.id.cam_image)                   ImageView camImage;
        /**
         * Three status overlays over the image; the adapter shows at most one of them per row.
         */
        @Bind(R.id.cam_image_overlay_grey_ll)   LinearLayout camImageOverlayGreyLl;
        @Bind(R.id.cam_image_overlay_blue_ll)   LinearLayout camImageOverlayBlueLl;
        @Bind(R.id.cam_image_overlay_green_ll)  LinearLayout camImageOverlayGreenLl;

        public JoinedCampaignsAdapter$ArraylistViewHolder(JoinedCampaignsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Binds here because this holder does not extend the base holder that binds on
            // construction.
            ButterKnife.bind(this, itemView);
        }

        /**
         * A joined campaign opens through its joined-campaign record; any other campaign opens
         * through the campaign itself. The position from getAdapterPosition() indexes the campaign list directly.
         */
        @OnClick(R.id.cam_image)
        public void showDetails(View view){
            int position = getAdapterPosition();
            Campaign campaign = adapter.campaigns.get(position);

            if(campaign.isJoined()) adapter.listener.onJoinedCampaignSelected(campaign.getJoinedCampaign());
            else  adapter.listener.onCampaignSelected(campaign);
        }

        @OnClick(R.id.note)
        public void showCampaignDetails(View view){

            int position = getAdapterPosition();
            Campaign campaign = adapter.campaigns.get(position);

            if(campaign.isJoined()) adapter.listener.onJoinedCampaignSelected(campaign.getJoinedCampaign());
            else  adapter.listener.onCampaignSelected(campaign);
        }
    }
