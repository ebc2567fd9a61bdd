/*
 * Fills TripUploader's package-private activity and tripService fields from two javax.inject
 * providers, in the Dagger MembersInjector form. Each injectMembers call pulls a fresh value from
 * each provider, so whether instances are shared depends on how those providers are scoped. A null
 * target throws NullPointerException with a message, while null providers are caught only by
 * asserts, and only when assertions are enabled. create is a static factory for the same
 * constructor.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

public final class TripUploader_MembersInjector implements dagger.MembersInjector<TripUploader> {
  private final javax.inject.Provider<MainActivity> activityProvider;
  private final javax.inject.Provider<LoginCallback> tripServiceProvider;

  public TripUploader_MembersInjector(
      javax.inject.Provider<MainActivity> activityProvider,
      javax.inject.Provider<LoginCallback> tripServiceProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert tripServiceProvider != null;
    this.tripServiceProvider = tripServiceProvider;
  }

  @Override
  public void injectMembers(TripUploader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.activity = activityProvider.get();
    instance.tripService = tripServiceProvider.get();
  }

  public static dagger.MembersInjector<TripUploader> create(
      javax.inject.Provider<MainActivity> activityProvider,
      javax.inject.Provider<LoginCallback> tripServiceProvider) {  
    return new TripUploader_MembersInjector(activityProvider, tripServiceProvider);
  }
}
