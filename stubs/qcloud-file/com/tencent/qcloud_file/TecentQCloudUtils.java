// Stand-in for the app's Tencent COS upload module (com.tencent.qcloud_file.TecentQCloudUtils). No COS bucket
// can be reached: each file gets an object key "<type>/<uuid><ext>" and its bytes are PUT to
// <system property "qcloud.upload.url"> + key (the backend stand-in on loopback), or, without that setting,
// copied to <files dir>/qcloud/<key>. Progress is reported from the worker thread, the result on the main thread
// with a com.zentalio.common.bean.TXCloudRequestInfo (key, type), as the app's callers read it.
package com.tencent.qcloud_file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.zentalio.common.bean.TXCloudRequestInfo;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TecentQCloudUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    private TecentQCloudUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TecentQCloudUtils initTencentQCloud(Context context) {
        return new TecentQCloudUtils(context);
    }

    public void upLoadFile(int type, String path, OnTXCloudUpLoadCallBack callBack, int bucketType) {
        new Thread(() -> {
            try {
                TXCloudRequestInfo info = upload(type, path, callBack);
                MAIN.post(() -> callBack.onAchieve("上传成功", 0, info));
            } catch (Exception e) {
                MAIN.post(() -> callBack.onAchieve("上传失败：" + e.getMessage(), -1, null));
            }
        }, "qcloud-upload").start();
    }

    public void upLoadMultiFile(int type, List<String> paths, OnTXCloudUpLoadCallBack callBack, int bucketType) {
        new Thread(() -> {
            List<TXCloudRequestInfo> infos = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                TXCloudRequestInfo info;
                try {
                    info = upload(type, paths.get(i), callBack);
                } catch (Exception e) {
                    info = new TXCloudRequestInfo("", "error", String.valueOf(type), 1, i);
                }
                info.setPosition(i);
                infos.add(info);
            }
            MAIN.post(() -> callBack.onAchieve("上传成功", 0, infos));
        }, "qcloud-upload").start();
    }

    private TXCloudRequestInfo upload(int type, String path, OnTXCloudUpLoadCallBack callBack) throws Exception {
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) throw new java.io.FileNotFoundException(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String key = type + "/" + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
        String base = System.getProperty("qcloud.upload.url");
        long total = file.length();
        HttpURLConnection conn = null;
        OutputStream out;
        if (base != null) {
            conn = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/" + key).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(total);
            out = conn.getOutputStream();
        } else {
            File dest = new File(context.getFilesDir(), "qcloud/" + key);
            if (!dest.getParentFile().isDirectory() && !dest.getParentFile().mkdirs()) throw new java.io.IOException("mkdirs " + dest);
            out = new FileOutputStream(dest);
        }
        try (InputStream in = new FileInputStream(file); OutputStream o = out) {
            byte[] buf = new byte[16384];
            long done = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                o.write(buf, 0, n);
                done += n;
                callBack.onProgress(done, total, null);
            }
        }
        if (conn != null) {
            int code = conn.getResponseCode();
            conn.disconnect();
            if (code / 100 != 2) throw new java.io.IOException("HTTP " + code);
        }
        return new TXCloudRequestInfo("", key, String.valueOf(type), 1, 0);
    }
}
