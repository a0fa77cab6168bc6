// Stand-in for the app's Tencent COS upload module (com.tencent.qcloud_file): progress callback.
package com.tencent.qcloud_file;

public interface OnProgressCallBack {
    void onProgress(long complete, long target, Object info);
}
