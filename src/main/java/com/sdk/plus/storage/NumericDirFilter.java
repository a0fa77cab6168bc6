/*
 * Accepts directories whose whole name parses as an int of at least zero, such as "42"; names like
 * "tmp", "-3" or an out-of-range number are rejected.
 */
package com.sdk.plus.storage;

import java.io.File;
import java.io.FileFilter;

final class NumericDirFilter implements FileFilter
{
    final int minNumber;

    NumericDirFilter()
    {
        minNumber = 0;
    }

    public final boolean accept(File file)
    {
        try
        {
            int number = Integer.parseInt(file.getName());
            if (file.isDirectory() && number >= minNumber)
                return true;
        }
        catch (Exception ignored)
        {
        }
        return false;
    }
}
