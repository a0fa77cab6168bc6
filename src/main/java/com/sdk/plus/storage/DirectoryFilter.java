/*
 * Keeps only the entries that are directories when files are listed.
 */
package com.sdk.plus.storage;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter
{
    public final boolean accept(File file)
    {
        return file.isDirectory();
    }
}
