// Stand-in for the MeiHu beauty SDK's MeiYanValueBean: the sixteen face beauty levels, by name or by
// index in the order of NAMES.
package com.tormeria.beauty.bean;

public class MeiYanValueBean {
    public static final String[] NAMES = {"美白", "磨皮", "红润", "亮度", "大眼", "美毛", "眼距", "眼角",
            "瘦脸", "嘴型", "瘦鼻", "下巴", "额头", "长鼻", "削脸", "开眼角"};

    private final int[] values = new int[NAMES.length];

    public int get(int index) {
        return values[index];
    }

    public void set(int index, int value) {
        values[index] = value;
    }

    public void setMeiBai(int v) { values[0] = v; }

    public void setMoPi(int v) { values[1] = v; }

    public void setHongRun(int v) { values[2] = v; }

    public void setLiangDu(int v) { values[3] = v; }

    public void setDaYan(int v) { values[4] = v; }

    public void setMeiMao(int v) { values[5] = v; }

    public void setYanJu(int v) { values[6] = v; }

    public void setYanJiao(int v) { values[7] = v; }

    public void setShouLian(int v) { values[8] = v; }

    public void setZuiXing(int v) { values[9] = v; }

    public void setShouBi(int v) { values[10] = v; }

    public void setXiaBa(int v) { values[11] = v; }

    public void setETou(int v) { values[12] = v; }

    public void setChangBi(int v) { values[13] = v; }

    public void setXueLian(int v) { values[14] = v; }

    public void setKaiYanJiao(int v) { values[15] = v; }
}
