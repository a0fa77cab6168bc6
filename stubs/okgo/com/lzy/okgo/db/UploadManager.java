// Stand-in for OkGo's com.lzy.okgo.db.UploadManager: the app only declares a field of this type.
package com.lzy.okgo.db;

public class UploadManager {
}
