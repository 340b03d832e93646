/*
 * Base type whose subclasses turn a bare file name into a storage File.
 */
package app.storage;

import java.io.File;

public abstract class PathResolver {

	public abstract File resolve(String fileName);	
}
