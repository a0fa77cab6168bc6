// Stand-in for TUICallEngine's TUICommonDefine (network quality type in TRTCAVCallListener).
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {
    public enum NetworkQuality { Unknown, Excellent, Good, Poor, Bad, Down }

    public static class NetworkQualityInfo {
        public String userId;
        public NetworkQuality quality = NetworkQuality.Unknown;
    }
}
