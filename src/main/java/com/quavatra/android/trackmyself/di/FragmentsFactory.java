/*
 * Dagger factory supplying a FragmentNavigator from AppModule.createFragments. Every get() builds
 * a fresh navigator over the activity's support fragment manager with a new empty LinkedList, so
 * callers do not share navigator state; a null result throws NullPointerException.
 */
package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.fragments.FragmentNavigator;

public final class FragmentsFactory implements dagger.internal.Factory<FragmentNavigator> {
    private final AppModule module;

    public FragmentsFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FragmentNavigator get() {
        FragmentNavigator provided = module.createFragments();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<FragmentNavigator> create(AppModule module) {
        return new FragmentsFactory(module);
    }
}
