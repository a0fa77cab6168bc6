// Stand-in for AndroidAutoSize AutoSizeUtils: unit conversions to pixels with the context's display metrics.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {
    private static int px(Context context, int unit, float value) {
        return (int) (TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dp2px(Context context, float value) { return px(context, TypedValue.COMPLEX_UNIT_DIP, value); }
    public static int sp2px(Context context, float value) { return px(context, TypedValue.COMPLEX_UNIT_SP, value); }
    public static int pt2px(Context context, float value) { return px(context, TypedValue.COMPLEX_UNIT_PT, value); }
    public static int in2px(Context context, float value) { return px(context, TypedValue.COMPLEX_UNIT_IN, value); }
    public static int mm2px(Context context, float value) { return px(context, TypedValue.COMPLEX_UNIT_MM, value); }
}
