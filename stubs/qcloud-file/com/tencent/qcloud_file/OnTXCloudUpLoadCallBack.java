// Stand-in for the app's Tencent COS upload module (com.tencent.qcloud_file): upload result callback.
// code 0 = success (info = TXCloudRequestInfo, or a List of them for several files), otherwise strValue is the error.
package com.tencent.qcloud_file;

public interface OnTXCloudUpLoadCallBack {
    void onAchieve(String strValue, int code, Object info);

    void onProgress(long complete, long target, Object info);
}
