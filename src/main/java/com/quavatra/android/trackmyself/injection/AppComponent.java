/*
 * Declares application injection: filling an App's fields and deriving an activity component from
 * an AppModule.
 */
package com.quavatra.android.trackmyself.injection;

import com.quavatra.android.trackmyself.App;
import com.quavatra.android.trackmyself.di.AppModule;

public interface AppComponent {
    void inject(App app);

    ActivityComponent createActivityComponent(AppModule appModule);

}
