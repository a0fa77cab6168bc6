// Stand-in for AMap location AMapLocationClient. As in the real SDK (8.1+), the client refuses to be
// built before the privacy notice was shown and agreed. The app sets no location listener, so starting
// and stopping only change the client's state; nothing is fetched from AMap.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private static boolean privacyShown, privacyAgreed;
    private AMapLocationClientOption option;
    private boolean started;

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
        privacyShown = contains && shown;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) throw new Exception("AMap privacy notice not shown/agreed");
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        option = null;
    }
}
