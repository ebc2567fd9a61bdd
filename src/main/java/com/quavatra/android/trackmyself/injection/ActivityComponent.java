/*
 * Declares how already-built objects get their dependencies filled in place: the app's activity,
 * its fragments, AutoTripsService, and account helpers such as TripSender and VehicleSync. The
 * caller creates the object and then passes it to the matching inject overload. The object must be
 * injected before it reads any injected member. ActivityComponentImpl supplies the implementation.
 * It keeps one set of providers per component, so every object injected through the same component
 * instance shares the scoped values those providers cache.
 */
package com.quavatra.android.trackmyself.injection;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.fragments.AllCampaignsFragment;
import com.quavatra.android.trackmyself.fragments.AllTripsFragment;
import com.quavatra.android.trackmyself.fragments.CampaignDetailsFragment;
import com.quavatra.android.trackmyself.fragments.CarDetailsFragment;
import com.quavatra.android.trackmyself.fragments.CarsCampaignsFragment;
import com.quavatra.android.trackmyself.fragments.CarsCategoryFragment;
import com.quavatra.android.trackmyself.fragments.CarsFragment;
import com.quavatra.android.trackmyself.fragments.FavouritesCampaignsContainerFragment;
import com.quavatra.android.trackmyself.fragments.FavouritesFragment;
import com.quavatra.android.trackmyself.fragments.FragmentNavigator;
import com.quavatra.android.trackmyself.fragments.JoinedCampaignsFragment;
import com.quavatra.android.trackmyself.fragments.ManualTripFragment;
import com.quavatra.android.trackmyself.fragments.OrderMaterialsFragment;
import com.quavatra.android.trackmyself.fragments.ProfileContainerFragment;
import com.quavatra.android.trackmyself.fragments.RegisterInfoFragment;
import com.quavatra.android.trackmyself.fragments.RegisterUserFragment;
import com.quavatra.android.trackmyself.fragments.RegisterUserSuccessFragment;
import com.quavatra.android.trackmyself.fragments.SelectedEVehicleFragment;
import com.quavatra.android.trackmyself.fragments.SignInFragment;
import com.quavatra.android.trackmyself.fragments.SignInSimpleFragment;
import com.quavatra.android.trackmyself.fragments.StartTrackingFragment;
import com.quavatra.android.trackmyself.fragments.StopTrackingFragment;
import com.quavatra.android.trackmyself.fragments.TripSummaryFragment;
import com.quavatra.android.trackmyself.fragments.TripsCapabilityFragment;
import com.quavatra.android.trackmyself.fragments.UserCarNoteFragment;
import com.quavatra.android.trackmyself.fragments.UserProfileFragment;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsService;

/**
 * Java picks an overload from the argument's compile-time type. A subclass of a listed type that
 * has no overload of its own therefore reaches its nearest listed supertype, and only that
 * supertype's members are filled.
 */
public interface ActivityComponent {

    void inject(MainActivity activity);

    /**
     * Non-UI helpers such as UserAccountManager, TripSender, TripUploader and VehicleSync are
     * filled the same way. Each must be constructed first and then passed in.
     */
    void inject(UserAccountManager userAccountManager);

    void inject(TripSender tripSender);

    /**
     * The implementation sets nothing on a LoginCallback or a CampaignManager passed here. The
     * instances the other targets share come from scoped providers instead.
     */
    void inject(LoginCallback loginCallback);

    void inject(FavouritesCampaignsContainerFragment fragment);

    void inject(StopTrackingFragment stopTrackingFragment);

    void inject(TripSummaryFragment fragment);

    void inject(FavouritesFragment fragment);

    void inject(TripUploader tripUploader);

    void inject(ManualTripFragment fragment);

    void inject(AutoTripsService service);

    void inject(CarsFragment fragment);

    void inject(CarsCategoryFragment fragment);

    void inject(TripsCapabilityFragment fragment);

    void inject(CarDetailsFragment fragment);

    void inject(UserCarNoteFragment fragment);

    void inject(ProfileContainerFragment fragment);

    void inject(UserProfileFragment fragment);

    void inject(RegisterInfoFragment fragment);

    void inject(RegisterUserFragment fragment);

    void inject(RegisterUserSuccessFragment fragment);

    void inject(StartTrackingFragment startTrackingFragment);

    void inject(AllTripsFragment fragment);

    void inject(SignInFragment fragment);

    /**
     * This fills a navigator that is passed in. It does not change the navigator the
     * implementation hands to other targets.
     */
    void inject(FragmentNavigator fragmentNavigator);

    void inject(OrderMaterialsFragment fragment);

    void inject(VehicleSync vehicleSync);

    void inject(SignInSimpleFragment fragment);

    void inject(JoinedCampaignsFragment fragment);

    void inject(CampaignDetailsFragment fragment);

    void inject(AllCampaignsFragment fragment);

    void inject(CampaignManager campaignManager);

    void inject(CarsCampaignsFragment fragment);

    void inject(SelectedEVehicleFragment fragment);
}
