/*
 * Debug and error logging controlled by a static flag that starts off, so every call does nothing
 * unless enabled is changed in code; when it is on, each message is prefixed with tagPrefix and
 * the tag.
 */
package com.quavatra.android.brivel.storage;

import android.os.Environment;
import android.util.Log;

public class DebugLog {

	private static boolean enabled = false;

	private static String tagPrefix = "";

	public final static String LOG_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tmplog.txt";

	public static final void debug(final String tag, final String message) {
		if (enabled) {
			Log.d(tag, tagPrefix + tag + ": " + message);
		}
	}

	public static void errorWithException(final String tag, final String message, Exception e) {
		if (enabled) {
			Log.e(tag, tagPrefix + tag + ": " + message, e);
		}
	}

	public static void error(final String tag, final String message) {
		if (enabled) {
			Log.e(tag, tagPrefix + tag + ": " + message);
		}
	}
}
