/*
 * Downloads a file over HTTP with one shared OkHttpClient. download and download2 wrap their
 * listeners in a Sink and hand it to fetch. fetch queues the call and streams the body to the
 * file, reporting progress, the file or the error through the Sink. download2 first looks for a
 * non-empty file at the target and reports it without a request. A bad URL and an existing file
 * are reported on the caller's thread.
 */
package com.zentalio.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into destFileDir/destFileName on OkHttp's thread and reports progress (percent),
 * the file, or the failure to the listener (on that thread).
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Synchronized so concurrent first calls share one instance and client.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(String url, String destFileDir, String destFileName, OnDownloadListener listener) {
        fetch(url, destFileDir, destFileName, new Sink() {
            public void progress(int percent) { listener.onDownloading(percent); }
            public void done(File file) { listener.onDownloadSuccess(file); }
            public void failed(Exception e) { listener.onDownloadFailed(e); }
        });
    }

    /** As download, and tells the listener whether the file was fetched now ("1") or was already there ("2"). */
    public void download2(String url, String destFileDir, String destFileName, OnDownloadListener2 listener) {
        File existing = new File(destFileDir, destFileName);
        // An empty file is treated as absent and downloaded again.
        if (existing.exists() && existing.length() > 0) {
            listener.onDownloadSuccess(existing, "2");
            return;
        }
        fetch(url, destFileDir, destFileName, new Sink() {
            public void progress(int percent) { listener.onDownloading(percent); }
            public void done(File file) { listener.onDownloadSuccess(file, "1"); }
            public void failed(Exception e) { listener.onDownloadFailed(e); }
        });
    }

    private interface Sink {
        void progress(int percent);
        void done(File file);
        void failed(Exception e);
    }

    private void fetch(String url, String destFileDir, String destFileName, Sink sink) {
        Request request;
        try {
            // The builder throws on a malformed URL; that is reported as a failure straight away.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            sink.failed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sink.failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(destFileDir);
                // A failed mkdirs shows up as the FileOutputStream error below.
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, destFileName);
                ResponseBody body = response.body();
                // A non-2xx reply or missing body fails with the status, e.g. "HTTP 404", before
                // the file is opened.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    sink.failed(new IOException("HTTP " + response.code()));
                    return;
                }
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    // contentLength is -1 when the server sends no length; then no progress is
                    // reported.
                    long total = body.contentLength();
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Long arithmetic keeps large files from overflowing: 4096 of 8192 bytes
                        // gives 50.
                        if (total > 0) sink.progress((int) (sum * 100 / total));
                    }
                    fos.flush();
                } catch (Exception e) {
                    // An I/O error reports failure and skips done.
                    sink.failed(e);
                    return;
                }
                // Runs after try-with-resources has closed both streams, so the written data is
                // flushed and closed.
                sink.done(file);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    public interface OnDownloadListener2 {
        void onDownloadSuccess(File file, String strType);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
