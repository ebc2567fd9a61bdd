/*
 * Fills the dependency fields of a CarDetailsFragment from five sources: one members injector for
 * the BaseFragment part and four providers. The constructor stores the sources, injectMembers
 * applies them to a given fragment, and create is a static factory taking the same arguments. The
 * four providers line up one to one with the fragment fields preferences, vehicleStore, navigator
 * and api.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

public final class CarDetailsFragmentInjector implements dagger.MembersInjector<CarDetailsFragment> {
  private final dagger.MembersInjector<BaseFragment> membersInjector;
  private final javax.inject.Provider<AppPreferences> preferencesProvider;
  private final javax.inject.Provider<VehicleSync> vehicleStoreProvider;
  private final javax.inject.Provider<FragmentNavigator> navigatorProvider;
  private final javax.inject.Provider<LoginCallback> apiProvider;

  /**
   * The assert checks run only when assertions are enabled; without them a null argument is stored
   * as is and fails later, in injectMembers.
   */
  public CarDetailsFragmentInjector(dagger.MembersInjector<BaseFragment> membersInjector, javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<VehicleSync> vehicleStoreProvider, javax.inject.Provider<FragmentNavigator> navigatorProvider, javax.inject.Provider<LoginCallback> apiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert vehicleStoreProvider != null;
    this.vehicleStoreProvider = vehicleStoreProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(CarDetailsFragment instance) {  
    // A null fragment is rejected before the base injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment members are filled first; after that each of the four fields gets the result of
    // one get() call on its provider, in the order written.
    membersInjector.injectMembers(instance);
    instance.preferences = preferencesProvider.get();
    instance.vehicleStore = vehicleStoreProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.api = apiProvider.get();
  }

  /**
   * Only forwards to the constructor, so the same argument rules apply.
   */
  public static dagger.MembersInjector<CarDetailsFragment> create(dagger.MembersInjector<BaseFragment> membersInjector, javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<VehicleSync> vehicleStoreProvider, javax.inject.Provider<FragmentNavigator> navigatorProvider, javax.inject.Provider<LoginCallback> apiProvider) {  
      return new CarDetailsFragmentInjector(membersInjector, preferencesProvider, vehicleStoreProvider, navigatorProvider, apiProvider);
  }
}
