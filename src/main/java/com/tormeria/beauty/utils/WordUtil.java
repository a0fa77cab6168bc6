/*
 * Looks up string resources, returning an empty string when the id is 0 or the context is null, so
 * Resources is never called with either.
 */
package com.tormeria.beauty.utils;

import android.content.Context;

public class WordUtil {

    public static String getString(Context context, int strId) {
        if (strId == 0 || context == null) {
            return "";
        }
        return context.getResources().getString(strId);
    }

    public static String getString(Context context, int strId, Object... formatArgs) {
        if (strId == 0 || context == null) {
            return "";
        }
        return context.getResources().getString(strId, formatArgs);
    }
}
