/*
 * Fills the dependency fields of a CarsCampaignsFragment. The constructor stores one members
 * injector for the BaseFragment part and four providers, and create is a static factory with the
 * same arguments. injectMembers first runs the base injector, then sets apiClient, navigator,
 * prefs and campaignManager from their providers. Callers such as JoinCampaignCallback read the
 * fragment's apiClient, so injection has to happen before those callbacks run.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

public final class CarsCampaignsFragmentInjector implements dagger.MembersInjector<CarsCampaignsFragment> {
  private final dagger.MembersInjector<BaseFragment> membersInjector;
  private final javax.inject.Provider<LoginCallback> apiClientProvider;
  private final javax.inject.Provider<FragmentNavigator> navigatorProvider;
  private final javax.inject.Provider<AppPreferences> prefsProvider;
  private final javax.inject.Provider<CampaignManager> campaignManagerProvider;

  /**
   * Each argument is checked only by an assert, which runs only when assertions are enabled;
   * otherwise a null is kept.
   */
  public CarsCampaignsFragmentInjector(dagger.MembersInjector<BaseFragment> membersInjector, javax.inject.Provider<LoginCallback> apiClientProvider, javax.inject.Provider<FragmentNavigator> navigatorProvider, javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<CampaignManager> campaignManagerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert campaignManagerProvider != null;
    this.campaignManagerProvider = campaignManagerProvider;
  }

  @Override
  public void injectMembers(CarsCampaignsFragment instance) {  
    // A null fragment raises NullPointerException at once, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base part is injected before the subclass fields, and each field gets one get() call on
    // its provider.
    membersInjector.injectMembers(instance);
    instance.apiClient = apiClientProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.prefs = prefsProvider.get();
    instance.campaignManager = campaignManagerProvider.get();
  }

  /**
   * Static factory that just calls the constructor with its arguments unchanged.
   */
  public static dagger.MembersInjector<CarsCampaignsFragment> create(dagger.MembersInjector<BaseFragment> membersInjector, javax.inject.Provider<LoginCallback> apiClientProvider, javax.inject.Provider<FragmentNavigator> navigatorProvider, javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<CampaignManager> campaignManagerProvider) {  
      return new CarsCampaignsFragmentInjector(membersInjector, apiClientProvider, navigatorProvider, prefsProvider, campaignManagerProvider);
  }
}
