// Stand-in for the Tencent IM SDK V2TIMTextElem
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private String text;

    public String getText() {
        return text;
    }

    void setText(String text) {
        this.text = text;
    }
}
