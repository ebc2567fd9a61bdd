/*
 * Accepts only regular files, so folders and anything that is neither a file nor a folder are left
 * out.
 */
package com.quavatra.android.brivel.account.tracking.file;

import java.io.File;
import java.io.FileFilter;

final class RegularFileFilter implements FileFilter {
	@Override
	public boolean accept(File file) {
		if (file.isDirectory() || !file.isFile()) {
			return false;
		}
		return true;
	}
}
