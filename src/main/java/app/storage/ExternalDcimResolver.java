/*
 * Maps a file name to a File under the "dcim" folder at the root of external storage, joining the
 * path as a string.
 */
package app.storage;

import android.os.Environment;

import java.io.File;

public final class ExternalDcimResolver extends PathResolver {

	@Override
	public File resolve(String fileName) {
		File result = new File(Environment.getExternalStorageDirectory()+"/dcim/" + fileName);
		return result;
	}
}
