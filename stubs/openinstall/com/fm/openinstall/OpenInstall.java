// Stand-in for the OpenInstall attribution SDK. No attribution server exists here: getInstall answers
// an organic install (empty channel and data); getWakeUp reads a wake-up link from the intent's data URI
// itself (channel from its "channelCode" query parameter, data = the other query parameters as JSON);
// effect points and registrations are only logged.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import org.json.JSONObject;

public class OpenInstall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, Configuration configuration) {
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque()) return false;
        JSONObject data = new JSONObject();
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals("channelCode")) continue;
            try {
                data.put(name, uri.getQueryParameter(name));
            } catch (org.json.JSONException ignored) {
            }
        }
        AppData appData = new AppData(uri.getQueryParameter("channelCode"), data.length() == 0 ? "" : data.toString());
        MAIN.post(() -> adapter.onWakeUp(appData));
        return true;
    }

    public static void getInstall(AppInstallAdapter adapter) {
        MAIN.post(() -> adapter.onInstall(new AppData("", "")));
    }

    public static void reportEffectPoint(String pointId, long value) {
        Log.i("OpenInstall", "effect point " + pointId + " " + value);
    }

    public static void reportRegister() {
        Log.i("OpenInstall", "register");
    }
}
