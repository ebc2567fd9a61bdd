/*
 * Fills a JoinedCampaignsFragment's navigator, campaignService, campaignSelection and
 * sessionManager fields after the BaseFragment injector has run. The constructor stores the base
 * injector and four providers, and injectMembers queries each provider once per call in that
 * order. campaignService and campaignSelection are the objects JoinedCampaignsCallback later uses
 * for the session login and for marking joined campaigns.
 */
package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

public final class JoinedCampaignsFragmentInjector implements MembersInjector<JoinedCampaignsFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<FragmentNavigator> navigatorProvider;
  /**
   * Supplies a LoginCallback, stored in the fragment's campaignService field.
   */
  private final Provider<LoginCallback> campaignServiceProvider;
  /**
   * Supplies the CampaignManager stored as campaignSelection.
   */
  private final Provider<CampaignManager> campaignSelectionProvider;
  private final Provider<UserAccountManager> sessionManagerProvider;

  public JoinedCampaignsFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> campaignServiceProvider, Provider<CampaignManager> campaignSelectionProvider, Provider<UserAccountManager> sessionManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert campaignServiceProvider != null;
    this.campaignServiceProvider = campaignServiceProvider;
    assert campaignSelectionProvider != null;
    this.campaignSelectionProvider = campaignSelectionProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override public void injectMembers(JoinedCampaignsFragment instance) {
    // Null is refused before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members come first, so inherited state is in place before the subclass fields.
    baseInjector.injectMembers(instance);
    // Providers are asked at injection time, with one get per field per call.
    instance.navigator = navigatorProvider.get();
    instance.campaignService = campaignServiceProvider.get();
    instance.campaignSelection = campaignSelectionProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Static factory that forwards its five arguments unchanged to the constructor.
   */
  public static MembersInjector<JoinedCampaignsFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> campaignServiceProvider, Provider<CampaignManager> campaignSelectionProvider, Provider<UserAccountManager> sessionManagerProvider) {
    return new JoinedCampaignsFragmentInjector(baseInjector, navigatorProvider, campaignServiceProvider, campaignSelectionProvider, sessionManagerProvider);
  }
}
