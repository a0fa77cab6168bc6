// Stand-in for the Baidu face SDK FaceSDKManager. Its licence check always refuses: initialize answers
// initFailure (no licence file in assets, or a licence that is not valid for this device), never initSuccess.
package com.baidu.idl.face.platform;

import android.content.Context;
import com.baidu.idl.face.platform.listener.IInitCallback;
import java.io.InputStream;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            callback.initFailure(-2, "license " + licenseId + " is not valid for this device");
        } catch (Exception e) {
            callback.initFailure(-1, "license file " + licenseFileName + " not found in assets");
        }
    }

    public void release() {
    }
}
