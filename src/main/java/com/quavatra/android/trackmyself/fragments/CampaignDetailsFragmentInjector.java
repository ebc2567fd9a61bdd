package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.account.CampaignManager;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the fragment's navigator, api, campaignSession and userSession, each from its own provider,
 * after the base members.
 */
public final class CampaignDetailsFragmentInjector implements MembersInjector<CampaignDetailsFragment>
{
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<FragmentNavigator> navigator;
    private final Provider<LoginCallback> api;
    private final Provider<CampaignManager> repository;
    private final Provider<UserAccountManager> authManager;

    /**
     * Asserts only check the arguments when assertions are enabled; otherwise a null provider is
     * stored and fails at injection.
     */
    public CampaignDetailsFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> apiProvider, Provider<CampaignManager> repositoryProvider, Provider<UserAccountManager> authManagerProvider)
    {
        assert (baseInjector != null);
        this.baseInjector = baseInjector;
        assert (navigatorProvider != null);
        this.navigator = navigatorProvider;
        assert (apiProvider != null);
        this.api = apiProvider;
        assert (repositoryProvider != null);
        this.repository = repositoryProvider;
        assert (authManagerProvider != null);
        this.authManager = authManagerProvider;
    }

    @Override
    public void injectMembers(CampaignDetailsFragment fragment)
    {
        // Null targets are rejected up front, so nothing is left half-injected.
        if (fragment == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        else
        {
            // get() is called on each injection, so whether fragments share instances depends on
            // the providers' scope.
            this.baseInjector.injectMembers(fragment);
            fragment.navigator = this.navigator.get();
            fragment.api = this.api.get();
            fragment.campaignSession = this.repository.get();
            fragment.userSession = this.authManager.get();
            return;
        }
    }

    public static MembersInjector<CampaignDetailsFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<FragmentNavigator> navigatorProvider, Provider<LoginCallback> apiProvider, Provider<CampaignManager> repositoryProvider, Provider<UserAccountManager> authManagerProvider)
    {
        return new CampaignDetailsFragmentInjector(baseInjector, navigatorProvider, apiProvider, repositoryProvider, authManagerProvider);
    }
}
