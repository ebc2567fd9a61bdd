package com.quavatra.android.trackmyself.utils;

import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;

import java.util.ArrayList;

// Type token for deserializing the stored favourite vehicle list
class FavouriteVehicleListToken extends com.google.gson.reflect.TypeToken<ArrayList<EVehicle>> {
    final AppPreferences outer;

    /**
     * Subclassing records ArrayList<EVehicle> in the superclass signature, which survives erasure.
     */
    FavouriteVehicleListToken(AppPreferences preferences) {
        outer = preferences;
    }
}
