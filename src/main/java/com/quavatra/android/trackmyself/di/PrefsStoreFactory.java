/*
 * Dagger factory returning AppPreferences from PrefsModule.createPrefsStore. Each get() yields a
 * new wrapper, but all wrappers from one module share the same SharedPreferences and editor, so
 * writes through any of them are visible to the rest; a null result throws.
 */
package com.quavatra.android.trackmyself.di;

import com.quavatra.android.trackmyself.utils.AppPreferences;

public final class PrefsStoreFactory implements dagger.internal.Factory<AppPreferences> {
    private final PrefsModule module;

    public PrefsStoreFactory(PrefsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppPreferences get() {
        AppPreferences provided = module.createPrefsStore();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<AppPreferences> create(PrefsModule module) {
        return new PrefsStoreFactory(module);
    }
}
