package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.TripUploader;

/**
 * Dagger members injector. It fills the fragment's injected fields after construction.
 */
public final class FavouritesCampaignsContainerFragmentInjector implements MembersInjector<FavouritesCampaignsContainerFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<TripUploader> sessionProvider;
  private final Provider<AppPreferences> settingsProvider;

  public FavouritesCampaignsContainerFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<TripUploader> sessionProvider, Provider<AppPreferences> settingsProvider) {
    // These asserts only fire with assertions enabled. Otherwise a null provider fails later, on
    // get().
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public void injectMembers(FavouritesCampaignsContainerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, then this class's own.
    baseInjector.injectMembers(instance);
    // Provider names do not match the fields: sessionProvider fills tripManager, and
    // settingsProvider fills preferences.
    instance.tripManager = sessionProvider.get();
    instance.preferences = settingsProvider.get();
  }

  public static MembersInjector<FavouritesCampaignsContainerFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<TripUploader> sessionProvider, Provider<AppPreferences> settingsProvider) {
    return new FavouritesCampaignsContainerFragmentInjector(baseInjector, sessionProvider, settingsProvider);
  }
}
