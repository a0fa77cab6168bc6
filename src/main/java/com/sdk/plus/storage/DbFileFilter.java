/*
 * Accepts file names that contain the given fragment and end in ".db", for example "app_cache.db"
 * for the fragment "cache".
 */
package com.sdk.plus.storage;

import java.io.File;
import java.io.FilenameFilter;

final class DbFileFilter implements FilenameFilter
{
    final String nameFragment;

    DbFileFilter(String s)
    {
        nameFragment = s;
    }

    public final boolean accept(File dir, String name)
    {
        return name.contains(nameFragment) && name.endsWith(".db");
    }
}
