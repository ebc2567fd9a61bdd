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
 * Dagger members injector for FavouritesFragment. Each field gets a fresh get() from its provider.
 */
public final class FavouritesFragmentInjector implements MembersInjector<FavouritesFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<TripUploader> sessionProvider;
  private final Provider<TripSender> jobProvider;
  private final Provider<VehicleSync> tripDataProvider;
  private final Provider<FragmentNavigator> sessionManagerProvider;
  private final Provider<UserAccountManager> settingsProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<LoginCallback> loggerProvider;

  public FavouritesFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<TripUploader> sessionProvider, Provider<TripSender> jobProvider, Provider<VehicleSync> tripDataProvider, Provider<FragmentNavigator> sessionManagerProvider, Provider<UserAccountManager> settingsProvider, Provider<AppPreferences> preferencesProvider, Provider<LoginCallback> loggerProvider) {
    // Only checked when assertions are enabled. A null provider otherwise surfaces at injection
    // time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert jobProvider != null;
    this.jobProvider = jobProvider;
    assert tripDataProvider != null;
    this.tripDataProvider = tripDataProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  /**
   * A null instance throws NullPointerException before any field is touched.
   */
  @Override public void injectMembers(FavouritesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment fields are injected before this class's own.
    baseInjector.injectMembers(instance);
    // Provider names do not match the fields. jobProvider fills tripSender, tripDataProvider fills
    // vehicleCache, sessionManagerProvider fills navigator, settingsProvider fills sessionManager,
    // preferencesProvider fills favouritesHelper and loggerProvider fills apiService.
    instance.tripManager = sessionProvider.get();
    instance.tripSender = jobProvider.get();
    instance.vehicleCache = tripDataProvider.get();
    instance.navigator = sessionManagerProvider.get();
    instance.sessionManager = settingsProvider.get();
    instance.favouritesHelper = preferencesProvider.get();
    instance.apiService = loggerProvider.get();
  }

  /**
   * Arguments pass straight through, so their order must match the constructor's eight parameters.
   */
  public static MembersInjector<FavouritesFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<TripUploader> sessionProvider, Provider<TripSender> jobProvider, Provider<VehicleSync> tripDataProvider, Provider<FragmentNavigator> sessionManagerProvider, Provider<UserAccountManager> settingsProvider, Provider<AppPreferences> preferencesProvider, Provider<LoginCallback> loggerProvider) {
    return new FavouritesFragmentInjector(baseInjector, sessionProvider, jobProvider, tripDataProvider, sessionManagerProvider, settingsProvider, preferencesProvider, loggerProvider);
  }
}
