/*
 * Static helpers for the tracking files: overwrite or append text, gzip a file, and list a
 * folder's files. Both write helpers first make sure the parent folder exists and create it if
 * needed. The write and gzip helpers catch IOExceptions and log them instead of throwing, so a
 * failed write shows only in the log.
 */
package com.quavatra.android.brivel.account.tracking.file;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class FileUtils {
	private static final String TAG = FileUtils.class.getCanonicalName();
	/**
	 * A SimpleDateFormat keeps internal state, so calls to formatDate from several threads need
	 * outside locking.
	 */
	final static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	/**
	 * Gives a two-digit day and month, a four-digit year and a 24-hour clock, separated as in the
	 * pattern.
	 */
	public static String formatDate(Date date) throws ParseException {
		return dateFormat.format(date);
	}

	public static void writeFile(File file, String jsonStringToSave) {
		try {
			// For a bare file name getParent() is null, and new File(null) then throws
			// NullPointerException, which the IOException catch does not cover.
			File rootDir = new File(file.getParent());
			if ((rootDir.exists() && rootDir.isDirectory()) || rootDir.mkdirs()) {
				// false truncates any existing content, so the file ends up holding only the given
				// string.
				try (BufferedWriter out = new BufferedWriter(new FileWriter(file, false))) {
					out.write(jsonStringToSave);
				}
				Log.d("GPS", "json saving end");
			} else {
				throw new IOException("Could not create root dir: " + rootDir.getAbsolutePath());
			}
		} catch (IOException e) {
			Log.d(TAG, e.getMessage());
		}
	}

	public static void appendLine(File file, String lineToSave, boolean addTimestamp) {
		try {
			File rootDir = new File(file.getParent());
			if ((rootDir.exists() && rootDir.isDirectory()) || rootDir.mkdirs()) {
				try (BufferedWriter out = new BufferedWriter(new FileWriter(file, true))) {
					if (addTimestamp) {
						if (!file.exists()) {
							file.createNewFile();
						}
						String currentDate = "";
						try {
							currentDate = FileUtils.formatDate(new Date(Calendar.getInstance().getTimeInMillis()));
						} catch (ParseException e) {
							Log.e(TAG, String.valueOf(e));
						}
						// Timestamped lines take the form "<date>- <line>"; if formatting fails
						// the date is empty and the line starts with "- ". The text is trimmed
						// before the newline is added, so a trailing newline in the input is not
						// doubled.
						out.write(currentDate.trim() + "- " + lineToSave.trim() + "\n");
					} else {
						out.write(lineToSave.trim() + "\n");
					}
				}
				Log.d("GPS", "fix saving end");
			} else {
				throw new IOException("Could not create root dir: " + rootDir.getAbsolutePath());
			}
		} catch (IOException e) {
			Log.d(TAG, e.getMessage());
		}
	}

	/**
	 * Reads orig in 1024-byte chunks into a gzip stream written to newfile; after an error,
	 * whatever output was already written stays on disk.
	 */
	public static void gzipFile(File orig, String newfile) {
		// The streams close in reverse order, so the gzip trailer is written before the file closes.
		try (FileOutputStream out = new FileOutputStream(newfile);
				GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out);
				FileInputStream in = new FileInputStream(orig);
				BufferedInputStream bufferedInputStream = new BufferedInputStream(in)) {
			int i;
			byte[] buffer = new byte[1024];
			// read returns -1 at end of input, which ends the loop.
			while ((i = bufferedInputStream.read(buffer)) >= 0) {
				gzipOutputStream.write(buffer, 0, i);
			}
		} catch (IOException e) {
			Log.d(TAG, e.getMessage());
		}
	}

	public static List<File> listFilesWithSuffix(String dir, String suffix) {
		FilenameFilter fileFilter = new SuffixFileFilter(suffix);
		File datafiles = new File(dir);
		// listFiles returns null when dir is missing or is not a folder, and Arrays.asList then
		// throws NullPointerException; listRegularFiles returns null in that case instead.
		File[] files = datafiles.listFiles(fileFilter);
		// The list is fixed-size and backed by the array: set works, but add and remove throw.
		return Arrays.asList(files);
	}

	/**
	 * Returns null rather than an empty list when dir cannot be listed, so callers have to check
	 * for null.
	 */
	public static List listRegularFiles(String dir) {
		List datafiles = null;
		FileFilter regularFileFilter = new RegularFileFilter();
		try {
			File directory = new File(dir);
			File files[] = directory.listFiles(regularFileFilter);
			datafiles = Arrays.asList(files);
		} catch (NullPointerException e) {
			//skip this step
		}
		return datafiles;
	}
}
