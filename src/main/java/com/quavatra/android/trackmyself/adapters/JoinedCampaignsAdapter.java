/*
 * Feeds the campaigns RecyclerView with one row per campaign plus a footer row that carries a
 * no-campaigns message. Each campaign row gets its image from the API base URL plus the campaign's
 * reference id, its name in the note view, and at most one coloured overlay chosen from whether
 * the campaign has ended, is joined and is qualified. The row holder reads campaigns and listener
 * back from this adapter to report taps.
 */
package com.quavatra.android.trackmyself.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.callbacks.CampaignCallback;
import com.quavatra.android.trackmyself.utils.TimeFormat;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.api.ApiClient;
import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class JoinedCampaignsAdapter extends ItemListAdapter<JoinedCampaignsAdapter$ArraylistViewHolder> {

    private final Context context;
    List<Campaign> campaigns;
    final CampaignCallback listener;
    /**
     * Scratch state for the campaign being bound, overwritten on each onBindViewHolder call and
     * not meaningful between calls.
     */
    boolean campaignEnded = false;
    boolean joined = false;
    boolean qualified = false;

    public JoinedCampaignsAdapter(Context context, List<Campaign> campaigns, CampaignCallback listener) {
        super();
        this.context = context;
        this.campaigns = campaigns;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        return  type == 0
                ? new JoinedCampaignsAdapter$ArraylistViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_item_campaigns, parent, false))
                : new JoinedCampaignsAdapter$BottomElementViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_segment_no_challenges_available, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 0){
            JoinedCampaignsAdapter$ArraylistViewHolder viewHolder = (JoinedCampaignsAdapter$ArraylistViewHolder) holder;

            Campaign campaign = campaigns.get(position);

            String name = campaign.getName();
            campaign.getDescription();

            // An end date that fails to parse is taken as now, so the campaign counts as not
            // ended, since before(now) is false for an equal time.
            Date now = new Date(System.currentTimeMillis());
            Date endDate;
            try {
                endDate = TimeFormat.parseDate(campaigns.get(position).getEndDate());
            } catch (ParseException e) {
                endDate = now;
            }

            campaignEnded = endDate.before(now);
            joined = campaigns.get(position).isJoined();

            // Qualification comes only from the joined record; without one the campaign is not
            // qualified.
            if(campaigns.get(position).getJoinedCampaign() != null) {
                qualified = campaigns.get(position).getJoinedCampaign().getQualified();
            }
            else qualified = false;

            // All overlays are hidden first, so a recycled row shows none unless a case below
            // picks one; a running campaign that is not joined keeps none.
            viewHolder.camImageOverlayGreenLl.setVisibility(View.GONE);
            viewHolder.camImageOverlayBlueLl.setVisibility(View.GONE);
            viewHolder.camImageOverlayGreyLl.setVisibility(View.GONE);

            // ended: green if qualified, grey otherwise; running: green if qualified, blue if only joined
            if(campaignEnded){
                // Qualified without joined still falls to grey for an ended campaign, and to no
                // overlay for a running one.
                if(qualified && joined) showGreenOverlay(viewHolder);
                else showGreyOverlay(viewHolder);
            }
            else{
                if(joined){
                    if(qualified)showGreenOverlay(viewHolder);
                    else showBlueOverlay(viewHolder);
                }
            }

            try {
                // The URL is the API base URL followed by
                // /ws/1.0/user/campaign/<referenceId>/image; a NullPointerException on the way is
                // logged and the bind goes on.
                Picasso.with(context)
                        .load(ApiClient.getBaseUrl() + "/ws/1.0/user/campaign/" + campaign.getReferenceId() + "/image")
                        .fit().centerCrop()
                        .into(viewHolder.camImage);
            }
            catch (NullPointerException e){
                Logger.logException(this, e);
            }

            viewHolder.note.setText(name);
            // The note height comes from a dimension resource, and the name is cut to one line
            // with a trailing ellipsis.
            viewHolder.note.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.campaign_all_description_tv_height);
            // setTextSize with a plain float uses scaled pixels (sp).
            viewHolder.note.setTextSize(16.0F);
            viewHolder.note.setEllipsize(TextUtils.TruncateAt.END);
            viewHolder.note.setLines(1);

        }else{
            JoinedCampaignsAdapter$BottomElementViewHolder viewHolder = (JoinedCampaignsAdapter$BottomElementViewHolder) holder;

            // The footer message is visible only when the list is empty, and hidden again once
            // campaigns are there.
            if(campaigns.isEmpty() || campaigns.size() == 0)
                viewHolder.noCampaignsTv.setVisibility(View.VISIBLE);
            else viewHolder.noCampaignsTv.setVisibility(View.GONE);
        }
    }


    // one extra row for the footer
    @Override
    public int getItemCount() {
        return campaigns.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below campaigns.size() are campaign rows and the last position is the footer:
        // two campaigns give rows 0 and 1 and footer 2, and none give the footer alone at 0.
        return position < campaigns.size() ? 0 : 1;
    }

    /**
     * Each show method hides the other two overlays and shows its own, so exactly one is visible
     * afterwards.
     */
    private void showGreenOverlay(JoinedCampaignsAdapter$ArraylistViewHolder viewHolder){
        viewHolder.camImageOverlayBlueLl.setVisibility(View.GONE);
        viewHolder.camImageOverlayGreyLl.setVisibility(View.GONE);
        viewHolder.camImageOverlayGreenLl.setVisibility(View.VISIBLE);
    }
    private void showGreyOverlay(JoinedCampaignsAdapter$ArraylistViewHolder viewHolder){
        viewHolder.camImageOverlayGreenLl.setVisibility(View.GONE);
        viewHolder.camImageOverlayBlueLl.setVisibility(View.GONE);
        viewHolder.camImageOverlayGreyLl.setVisibility(View.VISIBLE);
    }
    private void showBlueOverlay(JoinedCampaignsAdapter$ArraylistViewHolder viewHolder){
        viewHolder.camImageOverlayGreyLl.setVisibility(View.GONE);
        viewHolder.camImageOverlayGreenLl.setVisibility(View.GONE);
        viewHolder.camImageOverlayBlueLl.setVisibility(View.VISIBLE);
    }
}
