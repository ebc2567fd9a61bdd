package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

/**
 * Dagger members injector for JoinedCampaignsFragment. A null instance is rejected before
 * injection.
 */
public final class JoinedCampaignsFragmentInjector implements MembersInjector<JoinedCampaignsFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<FragmentNavigator> jobProvider;
  private final Provider<LoginCallback> loggerProvider;
  private final Provider<CampaignManager> sessionProvider;
  private final Provider<UserAccountManager> tripDataProvider;

  public JoinedCampaignsFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> jobProvider, Provider<LoginCallback> loggerProvider, Provider<CampaignManager> sessionProvider, Provider<UserAccountManager> tripDataProvider) {
    // Asserts only run with assertions enabled. Otherwise a null provider fails at injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert jobProvider != null;
    this.jobProvider = jobProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert tripDataProvider != null;
    this.tripDataProvider = tripDataProvider;
  }

  @Override public void injectMembers(JoinedCampaignsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment fields are filled before the fields below.
    baseInjector.injectMembers(instance);
    // Provider names do not match the fields. jobProvider fills navigator, loggerProvider fills
    // campaignService, sessionProvider fills campaignSelection and tripDataProvider fills
    // sessionManager.
    instance.navigator = jobProvider.get();
    instance.campaignService = loggerProvider.get();
    instance.campaignSelection = sessionProvider.get();
    instance.sessionManager = tripDataProvider.get();
  }

  /**
   * Arguments pass straight through, so their order must match the constructor.
   */
  public static MembersInjector<JoinedCampaignsFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> jobProvider, Provider<LoginCallback> loggerProvider, Provider<CampaignManager> sessionProvider, Provider<UserAccountManager> tripDataProvider) {
    return new JoinedCampaignsFragmentInjector(baseInjector, jobProvider, loggerProvider, sessionProvider, tripDataProvider);
  }
}
