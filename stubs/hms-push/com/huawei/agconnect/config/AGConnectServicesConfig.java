// Stand-in for Huawei AppGallery Connect AGConnectServicesConfig: reads assets/agconnect-services.json,
// falling back to the manifest meta-data com.huawei.hms.client.appid for "client/app_id"; a missing value is "".
package com.huawei.agconnect.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.json.JSONObject;

public class AGConnectServicesConfig {
    private final Context context;

    private AGConnectServicesConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    public String getString(String path) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            Object node = new JSONObject(out.toString("UTF-8"));
            for (String part : path.split("/")) {
                if (!(node instanceof JSONObject)) return "";
                node = ((JSONObject) node).opt(part);
            }
            if (node != null) return node.toString();
        } catch (Exception ignored) {
        }
        if (!"client/app_id".equals(path)) return "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object v = info.metaData == null ? null : info.metaData.get("com.huawei.hms.client.appid");
            return v == null ? "" : v.toString().replace("appid=", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
