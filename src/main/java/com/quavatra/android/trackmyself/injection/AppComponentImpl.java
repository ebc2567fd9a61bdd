/*
 * Wires the application's bindings: the builder's PrefsModule feeds PrefsStoreFactory, whose
 * output is wrapped in a scoped provider that AppMembersInjector uses to fill App.preferenceStore.
 * Activity components are created on demand, with this component passed along.
 */
package com.quavatra.android.trackmyself.injection;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.quavatra.android.trackmyself.App;
import com.quavatra.android.trackmyself.AppMembersInjector;
import com.quavatra.android.trackmyself.di.AppModule;
import com.quavatra.android.trackmyself.di.PrefsStoreFactory;
import com.quavatra.android.trackmyself.utils.AppPreferences;

public final class AppComponentImpl implements AppComponent {
    private MembersInjector<App> appInjector;
    Provider<AppPreferences> appPreferencesProvider;

    AppComponentImpl(AppComponentBuilder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * The scoped provider caches the first AppPreferences it makes, so every App injected through
     * this component gets that one instance.
     */
    private void initialize(AppComponentBuilder builder) {
        // appPreferencesProvider must be set before appInjector is created, because appInjector captures
        // it.
        appPreferencesProvider = dagger.internal.ScopedProvider.create(PrefsStoreFactory.create(builder.appModule));
        // The Application step uses a no-op injector, so only preferenceStore is set.
        appInjector = AppMembersInjector.create(MembersInjectors.noOp(), this.appPreferencesProvider);
    }

    @Override
    public void inject(App app) {
        this.appInjector.injectMembers(app);
    }

    @Override
    public ActivityComponent createActivityComponent(AppModule appModule) {
        return new ActivityComponentImpl(this, appModule);
    }
}
