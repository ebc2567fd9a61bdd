/*
 * Keeps names ending with the given suffix, case-sensitively: suffix ".gz" keeps "a.gz" but not
 * "a.GZ".
 */
package com.quavatra.android.brivel.account.tracking.file;

import java.io.File;
import java.io.FilenameFilter;

final class SuffixFileFilter implements FilenameFilter {
	final String suffix;

	SuffixFileFilter(String suffix) {
		this.suffix = suffix;
	}

	@Override
	public boolean accept(File dir, String filename) {
		return filename.endsWith(suffix);
	}
}
