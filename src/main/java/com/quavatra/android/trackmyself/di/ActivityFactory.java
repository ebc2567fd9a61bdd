/*
 * Dagger factory that hands out the MainActivity held by an AppModule. Each get() calls
 * AppModule.getActivity, which also opens the SERVICE_STARTED preferences and an editor, and a
 * null result is turned into a NullPointerException.
 */
package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.activities.MainActivity;

public final class ActivityFactory implements dagger.internal.Factory<MainActivity> {
    private final AppModule module;

    public ActivityFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MainActivity get() {
        MainActivity provided = module.getActivity();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<MainActivity> create(AppModule module) {
        return new ActivityFactory(module);
    }
}
