/*
 * Sets up process-wide services when the application starts: builds the dependency component,
 * injects preferences, resets several stored preference values, then starts the ORM, crash
 * reporting and the storage root directory.
 */
package com.quavatra.android.trackmyself;

import android.app.Application;
import android.util.Log;

import com.quavatra.android.brivel.storage.StorageDirs;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * Reports are sent silently; the attached logcat holds the last 500 entries in long format, only
 * those tagged with the app's package name, with every other tag silenced.
 */
@ReportsCrashes(
        formUri = "https://crash-reports.example/amp-tms/android"

        , logcatArguments = {"-t", "500", "-v", "long", "com.quavatra.android.trackmyself:V", "*:S"}
        , mode = ReportingInteractionMode.SILENT


        , deleteOldUnsentReportsOnApplicationStart = true
)

public class App extends Application {


    // Package-private so AppMembersInjector, in the same package, can assign it.
    AppPreferences preferenceStore;

    @Override
    public void onCreate() {
        Log.d("App", "initializing app component");
        // The component must exist before inject, which fills preferenceStore for the calls below.
        AppHolder.GET.initAppComponent(this);
        AppHolder.GET.getAppComponent().inject(this);

        super.onCreate();

        preferenceStore.stopIfStarted();
        preferenceStore.clearCustomStack();
        preferenceStore.setSelectedEvehicles(new ArrayList<>());
        preferenceStore.setShowCamSave(false);

        com.orm.SugarContext.init(this);
        // The following line triggers the initialization of ACRA
        ACRA.init(this);

        // A failure to create the root directory is only logged, and startup continues.
        try {
            StorageDirs.createRootDir();
        } catch (IOException e) {
            Logger.logException(this, e);
        }
        Logger.logMessage(this, " started");
    }


}
