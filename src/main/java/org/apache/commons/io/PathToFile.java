package org.apache.commons.io;

import java.io.File;
import java.nio.file.Path;

public final class PathToFile {
	
	/**
	 * @param path the path
	 * @return the resulting File
	 * @see java.nio.file.Path#toFile()
	 */
	public static File a(final Path path) {
		return path.toFile();
	}

}
