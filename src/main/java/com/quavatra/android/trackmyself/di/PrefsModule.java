/*
 * Supplies AppPreferences backed by the private SERVICE_STARTED preferences file. The constructor
 * opens the file and a single editor once, and every createPrefsStore call wraps that same pair in
 * a new AppPreferences.
 */
package com.quavatra.android.trackmyself.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavatra.android.trackmyself.utils.AppPreferences;

public class PrefsModule {
    private final Context context;
    private AppPreferences prefsStore;
    private final SharedPreferences.Editor editor;
    private final SharedPreferences prefs;

    public PrefsModule(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("SERVICE_STARTED", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    public AppPreferences createPrefsStore() {
        prefsStore = new AppPreferences(prefs, editor);
        return prefsStore;
    }
}
