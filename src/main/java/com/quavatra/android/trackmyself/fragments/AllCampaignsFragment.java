/*
 * Shows every campaign from the server in a list and hands the chosen one on by navigating to the
 * next screen. Dependencies are injected in onStart and loading starts in onResume, so the
 * injected API exists before the request is made. Results come back to this fragment as a Retrofit
 * callback: a 200 fills the list, and a 401 triggers a session login. That login's result arrives
 * in onUserLoaded and, on success, reloads. The selection callbacks store the campaign, vehicle
 * and joined state in CampaignManager before navigating by name.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.adapters.AllCampaignsAdapter;
import com.quavatra.android.trackmyself.callbacks.CampaignCallback;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.StringCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.quavatra.android.trackmyself.tmsCore.data.JoinedCampaign;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AllCampaignsFragment extends BaseFragment implements CampaignCallback, StringCallback, UserCallback, Callback<Campaign[]> {

    /**
     * Null until onStart injects it, so no method that uses these fields may run before onStart.
     */
    @Inject
    LoginCallback campaignApi;
    @Inject
    AppPreferences preferences;
    @Inject
    FragmentNavigator navigator;
    @Inject
    CampaignManager campaignManager;
    /**
     * Bound in onCreateView. The wait layout is hidden on each finished outcome except a re-login,
     * which keeps it up while the session is renewed.
     */
    @Bind(R.id.campaigns_list)
    RecyclerView recyclerView;
    @Bind(R.id.wait)
    RelativeLayout wait;
    @Bind(R.id.no_connection)
    RelativeLayout noConnection;

    /**
     * Holds the latest request; each loadCampaigns call replaces it.
     */
    private Call<Campaign[]> campaignCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_all_campaigns, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    // Injects the dependencies and enables the navigation.
    @Override
    public void onStart() {
        super.onStart();
        AppHolder.GET.getMainComponent().inject(this);
        navigator.setUpNavigation(true);
    }

    // Starts loading the campaigns.
    @Override
    public void onResume() {
        super.onResume();
        // A NullPointerException during loading is logged rather than passed on, so the screen
        // still resumes.
        try {
            loadCampaigns();
        } catch (NullPointerException e) {
            Logger.logException(this, e);
        }
    }

    /**
     * Receives the result of loginWithSession. For example, code 200 requests the campaigns again,
     * 401 asks for another session login, and 402 or any other code only hides the wait layout.
     */
    @Override
    public void onUserLoaded(int code, UserDto userDto) {
        if (code == 200) {
            loadCampaigns();
        } else if (code == 401) {
            // the session has expired - you have to call the method again!
            Logger.logMessage(this, "Session expired - try to get a new session");
            campaignApi.loginWithSession(this);
        } else if (code == 402) {
            wait.setVisibility(View.GONE);
            Logger.logMessage(this, "response.message(): Bad Credentials");
        } else {
            wait.setVisibility(View.GONE);
        }
    }

    public void loadCampaigns() {
        // enqueue runs the request in the background and delivers the result to this fragment's
        // onResponse or onFailure.
        campaignCall = campaignApi.getApi().listAllCampaigns();
        campaignCall.enqueue(this);
    }

    @Override
    public void onResponse(Response<Campaign[]> response, Retrofit retrofit) {
        try {
            if (response.code() == 200) {
                List<Campaign> campaigns = Arrays.asList(response.body());
                // Passed in empty to markJoinedCampaigns, whose result is what the adapter shows.
                ArrayList<JoinedCampaign> joinedCampaigns = new ArrayList<>();
                AllCampaignsAdapter campaignAdapter = new AllCampaignsAdapter(getActivity(), campaignManager.markJoinedCampaigns(campaigns, joinedCampaigns), this);
                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(llm);
                recyclerView.setAdapter(campaignAdapter);
                // A fixed size lets the list skip remeasuring itself when the adapter's contents
                // change.
                recyclerView.setHasFixedSize(true);
                wait.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                Logger.logMessage(this, " all campaigns downloaded");
            } else if (response.code() == 401) {
                // The login's outcome returns through onUserLoaded, which reloads on 200.
                campaignApi.loginWithSession(this);
                Logger.logMessage(this, " relogin call");
            } else {
                wait.setVisibility(View.GONE);
            }
        } catch (Exception error) {
            Logger.logException(this, error);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logThrowable(this, t);
        wait.setVisibility(View.GONE);
        // Only an unresolved host shows the no-connection layout; other failures just hide the
        // wait layout. The null check covers throwables without a message.
        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
            noConnection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStringReceived(String message) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        // Not cancelable, so the dialog closes only through its OK button.
        builder.setMessage("Car " + message + " removed!").setCancelable(false).setPositiveButton("OK",
                new CancelDialogListener(this));
        builder.create().show();
    }

    @Override
    public void onCampaignSelected(Campaign campaign) {
        Logger.logMessage(this, "showCampaignDetails: " + campaign);
        // Joined state and vehicle are reset so nothing from an earlier joined selection carries
        // over to this plain campaign.
        campaignManager.setJoined(false);
        campaignManager.setVehicle(null);
        campaignManager.setCampaign(campaign);

        navigator.navigateByName("Challenge", campaign.getName());
    }

    @Override
    public void onJoinedCampaignSelected(JoinedCampaign joinedCampaign) {
        Logger.logMessage(this, "showJoinedCampaignDetails: " + joinedCampaign);

        // Sets all four values so the manager describes the joined campaign, its campaign and its
        // vehicle together.
        campaignManager.setJoined(true);
        campaignManager.setCampaign(joinedCampaign.getCampaign());
        campaignManager.setVehicle(joinedCampaign.getEVehicle());
        campaignManager.setJoinedCampaign(joinedCampaign);

        navigator.navigateByName("Challenge", joinedCampaign.getCampaign().getName());
    }
}
