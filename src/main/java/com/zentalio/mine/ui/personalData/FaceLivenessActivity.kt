package com.zentalio.mine.ui.personalData

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.listener.IInitCallback

/**
 * 活体检测: starts the face SDK with the app's licence. A refused licence is shown and the screen
 * closes without posting "faceLivenessSuccess", so the calling screen stays where it was.
 */
@Route(path = "/mine/FaceLivenessActivity")
class FaceLivenessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FaceSDKManager.getInstance().initialize(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", object : IInitCallback {
            override fun initSuccess() {
                // The detection camera belongs to the SDK's own liveness view, which is not part of this build.
                runOnUiThread { finish() }
            }

            override fun initFailure(errCode: Int, errMsg: String) {
                runOnUiThread {
                    Toast.makeText(this@FaceLivenessActivity, "人脸识别初始化失败($errCode)：$errMsg", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        })
    }
}
