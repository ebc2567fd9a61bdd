package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

/**
 * Fills CarsFragment's injected fields from the given providers, after BaseFragment's members.
 */
public final class CarsFragmentInjector implements a.a_2<CarsFragment> {
  private final a.a_2<BaseFragment> membersInjector;
  private final b.a.a_2<LoginCallback> loginProvider;
  private final b.a.a_2<VehicleSync> vehicleStoreProvider;
  private final b.a.a_2<FragmentNavigator> navigatorProvider;
  private final b.a.a_2<AppPreferences> prefsProvider;

  public CarsFragmentInjector(a.a_2<BaseFragment> membersInjector, b.a.a_2<LoginCallback> loginProvider, b.a.a_2<VehicleSync> vehicleStoreProvider, b.a.a_2<FragmentNavigator> navigatorProvider, b.a.a_2<AppPreferences> prefsProvider) {  
    // The asserts run only when assertions are enabled, so null providers pass unchecked
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert vehicleStoreProvider != null;
    this.vehicleStoreProvider = vehicleStoreProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void a(CarsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment members are injected before this fragment's fields.
    membersInjector.a(instance);
    instance.apiClient = loginProvider.get();
    // The VehicleSync provider feeds categoryStore and the LoginCallback provider feeds apiClient.
    instance.categoryStore = vehicleStoreProvider.get();
    instance.menuController = navigatorProvider.get();
    instance.prefs = prefsProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static a.a_2<CarsFragment> create(a.a_2<BaseFragment> membersInjector, b.a.a_2<LoginCallback> loginProvider, b.a.a_2<VehicleSync> vehicleStoreProvider, b.a.a_2<FragmentNavigator> navigatorProvider, b.a.a_2<AppPreferences> prefsProvider) {  
      return new CarsFragmentInjector(membersInjector, loginProvider, vehicleStoreProvider, navigatorProvider, prefsProvider);
  }
}
