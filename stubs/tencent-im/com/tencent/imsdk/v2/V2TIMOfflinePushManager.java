// Stand-in for the Tencent IM SDK V2TIMOfflinePushManager: accepts the push config (nothing is pushed off-device)
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        V2TIMManager.success(callback);
    }
}
