// Stand-in for the Tencent IM SDK V2TIMImageElem: the local path of the picture sent
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    private String path;

    public String getPath() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }
}
