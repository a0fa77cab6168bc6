// Stand-in for TRTC's TRTCCloud: no media engine, so no frames reach a processing listener and
// custom commands go nowhere; the beauty manager only keeps its settings.
package com.tencent.trtc;

import com.tencent.liteav.beauty.TXBeautyManager;

public class TRTCCloud {
    private final TXBeautyManager beautyManager = new TXBeautyManager();

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener) {
        return 0;
    }

    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        return false;
    }
}
