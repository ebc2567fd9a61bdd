/*
 * Debug logging helpers that tag each entry with the simple class name of the object passed in and
 * wrap the content between a Check-E start line and end line. Exceptions are logged at error
 * level; messages and throwables at debug level. A null location throws NullPointerException.
 */
package com.quavatra.android.trackmyself.utils;

import android.util.Log;

public class Logger <T>{
    public static <T> void logMessage(T location,String message){
        Log.d(location.getClass().getSimpleName(), "<Check-E> ==============================");
        Log.d(location.getClass().getSimpleName(), message);
        Log.d(location.getClass().getSimpleName(), "</Check-E>");
    }
    public static <T> void logException(T location,Exception e){
        Log.e(location.getClass().getSimpleName(), "<Check-E> ==============================");
        Log.e(location.getClass().getSimpleName(), String.valueOf(e));
        Log.e(location.getClass().getSimpleName(), "</Check-E>");
    }
    public static <T> void logThrowable(T location, Throwable t){
        Log.d(location.getClass().getSimpleName(), "<Check-E> ==============================");
        Log.d(location.getClass().getSimpleName(),String.valueOf(t));
        Log.d(location.getClass().getSimpleName(), "</Check-E>");
    }
}
