/*
 * Lists all campaigns, marks the ones the user has joined, and turns a tap on a row into a
 * selection plus navigation. Loading runs as a chain. loadCampaigns enqueues the all-campaigns
 * call with this fragment as the Retrofit callback, and a 200 in onResponse stores the list and
 * moves on to fetchJoinedCampaigns. That step either marks against an empty joined list for guest
 * accounts or enqueues the joined-campaigns call. A 401 at either point starts loginWithSession,
 * whose result returns through onUserLoaded and restarts the chain on 200. The wait overlay is
 * shown while a step is pending, and the selection handlers write into the shared CampaignManager
 * before asking the navigator for the "Challenge" screen.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.brivel.storage.DebugLog;
import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.adapters.JoinedCampaignsAdapter;
import com.quavatra.android.trackmyself.callbacks.CampaignCallback;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.StringCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.quavatra.android.trackmyself.tmsCore.data.JoinedCampaign;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class JoinedCampaignsFragment extends BaseFragment implements CampaignCallback, StringCallback, UserCallback, Callback<Campaign[]> {

    @Bind(R.id.campaigns_list)
    RecyclerView recyclerView;
    @Bind(R.id.wait)
    RelativeLayout wait;
    @Bind(R.id.no_connection)
    RelativeLayout noConnection;
    /**
     * Nothing in this class assigns campaignService, campaignSelection, sessionManager or
     * navigator. They must be set before onResume runs, because loading, re-login and selection
     * all dereference them.
     */
    LoginCallback campaignService;
    CampaignManager campaignSelection;
    public final String tag = getClass().getSimpleName();
    UserAccountManager sessionManager;
    /**
     * Set only from a 200 response, as a fixed-size list backed by the response array.
     * fetchJoinedCampaigns reads it.
     */
    List<Campaign> campaigns;
    List<JoinedCampaign> joinedCampaigns;
    FragmentNavigator navigator;
    /**
     * Holds only the latest all-campaigns call, so cancelRequests can cancel it.
     */
    private Call<Campaign[]> campaignCall;
    public JoinedCampaignsFragment() {
    }

    // Inflates the layout and binds the views.
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater
                .inflate(
                        R.layout.fragment_joined_campaigns,
                        container,
                        false);
        ButterKnife.bind(this, view);
        return view;
    }

    // Injects the dependencies.
    @Override
    public void onStart() {
        super.onStart();
        AppHolder.GET.getMainComponent().inject(this);
    }

    // Shows the offline banner when needed and loads the campaigns while page 1 of the container is shown.
    @Override
    public void onResume() {
        super.onResume();
        // The result of getActivity() must be a MainActivity, or this cast throws ClassCastException.
        boolean isOnline = ((MainActivity) getActivity()).isNetworkConnected();
        Log.d(tag, "INTERNET CONNECTION AVAILABLE: " + isOnline);
        noConnection.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        // Campaigns load here only when the container's static favouritesPage equals 1. On any
        // other value, resuming leaves the current list untouched.
        if (FavouritesCampaignsContainerFragment.favouritesPage == 1) {
            loadCampaigns();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * The result arrives asynchronously in onResponse or onFailure. The inner catch hides the
     * overlay when getApi() or enqueue throws. The outer catch also covers a null wait, which
     * makes the first setVisibility throw.
     */
    public void loadCampaigns() {

        try {
            wait.setVisibility(View.VISIBLE);
            try {
                campaignCall = campaignService.getApi().listAllCampaigns();
                campaignCall.enqueue(this);
            } catch (Exception ex) {
                wait.setVisibility(View.GONE);
                Logger.logException(this, ex);
            }
        } catch (Exception ex) {
            DebugLog.debug(tag, " Error on getting All Campaigns");
            Logger.logException(this, ex);
        }
    }

    /**
     * wait can be null when this runs before binding or after unbinding, hence the check.
     * campaignCall is null until loadCampaigns has run once.
     */
    public void cancelRequests() {
        if (wait != null) {
            wait.setVisibility(View.GONE);
        }
        if (campaignCall != null) {
            campaignCall.cancel();
        }
    }

    /**
     * A 401 keeps the spinner visible and starts a session re-login with this fragment as the
     * callback. 200 loads the campaigns again; all other codes only hide the spinner, and 402 also
     * logs.
     */
    @Override
    public void onUserLoaded(int responseCode, UserDto userDto) {
        // The overlay is hidden first, so the 401 branch has to show it again while re-login runs.
        wait.setVisibility(View.GONE);
        if (responseCode == 200) {
            Logger.logMessage(this, "response OK");
            loadCampaigns();
        } else if (responseCode == 401) {
            Logger.logMessage(this, "Session expired - try to get a new session");
            wait.setVisibility(View.VISIBLE);
            campaignService.loginWithSession(this);

        } else if (responseCode == 402) {
            Logger.logMessage(this, "response.message(): Bad Credentials");
        }
    }

    /**
     * On 200, the overlay is hidden only briefly, because fetchJoinedCampaigns shows it again at
     * once. On 401, the overlay stays visible until onUserLoaded answers. A null body on 200
     * throws inside Arrays.asList and ends in the catch, which only logs.
     */
    @Override
    public void onResponse(Response<Campaign[]> response, Retrofit retrofit) {
        try {
            if (response.code() == 200) {
                campaigns = Arrays.asList(response.body());
                wait.setVisibility(View.GONE);
                noConnection.setVisibility(View.GONE);
                Logger.logMessage(this, " all campaigns downloaded");
                fetchJoinedCampaigns();
            }else if(response.code() == 401){
                campaignService.loginWithSession(this);
                Logger.logMessage(this, " relogin call");
            }else{
                wait.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Logger.logException(this, ex);
        }
    }

    /**
     * The offline banner appears only when the message contains the host-resolution text. Other
     * failures just hide the overlay, and the null check covers throwables without a message.
     */
    @Override
    public void onFailure(Throwable t) {
        Logger.logThrowable(this, t);
        wait.setVisibility(View.GONE);
        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
            noConnection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Only OK closes it, through a
     * JoinedCampaignsCancelListener that holds this fragment.
     */
    @Override
    public void onStringReceived(String carName) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage("Car " + carName + " removed!").setCancelable(false).setPositiveButton("OK",
                new JoinedCampaignsCancelListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * The selection is fully written, including buildJoinCampaign inside prepareJoinedCampaign,
     * before navigation is requested with the campaign's name as the title.
     */
    @Override
    public void onJoinedCampaignSelected(JoinedCampaign joinedCampaign) {
        Logger.logMessage(this, "showJoinedCampaignDetails: " + joinedCampaign.getCampaign());
        Logger.logMessage(this, "showJoinedCampaignDetails: " + joinedCampaign.getEVehicle());
        campaignSelection.setJoined(true);
        campaignSelection.setCampaign(joinedCampaign.getCampaign());
        campaignSelection.setVehicle(joinedCampaign.getEVehicle());
        campaignSelection.setJoinedCampaign(joinedCampaign);
        prepareJoinedCampaign(joinedCampaign);
        navigator.navigateByName("Challenge", joinedCampaign.getCampaign().getName());
    }

    /**
     * Joined is set to false and the vehicle to null so that no vehicle from an earlier joined
     * selection stays attached. The stored JoinedCampaign is not cleared here.
     */
    @Override
    public void onCampaignSelected(Campaign campaign) {
        Logger.logMessage(this, "showCampaignDetails: " + campaign);
        campaignSelection.setJoined(false);
        campaignSelection.setVehicle(null);
        campaignSelection.setCampaign(campaign);
        navigator.navigateByName("Challenge", campaign.getName());
    }

    /**
     * getCampaign() must follow setCampaign so that the joined flag lands on the newly selected
     * campaign object. buildJoinCampaign comes last, after every setter.
     */
    private void prepareJoinedCampaign(JoinedCampaign joinedCampaign) {

        campaignSelection.setJoined(true);
        campaignSelection.setCampaign(joinedCampaign.getCampaign());
        campaignSelection.getCampaign().setJoined(true);
        campaignSelection.setVehicle(joinedCampaign.getEVehicle());
        campaignSelection.setJoinedCampaign(joinedCampaign);
        campaignSelection.buildJoinCampaign();
    }

    /**
     * Guest accounts skip the server. markJoinedCampaigns gets the downloaded list with an empty
     * joined list and its result is shown directly. Other users enqueue listJoinedCampaigns
     * through a JoinedCampaignsCallback that wraps this fragment.
     */
    private void fetchJoinedCampaigns() {
        wait.setVisibility(View.VISIBLE);
        if (sessionManager.loadLastUser().isGuestAccount()) {
            List<JoinedCampaign> joinedCampaigns = new ArrayList<>();
            showCampaignList(campaignSelection.markJoinedCampaigns(campaigns, joinedCampaigns));
        } else {
            campaignService.getApi().listJoinedCampaigns().enqueue(new JoinedCampaignsCallback(this));
        }
    }

    /**
     * Each call builds a new adapter and layout manager, replacing any earlier ones.
     * setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size.
     */
    void showCampaignList(List<Campaign> campaigns) {
        JoinedCampaignsAdapter campaignOverviewAdapter = new JoinedCampaignsAdapter(
                getActivity(), campaigns, this);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(campaignOverviewAdapter);
        recyclerView.setHasFixedSize(true);
        wait.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
