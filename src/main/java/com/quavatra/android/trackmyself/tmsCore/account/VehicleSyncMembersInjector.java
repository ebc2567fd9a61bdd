/*
 * Dagger members injector for VehicleSync: it sets the package-private store and api fields from
 * their providers, calling each provider on every injection.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.utils.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VehicleSyncMembersInjector implements MembersInjector<VehicleSync> {
  private final Provider<AppPreferences> storeProvider;
  private final Provider<LoginCallback> apiProvider;

  public VehicleSyncMembersInjector(
      Provider<AppPreferences> storeProvider, Provider<LoginCallback> apiProvider) {
    // Checked only with Java assertions enabled. Otherwise a null provider is stored and fails
    // when injecting.
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(VehicleSync instance) {
    if (instance == null) {
      // A null target is rejected with an explicit message before any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.store = storeProvider.get();
    instance.api = apiProvider.get();
  }

  public static MembersInjector<VehicleSync> create(
      Provider<AppPreferences> storeProvider, Provider<LoginCallback> apiProvider) {
    return new VehicleSyncMembersInjector(storeProvider, apiProvider);
  }
}
