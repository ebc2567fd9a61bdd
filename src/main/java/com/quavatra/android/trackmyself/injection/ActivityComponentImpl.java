/*
 * Implements ActivityComponent by building every provider and member injector once, and then
 * sending each inject call to the matching injector. The constructor stores the parent
 * AppComponentImpl, rejects a null AppModule, and calls initialize(). initialize() first builds
 * providers from AppModule factories, most of them wrapped in ScopedProvider so each one caches
 * its first instance. It then builds the injectors and unscoped factories that read those
 * providers. The order of assignments is what makes the wiring work: passing a provider field to a
 * create call before that field is assigned hands that call null. The preferences provider is not
 * built here but taken from appComponent.
 */
package com.quavatra.android.trackmyself.injection;

import com.quavatra.android.trackmyself.App;
import com.quavatra.android.trackmyself.AppMembersInjector;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.activities.MainActivityMembersInjector;
import com.quavatra.android.trackmyself.di.ActivityFactory;
import com.quavatra.android.trackmyself.di.ApiClientFactory;
import com.quavatra.android.trackmyself.di.AppModule;
import com.quavatra.android.trackmyself.di.CampaignManagerFactory;
import com.quavatra.android.trackmyself.di.FragmentsFactory;
import com.quavatra.android.trackmyself.di.TripSenderFactory;
import com.quavatra.android.trackmyself.di.TripUploaderFactory;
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
import com.quavatra.android.trackmyself.fragments.FragmentNavigatorInjector;
import com.quavatra.android.trackmyself.fragments.OrderMaterialsFragmentInjector;
import com.quavatra.android.trackmyself.fragments.ProfileContainerFragmentInjector;
import com.quavatra.android.trackmyself.fragments.RegisterInfoFragmentInjector;
import com.quavatra.android.trackmyself.fragments.RegisterUserFragmentInjector;
import com.quavatra.android.trackmyself.fragments.AllTripsFragmentInjector;
import com.quavatra.android.trackmyself.fragments.RegisterUserSuccessFragmentInjector;
import com.quavatra.android.trackmyself.fragments.SelectedEVehicleFragmentInjector;
import com.quavatra.android.trackmyself.fragments.SignInFragmentInjector;
import com.quavatra.android.trackmyself.fragments.SignInSimpleFragmentInjector;
import com.quavatra.android.trackmyself.fragments.StartTrackingFragment;
import com.quavatra.android.trackmyself.fragments.StartTrackingFragmentInjector;
import com.quavatra.android.trackmyself.fragments.StopTrackingFragment;
import com.quavatra.android.trackmyself.fragments.StopTrackingFragmentInjector;
import com.quavatra.android.trackmyself.fragments.TripSummaryFragmentInjector;
import com.quavatra.android.trackmyself.fragments.TripsCapabilityFragmentInjector;
import com.quavatra.android.trackmyself.fragments.UserCarNoteFragmentInjector;
import com.quavatra.android.trackmyself.fragments.UserProfileFragmentInjector;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripSenderMembersInjector;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader_MembersInjector;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManagerFactory;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManagerMembersInjector;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSyncMembersInjector;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.data.UserRegister;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsService;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsServiceFactory;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsServiceMembersInjector;
import com.quavatra.android.trackmyself.tmsCore.trip.ManualTripFactory;

/**
 * Each component holds its own ScopedProvider instances, so two components cache separately.
 * Whether they end up holding different objects depends on what AppModule returns.
 */
final class ActivityComponentImpl implements ActivityComponent{
    /**
     * This provider is not wrapped in ScopedProvider, so every get() goes back to ActivityFactory
     * and whatever AppModule returns at that moment.
     */
    private javax.inject.Provider<MainActivity> activityProvider;
    /**
     * Scoped: after the first get(), the same LoginCallback goes to MainActivity, TripUploader,
     * TripSender, VehicleSync, UserAccountManager and every fragment injector that takes it.
     */
    private javax.inject.Provider<com.quavatra.android.trackmyself.tmsCore.api.LoginCallback> loginCallbackProvider;
    /**
     * Scoped, so every injector given this provider receives one cached FragmentNavigator for the
     * life of this component.
     */
    private javax.inject.Provider<com.quavatra.android.trackmyself.fragments.FragmentNavigator> fragmentNavigatorProvider;
    /**
     * Scoped. StartTracking, StopTracking, TripSummary, Favourites and AllTrips all read this one
     * cached uploader, and so do MainActivity and AutoTripsService.
     */
    private javax.inject.Provider<com.quavatra.android.trackmyself.tmsCore.account.TripUploader> tripUploaderProvider;
    /**
     * initialize() reads appPreferencesProvider from this, so it must be assigned before initialize()
     * runs.
     */
    final AppComponentImpl appComponent;
    /**
     * Injectors, one for each inject overload that does real work. Each is built once in
     * initialize() and reused on every call to its overload.
     */
    private dagger.MembersInjector<RegisterInfoFragment> registerInfoFragmentInjector;
    private dagger.MembersInjector<RegisterUserFragment> registerUserFragmentInjector;
    private dagger.MembersInjector<RegisterUserSuccessFragment> registerUserSuccessFragmentInjector;
    private dagger.MembersInjector<UserCarNoteFragment> userCarNoteFragmentInjector;
    private dagger.MembersInjector<TripsCapabilityFragment> tripsCapabilityFragmentInjector;
    /**
     * Filled from VehicleStoreFactory and scoped. It is separate from vehicleSyncInjector, which
     * fills a VehicleSync that a caller passes in.
     */
    private javax.inject.Provider<com.quavatra.android.trackmyself.tmsCore.account.VehicleSync> vehicleSyncProvider;
    private dagger.MembersInjector<FragmentNavigator> fragmentNavigatorInjector;
    private dagger.MembersInjector<JoinedCampaignsFragment> joinedCampaignsFragmentInjector;
    /**
     * Scoped, from TripSenderFactory. This is the TripSender that fragments receive;
     * tripSenderInjector only fills instances that callers pass in.
     */
    private javax.inject.Provider<TripSender> tripSenderProvider;
    private dagger.MembersInjector<ManualTripFragment> manualTripFragmentInjector;
    private dagger.MembersInjector<OrderMaterialsFragment> orderMaterialsFragmentInjector;
    /**
     * Not scoped. Its factory is built from userAccountManagerInjector, so it can only be created
     * after that injector exists.
     */
    private javax.inject.Provider<UserAccountManager> userAccountManagerProvider;
    private dagger.MembersInjector<ProfileContainerFragment> profileContainerFragmentInjector;
    private dagger.MembersInjector<CarsFragment> carsFragmentInjector;
    private dagger.MembersInjector<UserAccountManager> userAccountManagerInjector;
    private dagger.MembersInjector<StartTrackingFragment> startTrackingFragmentInjector;
    private dagger.MembersInjector<VehicleSync> vehicleSyncInjector;
    /**
     * Not scoped, and built from autoTripsServiceInjector. MainActivity is the only reader of this
     * provider in this class.
     */
    private javax.inject.Provider<AutoTripsService> autoTripsServiceProvider;
    private dagger.MembersInjector<TripSummaryFragment> tripSummaryFragmentInjector;
    private dagger.MembersInjector<SelectedEVehicleFragment> selectedEVehicleFragmentInjector;
    /**
     * Read only by userAccountManagerInjector within this class.
     */
    private javax.inject.Provider<UserRegister> userRegisterProvider;
    private dagger.MembersInjector<com.quavatra.android.trackmyself.fragments.CampaignDetailsFragment> campaignDetailsFragmentInjector;
    /**
     * Scoped. Read by MainActivity, the FragmentNavigator injector and the four campaign screens
     * (JoinedCampaigns, CampaignDetails, AllCampaigns, CarsCampaigns).
     */
    private javax.inject.Provider<com.quavatra.android.trackmyself.tmsCore.account.CampaignManager> campaignManagerProvider;
    private dagger.MembersInjector<App> appMembersInjector;
    private dagger.MembersInjector<FavouritesCampaignsContainerFragment> favouritesCampaignsContainerFragmentInjector;
    private dagger.MembersInjector<SignInSimpleFragment> signInSimpleFragmentInjector;
    private dagger.MembersInjector<TripUploader> tripUploaderInjector;
    private dagger.MembersInjector<FavouritesFragment> favouritesFragmentInjector;
    private dagger.MembersInjector<TripSender> tripSenderInjector;
    private dagger.MembersInjector<AllCampaignsFragment> allCampaignsFragmentInjector;
    private dagger.MembersInjector<CarDetailsFragment> carDetailsFragmentInjector;
    private dagger.MembersInjector<CarsCampaignsFragment> carsCampaignsFragmentInjector;
    private dagger.MembersInjector<AllTripsFragment> allTripsFragmentInjector;
    private dagger.MembersInjector<StopTrackingFragment> stopTrackingFragmentInjector;
    private dagger.MembersInjector<SignInFragment> signInFragmentInjector;
    private dagger.MembersInjector<UserProfileFragment> userProfileFragmentInjector;
    private dagger.MembersInjector<AutoTripsService> autoTripsServiceInjector;
    private dagger.MembersInjector<CarsCategoryFragment> carsCategoryFragmentInjector;
    private dagger.MembersInjector<MainActivity> mainActivityInjector;
    /**
     * Guaranteed non-null once the constructor returns, because a null argument throws first.
     * Every module-backed factory in initialize() is created from it.
     */
    private final AppModule appModule;

    /**
     * appComponent is assigned before anything else so that initialize() can read its
     * appPreferencesProvider.
     */
    ActivityComponentImpl(AppComponentImpl appComponent, AppModule appModule) {
        this.appComponent = appComponent;
        // A null AppModule throws NullPointerException before initialize() runs, so no provider is
        // ever created from a missing module.
        if (appModule == null) {
            throw new NullPointerException();
        } else {
            this.appModule = appModule;
            // Called last, so that both appComponent and appModule are already set when the
            // factories read them.
            initialize();
        }
    }

    /**
     * Runs once, from the constructor only. Each assignment reads only fields assigned earlier in
     * this method, plus appComponent. Reordering lines can therefore silently hand null to a
     * create call.
     */
    private void initialize() {
        // Field names follow the type parameter, not the factory. This one is filled by
        // FragmentsFactory, tripUploaderProvider by TripUploaderFactory, and
        // loginCallbackProvider by ApiClientFactory. Trace a value by its factory.
        this.fragmentNavigatorProvider = dagger.internal.ScopedProvider.create(FragmentsFactory.create(this.appModule));
        this.tripUploaderProvider = dagger.internal.ScopedProvider.create(TripUploaderFactory.create(this.appModule));
        this.loginCallbackProvider = dagger.internal.ScopedProvider.create(ApiClientFactory.create(this.appModule));
        // Unlike the other module-backed providers, this one is not passed through ScopedProvider.create; it is
        // used as ActivityFactory.create returns it.
        this.activityProvider = ActivityFactory.create(this.appModule);
        // Needs tripUploaderProvider, activityProvider and fragmentNavigatorProvider from the
        // lines above, plus appPreferencesProvider from appComponent.
        this.autoTripsServiceInjector = AutoTripsServiceMembersInjector.create(dagger.internal.MembersInjectors.noOp(), this.appComponent.appPreferencesProvider, this.tripUploaderProvider, this.activityProvider, this.fragmentNavigatorProvider);
        // Built from the injector on the line above, so that injector must already exist.
        // mainActivityInjector later takes this provider.
        this.autoTripsServiceProvider = AutoTripsServiceFactory.create(this.autoTripsServiceInjector);
        // Assigned ahead of mainActivityInjector, the car screens, TripsCapability, Favourites,
        // OrderMaterials, the FragmentNavigator injector and vehicleSyncInjector, all of which
        // read it.
        this.vehicleSyncProvider = dagger.internal.ScopedProvider.create(VehicleStoreFactory.create(this.appModule));
        // Needed by the very next line, and by nothing else in this class.
        this.userRegisterProvider = dagger.internal.ScopedProvider.create(UserRegisterFactory.create(this.appModule));
        // Reads userRegisterProvider from the line above, along with activityProvider,
        // loginCallbackProvider and fragmentNavigatorProvider from the top of the method.
        this.userAccountManagerInjector = UserAccountManagerMembersInjector.create(this.activityProvider, this.userRegisterProvider, this.loginCallbackProvider, this.fragmentNavigatorProvider);
        // Wraps the injector just built, which ties this provider's place after it.
        this.userAccountManagerProvider = UserAccountManagerFactory.create(this.userAccountManagerInjector);
        // Must be set before mainActivityInjector on the next line, which is its first reader.
        this.campaignManagerProvider = dagger.internal.ScopedProvider.create(CampaignManagerFactory.create(this.appModule));
        // MainActivity's injector takes eight providers. Seven are assigned above;
        // appPreferencesProvider comes from appComponent. Moving this line earlier would pass null
        // for autoTripsServiceProvider, userAccountManagerProvider or campaignManagerProvider.
        this.mainActivityInjector = MainActivityMembersInjector.create(dagger.internal.MembersInjectors.noOp(), this.fragmentNavigatorProvider, this.tripUploaderProvider, this.loginCallbackProvider, this.autoTripsServiceProvider, this.vehicleSyncProvider, this.appComponent.appPreferencesProvider, this.userAccountManagerProvider, this.campaignManagerProvider);
        // Unlike the fragment injectors, the TripUploader and TripSender injectors take no leading
        // noOp argument. Each needs only the activity and login providers.
        this.tripUploaderInjector = TripUploader_MembersInjector.create(this.activityProvider, this.loginCallbackProvider);
        this.tripSenderInjector = TripSenderMembersInjector.create(this.loginCallbackProvider, this.activityProvider);
        // From here on, each fragment injector receives MembersInjectors.noOp(), an injector that
        // does nothing, as its first argument, followed by the providers for that fragment's own
        // members.
        this.favouritesCampaignsContainerFragmentInjector = FavouritesCampaignsContainerFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.tripUploaderProvider, this.appComponent.appPreferencesProvider);
        this.stopTrackingFragmentInjector = StopTrackingFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.tripUploaderProvider, this.appComponent.appPreferencesProvider);
        this.startTrackingFragmentInjector = StartTrackingFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.tripUploaderProvider, this.appComponent.appPreferencesProvider);
        // Needs userAccountManagerProvider, which is why this line comes after that provider is
        // built.
        this.tripSummaryFragmentInjector = TripSummaryFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.activityProvider, this.appComponent.appPreferencesProvider, this.tripUploaderProvider, this.userAccountManagerProvider);
        // Placed after the injectors that do not use it and before Favourites, ManualTrip,
        // TripsCapability and AllTrips, which do.
        this.tripSenderProvider = dagger.internal.ScopedProvider.create(TripSenderFactory.create(this.appModule));
        // Takes seven providers, more than any other fragment injector in this class.
        this.favouritesFragmentInjector = FavouritesFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.tripUploaderProvider, this.tripSenderProvider, this.vehicleSyncProvider, this.fragmentNavigatorProvider, this.userAccountManagerProvider, this.appComponent.appPreferencesProvider, this.loginCallbackProvider);
        // The ManualTripFactory instance is passed straight in rather than held in a field of this
        // class.
        this.manualTripFragmentInjector = ManualTripFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.tripSenderProvider, ManualTripFactory.getInstance(), this.fragmentNavigatorProvider);
        this.carsFragmentInjector = CarsFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.loginCallbackProvider, this.vehicleSyncProvider, this.fragmentNavigatorProvider, this.appComponent.appPreferencesProvider);
        this.carsCategoryFragmentInjector = CarsCategoryFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.loginCallbackProvider, this.vehicleSyncProvider, this.fragmentNavigatorProvider, this.appComponent.appPreferencesProvider);
        // Reads tripSenderProvider, so it depends on that provider being assigned above.
        this.tripsCapabilityFragmentInjector = TripsCapabilityFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.vehicleSyncProvider, this.appComponent.appPreferencesProvider, this.loginCallbackProvider, this.tripUploaderProvider, this.fragmentNavigatorProvider, this.tripSenderProvider);
        this.carDetailsFragmentInjector = CarDetailsFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.appComponent.appPreferencesProvider, this.vehicleSyncProvider, this.fragmentNavigatorProvider, this.loginCallbackProvider);
        this.userCarNoteFragmentInjector = UserCarNoteFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.userAccountManagerProvider, this.fragmentNavigatorProvider);
        this.profileContainerFragmentInjector = ProfileContainerFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.fragmentNavigatorProvider);
        this.userProfileFragmentInjector = UserProfileFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.userAccountManagerProvider, this.fragmentNavigatorProvider);
        this.registerInfoFragmentInjector = RegisterInfoFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.fragmentNavigatorProvider);
        this.registerUserFragmentInjector = RegisterUserFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.userAccountManagerProvider, this.fragmentNavigatorProvider, this.loginCallbackProvider);
        this.registerUserSuccessFragmentInjector = RegisterUserSuccessFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.fragmentNavigatorProvider);
        this.allTripsFragmentInjector = AllTripsFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.tripUploaderProvider, this.tripSenderProvider, this.loginCallbackProvider, this.fragmentNavigatorProvider);
        this.signInFragmentInjector = SignInFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.userAccountManagerProvider, this.fragmentNavigatorProvider, this.loginCallbackProvider);
        // inject(FragmentNavigator) uses this injector, built by FragmentNavigatorInjector. It is
        // separate from fragmentNavigatorProvider, which supplies navigators to other targets.
        this.fragmentNavigatorInjector = FragmentNavigatorInjector.create(this.vehicleSyncProvider, this.activityProvider, this.appComponent.appPreferencesProvider, this.campaignManagerProvider);
        // Reads userAccountManagerProvider together with the vehicle and preferences providers.
        this.orderMaterialsFragmentInjector = OrderMaterialsFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.appComponent.appPreferencesProvider, this.vehicleSyncProvider, this.userAccountManagerProvider);
        // Fills a VehicleSync passed to inject(VehicleSync). It does not touch the instances that
        // vehicleSyncProvider returns.
        this.vehicleSyncInjector = VehicleSyncMembersInjector.create(this.appComponent.appPreferencesProvider, this.loginCallbackProvider);
        this.signInSimpleFragmentInjector = SignInSimpleFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.fragmentNavigatorProvider);
        this.joinedCampaignsFragmentInjector = JoinedCampaignsFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.fragmentNavigatorProvider, this.loginCallbackProvider, this.campaignManagerProvider, this.userAccountManagerProvider);
        this.campaignDetailsFragmentInjector = CampaignDetailsFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.fragmentNavigatorProvider, this.loginCallbackProvider, this.campaignManagerProvider, this.userAccountManagerProvider);
        this.allCampaignsFragmentInjector = AllCampaignsFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.fragmentNavigatorProvider, this.loginCallbackProvider, this.campaignManagerProvider, this.appComponent.appPreferencesProvider);
        this.carsCampaignsFragmentInjector = CarsCampaignsFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.loginCallbackProvider, this.fragmentNavigatorProvider, this.appComponent.appPreferencesProvider, this.campaignManagerProvider);
        // The narrowest fragment injector here: it takes only userAccountManagerProvider.
        this.selectedEVehicleFragmentInjector = SelectedEVehicleFragmentInjector.create(dagger.internal.MembersInjectors.noOp(), this.userAccountManagerProvider);
        this.appMembersInjector = AppMembersInjector.create(dagger.internal.MembersInjectors.noOp(), this.appComponent.appPreferencesProvider);
    }

    @Override
    public void inject(MainActivity activity) {
        // Every call reuses the same injector, so repeated MainActivity instances receive the same
        // cached scoped values, but a fresh get() from each unscoped provider.
        this.mainActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TripUploader tripUploader) {
        // Sets the activity and login values on the uploader passed in, drawn from
        // activityProvider and loginCallbackProvider.
        this.tripUploaderInjector.injectMembers(tripUploader);
    }

    @Override
    public void inject(TripSender tripSender) {
        // Same two sources as TripUploader. The TripSender that fragments use comes from
        // tripSenderProvider instead.
        this.tripSenderInjector.injectMembers(tripSender);
    }

    @Override
    public void inject(LoginCallback loginCallback) {
        // no members to inject
        dagger.internal.MembersInjectors.noOp().injectMembers(loginCallback);
    }

    @Override
    public void inject(FavouritesCampaignsContainerFragment fragment) {
        this.favouritesCampaignsContainerFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(StopTrackingFragment stopTrackingFragment) {
        this.stopTrackingFragmentInjector.injectMembers(stopTrackingFragment);
    }

    @Override
    public void inject(StartTrackingFragment startTrackingFragment) {
        this.startTrackingFragmentInjector.injectMembers(startTrackingFragment);
    }

    @Override
    public void inject(TripSummaryFragment fragment) {
        this.tripSummaryFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FavouritesFragment fragment) {
        this.favouritesFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ManualTripFragment fragment) {
        this.manualTripFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AutoTripsService service) {
        // This injector reads the unscoped activityProvider, so each injected service triggers a
        // new get() on it rather than reading a cached value.
        this.autoTripsServiceInjector.injectMembers(service);
    }

    @Override
    public void inject(CarsFragment fragment) {
        this.carsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CarsCategoryFragment fragment) {
        this.carsCategoryFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TripsCapabilityFragment fragment) {
        this.tripsCapabilityFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CarDetailsFragment fragment) {
        // Draws preferences, vehicle sync, navigator and login from the same providers that the
        // other car screens use.
        this.carDetailsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UserCarNoteFragment fragment) {
        this.userCarNoteFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ProfileContainerFragment fragment) {
        this.profileContainerFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UserProfileFragment fragment) {
        this.userProfileFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UserAccountManager userAccountManager) {
        // Uses the same injector that userAccountManagerProvider was built from, so an instance
        // filled here and one from that provider are filled the same way.
        this.userAccountManagerInjector.injectMembers(userAccountManager);
    }

    @Override
    public void inject(RegisterInfoFragment fragment) {
        this.registerInfoFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RegisterUserFragment fragment) {
        // Takes the user account, navigator and login providers, the same set SignInFragment uses.
        this.registerUserFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RegisterUserSuccessFragment fragment) {
        this.registerUserSuccessFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AllTripsFragment fragment) {
        this.allTripsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SignInFragment fragment) {
        this.signInFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FragmentNavigator fragmentNavigator) {
        // A navigator filled here is not the one fragmentNavigatorProvider caches, unless the
        // caller passes that very instance.
        this.fragmentNavigatorInjector.injectMembers(fragmentNavigator);
    }

    @Override
    public void inject(OrderMaterialsFragment fragment) {
        this.orderMaterialsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VehicleSync vehicleSync) {
        // Fills the passed VehicleSync with preferences and login values only.
        this.vehicleSyncInjector.injectMembers(vehicleSync);
    }

    @Override
    public void inject(SignInSimpleFragment fragment) {
        this.signInSimpleFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(JoinedCampaignsFragment fragment) {
        this.joinedCampaignsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CampaignDetailsFragment fragment) {
        // Shares the navigator, login, campaign and user-account providers with
        // JoinedCampaignsFragment.
        this.campaignDetailsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AllCampaignsFragment fragment) {
        this.allCampaignsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CampaignManager campaignManager) {
        // no members to inject
        dagger.internal.MembersInjectors.noOp().injectMembers(campaignManager);
    }

    @Override
    public void inject(CarsCampaignsFragment fragment) {
        this.carsCampaignsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SelectedEVehicleFragment fragment) {
        // Fills only the user-account member, from userAccountManagerProvider.
        this.selectedEVehicleFragmentInjector.injectMembers(fragment);
    }
}
