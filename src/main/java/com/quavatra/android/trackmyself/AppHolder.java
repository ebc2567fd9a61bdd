/*
 * Keeps the application's dependency components in static fields behind the single enum constant
 * GET. initAppComponent must run first: getAppComponent returns null before it, and
 * initActivityComponent dereferences the app component.
 */
package com.quavatra.android.trackmyself;

import android.content.Context;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.di.AppModule;
import com.quavatra.android.trackmyself.di.PrefsModule;
import com.quavatra.android.trackmyself.injection.ActivityComponent;
import com.quavatra.android.trackmyself.injection.AppComponent;
import com.quavatra.android.trackmyself.injection.AppComponentImpl;

public enum AppHolder {

    GET;

    private static AppComponent appComponent;
    private static ActivityComponent mainComponent;

    private static void setAppComponent(AppComponent appComponent) {
        AppHolder.appComponent = appComponent;
    }

    private static void setMainComponent(ActivityComponent mainComponent) {
        AppHolder.mainComponent = mainComponent;
    }

    /**
     * The context is wrapped in a PrefsModule; calling again replaces the stored component.
     */
    public void initAppComponent(Context context) {
        setAppComponent(
                AppComponentImpl.builder()
                        .setAppModule(new PrefsModule(context))
                        .build()
        );
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Builds a child component for this activity; each call replaces the previous one, so
     * getMainComponent returns the latest.
     */
    public void initActivityComponent(MainActivity activity) {
        setMainComponent(
                appComponent.createActivityComponent(new AppModule(activity))
        );
    }

    public ActivityComponent getMainComponent() {
        return mainComponent;
    }

}
