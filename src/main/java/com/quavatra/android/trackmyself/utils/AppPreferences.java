/*
 * Typed accessors over one SharedPreferences file and its editor, both supplied by the caller.
 * Flags, strings and a vehicle id are stored directly. Vehicle lists and the fragment stack are
 * stored as Gson JSON and read back through the type-token classes. Every setter calls commit,
 * which writes synchronously, so the value is on disk before the setter returns.
 */
package com.quavatra.android.trackmyself.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quavatra.android.trackmyself.fragments.FragmentEnum;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AppPreferences {
    private SharedPreferences prefs;
    /**
     * This editor may be shared with other AppPreferences built from the same PrefsModule, and
     * each commit here also flushes any edits still pending on it.
     */
    private SharedPreferences.Editor editor;

    public AppPreferences(SharedPreferences prefs, SharedPreferences.Editor editor) {
        this.prefs = prefs;
        this.editor = editor;
    }

    public void setStarted(boolean isStarted) {
        editor.putBoolean("STARTED", isStarted);
        editor.commit();
    }

    public boolean isStarted() {
        return prefs.getBoolean("STARTED", false);
    }

    public void setKeepTrip(boolean keepTrip) {
        editor.putBoolean("KEEP_TRIP", keepTrip);
        editor.commit();
    }

    public boolean isKeepTrip() {
        return prefs.getBoolean("KEEP_TRIP", false);
    }

    /**
     * Lets callers read keys directly, for example SHOW_CAR_CHANGE, which has no getter in this
     * class.
     */
    public SharedPreferences getPrefs() {
        return prefs;
    }

    public void setReferenceId(String referenceId) {
        editor.putString("REFERENCE_ID", referenceId);
        editor.commit();


    }

    public String getReferenceId() {
        // Returns an empty string, not null, when no reference id has been stored.
        return prefs.getString("REFERENCE_ID", "");
    }

    /**
     * Writes only when the flag is true, which avoids a needless commit when tracking is already
     * stopped.
     */
    public void stopIfStarted() {
        if (this.isStarted()) {
            this.setStarted(false);
        }
    }

    public void setCars(ArrayList<EVehicle> eVehicles) {
        Gson gson = new Gson();
        String value = gson.toJson(eVehicles);
        editor.putString("CARS", value);
        editor.commit();
    }

    public ArrayList<EVehicle> getCars() {
        // When no CARS entry exists the JSON is null, and Gson returns null for null input, so
        // callers receive null rather than an empty list.
        String json = prefs.getString("CARS", null);
        Gson gson = new Gson();
        Type listType = new VehicleListToken(this).getType();
        ArrayList<EVehicle> vehicle = gson.fromJson(json, listType);
        Logger.logMessage(this, "");
        return vehicle;
    }

    /**
     * Stored under its own ALL_CARS key, separate from the CARS list that getCars reads.
     */
    public void setAllCars(List<EVehicle> eVehicles) {
        Gson gson = new Gson();
        String value = gson.toJson(eVehicles);
        editor.putString("ALL_CARS", value);
        editor.commit();
    }


    public void setCustomStack(LinkedList<FragmentEnum> custom) {
        Gson gson = new Gson();
        // Written as a JSON array of FragmentEnum values so that getCustomStack can read it back
        // through FragmentStackToken.
        String value = gson.toJson(custom, LinkedList.class);
        editor.putString("CUSTOM_STACK", value);
        editor.commit();
    }

    public void clearCustomStack() {
        Gson gson = new Gson();
        // Stores an empty JSON array instead of removing the key, so getCustomStack returns an
        // empty list, not null, after clearing.
        String value = gson.toJson(new LinkedList<>());
        editor.putString("CUSTOM_STACK", value);
        editor.commit();
    }

    public LinkedList<FragmentEnum> getCustomStack() {
        // This is null before any set or clear has happened, in which case the method returns
        // null.
        String json = prefs.getString("CUSTOM_STACK", null);
        Gson gson = new Gson();
        Type listType = new FragmentStackToken(this).getType();
        return gson.fromJson(json, listType);
    }

    public void setEvehicleId(long id) {
        editor.putLong("EVEHICLE_ID", id);
        editor.commit();
    }

    public long getEvehicleId() {
        // Zero is returned when no vehicle id has been stored.
        return prefs.getLong("EVEHICLE_ID", 0);
    }

    public String getCategory() {
        return prefs.getString("CATEGORY", "");
    }

    public void setCategory(String category) {
        editor.putString("CATEGORY", category);
        editor.commit();
    }

    public void setSelectedEvehicles(List<EVehicle> eVehicles) {
        Gson gson = new Gson();
        String value = gson.toJson(eVehicles, LinkedList.class);
        editor.putString("SELECTED_EVEHICLES", value);
        editor.commit();
    }

    public void setShowFavSave(boolean favSave) {
        editor.putBoolean("SHOW_FAV_SAVE", favSave);
        editor.commit();
    }

    public boolean isShowFavSave() {
        return prefs.getBoolean("SHOW_FAV_SAVE", false);
    }

    public void setShowCamSave(boolean camSave) {
        editor.putBoolean("SHOW_CAM_SAVE", camSave);
        editor.commit();
    }

    public boolean isShowCamSave() {
        return prefs.getBoolean("SHOW_CAM_SAVE", false);
    }

    public void setShowCarChange(boolean changeCar) {
        editor.putBoolean("SHOW_CAR_CHANGE", changeCar);
        editor.commit();
    }

    public void setTimestamp(String timestamp) {
        editor.putString("TIMESTAMP", timestamp);
        editor.commit();
    }

    public String getTimestamp() {
        return prefs.getString("TIMESTAMP", "");
    }

    public void setFavouriteCars(List<EVehicle> eVehicle) {
        Gson gson = new Gson();
        String value = gson.toJson(eVehicle);
        editor.putString("FAVOURITE_CARS", value);
        editor.commit();
    }

    public List<EVehicle> getFavouriteCars() {
        // A missing FAVOURITE_CARS entry yields null; FavouriteVehicleListToken makes Gson build
        // an ArrayList of EVehicle, which is returned as a List.
        String json = prefs.getString("FAVOURITE_CARS", null);
        Gson gson = new Gson();
        Type listType = new FavouriteVehicleListToken(this).getType();
        return gson.fromJson(json, listType);
    }

}
