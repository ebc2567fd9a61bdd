package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

/**
 * Fills CarsCampaignsFragment's injected fields from the given providers, after BaseFragment's
 * members.
 */
public final class CarsCampaignsFragmentInjector implements a.a_2<CarsCampaignsFragment> {
  private final a.a_2<BaseFragment> membersInjector;
  private final b.a.a_2<LoginCallback> loginProvider;
  private final b.a.a_2<FragmentNavigator> navigatorProvider;
  private final b.a.a_2<AppPreferences> prefsProvider;
  private final b.a.a_2<CampaignManager> campaignManagerProvider;

  public CarsCampaignsFragmentInjector(a.a_2<BaseFragment> membersInjector, b.a.a_2<LoginCallback> loginProvider, b.a.a_2<FragmentNavigator> navigatorProvider, b.a.a_2<AppPreferences> prefsProvider, b.a.a_2<CampaignManager> campaignManagerProvider) {  
    // The asserts run only when assertions are enabled, so null providers are not rejected
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert campaignManagerProvider != null;
    this.campaignManagerProvider = campaignManagerProvider;
  }

  @Override
  public void a(CarsCampaignsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment members come first, then this fragment's fields.
    membersInjector.a(instance);
    instance.apiClient = loginProvider.get();
    instance.menuController = navigatorProvider.get();
    instance.prefs = prefsProvider.get();
    // campaignManagerProvider feeds selectionStore and navigatorProvider feeds menuController.
    instance.selectionStore = campaignManagerProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static a.a_2<CarsCampaignsFragment> create(a.a_2<BaseFragment> membersInjector, b.a.a_2<LoginCallback> loginProvider, b.a.a_2<FragmentNavigator> navigatorProvider, b.a.a_2<AppPreferences> prefsProvider, b.a.a_2<CampaignManager> campaignManagerProvider) {  
      return new CarsCampaignsFragmentInjector(membersInjector, loginProvider, navigatorProvider, prefsProvider, campaignManagerProvider);
  }
}
