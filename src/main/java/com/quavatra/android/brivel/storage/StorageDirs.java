/*
 * createRootDir succeeds only when external storage is mounted writable and the folder either
 * exists or can be created; every other state ends in an IOException whose message names the
 * cause.
 */
package com.quavatra.android.brivel.storage;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * Resolves and creates the app folder "quavatra" on external storage; rootPath is read once when
 * the class loads.
 */
public class StorageDirs {
	private static final String TAG = StorageDirs.class.getSimpleName();
	private static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	final static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	public static String getRootDir() {
		return rootPath + File.separator + "quavatra";
	}

	public static void createRootDir() throws IOException {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File rootDir = new File(getRootDir());
			// Returns quietly when the folder already exists as a directory; a plain file with
			// that name makes mkdirs fail, and the method throws.
			if ((rootDir.exists() && rootDir.isDirectory()) || rootDir.mkdirs()) {
				return;
			} else {
				throw new IOException("Could not create root dir: " + rootDir.getAbsolutePath());
			}
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) { throw new IOException(
				"External storage cannot be used, READ ONLY STATE"); }

		// Reached for any storage state other than mounted or mounted read-only, such as removed
		// or unmounted.
		throw new IOException("External storage cannot be found, check the SD card");
	}
}
