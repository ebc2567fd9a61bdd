package com.quavatra.android.trackmyself.tmsCore.services;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory that makes a new, injected AutoTripsService on every get(). Such an instance is
 * not the one the system runs after startService; that one injects itself in onCreate.
 */
public final class AutoTripsServiceFactory implements Factory<AutoTripsService> {
    private final MembersInjector<AutoTripsService> autoTripsServiceMembersInjector;

    public AutoTripsServiceFactory(MembersInjector<AutoTripsService> autoTripsServiceMembersInjector) {
        assert autoTripsServiceMembersInjector != null;
        this.autoTripsServiceMembersInjector = autoTripsServiceMembersInjector;
    }

    @Override
    public AutoTripsService get() {
        AutoTripsService instance = new AutoTripsService();
        autoTripsServiceMembersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AutoTripsService> create(MembersInjector<AutoTripsService> autoTripsServiceMembersInjector) {
        return new AutoTripsServiceFactory(autoTripsServiceMembersInjector);
    }
}
