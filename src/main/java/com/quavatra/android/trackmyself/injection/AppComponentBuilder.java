/*
 * Collects the single PrefsModule an AppComponentImpl needs; it is obtained through
 * AppComponentImpl.builder, since the constructor is package-private.
 */
package com.quavatra.android.trackmyself.injection;

import com.quavatra.android.trackmyself.di.PrefsModule;

public final class AppComponentBuilder {
    PrefsModule appModule;

    AppComponentBuilder() {
    }

    /**
     * Fails with IllegalStateException if setAppModule was never called.
     */
    public AppComponent build() {
        if (this.appModule == null) {
            throw new IllegalStateException("appModule must be set");
        } else {
            return new AppComponentImpl(this);
        }
    }

    /**
     * Rejects null immediately and returns this for chaining.
     */
    public AppComponentBuilder setAppModule(PrefsModule appModule) {
        if (appModule == null) {
            throw new NullPointerException("appModule");
        } else {
            this.appModule = appModule;
            return this;
        }
    }
}
