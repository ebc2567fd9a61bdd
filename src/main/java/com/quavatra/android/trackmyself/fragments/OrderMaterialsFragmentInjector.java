/*
 * Completes member injection of an OrderMaterialsFragment in two stages. First the BaseFragment
 * injector fills the inherited fields, then three providers supply the AppPreferences, VehicleSync
 * and UserAccountManager stored in preferences, vehicleSync and userManager. The providers are
 * held for the injector's lifetime and queried on every injectMembers call, so a single injector
 * can be reused across fragment instances.
 */
package com.quavatra.android.trackmyself.fragments;

import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector for {@link OrderMaterialsFragment}.
 */
public final class OrderMaterialsFragmentInjector implements MembersInjector<OrderMaterialsFragment> {

    private final MembersInjector<BaseFragment> parentInjector;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<VehicleSync> vehicleSyncProvider;
    private final Provider<UserAccountManager> accountProvider;

    /**
     * The asserts guard against null providers only when assertions are enabled at run time;
     * otherwise a null would be stored and fail on first use.
     */
    public OrderMaterialsFragmentInjector (MembersInjector<BaseFragment> parentInjector, Provider<AppPreferences> preferencesProvider, Provider<VehicleSync> vehicleSyncProvider, Provider<UserAccountManager> accountProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert vehicleSyncProvider != null;
        this.vehicleSyncProvider = vehicleSyncProvider;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
    }

    @Override
    public void injectMembers(OrderMaterialsFragment target) {
        // A null target throws here before the parent injector or any provider is called.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(target);
    target.preferences = preferencesProvider.get();
    target.vehicleSync = vehicleSyncProvider.get();
    target.userManager = accountProvider.get();
    }

    public static MembersInjector<OrderMaterialsFragment> create(MembersInjector<BaseFragment> parentInjector, Provider<AppPreferences> preferencesProvider, Provider<VehicleSync> vehicleSyncProvider, Provider<UserAccountManager> accountProvider) {
        return new OrderMaterialsFragmentInjector(parentInjector, preferencesProvider, vehicleSyncProvider, accountProvider);
    }
}
