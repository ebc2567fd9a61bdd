/*
 * Sets the tripManager and preferences fields of a FavouritesCampaignsContainerFragment after the
 * BaseFragment injector has filled the inherited members. The providers are kept from construction
 * and each is queried once per injectMembers call.
 */
package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;

public final class FavouritesCampaignsContainerFragmentInjector implements MembersInjector<FavouritesCampaignsContainerFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<TripUploader> tripManagerProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public FavouritesCampaignsContainerFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<TripUploader> tripManagerProvider, Provider<AppPreferences> preferencesProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public void injectMembers(FavouritesCampaignsContainerFragment instance) {
    // Null is refused up front with a NullPointerException carrying a fixed message, before any
    // injection work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs first, so inherited members are in place before the two fields below are
    // assigned.
    baseInjector.injectMembers(instance);
    instance.tripManager = tripManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<FavouritesCampaignsContainerFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<TripUploader> tripManagerProvider, Provider<AppPreferences> preferencesProvider) {
    return new FavouritesCampaignsContainerFragmentInjector(baseInjector, tripManagerProvider, preferencesProvider);
  }
}
