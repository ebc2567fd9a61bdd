/*
 * Dagger members injector for TripSender: it sets the package-private api and activity fields from
 * their providers, asking each provider again on every injection.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripSenderMembersInjector implements MembersInjector<TripSender> {
  private final Provider<LoginCallback> apiProvider;
  private final Provider<MainActivity> activityProvider;

  public TripSenderMembersInjector(
      Provider<LoginCallback> apiProvider, Provider<MainActivity> activityProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is kept
    // and fails later, at injection time.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(TripSender instance) {
    // A null target is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<TripSender> create(
      Provider<LoginCallback> apiProvider, Provider<MainActivity> activityProvider) {
    return new TripSenderMembersInjector(apiProvider, activityProvider);
  }
}
