// Stand-in for the app's Tencent COS upload module (com.tencent.qcloud_file.TecentQCloudUtils). No COS bucket
// can be reached: each file gets an object key "<type>/<uuid><ext>" and its bytes are PUT to the backend's
// storage under the address the screens read it back from (NetWorkConstants.IM_OSS_HTTP for the chat buckets
// 1 and 2, IMAGE_HTTP otherwise) + key. Progress is reported from the worker thread, the result on the main
// thread with a com.zentalio.common.bean.TXCloudRequestInfo (key, type), as the app's callers read it.
package com.tencent.qcloud_file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.zentalio.common.bean.TXCloudRequestInfo;
import com.zentalio.common.network.config.NetWorkConstants;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TecentQCloudUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static TecentQCloudUtils initTencentQCloud(Context context) {
        return new TecentQCloudUtils();
    }

    public void upLoadFile(int type, String path, OnTXCloudUpLoadCallBack callBack, int bucketType) {
        new Thread(() -> {
            try {
                TXCloudRequestInfo info = upload(type, path, callBack, bucketType);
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
                    info = upload(type, paths.get(i), callBack, bucketType);
                } catch (Exception e) {
                    info = new TXCloudRequestInfo("", "error", String.valueOf(type), 1, i);
                }
                info.setPosition(i);
                infos.add(info);
            }
            MAIN.post(() -> callBack.onAchieve("上传成功", 0, infos));
        }, "qcloud-upload").start();
    }

    private TXCloudRequestInfo upload(int type, String path, OnTXCloudUpLoadCallBack callBack, int bucketType) throws Exception {
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) throw new java.io.FileNotFoundException(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String key = type + "/" + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
        String base = bucketType == 1 || bucketType == 2 ? NetWorkConstants.Companion.getIM_OSS_HTTP() : NetWorkConstants.Companion.getIMAGE_HTTP();
        long total = file.length();
        HttpURLConnection conn = (HttpURLConnection) new URL(base + key).openConnection();
        conn.setRequestMethod("PUT");
        conn.setDoOutput(true);
        conn.setFixedLengthStreamingMode(total);
        try (InputStream in = new FileInputStream(file); OutputStream o = conn.getOutputStream()) {
            byte[] buf = new byte[16384];
            long done = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                o.write(buf, 0, n);
                done += n;
                callBack.onProgress(done, total, null);
            }
        }
        int code = conn.getResponseCode();
        conn.disconnect();
        if (code / 100 != 2) throw new java.io.IOException("HTTP " + code);
        return new TXCloudRequestInfo("", key, String.valueOf(type), 1, 0);
    }
}
