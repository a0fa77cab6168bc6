/*
 * Enumerates resource kinds, each pairing a lowercase name with an integer value; NONE carries -1
 * and the others run from 0 through 4.
 */
package com.tormeria.beautylibrary.resource.bean;

public enum ResourceType {
    NONE("none", -1),
    /**
     * 贴纸
     */
    STICKER("sticker", 0),
    /**
     * 滤镜
     */
    FILTER("filter", 1),
    /**
     * 特效
     */
    EFFECT("effect", 2),
    /**
     * 彩妆
     */
    MAKEUP("makeup", 3),
    /**
     * 多项组合
     */
    MULTI("multi", 4);

    ResourceType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    private String name;
    private int value;

    /**
     * Both setters change the enum constant itself, so a new name or value is seen by every user
     * of that constant for the rest of the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
