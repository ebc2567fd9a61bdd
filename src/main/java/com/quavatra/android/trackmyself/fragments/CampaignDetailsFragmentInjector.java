/*
 * Fills the injectable fields of a CampaignDetailsFragment for Dagger. The constructor, or the
 * static create factory, stores one MembersInjector for the BaseFragment part and four Providers.
 * Each injectMembers call first lets the base injector fill the inherited fields. It then calls
 * get() on each provider and writes the result straight into the fragment's navigator, api,
 * campaignSession and userSession fields.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CampaignDetailsFragmentInjector implements MembersInjector<CampaignDetailsFragment>
{
    /**
     * Fills the fields CampaignDetailsFragment inherits from BaseFragment, and runs before any of
     * the four providers below.
     */
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<FragmentNavigator> navigatorProvider;
    private final Provider<LoginCallback> apiProvider;
    private final Provider<CampaignManager> campaignSessionProvider;
    private final Provider<UserAccountManager> userSessionProvider;

    public CampaignDetailsFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> apiProvider, Provider<CampaignManager> campaignSessionProvider, Provider<UserAccountManager> userSessionProvider)
    {
        // These asserts check only when assertions are enabled. Otherwise a null provider is
        // stored as is and fails with a NullPointerException on its first get() during injection.
        assert (baseInjector != null);
        this.baseInjector = baseInjector;
        assert (navigatorProvider != null);
        this.navigatorProvider = navigatorProvider;
        assert (apiProvider != null);
        this.apiProvider = apiProvider;
        assert (campaignSessionProvider != null);
        this.campaignSessionProvider = campaignSessionProvider;
        assert (userSessionProvider != null);
        this.userSessionProvider = userSessionProvider;
    }

    @Override
    public void injectMembers(CampaignDetailsFragment fragment)
    {
        // A null fragment is rejected before the base injector or any provider is touched.
        if (fragment == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        else
        {
            // The base part goes first, so the inherited fields are set before the fragment's own
            // four.
            this.baseInjector.injectMembers(fragment);
            fragment.navigator = this.navigatorProvider.get();
            fragment.api = this.apiProvider.get();
            fragment.campaignSession = this.campaignSessionProvider.get();
            fragment.userSession = this.userSessionProvider.get();
            return;
        }
    }

    /**
     * Static factory taking the constructor's arguments in the same order.
     */
    public static MembersInjector<CampaignDetailsFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> apiProvider, Provider<CampaignManager> campaignSessionProvider, Provider<UserAccountManager> userSessionProvider)
    {
        return new CampaignDetailsFragmentInjector(baseInjector, navigatorProvider, apiProvider, campaignSessionProvider, userSessionProvider);
    }
}
