/*
 * Maps a file name to a File inside the shared public Pictures directory of external storage,
 * without creating or checking anything on disk.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class PublicPicturesResolver extends PathResolver {

	/**
	 * The annotations tell lint this method targets Froyo, the level that added
	 * getExternalStoragePublicDirectory, and suppress its new-API warning.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public File resolve(String fileName) {
		File result = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
		return result;
	}
}
