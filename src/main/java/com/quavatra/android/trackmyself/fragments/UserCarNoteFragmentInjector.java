/*
 * Implements Dagger's MembersInjector for UserCarNoteFragment. It stores the BaseFragment injector
 * together with two providers. On each injectMembers call it runs the base injector and then sets
 * two fields: carNoteRepository, which receives a UserAccountManager, and navigator. The static
 * create method passes its three arguments straight to the constructor.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserCarNoteFragmentInjector implements MembersInjector<UserCarNoteFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<UserAccountManager> carNoteRepositoryProvider;
    private final Provider<FragmentNavigator> navigatorProvider;

    public UserCarNoteFragmentInjector(
            MembersInjector<BaseFragment> baseInjector,
            Provider<UserAccountManager> carNoteRepositoryProvider,
            Provider<FragmentNavigator> navigatorProvider) {
        // Asserts apply only with assertions enabled; otherwise a null is stored and first fails
        // inside injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert carNoteRepositoryProvider != null;
        this.carNoteRepositoryProvider = carNoteRepositoryProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override 
    public void injectMembers(UserCarNoteFragment instance) {
        // A null fragment is refused before the base injector or either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class injection runs first, so BaseFragment's members are set before the fields
        // declared for the car note fragment.
        baseInjector.injectMembers(instance);
        instance.carNoteRepository = carNoteRepositoryProvider.get();
        instance.navigator = navigatorProvider.get();
    }

    public static MembersInjector<UserCarNoteFragment> create(
            MembersInjector<BaseFragment> baseInjector,
            Provider<UserAccountManager> carNoteRepositoryProvider,
            Provider<FragmentNavigator> navigatorProvider) {
        return new UserCarNoteFragmentInjector(baseInjector, carNoteRepositoryProvider, navigatorProvider);
    }
}
