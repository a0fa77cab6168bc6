// Stand-in for the Tencent IM SDK V2TIMSoundElem: local path and duration in seconds
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {
    private String path;
    private int duration;

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    void set(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }
}
