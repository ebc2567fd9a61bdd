package com.quavatra.android.trackmyself.utils;

import com.quavatra.android.trackmyself.fragments.FragmentEnum;

import java.util.LinkedList;

// Type token for deserializing the stored fragment stack
class FragmentStackToken extends com.google.gson.reflect.TypeToken<LinkedList<FragmentEnum>> {
    final AppPreferences outer;

    /**
     * Subclassing records LinkedList<FragmentEnum> in the superclass signature, which survives
     * erasure.
     */
    FragmentStackToken(AppPreferences preferences) {
        outer = preferences;
    }
}
