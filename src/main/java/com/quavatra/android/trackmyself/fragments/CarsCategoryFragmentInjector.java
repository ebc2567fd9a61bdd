/*
 * Fills the dependency fields of a CarsCategoryFragment: a members injector handles the
 * BaseFragment part, and four providers supply apiClient, categoryStore, navigator and prefs. The
 * constructor stores the five sources, injectMembers applies them to one fragment, and create is a
 * static factory for the same arguments. The categoryStore field is filled from a VehicleSync
 * provider, the same provider type that other injectors here use for vehicle fields.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

public final class CarsCategoryFragmentInjector implements dagger.MembersInjector<CarsCategoryFragment> {
  private final dagger.MembersInjector<BaseFragment> membersInjector;
  private final javax.inject.Provider<LoginCallback> apiClientProvider;
  private final javax.inject.Provider<VehicleSync> categoryStoreProvider;
  private final javax.inject.Provider<FragmentNavigator> navigatorProvider;
  private final javax.inject.Provider<AppPreferences> prefsProvider;

  /**
   * Null arguments are caught only when assertions are enabled; in other runs they are stored and
   * fail on first use.
   */
  public CarsCategoryFragmentInjector(dagger.MembersInjector<BaseFragment> membersInjector, javax.inject.Provider<LoginCallback> apiClientProvider, javax.inject.Provider<VehicleSync> categoryStoreProvider, javax.inject.Provider<FragmentNavigator> navigatorProvider, javax.inject.Provider<AppPreferences> prefsProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert categoryStoreProvider != null;
    this.categoryStoreProvider = categoryStoreProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(CarsCategoryFragment instance) {  
    // Rejects a null fragment before doing any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members first, then one provider get() per field, in the order the fields are written.
    membersInjector.injectMembers(instance);
    instance.apiClient = apiClientProvider.get();
    instance.categoryStore = categoryStoreProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.prefs = prefsProvider.get();
  }

  /**
   * Forwards its arguments unchanged to the constructor.
   */
  public static dagger.MembersInjector<CarsCategoryFragment> create(dagger.MembersInjector<BaseFragment> membersInjector, javax.inject.Provider<LoginCallback> apiClientProvider, javax.inject.Provider<VehicleSync> categoryStoreProvider, javax.inject.Provider<FragmentNavigator> navigatorProvider, javax.inject.Provider<AppPreferences> prefsProvider) {  
      return new CarsCategoryFragmentInjector(membersInjector, apiClientProvider, categoryStoreProvider, navigatorProvider, prefsProvider);
  }
}
