/*
 * Injects App in two steps: the Application injector runs first, then preferenceStore is taken
 * from the provider. AppComponentImpl passes a no-op Application injector and a scoped provider.
 */
package com.quavatra.android.trackmyself;

import android.app.Application;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.quavatra.android.trackmyself.utils.AppPreferences;

/**
 * Fills App's preferenceStore field, which App.onCreate uses right after injection.
 */
public final class AppMembersInjector implements MembersInjector<App> {
    private final MembersInjector<Application> applicationInjector;
    private final Provider<AppPreferences> preferenceStoreProvider;

    public AppMembersInjector(MembersInjector<Application> applicationInjector, Provider<AppPreferences> preferenceStoreProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null argument is
        // stored and fails later during injection.
        assert applicationInjector != null;
        this.applicationInjector = applicationInjector;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public void injectMembers(App instance) {
        // A null target fails before either injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.applicationInjector.injectMembers(instance);
            // get runs on every call, so instance sharing depends on the provider.
            instance.preferenceStore = preferenceStoreProvider.get();
        }
    }

    public static MembersInjector<App> create(MembersInjector<Application> applicationInjector, Provider<AppPreferences> preferenceStoreProvider) {
        return new AppMembersInjector(applicationInjector, preferenceStoreProvider);
    }
}
