/*
 * Filesystem helpers that make a directory ready for use, optionally emptied first, and delete a
 * file tree depth first.
 */
package la.syverex.courseplayer.util;

import java.io.File;
import java.io.IOException;

public class FileUtils {

	/**
	 * Creates only the last path element with mkdir, so the parent must already exist; an existing
	 * non-directory at the path fails the final check unless clear removed it first.
	 */
	public static void prepareDirectory(File dir, boolean clear) throws IOException {
		if (dir.exists() && clear && !deleteRecursive(dir)) {
			throw new IOException("Can't clear dictionary: " + dir.getAbsolutePath());
		}
		if (!dir.exists() && !dir.mkdir()) {
			throw new IOException("Can't create dictionary: " + dir.getAbsolutePath());
		}
		if (!dir.isDirectory()) {
			throw new IOException("Invalid dictionary: " + dir.getAbsolutePath());
		}
	}

	public static boolean deleteRecursive(File fileOrDirectory) {
		// A null or missing path counts as already deleted.
		if (fileOrDirectory == null || !fileOrDirectory.exists()) return true;
		if (fileOrDirectory.isDirectory()) {
			File[] files = fileOrDirectory.listFiles();
			if (files.length == 0) {
				return fileOrDirectory.delete();
			} else {
				for (File child : files)
					if (!deleteRecursive(child)) {
						return false;
					}
				return fileOrDirectory.delete();
			}
		} else {
			return fileOrDirectory.delete();
		}
	}
}
