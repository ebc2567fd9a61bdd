/*
 * Fills the fields a FavouritesFragment needs after the BaseFragment injector has filled its
 * inherited members. Seven providers are kept from construction, and each is asked for a value on
 * every injectMembers call, in a fixed order. The apiService field set here is the one the trips
 * and capabilities callbacks later use to log in again after a 401.
 */
package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.TripSender;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

/**
 * Keeps one injector for the superclass plus seven providers, one per injected field.
 */
public final class FavouritesFragmentInjector implements MembersInjector<FavouritesFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<TripUploader> tripManagerProvider;
  private final Provider<TripSender> tripSenderProvider;
  private final Provider<VehicleSync> vehicleCacheProvider;
  private final Provider<FragmentNavigator> navigatorProvider;
  private final Provider<UserAccountManager> sessionManagerProvider;
  /**
   * Provider names follow the fragment's fields, not the types: this one yields AppPreferences for
   * the favouritesHelper field.
   */
  private final Provider<AppPreferences> favouritesHelperProvider;
  /**
   * Supplies a LoginCallback for the fragment's apiService field.
   */
  private final Provider<LoginCallback> apiServiceProvider;

  public FavouritesFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<TripUploader> tripManagerProvider, Provider<TripSender> tripSenderProvider, Provider<VehicleSync> vehicleCacheProvider, Provider<FragmentNavigator> navigatorProvider, Provider<UserAccountManager> sessionManagerProvider, Provider<AppPreferences> favouritesHelperProvider, Provider<LoginCallback> apiServiceProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
    assert tripSenderProvider != null;
    this.tripSenderProvider = tripSenderProvider;
    assert vehicleCacheProvider != null;
    this.vehicleCacheProvider = vehicleCacheProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert favouritesHelperProvider != null;
    this.favouritesHelperProvider = favouritesHelperProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public void injectMembers(FavouritesFragment instance) {
    // A null fragment fails fast with NullPointerException, before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the fragment's own fields, in the same order as the
    // other injectors here.
    baseInjector.injectMembers(instance);
    // Values are fetched at injection time, so what is shared between fragments is decided by each
    // provider, not here.
    instance.tripManager = tripManagerProvider.get();
    instance.tripSender = tripSenderProvider.get();
    instance.vehicleCache = vehicleCacheProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.favouritesHelper = favouritesHelperProvider.get();
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Static factory forwarding all eight arguments to the constructor.
   */
  public static MembersInjector<FavouritesFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<TripUploader> tripManagerProvider, Provider<TripSender> tripSenderProvider, Provider<VehicleSync> vehicleCacheProvider, Provider<FragmentNavigator> navigatorProvider, Provider<UserAccountManager> sessionManagerProvider, Provider<AppPreferences> favouritesHelperProvider, Provider<LoginCallback> apiServiceProvider) {
    return new FavouritesFragmentInjector(baseInjector, tripManagerProvider, tripSenderProvider, vehicleCacheProvider, navigatorProvider, sessionManagerProvider, favouritesHelperProvider, apiServiceProvider);
  }
}
