/*
 * Fills the injectable fields of an AllCampaignsFragment after first handing it to the injector
 * for BaseFragment. The constructor, or the static create factory, stores that base injector and
 * four providers. injectMembers then runs the base injector and assigns navigator, campaignApi,
 * campaignManager and preferences in that order, each from its own provider's get call.
 */
package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

public final class AllCampaignsFragmentInjector implements MembersInjector<AllCampaignsFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<FragmentNavigator> navigatorProvider;
  private final Provider<LoginCallback> campaignApiProvider;
  private final Provider<CampaignManager> campaignManagerProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public AllCampaignsFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> campaignApiProvider, Provider<CampaignManager> campaignManagerProvider, Provider<AppPreferences> preferencesProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert campaignApiProvider != null;
    this.campaignApiProvider = campaignApiProvider;
    assert campaignManagerProvider != null;
    this.campaignManagerProvider = campaignManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public void injectMembers(AllCampaignsFragment instance) {
    // A null fragment is rejected before the base injector or any provider is touched, so nothing
    // is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseFragment members are set first, before this subclass's own four fields.
    baseInjector.injectMembers(instance);
    // Each get runs once per injection. Whether two fragments share an object is therefore decided
    // by each provider, not here.
    instance.navigator = navigatorProvider.get();
    instance.campaignApi = campaignApiProvider.get();
    instance.campaignManager = campaignManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor and returning the result typed as
   * the interface.
   */
  public static MembersInjector<AllCampaignsFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> campaignApiProvider, Provider<CampaignManager> campaignManagerProvider, Provider<AppPreferences> preferencesProvider) {
    return new AllCampaignsFragmentInjector(baseInjector, navigatorProvider, campaignApiProvider, campaignManagerProvider, preferencesProvider);
  }
}
