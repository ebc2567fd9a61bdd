/*
 * Fills MainActivity's package-visible dependency fields. create builds the injector from a
 * BaseActivity injector and one Provider per field. injectMembers first runs the BaseActivity
 * injector, then sets each of the eight fields from its provider's get(). The fields must be set
 * before MainActivity.onCreate reads fragmentNavigator, preferenceStore and userManager, right
 * after its component inject call.
 */
package com.quavatra.android.trackmyself.activities;

import com.quavatra.android.trackmyself.fragments.FragmentNavigator;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.services.AutoTripsService;
import com.quavatra.android.trackmyself.utils.AppPreferences;

public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
  /**
   * Runs first, so members from BaseActivity are set before any MainActivity field.
   */
  private final dagger.MembersInjector<BaseActivity> supertypeInjector;
  /**
   * There is one provider per MainActivity field, paired by name in injectMembers; for example,
   * tripStoreProvider fills tripStore.
   */
  private final javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider;
  private final javax.inject.Provider<TripUploader> tripStoreProvider;
  private final javax.inject.Provider<LoginCallback> apiServiceProvider;
  private final javax.inject.Provider<AutoTripsService> autoTripsServiceProvider;
  private final javax.inject.Provider<VehicleSync> vehicleManagerProvider;
  private final javax.inject.Provider<AppPreferences> preferenceStoreProvider;
  private final javax.inject.Provider<UserAccountManager> userManagerProvider;
  private final javax.inject.Provider<CampaignManager> sessionManagerProvider;

  public MainActivityMembersInjector(
      dagger.MembersInjector<BaseActivity> supertypeInjector,
      javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider,
      javax.inject.Provider<TripUploader> tripStoreProvider,
      javax.inject.Provider<LoginCallback> apiServiceProvider,
      javax.inject.Provider<AutoTripsService> autoTripsServiceProvider,
      javax.inject.Provider<VehicleSync> vehicleManagerProvider,
      javax.inject.Provider<AppPreferences> preferenceStoreProvider,
      javax.inject.Provider<UserAccountManager> userManagerProvider,
      javax.inject.Provider<CampaignManager> sessionManagerProvider) {  
    // With assertions disabled, a null argument is stored silently and only fails with
    // NullPointerException when injectMembers calls get() on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert fragmentNavigatorProvider != null;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;  
    assert tripStoreProvider != null;
    this.tripStoreProvider = tripStoreProvider;  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
    assert autoTripsServiceProvider != null;
    this.autoTripsServiceProvider = autoTripsServiceProvider;  
    assert vehicleManagerProvider != null;
    this.vehicleManagerProvider = vehicleManagerProvider;  
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;  
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;  
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;  
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected before any provider is asked, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    // Each provider is asked once per injectMembers call; whether it returns the same object or a
    // new one depends on that provider.
    instance.fragmentNavigator = fragmentNavigatorProvider.get();  
    instance.tripStore = tripStoreProvider.get();  
    // apiService is the LoginCallback that loadCampaigns uses for getApi() and CampaignsCallback
    // uses for loginWithSession.
    instance.apiService = apiServiceProvider.get();  
    instance.autoTripsService = autoTripsServiceProvider.get();  
    instance.vehicleManager = vehicleManagerProvider.get();  
    // preferenceStore holds the timestamp that loadCampaigns sends and NewChallengeDialogListener
    // updates.
    instance.preferenceStore = preferenceStoreProvider.get();  
    instance.userManager = userManagerProvider.get();  
    instance.sessionManager = sessionManagerProvider.get();  
  }

  /**
   * The static factory takes the providers in constructor order and only calls the constructor.
   */
  public static dagger.MembersInjector<MainActivity> create(
      dagger.MembersInjector<BaseActivity> supertypeInjector,
      javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider,
      javax.inject.Provider<TripUploader> tripStoreProvider,
      javax.inject.Provider<LoginCallback> apiServiceProvider,
      javax.inject.Provider<AutoTripsService> autoTripsServiceProvider,
      javax.inject.Provider<VehicleSync> vehicleManagerProvider,
      javax.inject.Provider<AppPreferences> preferenceStoreProvider,
      javax.inject.Provider<UserAccountManager> userManagerProvider,
      javax.inject.Provider<CampaignManager> sessionManagerProvider) {  
    return new MainActivityMembersInjector(
        supertypeInjector, 
        fragmentNavigatorProvider, 
        tripStoreProvider, 
        apiServiceProvider, 
        autoTripsServiceProvider, 
        vehicleManagerProvider, 
        preferenceStoreProvider, 
        userManagerProvider, 
        sessionManagerProvider);
  }
}
