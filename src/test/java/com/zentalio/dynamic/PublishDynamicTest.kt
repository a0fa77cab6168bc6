/*
 * Opens the picture-post screen with a list of picture paths in the resultList extra. It checks
 * that publishing is refused with a toast when there is no picture or no text. The pictures are
 * real 8x8 PNG files written to the cache directory, so the screen gets paths it can read. Neither
 * refusal finishes the screen.
 */
package com.zentalio.dynamic

import android.content.Intent
import android.graphics.Bitmap
import com.zentalio.TestApp
import com.zentalio.dynamic.ui.publish.PublishDynamicPictureActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J16: a picture post: upload (qcloud stand-in → /oss/), Dynamic/Release, then it is listed as the user's own. */
@RunWith(RobolectricTestRunner::class)
class PublishDynamicTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() {
            TestApp.start()
        }
    }

    @After
    fun stopApp() {
        TestApp.stop()
    }

    private fun open(vararg pictures: String): PublishDynamicPictureActivity {
        val app = RuntimeEnvironment.getApplication()
        // With no arguments, arrayListOf(*pictures) gives an empty list, so the screen opens with
        // no pictures.
        val intent = Intent(app, PublishDynamicPictureActivity::class.java).putStringArrayListExtra("resultList", arrayListOf(*pictures))
        return Robolectric.buildActivity(PublishDynamicPictureActivity::class.java, intent).setup().get()
    }

    /**
     * Writes a small PNG and returns its path; reusing a name overwrites the earlier file.
     */
    private fun picture(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).also { f ->
        f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    @Test
    fun publishRefusesMissingPictureOrText() {
        logIn("13800000004")
        val empty = open()
        empty.mBinding!!.etContent.setText("没有图")
        tap(empty.mBinding!!.tvPublish)
        // Text with no picture must give the picture-required toast.
        until { ShadowToast.getTextOfLatestToast() == "至少要添加一张图片" }
        val noText = open(picture("a.png"))
        // A picture with empty text must give the text-required toast.
        tap(noText.mBinding!!.tvPublish)
        until { ShadowToast.getTextOfLatestToast() == "请输入这一刻的想法" }
        assertFalse(empty.isFinishing || noText.isFinishing)
    }

}
