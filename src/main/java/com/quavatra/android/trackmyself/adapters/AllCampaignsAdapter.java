/*
 * Shows a list of campaigns in a RecyclerView, one row per list entry, and reports taps back to a
 * CampaignCallback. Every row is inflated from one layout whatever the view type. bindCampaign
 * then loads the image from the server, sets the name and applies the joined highlight. Taps on
 * the whole row and on the note text look up the tapped position in the same list. Joined
 * campaigns go to onJoinedCampaignSelected with their joined campaign, and all others go to
 * onCampaignSelected.
 */
package com.quavatra.android.trackmyself.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.callbacks.CampaignCallback;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.api.ApiClient;
import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllCampaignsAdapter extends RecyclerView.Adapter {

  /**
   * ViewHolder click handlers read this list through parentAdapter, so it must stay index-aligned
   * with the displayed rows.
   */
  List<Campaign> campaigns;
  final CampaignCallback listener;

  private final Context context;

  @Bind(R.id.note)
  TextView note;

  public AllCampaignsAdapter(Context context,
      List<Campaign> campaigns,
      CampaignCallback listener) {
    this.context = context;

    this.campaigns = campaigns;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever returns ViewHolder instances.
    bindCampaign((ViewHolder) holder, position);
  }

  public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.recycler_view_item_campaigns, parent, false);

    return new ViewHolder(this, v);
  }

  public void bindCampaign(ViewHolder holder, int position) {
    Campaign campaign = campaigns.get(position);
    String description = campaign.getName();

    try {

      // The image address is the API base URL plus the campaign's reference id; for example,
      // reference id 42 gives base + /ws/1.0/user/campaign/42/image.
      String imageUrl =
          ApiClient.getBaseUrl() + "/ws/1.0/user/campaign/" + campaign.getReferenceId() + "/image";

      Picasso.with(context)
          .load(imageUrl)
          .fit()
          .centerCrop()
          .into(holder.camImage);
    } catch (NullPointerException e) {
      // A NullPointerException anywhere in building or starting the image request is logged and
      // swallowed, so the text and highlight below are still set for the row.
      Logger.logException(this, e);
    }

    holder.note.setText(description);

    // Height, text size, ellipsis and line count are set again on every bind. This keeps the name
    // on one line, cut off at the end, inside a fixed-height box. setTextSize(16) is in scaled
    // pixels.
    holder.note.getLayoutParams().height =
        context.getResources().getDimensionPixelSize(R.dimen.campaign_all_description_tv_height);
    holder.note.setTextSize(16);
    holder.note.setEllipsize(TextUtils.TruncateAt.END);
    holder.note.setLines(1);

    // Joined campaigns get the highlight background and the visible overlay; others lose both,
    // which a recycled holder may still show.
    if (campaign.isJoined()) {
      holder.note.setBackgroundResource(R.color.tabIndicatorColor);
      holder.camImageOverlayLl.setVisibility(View.VISIBLE);
    } else {
      // Resource id 0 removes the background.
      holder.note.setBackgroundResource(0);
      holder.camImageOverlayLl.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    return campaigns.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Gives the click handlers the adapter's current list and callback.
     */
    final AllCampaignsAdapter parentAdapter;

    @Bind(R.id.cam_image)
    ImageView camImage;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.note)
    TextView note;

    @Bind(R.id.cam_image_overlay_blue_ll)
    LinearLayout camImageOverlayLl;


    public ViewHolder(AllCampaignsAdapter parentAdapter, View v) {
      super(v);
      this.parentAdapter = parentAdapter;
      ButterKnife.bind(this, v);
    }

    @OnClick(R.id.item_container)
    public void showDetails(View v) {
      // The position is read at click time, not stored at bind time, so it follows inserts and
      // removals the adapter has been notified of.
      int position = getAdapterPosition();
      final Campaign campaign = parentAdapter.campaigns.get(position);
      if (campaign.isJoined()) parentAdapter.listener.onJoinedCampaignSelected(campaign.getJoinedCampaign());
      else parentAdapter.listener.onCampaignSelected(campaign);
    }


    /**
     * Same dispatch as showDetails, bound to the note text so that taps on it also reach the
     * callback.
     */
    @OnClick(R.id.note)
    public void showCampaignDetails(View v) {

      int pos = getAdapterPosition();

      final Campaign campaign = parentAdapter.campaigns.get(pos);
      if (campaign.isJoined()) parentAdapter.listener.onJoinedCampaignSelected(campaign.getJoinedCampaign());
      else parentAdapter.listener.onCampaignSelected(campaign);
    }
  }

}
