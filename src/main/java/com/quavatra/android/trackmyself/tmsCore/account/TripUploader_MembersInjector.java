package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

/**
 * Assigns TripUploader.activity and tripService from their providers, which is why those fields
 * are package-private.
 */
public final class TripUploader_MembersInjector implements a.a_2<TripUploader> {
  private final b.a.a_2<MainActivity> activityProvider;
  private final b.a.a_2<LoginCallback> tripServiceProvider;

  public TripUploader_MembersInjector(
      b.a.a_2<MainActivity> activityProvider,
      b.a.a_2<LoginCallback> tripServiceProvider) {  
    // These checks run only when the JVM has assertions enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert tripServiceProvider != null;
    this.tripServiceProvider = tripServiceProvider;
  }

  @Override
  public void a(TripUploader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.activity = activityProvider.get();
    instance.tripService = tripServiceProvider.get();
  }

  public static a.a_2<TripUploader> create(
      b.a.a_2<MainActivity> activityProvider,
      b.a.a_2<LoginCallback> tripServiceProvider) {  
    return new TripUploader_MembersInjector(activityProvider, tripServiceProvider);
  }
}
