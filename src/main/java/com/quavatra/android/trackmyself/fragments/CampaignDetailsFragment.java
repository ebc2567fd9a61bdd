/*
 * Shows one campaign held by CampaignManager, including its title, dates, description, image and
 * minimum counts, and picks which action button to show. onCreateView binds the views, onStart
 * injects the managers, and onResume reads the campaign session, requests eligible trips if the
 * user has joined, then renders. Tapping the join button opens a terms dialog or a leave dialog
 * depending on the joined flag. onCampaignJoined shows the wait overlay and sends the join request
 * asynchronously to a separate callback. The views are reached only after binding and the managers
 * only after injection, so the lifecycle order above must hold.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.utils.TimeFormat;
import com.quavatra.android.trackmyself.tmsCore.api.ApiClient;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.JoinCampaignCallback;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.data.JoinCampaign;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;

import javax.inject.Inject;

public class CampaignDetailsFragment extends BaseFragment implements JoinCampaignCallback{

    /**
     * Wait overlay made visible while the join request is in flight.
     */
    @Bind(R.id.wait) RelativeLayout wait;

    @Bind(R.id.cam_image) ImageView camImage;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.description) TextView description;

    @Inject FragmentNavigator navigator;
    @Inject CampaignManager campaignSession;
    @Inject UserAccountManager userSession;
    @Inject LoginCallback api;

    private final String tag = getClass().getSimpleName();

    @Bind(R.id.campaignDetailsDateStartTv) TextView dateStartTv;
    @Bind(R.id.campaignDetailsDateEndTv) TextView dateEndTv;
    @Bind(R.id.campaignDetailsEligibleTripsTv) TextView eligibleTripsTv;
    @Bind(R.id.campaignDetailsMinDaysTv) TextView minimumNumberOfDaysTv;
    @Bind(R.id.eligible_text) TextView eligibleTripsInfoText;

    @Bind(R.id.joinBtn) Button joinBtn;
    @Bind(R.id.inactiveJoinBtn) Button inactiveJoinBtn;
    @Bind(R.id.expiredChallengeBtn) Button expiredChallengeButton;
    @Bind(R.id.trips_list_all) RecyclerView tripsList;

    /**
     * Taken from the session's vehicle in onResume. It keeps its previous value, or 0, when the
     * session has no vehicle.
     */
    private long vehicleId = 0;

    /**
     * Read when rendering. At 0 or below, the fulfilled text is shown instead of a count.
     */
    int eligibleTripCount = 0;

    /**
     * Recomputed on every render by comparing the campaign end date with the current time.
     */
    boolean expired = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campaign_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Injection runs here rather than in onCreateView, so campaignSession, userSession, api
        // and navigator are null until onStart. onResume, which follows onStart, relies on them.
        AppHolder.GET.getMainComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        campaignSession.getCampaign();
        // The null check keeps a campaign without a vehicle from throwing here.
        if (campaignSession.getVehicle() != null) {
            vehicleId = campaignSession.getVehicle().getId();
        }
        // Eligible trips are requested only for joined campaigns. The render below runs at once
        // without waiting for that reply.
        if(campaignSession.getJoined()){
            loadTrips();
        }
        showCampaignDetails();
    }


    /**
     * The same button both joins and leaves. When not joined it opens the terms dialog, and when
     * joined it opens the leave dialog, which receives the tapped view.
     */
    @OnClick(R.id.joinBtn)
     public void joinBtnClicked(View view){

        if(!campaignSession.getJoined()) {
            showTermsDialog();
        }else{
            showLeaveDialog(view);
        }
    }

    /**
     * Guests see this button instead of joinBtn and are sent to the user registration screen.
     */
    @OnClick(R.id.inactiveJoinBtn)
    public void onInactiveJoinBtnClick(){
        navigator.navigateTo(FragmentEnum.REGISTER_USER_INFO);
    }


    /**
     * Callback from the terms flow. The overlay is shown before the asynchronous request is
     * enqueued, and CampaignDetailsJoinCallback receives both this fragment and the join data for
     * handling the reply.
     */
    @Override
    public void onCampaignJoined(JoinCampaign join) {
        wait.setVisibility(View.VISIBLE);

        api.getApi().joinCampaign(join).enqueue(new CampaignDetailsJoinCallback(this, join));
    }

    /**
     * Resets the buttons to the default join state, then fills in the campaign data. Guest and
     * expired checks later override the buttons, and expired runs last, so it wins over both
     * joined and guest. A NullPointerException in the first block aborts the render with only the
     * defaults applied. One in the second block stops the remaining steps.
     */
    final void showCampaignDetails(){
        joinBtn.setVisibility(View.VISIBLE);
        inactiveJoinBtn.setVisibility(View.GONE);
        expiredChallengeButton.setVisibility(View.GONE);
        Logger.logMessage(this, "drawCampain(): ");
        try{


            title.setText(campaignSession.getCampaign().getName());
            // Only the first 10 characters of each date string are passed to
            // TimeFormat.toDisplayDate.
            String startTime = campaignSession.getCampaign().getBeginDate().substring(0, 10);
            String endTime = campaignSession.getCampaign().getEndDate().substring(0, 10);

            dateStartTv.setText(getActivity().getResources().getString(R.string.campaign_details_date_start, TimeFormat.toDisplayDate(startTime)));
            dateEndTv.setText(getActivity().getResources().getString(R.string.campaign_details_date_end, TimeFormat.toDisplayDate(endTime)));

            description.setText(campaignSession.getCampaign().getDescription());

            // No image is requested for an empty filename. The URL is built from the campaign
            // reference id, and fit().centerCrop() scales the image to fill camImage.
            if(!campaignSession.getCampaign().getImageFilename().equals(""))
                Picasso.with(getActivity()).load(ApiClient.getBaseUrl() + "/ws/1.0/user/campaign/" + campaignSession.getCampaign().getReferenceId() + "/image").fit().centerCrop().into(camImage);
        }catch(NullPointerException e){
            Logger.logException(this, e);
            return;
        }

        try{
            Integer eligibleTrips = null;
            // A NumberFormatException from the getter is treated like a missing value, so both
            // cases display "-".
            try{
                eligibleTrips = campaignSession.getCampaign().getMinimumNumberOfTracks();
            }catch(NumberFormatException e1){
                eligibleTrips = null;
            }
            if(eligibleTrips != null){
                eligibleTripsTv.setText(campaignSession.getCampaign().getMinimumNumberOfTracks().toString());
            }else{
                eligibleTripsTv.setText("-");
            }

            Integer minDays = null;
            try{
                minDays = campaignSession.getCampaign().getMinimumNumberOfDays();
            }catch(NumberFormatException e1){
                minDays = null;
            }
            if(minDays != null){
                minimumNumberOfDaysTv.setText(campaignSession.getCampaign().getMinimumNumberOfDays().toString());
            }else{
                minimumNumberOfDaysTv.setText("-");
            }

            // Joined campaigns show the info text with the remaining count, or the fulfilled text
            // when the count is not positive. joinBtn is relabelled as quit and recoloured.
            if(campaignSession.getJoined()){
                eligibleTripsInfoText.setVisibility(View.VISIBLE);
                if (eligibleTripCount > 0) {
                    eligibleTripsInfoText.setText(getResources().getString(R.string.campaign_details_eligible_infotext, eligibleTripCount));
                } else {
                    eligibleTripsInfoText.setText(getResources().getString(R.string.campaign_details_eligible_infotext_fulfilled));
                }

                joinBtn.setText(getContext().getResources().getString(R.string.fragment_campaign_details_quit));
                joinBtn.setBackgroundColor(getResources().getColor(R.color.stopTrack));
            }else{
                eligibleTripsInfoText.setVisibility(View.GONE);
            }


            // Guests get the inactive join button in place of joinBtn, and the info text is hidden
            // even if the joined state showed it.
            if (userSession.isGuest()) {
                joinBtn.setVisibility(View.GONE);
                inactiveJoinBtn.setVisibility(View.VISIBLE);
                expiredChallengeButton.setVisibility(View.GONE);
                eligibleTripsInfoText.setVisibility(View.GONE);

            }

            Date currentTime = new Date(System.currentTimeMillis());
            Date challengeEndDate;
            // The full end date string is parsed here, not the 10-character prefix. If parsing
            // fails the end date becomes the current time, and since before(currentTime) is then
            // false, the campaign counts as not expired.
            try{
                challengeEndDate = TimeFormat.parseDate(campaignSession.getCampaign().getEndDate());
            }catch(ParseException e){
                challengeEndDate = currentTime;
            }
            expired = challengeEndDate.before(currentTime);

            // When expired, only the expired button remains visible, whatever the joined or guest
            // state set above.
            if (expired) {
                expiredChallengeButton.setVisibility(View.VISIBLE);
                inactiveJoinBtn.setVisibility(View.GONE);
                joinBtn.setVisibility(View.GONE);
                eligibleTripsInfoText.setVisibility(View.GONE);
            }

        }catch(NullPointerException e){
            Logger.logException(this, e);
        }

    }

    /**
     * Asks for the campaign's eligible trips by reference id. EligibleTripsCallback receives this
     * fragment to handle the reply asynchronously.
     */
    public void loadTrips()
    {
        api.getApi().listEligibleTrips(campaignSession.getCampaign().getReferenceId()).enqueue(new EligibleTripsCallback(this));
    }

    /**
     * The dialog cannot be cancelled, so it closes only through agree, abort or the neutral
     * button. Button colours are applied in the OnShowListener because an AlertDialog's buttons
     * exist only once it is shown.
     */
    private void showTermsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.terms_of_use));
        builder.setCancelable(false);
        builder.setPositiveButton(getActivity().getString(R.string.agree),new JoinConfirmListener(this)).create();
        builder.setNegativeButton(getActivity().getString(R.string.abort), new JoinDialogCancelListener(this)).create();
        builder.setNeutralButton(getActivity().getString(R.string.to_agp), new GoToAgpListener(this)).create();
        AlertDialog alert = builder.create();
        alert.setOnShowListener( new ThreeButtonColorListener(this,alert) );
        alert.show();
    }

    /**
     * Same pattern as the terms dialog with two buttons. The tapped view is handed to the confirm
     * listener.
     */
    private void showLeaveDialog(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.dialog_msg_leave_campaign));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.dialog_msg_leave_campaign_positive),new LeaveCampaignDialogListener(this,view)).create();
        builder.setNegativeButton(getResources().getString(R.string.dialog_msg_leave_campaign_negative),new LeaveDialogCancelListener(this)).create();
        AlertDialog alert = builder.create();
        alert.setOnShowListener( new TwoButtonColorListener(this,alert) );
        alert.show();

    }

}
