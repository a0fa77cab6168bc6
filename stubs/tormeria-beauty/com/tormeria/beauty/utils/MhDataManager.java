// Stand-in for the MeiHu beauty SDK's MhDataManager: keeps and saves the beauty levels; render()
// passes the camera texture through unchanged (no GL effects here).
package com.tormeria.beauty.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormeria.beauty.bean.MeiYanValueBean;
import com.tormeria.beauty.views.BeautyViewHolder;

public class MhDataManager {
    private static final MhDataManager INSTANCE = new MhDataManager();
    private static final String PREFS = "tormeria_beauty";

    private Context appContext;
    private MeiYanValueBean meiYanValue;
    private int selectedIndex;

    public static MhDataManager getInstance() {
        return INSTANCE;
    }

    public void create(Context context) {
        attach(context);
    }

    public int render(int textureId, int width, int height) {
        return textureId;
    }

    public void release() {
    }

    public void setBeautyViewHolder(BeautyViewHolder beautyViewHolder) {
    }

    public MeiYanValueBean getMeiYanValue(Context context) {
        attach(context);
        return meiYanValue;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Saves the levels and which of them (index) the panel had selected. */
    public void saveBeautyValue(int index) {
        selectedIndex = index;
        if (appContext == null || meiYanValue == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < MeiYanValueBean.NAMES.length; i++) {
            sb.append(i == 0 ? "" : ",").append(meiYanValue.get(i));
        }
        prefs().edit().putString("values", sb.toString()).putInt("index", index).apply();
    }

    private void attach(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        if (meiYanValue != null || appContext == null) {
            return;
        }
        meiYanValue = new MeiYanValueBean();
        String saved = prefs().getString("values", "");
        String[] parts = saved.isEmpty() ? new String[0] : saved.split(",");
        for (int i = 0; i < parts.length && i < MeiYanValueBean.NAMES.length; i++) {
            meiYanValue.set(i, Integer.parseInt(parts[i]));
        }
        selectedIndex = prefs().getInt("index", 0);
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
