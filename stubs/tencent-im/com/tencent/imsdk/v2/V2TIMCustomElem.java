// Stand-in for the Tencent IM SDK V2TIMCustomElem
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;
    private String description;
    private String extension;

    public byte[] getData() {
        return data;
    }

    void setData(byte[] data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    void setDescription(String description) {
        this.description = description;
    }

    /**
     * The extension is stored, but unlike the SDK class this stub has no getter for it.
     */
    void setExtension(String extension) {
        this.extension = extension;
    }
}
