package com.quavatra.android.trackmyself.injection;

import com.quavatra.android.trackmyself.App;
import com.quavatra.android.trackmyself.AppMembersInjector;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.activities.MainActivityMembersInjector;
import com.quavatra.android.trackmyself.di.ActivityFactory;
import com.quavatra.android.trackmyself.modules.ActivityModule;
import com.quavatra.android.trackmyself.di.ApiClientFactory;
import com.quavatra.android.trackmyself.di.CampaignStoreFactory;
import com.quavatra.android.trackmyself.di.FragmentsFactory;
import com.quavatra.android.trackmyself.di.SessionStoreFactory;
import com.quavatra.android.trackmyself.di.TripStoreFactory;
import com.quavatra.android.trackmyself.di.UserRegisterFactory;
import com.quavatra.android.trackmyself.di.VehicleStoreFactory;
import com.quavatra.android.trackmyself.fragments.AllCampaignsFragment;
import com.quavatra.android.trackmyself.fragments.AllTripsFragment;
import com.quavatra.android.trackmyself.fragments.CampaignDetailsFragment;
import com.quavatra.android.trackmyself.fragments.CarDetailsFragment;
import com.quavatra.android.trackmyself.fragments.CarsCampaignsFragment;
import com.quavatra.android.trackmyself.fragments.CarsCategoryFragment;
import com.quavatra.android.trackmyself.fragments.CarsFragment;
import com.quavatra.android.trackmyself.fragments.FavouritesCampaignsContainerFragment;
import com.quavatra.android.trackmyself.fragments.FavouritesFragment;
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
import com.quavatra.android.trackmyself.fragments.TripSummaryFragment;
import com.quavatra.android.trackmyself.fragments.TripsCapabilityFragment;
import com.quavatra.android.trackmyself.fragments.UserCarNoteFragment;
import com.quavatra.android.trackmyself.fragments.UserProfileFragment;
import com.quavatra.android.trackmyself.fragments.AllCampaignsFragmentInjector;
import com.quavatra.android.trackmyself.fragments.CampaignDetailsFragmentInjector;
import com.quavatra.android.trackmyself.fragments.CarDetailsFragmentInjector;
import com.quavatra.android.trackmyself.fragments.CarsCampaignsFragmentInjector;
import com.quavatra.android.trackmyself.fragments.CarsCategoryFragmentInjector;
import com.quavatra.android.trackmyself.fragments.CarsFragmentInjector;
import com.quavatra.android.trackmyself.fragments.FavouritesCampaignsContainerFragmentInjector;
import com.quavatra.android.trackmyself.fragments.FavouritesFragmentInjector;
import com.quavatra.android.trackmyself.fragments.JoinedCampaignsFragmentInjector;
import com.quavatra.android.trackmyself.fragments.ManualTripFragmentInjector;
import com.quavatra.android.trackmyself.fragments.FragmentNavigator;
import com.quavatra.android.trackmyself.fragments.TripManagerInjector;
import com.quavatra.android.trackmyself.fragments.OrderMaterialsFragmentFactory;
import com.quavatra.android.trackmyself.fragments.ProfileContainerFragmentFactory;
import com.quavatra.android.trackmyself.fragments.RegisterInfoFragmentFactory;
import com.quavatra.android.trackmyself.fragments.RegisterUserFragmentFactory;
import com.quavatra.android.trackmyself.fragments.AllTripsFragmentFactory;
import com.quavatra.android.trackmyself.fragments.RegisterUserSuccessFragmentFactory;
import com.quavatra.android.trackmyself.fragments.SelectedEVehicleFragmentFactory;
import com.quavatra.android.trackmyself.fragments.SignInFragmentFactory;
import com.quavatra.android.trackmyself.fragments.SignInSimpleFragmentFactory;
import com.quavatra.android.trackmyself.fragments.StartTrackingFragment;
import com.quavatra.android.trackmyself.fragments.StartTrackingFragmentFactory;
import com.quavatra.android.trackmyself.fragments.StopTrackingFragment;
import com.quavatra.android.trackmyself.fragments.StopTrackingFragmentFactory;
import com.quavatra.android.trackmyself.fragments.TripSummaryFragmentInjector;
import com.quavatra.android.trackmyself.fragments.TripsCapabilityFragmentInjector;
import com.quavatra.android.trackmyself.fragments.UserCarNoteFragmentInjector;
import com.quavatra.android.trackmyself.fragments.UserProfileFragmentInjector;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripSenderMembersInjector;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploaderMembersInjector;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManagerFactory;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManagerMembersInjector;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSyncMembersInjector;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserRegister;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsService;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsServiceBinder;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsServiceFactory;
import com.quavatra.android.trackmyself.tmsCore.trip.ManualTripFactory;

/**
 * Builds one provider or injector per dependency, all once in initialize(). Each inject method
 * only hands its target to an injector that already exists, so no wiring happens per call.
 */
final class ActivityComponentImpl implements ActivityComponent{
    private b.a.a_2<MainActivity> activityProvider;
    private b.a.a_2<com.quavatra.android.trackmyself.tmsCore.api.LoginCallback> loginCallbackProvider;
    private b.a.a_2<com.quavatra.android.trackmyself.fragments.FragmentNavigator> fragmentNavigatorProvider;
    private b.a.a_2<com.quavatra.android.trackmyself.tmsCore.account.TripUploader> tripUploaderProvider;
    /**
     * initialize() reads trackingProvider from this, so it must be assigned before initialize()
     * runs.
     */
    final AppComponentImpl appComponent;
    private a.a_2<RegisterInfoFragment> registerInfoFragmentInjector;
    private a.a_2<RegisterUserFragment> registerUserFragmentInjector;
    private a.a_2<RegisterUserSuccessFragment> registerUserSuccessFragmentInjector;
    private a.a_2<UserCarNoteFragment> userCarNoteFragmentInjector;
    private a.a_2<TripsCapabilityFragment> tripsCapabilityFragmentInjector;
    private b.a.a_2<com.quavatra.android.trackmyself.tmsCore.account.VehicleSync> vehicleSyncProvider;
    private a.a_2<FragmentNavigator> fragmentNavigatorInjector;
    private a.a_2<JoinedCampaignsFragment> joinedCampaignsFragmentInjector;
    private b.a.a_2<TripSender> tripSenderProvider;
    private a.a_2<ManualTripFragment> manualTripFragmentInjector;
    private a.a_2<OrderMaterialsFragment> orderMaterialsFragmentInjector;
    private b.a.a_2<UserAccountManager> userAccountManagerProvider;
    private a.a_2<ProfileContainerFragment> profileContainerFragmentInjector;
    private a.a_2<CarsFragment> carsFragmentInjector;
    private a.a_2<UserAccountManager> userAccountManagerInjector;
    private a.a_2<StartTrackingFragment> startTrackingFragmentInjector;
    private a.a_2<VehicleSync> vehicleSyncInjector;
    private b.a.a_2<AutoTripsService> autoTripsServiceProvider;
    private a.a_2<TripSummaryFragment> tripSummaryFragmentInjector;
    private a.a_2<SelectedEVehicleFragment> selectedEVehicleFragmentInjector;
    private b.a.a_2<UserRegister> userRegisterProvider;
    private a.a_2<com.quavatra.android.trackmyself.fragments.CampaignDetailsFragment> campaignDetailsFragmentInjector;
    private b.a.a_2<com.quavatra.android.trackmyself.tmsCore.account.CampaignManager> campaignManagerProvider;
    private a.a_2<App> appMembersInjector;
    private a.a_2<FavouritesCampaignsContainerFragment> favouritesCampaignsContainerFragmentInjector;
    private a.a_2<SignInSimpleFragment> signInSimpleFragmentInjector;
    private a.a_2<TripUploader> tripUploaderInjector;
    private a.a_2<FavouritesFragment> favouritesFragmentInjector;
    private a.a_2<TripSender> tripSenderInjector;
    private a.a_2<AllCampaignsFragment> allCampaignsFragmentInjector;
    private a.a_2<CarDetailsFragment> carDetailsFragmentInjector;
    private a.a_2<CarsCampaignsFragment> carsCampaignsFragmentInjector;
    private a.a_2<AllTripsFragment> allTripsFragmentInjector;
    private a.a_2<StopTrackingFragment> stopTrackingFragmentInjector;
    private a.a_2<SignInFragment> signInFragmentInjector;
    private a.a_2<UserProfileFragment> userProfileFragmentInjector;
    private a.a_2<AutoTripsService> autoTripsServiceInjector;
    private a.a_2<CarsCategoryFragment> carsCategoryFragmentInjector;
    private a.a_2<MainActivity> mainActivityInjector;
    /**
     * The only module this component reads; every module-backed provider in initialize() is
     * created from it.
     */
    private final ActivityModule appModule;

    /**
     * A null module is rejected here, before initialize() would hand it to every factory.
     */
    ActivityComponentImpl(AppComponentImpl builder, ActivityModule appModule) {
        this.appComponent = builder;
        if (appModule == null) {
            throw new NullPointerException();
        } else {
            this.appModule = appModule;
            // Runs last so that appComponent and appModule are both set when the providers are
            // built.
            initialize();
        }
    }

    /**
     * Order matters: each line reads fields assigned above it. A field read before its assignment
     * is still null, and that null would be handed on in place of a provider. Example:
     * userAccountManagerInjector needs activityProvider, userRegisterProvider,
     * loginCallbackProvider and fragmentNavigatorProvider. userAccountManagerProvider in turn
     * needs userAccountManagerInjector.
     */
    private void initialize() {
        // Field names follow the type parameter, not the factory. This one is filled by
        // FragmentsFactory, tripUploaderProvider by CampaignStoreFactory, and
        // loginCallbackProvider by ApiClientFactory. Trace a value by its factory.
        this.fragmentNavigatorProvider = a.a.d.a(FragmentsFactory.create(this.appModule));
        this.tripUploaderProvider = a.a.d.a(CampaignStoreFactory.create(this.appModule));
        this.loginCallbackProvider = a.a.d.a(ApiClientFactory.create(this.appModule));
        // Unlike the other module-backed providers, this one is not passed through a.a.d.a; it is
        // used as ActivityFactory.create returns it.
        this.activityProvider = ActivityFactory.create(this.appModule);
        // Needs tripUploaderProvider, activityProvider and fragmentNavigatorProvider from the
        // lines above, plus trackingProvider from appComponent.
        this.autoTripsServiceInjector = AutoTripsServiceFactory.create(a.a.b_2.a(), this.appComponent.trackingProvider, this.tripUploaderProvider, this.activityProvider, this.fragmentNavigatorProvider);
        // Built from autoTripsServiceInjector, so it must stay after that line;
        // mainActivityInjector below reads the result.
        this.autoTripsServiceProvider = AutoTripsServiceBinder.create(this.autoTripsServiceInjector);
        this.vehicleSyncProvider = a.a.d.a(VehicleStoreFactory.create(this.appModule));
        this.userRegisterProvider = a.a.d.a(UserRegisterFactory.create(this.appModule));
        this.userAccountManagerInjector = UserAccountManagerMembersInjector.create(this.activityProvider, this.userRegisterProvider, this.loginCallbackProvider, this.fragmentNavigatorProvider);
        // Must follow userAccountManagerInjector. Eleven later injectors take this provider, from
        // mainActivityInjector through selectedEVehicleFragmentInjector.
        this.userAccountManagerProvider = UserAccountManagerFactory.create(this.userAccountManagerInjector);
        this.campaignManagerProvider = a.a.d.a(SessionStoreFactory.create(this.appModule));
        // Has the widest set of inputs, nine in all. It must stay below every provider it reads,
        // including campaignManagerProvider just above and autoTripsServiceProvider.
        this.mainActivityInjector = MainActivityMembersInjector.create(a.a.b_2.a(), this.fragmentNavigatorProvider, this.tripUploaderProvider, this.loginCallbackProvider, this.autoTripsServiceProvider, this.vehicleSyncProvider, this.appComponent.trackingProvider, this.userAccountManagerProvider, this.campaignManagerProvider);
        this.tripUploaderInjector = TripUploaderMembersInjector.create(this.activityProvider, this.loginCallbackProvider);
        this.tripSenderInjector = TripSenderMembersInjector.create(this.loginCallbackProvider, this.activityProvider);
        this.favouritesCampaignsContainerFragmentInjector = FavouritesCampaignsContainerFragmentInjector.create(a.a.b_2.a(), this.tripUploaderProvider, this.appComponent.trackingProvider);
        this.stopTrackingFragmentInjector = StopTrackingFragmentFactory.create(a.a.b_2.a(), this.tripUploaderProvider, this.appComponent.trackingProvider);
        this.startTrackingFragmentInjector = StartTrackingFragmentFactory.create(a.a.b_2.a(), this.tripUploaderProvider, this.appComponent.trackingProvider);
        this.tripSummaryFragmentInjector = TripSummaryFragmentInjector.create(a.a.b_2.a(), this.activityProvider, this.appComponent.trackingProvider, this.tripUploaderProvider, this.userAccountManagerProvider);
        // tripSenderProvider is first assigned here. Only the injectors after this line read it:
        // favourites, manual trip, trips capability and all trips.
        this.tripSenderProvider = a.a.d.a(TripStoreFactory.create(this.appModule));
        this.favouritesFragmentInjector = FavouritesFragmentInjector.create(a.a.b_2.a(), this.tripUploaderProvider, this.tripSenderProvider, this.vehicleSyncProvider, this.fragmentNavigatorProvider, this.userAccountManagerProvider, this.appComponent.trackingProvider, this.loginCallbackProvider);
        // The ManualTripFactory instance is passed in directly rather than through a provider
        // field of this component.
        this.manualTripFragmentInjector = ManualTripFragmentInjector.create(a.a.b_2.a(), this.tripSenderProvider, ManualTripFactory.getInstance(), this.fragmentNavigatorProvider);
        this.carsFragmentInjector = CarsFragmentInjector.create(a.a.b_2.a(), this.loginCallbackProvider, this.vehicleSyncProvider, this.fragmentNavigatorProvider, this.appComponent.trackingProvider);
        this.carsCategoryFragmentInjector = CarsCategoryFragmentInjector.create(a.a.b_2.a(), this.loginCallbackProvider, this.vehicleSyncProvider, this.fragmentNavigatorProvider, this.appComponent.trackingProvider);
        this.tripsCapabilityFragmentInjector = TripsCapabilityFragmentInjector.create(a.a.b_2.a(), this.vehicleSyncProvider, this.appComponent.trackingProvider, this.loginCallbackProvider, this.tripUploaderProvider, this.fragmentNavigatorProvider, this.tripSenderProvider);
        this.carDetailsFragmentInjector = CarDetailsFragmentInjector.create(a.a.b_2.a(), this.appComponent.trackingProvider, this.vehicleSyncProvider, this.fragmentNavigatorProvider, this.loginCallbackProvider);
        this.userCarNoteFragmentInjector = UserCarNoteFragmentInjector.create(a.a.b_2.a(), this.userAccountManagerProvider, this.fragmentNavigatorProvider);
        this.profileContainerFragmentInjector = ProfileContainerFragmentFactory.create(a.a.b_2.a(), this.fragmentNavigatorProvider);
        this.userProfileFragmentInjector = UserProfileFragmentInjector.create(a.a.b_2.a(), this.userAccountManagerProvider, this.fragmentNavigatorProvider);
        this.registerInfoFragmentInjector = RegisterInfoFragmentFactory.create(a.a.b_2.a(), this.fragmentNavigatorProvider);
        this.registerUserFragmentInjector = RegisterUserFragmentFactory.create(a.a.b_2.a(), this.userAccountManagerProvider, this.fragmentNavigatorProvider, this.loginCallbackProvider);
        this.registerUserSuccessFragmentInjector = RegisterUserSuccessFragmentFactory.create(a.a.b_2.a(), this.fragmentNavigatorProvider);
        this.allTripsFragmentInjector = AllTripsFragmentFactory.create(a.a.b_2.a(), this.tripUploaderProvider, this.tripSenderProvider, this.loginCallbackProvider, this.fragmentNavigatorProvider);
        this.signInFragmentInjector = SignInFragmentFactory.create(a.a.b_2.a(), this.userAccountManagerProvider, this.fragmentNavigatorProvider, this.loginCallbackProvider);
        // inject(FragmentNavigator) uses this injector, built by TripManagerInjector. It is
        // separate from fragmentNavigatorProvider, which supplies navigators to other targets.
        this.fragmentNavigatorInjector = TripManagerInjector.create(this.vehicleSyncProvider, this.activityProvider, this.appComponent.trackingProvider, this.campaignManagerProvider);
        this.orderMaterialsFragmentInjector = OrderMaterialsFragmentFactory.create(a.a.b_2.a(), this.appComponent.trackingProvider, this.vehicleSyncProvider, this.userAccountManagerProvider);
        this.vehicleSyncInjector = VehicleSyncMembersInjector.create(this.appComponent.trackingProvider, this.loginCallbackProvider);
        this.signInSimpleFragmentInjector = SignInSimpleFragmentFactory.create(a.a.b_2.a(), this.fragmentNavigatorProvider);
        this.joinedCampaignsFragmentInjector = JoinedCampaignsFragmentInjector.create(a.a.b_2.a(), this.fragmentNavigatorProvider, this.loginCallbackProvider, this.campaignManagerProvider, this.userAccountManagerProvider);
        this.campaignDetailsFragmentInjector = CampaignDetailsFragmentInjector.create(a.a.b_2.a(), this.fragmentNavigatorProvider, this.loginCallbackProvider, this.campaignManagerProvider, this.userAccountManagerProvider);
        this.allCampaignsFragmentInjector = AllCampaignsFragmentInjector.create(a.a.b_2.a(), this.fragmentNavigatorProvider, this.loginCallbackProvider, this.campaignManagerProvider, this.appComponent.trackingProvider);
        this.carsCampaignsFragmentInjector = CarsCampaignsFragmentInjector.create(a.a.b_2.a(), this.loginCallbackProvider, this.fragmentNavigatorProvider, this.appComponent.trackingProvider, this.campaignManagerProvider);
        this.selectedEVehicleFragmentInjector = SelectedEVehicleFragmentFactory.create(a.a.b_2.a(), this.userAccountManagerProvider);
        this.appMembersInjector = AppMembersInjector.create(a.a.b_2.a(), this.appComponent.trackingProvider);
    }

    /**
     * Every inject method below forwards to an injector built in initialize(). The constructor
     * always runs initialize(), so none of them can see an unset field on a constructed instance.
     */
    @Override
    public void inject(MainActivity activity) {
        this.mainActivityInjector.a(activity);
    }

    @Override
    public void inject(TripUploader tripUploader) {
        this.tripUploaderInjector.a(tripUploader);
    }

    @Override
    public void inject(TripSender tripSender) {
        this.tripSenderInjector.a(tripSender);
    }

    @Override
    public void inject(LoginCallback loginCallback) {
        // no members to inject
        a.a.b_2.a().a(loginCallback);
    }

    @Override
    public void inject(FavouritesCampaignsContainerFragment fragment) {
        this.favouritesCampaignsContainerFragmentInjector.a(fragment);
    }

    @Override
    public void inject(StopTrackingFragment stopTrackingFragment) {
        this.stopTrackingFragmentInjector.a(stopTrackingFragment);
    }

    @Override
    public void inject(StartTrackingFragment startTrackingFragment) {
        this.startTrackingFragmentInjector.a(startTrackingFragment);
    }

    @Override
    public void inject(TripSummaryFragment fragment) {
        this.tripSummaryFragmentInjector.a(fragment);
    }

    @Override
    public void inject(FavouritesFragment fragment) {
        this.favouritesFragmentInjector.a(fragment);
    }

    @Override
    public void inject(ManualTripFragment fragment) {
        this.manualTripFragmentInjector.a(fragment);
    }

    /**
     * Uses the same injector that autoTripsServiceProvider was built from in initialize().
     */
    @Override
    public void inject(AutoTripsService service) {
        this.autoTripsServiceInjector.a(service);
    }

    @Override
    public void inject(CarsFragment fragment) {
        this.carsFragmentInjector.a(fragment);
    }

    @Override
    public void inject(CarsCategoryFragment fragment) {
        this.carsCategoryFragmentInjector.a(fragment);
    }

    @Override
    public void inject(TripsCapabilityFragment fragment) {
        this.tripsCapabilityFragmentInjector.a(fragment);
    }

    @Override
    public void inject(CarDetailsFragment fragment) {
        this.carDetailsFragmentInjector.a(fragment);
    }

    @Override
    public void inject(UserCarNoteFragment fragment) {
        this.userCarNoteFragmentInjector.a(fragment);
    }

    @Override
    public void inject(ProfileContainerFragment fragment) {
        this.profileContainerFragmentInjector.a(fragment);
    }

    @Override
    public void inject(UserProfileFragment fragment) {
        this.userProfileFragmentInjector.a(fragment);
    }

    /**
     * Uses the injector that userAccountManagerProvider was built from, so the two stay tied to
     * one set of dependencies.
     */
    @Override
    public void inject(UserAccountManager userAccountManager) {
        this.userAccountManagerInjector.a(userAccountManager);
    }

    @Override
    public void inject(RegisterInfoFragment fragment) {
        this.registerInfoFragmentInjector.a(fragment);
    }

    @Override
    public void inject(RegisterUserFragment fragment) {
        this.registerUserFragmentInjector.a(fragment);
    }

    @Override
    public void inject(RegisterUserSuccessFragment fragment) {
        this.registerUserSuccessFragmentInjector.a(fragment);
    }

    @Override
    public void inject(AllTripsFragment fragment) {
        this.allTripsFragmentInjector.a(fragment);
    }

    @Override
    public void inject(SignInFragment fragment) {
        this.signInFragmentInjector.a(fragment);
    }

    /**
     * Goes through fragmentNavigatorInjector; nothing from fragmentNavigatorProvider is involved
     * in this call.
     */
    @Override
    public void inject(FragmentNavigator fragmentNavigator) {
        this.fragmentNavigatorInjector.a(fragmentNavigator);
    }

    @Override
    public void inject(OrderMaterialsFragment fragment) {
        this.orderMaterialsFragmentInjector.a(fragment);
    }

    @Override
    public void inject(VehicleSync vehicleSync) {
        this.vehicleSyncInjector.a(vehicleSync);
    }

    @Override
    public void inject(SignInSimpleFragment fragment) {
        this.signInSimpleFragmentInjector.a(fragment);
    }

    @Override
    public void inject(JoinedCampaignsFragment fragment) {
        this.joinedCampaignsFragmentInjector.a(fragment);
    }

    @Override
    public void inject(CampaignDetailsFragment fragment) {
        this.campaignDetailsFragmentInjector.a(fragment);
    }

    @Override
    public void inject(AllCampaignsFragment fragment) {
        this.allCampaignsFragmentInjector.a(fragment);
    }

    @Override
    public void inject(CampaignManager campaignManager) {
        // no members to inject
        a.a.b_2.a().a(campaignManager);
    }

    @Override
    public void inject(CarsCampaignsFragment fragment) {
        this.carsCampaignsFragmentInjector.a(fragment);
    }

    @Override
    public void inject(SelectedEVehicleFragment fragment) {
        this.selectedEVehicleFragmentInjector.a(fragment);
    }
}
