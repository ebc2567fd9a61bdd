package com.quavatra.android.trackmyself.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

/**
 * Dagger members injector for AllCampaignsFragment. Base fields are filled first.
 */
public final class AllCampaignsFragmentInjector implements MembersInjector<AllCampaignsFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<FragmentNavigator> jobProvider;
  private final Provider<LoginCallback> loggerProvider;
  private final Provider<CampaignManager> tripDataProvider;
  private final Provider<AppPreferences> settingsProvider;

  public AllCampaignsFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> jobProvider, Provider<LoginCallback> loggerProvider, Provider<CampaignManager> tripDataProvider, Provider<AppPreferences> settingsProvider) {
    // Asserts only run with assertions enabled, so they are no guarantee in release builds.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert jobProvider != null;
    this.jobProvider = jobProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert tripDataProvider != null;
    this.tripDataProvider = tripDataProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public void injectMembers(AllCampaignsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection comes before the subclass fields.
    baseInjector.injectMembers(instance);
    // Provider names do not match the fields. jobProvider fills navigator, loggerProvider fills
    // campaignApi, tripDataProvider fills campaignManager and settingsProvider fills
    // preferences.
    instance.navigator = jobProvider.get();
    instance.campaignApi = loggerProvider.get();
    instance.campaignManager = tripDataProvider.get();
    instance.preferences = settingsProvider.get();
  }

  /**
   * Argument order must match the constructor's five parameters.
   */
  public static MembersInjector<AllCampaignsFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> jobProvider, Provider<LoginCallback> loggerProvider, Provider<CampaignManager> tripDataProvider, Provider<AppPreferences> settingsProvider) {
    return new AllCampaignsFragmentInjector(baseInjector, jobProvider, loggerProvider, tripDataProvider, settingsProvider);
  }
}
