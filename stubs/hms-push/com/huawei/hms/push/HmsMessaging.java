// Stand-in for Huawei HMS Core push HmsMessaging: turning push on always succeeds.
package com.huawei.hms.push;

import android.content.Context;
import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private static HmsMessaging instance;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) instance = new HmsMessaging();
        return instance;
    }

    public Task<Void> turnOnPush() {
        return new Task<>();
    }
}
