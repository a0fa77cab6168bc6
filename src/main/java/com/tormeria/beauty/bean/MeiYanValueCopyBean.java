/*
 * Holds sixteen integer beauty parameters in a serializable value object, each read and written
 * only through its own getter and setter. The static copy method turns an instance into a new
 * MeiYanValueBean by passing each getter's value to that bean's setter of the same name, so both
 * types must keep matching setter names for every field. toString renders every field as
 * name=value text. No call order is needed: a new instance starts with every field at 0, and any
 * setter may run at any time.
 */
package com.tormeria.beauty.bean;

import java.io.Serializable;

/**
 * Serialization uses the default field-based form, so renaming, removing or retyping a field
 * changes how earlier serialized instances read back.
 */
public class MeiYanValueCopyBean implements Serializable {

    /**
     * 美白
     */
    private int mMeiBai;
    /**
     * 磨皮
     */
    private int mMoPi;
    /**
     * 红润
     */
    private int mHongRun;
    /**
     * 亮度
     */
    private int mLiangDu;
    /**
     * 大眼
     */
    private int mDaYan;
    /**
     * 美毛
     */
    private int mMeiMao;
    /**
     * 眼距
     */
    private int mYanJu;
    /**
     * 眼角
     */
    private int mYanJiao;
    /**
     * 瘦脸
     */
    private int mShouLian;
    /**
     * 嘴型
     */
    private int mZuiXing;
    /**
     * 瘦鼻
     */
    private int mShouBi;
    /**
     * 下巴
     */
    private int mXiaBa;
    /**
     * 额头
     */
    private int mETou;
    /**
     * 长鼻
     */
    private int mChangBi;
    /**
     * 削脸
     */
    private int mXueLian;
    /**
     * 开眼角
     */
    private int mKaiYanJiao;

    public int getMeiBai() {
        return mMeiBai;
    }

    /**
     * Setters store the argument as given with no range check, so negative or very large values
     * pass through unchanged; the same holds for every setter below.
     */
    public void setMeiBai(int MMeiBai) {
        mMeiBai = MMeiBai;
    }

    public int getMoPi() {
        return mMoPi;
    }

    public void setMoPi(int MMoPi) {
        mMoPi = MMoPi;
    }

    public int getHongRun() {
        return mHongRun;
    }

    public void setHongRun(int MHongRun) {
        mHongRun = MHongRun;
    }

    public int getLiangDu() {
        return mLiangDu;
    }

    public void setLiangDu(int MLiangDu) {
        mLiangDu = MLiangDu;
    }

    public int getDaYan() {
        return mDaYan;
    }

    public void setDaYan(int MDaYan) {
        mDaYan = MDaYan;
    }

    public int getMeiMao() {
        return mMeiMao;
    }

    public void setMeiMao(int MMeiMao) {
        mMeiMao = MMeiMao;
    }

    public int getYanJu() {
        return mYanJu;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is required; without it
     * the assignment would only overwrite the parameter and leave the field unchanged.
     */
    public void setYanJu(int mYanJu) {
        this.mYanJu = mYanJu;
    }

    public int getYanJiao() {
        return mYanJiao;
    }

    public void setYanJiao(int MYanJiao) {
        mYanJiao = MYanJiao;
    }

    public int getShouLian() {
        return mShouLian;
    }

    public void setShouLian(int MShouLian) {
        mShouLian = MShouLian;
    }

    public int getZuiXing() {
        return mZuiXing;
    }

    public void setZuiXing(int MZuiXing) {
        mZuiXing = MZuiXing;
    }

    public int getShouBi() {
        return mShouBi;
    }

    public void setShouBi(int MShouBi) {
        mShouBi = MShouBi;
    }

    public int getXiaBa() {
        return mXiaBa;
    }

    public void setXiaBa(int MXiaBa) {
        mXiaBa = MXiaBa;
    }

    public int getETou() {
        return mETou;
    }

    public void setETou(int METou) {
        mETou = METou;
    }

    public int getChangBi() {
        return mChangBi;
    }

    public void setChangBi(int MChangBi) {
        mChangBi = MChangBi;
    }

    public int getXueLian() {
        return mXueLian;
    }

    public void setXueLian(int MXueLian) {
        mXueLian = MXueLian;
    }

    public int getKaiYanJiao() {
        return mKaiYanJiao;
    }

    public void setKaiYanJiao(int MKaiYanJiao) {
        mKaiYanJiao = MKaiYanJiao;
    }

    /**
     * The source is only read through its getters and never modified, and each int is passed by
     * value into a newly created MeiYanValueBean.
     */
    public static MeiYanValueBean copy(MeiYanValueCopyBean meuYanValue) {
        // A null source gives null instead of throwing, so callers must check the result before
        // using it.
        if (meuYanValue == null) {
            return null;
        }
        // Each of the sixteen values below goes from a source getter to the setter of the same
        // name; a field added to this class but not listed here keeps the new bean's default.
        MeiYanValueBean meiYanValue = new MeiYanValueBean();
        meiYanValue.setMeiBai(meuYanValue.getMeiBai());
        meiYanValue.setMoPi(meuYanValue.getMoPi());
        meiYanValue.setHongRun(meuYanValue.getHongRun());
        meiYanValue.setLiangDu(meuYanValue.getLiangDu());
        meiYanValue.setDaYan(meuYanValue.getDaYan());
        meiYanValue.setMeiMao(meuYanValue.getMeiMao());
        meiYanValue.setYanJu(meuYanValue.getYanJu());
        meiYanValue.setYanJiao(meuYanValue.getYanJiao());
        meiYanValue.setShouLian(meuYanValue.getShouLian());
        meiYanValue.setZuiXing(meuYanValue.getZuiXing());
        meiYanValue.setShouBi(meuYanValue.getShouBi());
        meiYanValue.setXiaBa(meuYanValue.getXiaBa());
        meiYanValue.setETou(meuYanValue.getETou());
        meiYanValue.setChangBi(meuYanValue.getChangBi());
        meiYanValue.setXueLian(meuYanValue.getXueLian());
        meiYanValue.setKaiYanJiao(meuYanValue.getKaiYanJiao());
        return meiYanValue;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order; for example, a fresh instance with only
        // setMoPi(40) called shows mMoPi=40 and 0 for the other fifteen.
        return "MeiYanValueBean{" +
                "mMeiBai=" + mMeiBai +
                ", mMoPi=" + mMoPi +
                ", mHongRun=" + mHongRun +
                ", mLiangDu=" + mLiangDu +
                ", mDaYan=" + mDaYan +
                ", mMeiMao=" + mMeiMao +
                ", mYanJu=" + mYanJu +
                ", mYanJiao=" + mYanJiao +
                ", mShouLian=" + mShouLian +
                ", mZuiXing=" + mZuiXing +
                ", mShouBi=" + mShouBi +
                ", mXiaBa=" + mXiaBa +
                ", mETou=" + mETou +
                ", mChangBi=" + mChangBi +
                ", mXueLian=" + mXueLian +
                ", mKaiYanJiao=" + mKaiYanJiao +
                '}';
    }
}
