/*
 * Round-trips a QR bitmap made by QrCodeUtils through the ZXing reader to check that the encoded
 * text survives. It also checks that empty content or a negative width gives null.
 */
package com.zentalio.common.utils

import com.zentalio.TestApp
import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J35: the invite screen's QR code carries the invite link. */
@RunWith(RobolectricTestRunner::class)
class QrCodeUtilsTest {
    @After
    fun stopApp() {
        TestApp.stop()
    }

    @Test
    fun inviteQrCodeDecodesToItsLink() {
        val link = "http://127.0.0.1:18080/invite?code=8A2F"
        // Black modules on a white background give the reader's binarizer the contrast it needs;
        // the !! fails the test if no bitmap is made.
        val bmp = QrCodeUtils().createQRCodeBitmap(link, 300, 300, "UTF-8", "H", "1", Color.BLACK, Color.WHITE)!!
        val pixels = IntArray(300 * 300)
        // Copies the bitmap into ARGB ints row by row with a stride of 300, which is the layout
        // RGBLuminanceSource expects.
        bmp.getPixels(pixels, 0, 300, 0, 0, 300, 300)
        // decode throws when no code is found, so an unreadable bitmap fails the test here rather
        // than at the assert.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels))))
        assertEquals(link, decoded.text)
    }

    @Test
    fun emptyContentOrNegativeSizeGivesNoBitmap() {
        // Empty content gives null, and so does a width of -1 on the next line, with charset and
        // the other options left null.
        assertNull(QrCodeUtils().createQRCodeBitmap("", 100, 100, null, null, null, Color.BLACK, Color.WHITE))
        assertNull(QrCodeUtils().createQRCodeBitmap("x", -1, 100, null, null, null, Color.BLACK, Color.WHITE))
    }
}
