// Stand-in for the LiteAV beauty demo's ResourceUtils: app resources looked up by name.
package com.tencent.liteav.demo.beauty.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.Utils;

public class ResourceUtils {
    public static Resources getResources() {
        return Utils.getApp().getResources();
    }

    /** "@name" or "name" of a drawable; 0 when there is none. */
    public static int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }

    /** "#AARRGGBB"/"#RRGGBB" or "@name" of a colour resource. */
    public static int getColor(String color) {
        if (color == null || color.isEmpty()) {
            return Color.TRANSPARENT;
        }
        if (color.startsWith("#")) {
            return Color.parseColor(color);
        }
        int id = getIdentifier(color, "color");
        return id == 0 ? Color.TRANSPARENT : getResources().getColor(id, null);
    }

    public static Drawable getLinearDrawable(int color) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, color});
    }

    private static int getIdentifier(String name, String type) {
        String n = name.startsWith("@") ? name.substring(1) : name;
        if (n.startsWith(type + "/")) {
            n = n.substring(type.length() + 1);
        }
        return getResources().getIdentifier(n, type, Utils.getApp().getPackageName());
    }
}
