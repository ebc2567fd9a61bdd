package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

/**
 * Fills CarDetailsFragment's injected fields from the given providers, after BaseFragment's own
 * members.
 */
public final class CarDetailsFragmentInjector implements a.a_2<CarDetailsFragment> {
  private final a.a_2<BaseFragment> membersInjector;
  private final b.a.a_2<AppPreferences> prefsProvider;
  private final b.a.a_2<VehicleSync> vehicleStoreProvider;
  private final b.a.a_2<FragmentNavigator> navigatorProvider;
  private final b.a.a_2<LoginCallback> loginProvider;

  public CarDetailsFragmentInjector(a.a_2<BaseFragment> membersInjector, b.a.a_2<AppPreferences> prefsProvider, b.a.a_2<com.quavatra.android.trackmyself.tmsCore.account.VehicleSync> vehicleStoreProvider, b.a.a_2<FragmentNavigator> navigatorProvider, b.a.a_2<com.quavatra.android.trackmyself.tmsCore.api.LoginCallback> loginProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later during injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert vehicleStoreProvider != null;
    this.vehicleStoreProvider = vehicleStoreProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
  }

  @Override
  public void a(CarDetailsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, then this class's fields.
    membersInjector.a(instance);
    instance.dataHelper = prefsProvider.get();
    instance.vehicleStore = vehicleStoreProvider.get();
    // navigatorProvider feeds enquirySender and loginProvider feeds api, so field names differ
    // from provider names.
    instance.enquirySender = navigatorProvider.get();
    instance.api = loginProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static a.a_2<CarDetailsFragment> create(a.a_2<BaseFragment> membersInjector, b.a.a_2<AppPreferences> prefsProvider, b.a.a_2<com.quavatra.android.trackmyself.tmsCore.account.VehicleSync> vehicleStoreProvider, b.a.a_2<FragmentNavigator> navigatorProvider, b.a.a_2<com.quavatra.android.trackmyself.tmsCore.api.LoginCallback> loginProvider) {  
      return new CarDetailsFragmentInjector(membersInjector, prefsProvider, vehicleStoreProvider, navigatorProvider, loginProvider);
  }
}
