/*
 * Fixed set of nine menu constants with no fields or methods.
 */
package com.quavatra.android.trackmyself.fragments;

public enum MenuEnum {
    TRIP_ADD, CARS_SELECTION_SAVE, EDIT_USER_PROFILE, EDIT_USER_CAR, ADD_USER_CAR, SHOW_ALL, CARS_CAMPAIGN_SAVE, CAR_CHANGE,DISABLE_ALL;
}
