// Stand-in for Android_CN_OAID DeviceIdentifier: no vendor OAID service (MSA/HMS/...) exists here, so
// registration finds none and the OAID stays empty, as on a device without one.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public class DeviceIdentifier {
    public static void register(Application application) {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
