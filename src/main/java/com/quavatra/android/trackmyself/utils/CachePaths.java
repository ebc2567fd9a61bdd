/*
 * Builds path strings for auto and manual log storage in a TMS folder under the app cache
 * directory. The directory getters give cacheDir/TMS/autologs or cacheDir/TMS/manuallogs. The file
 * getters append the given name, e.g. cacheDir/TMS/autologs/trip.log. Nothing is created on disk.
 */
package com.quavatra.android.trackmyself.utils;

import android.content.Context;

import java.io.File;

public class CachePaths {
    public static String getAutoLogsDir(Context context){
        return context.getCacheDir() + File.separator + "TMS" + File.separator + "autologs";
    }
    public static String getManualLogsDir(Context context){
        return context.getCacheDir() + File.separator + "TMS" + File.separator + "manuallogs";
    }
    public static String getAutoLogFile(Context context,String fileName){
        return context.getCacheDir() + File.separator + "TMS" + File.separator + "autologs" + File.separator + fileName;
    }
    public static String getManualLogFile(Context context,String fileName){
        return context.getCacheDir() + File.separator + "TMS" + File.separator + "manuallogs" + File.separator + fileName;
    }
}
