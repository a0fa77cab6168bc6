/*
 * Renders text as a QR code bitmap with ZXing. The content is encoded into a BitMatrix with
 * optional charset, error-correction and margin hints. It is then copied cell by cell into an ARGB
 * pixel array using the two given colors and written into a new Bitmap.
 */
package com.zentalio.common.utils

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

class QrCodeUtils {
    //参数分别代表：  字符串  宽  高  字符集  容错级别  边界空白  二维码颜色  二维码背景颜色
     fun createQRCodeBitmap(content:String,
                                   width:Int, height:Int,
                                    characterSet:String?,
                                    errorCorrectionLevel:String?,
                                    margin:String?,
                                   colorBlack:Int, colorWhite:Int): Bitmap? {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            // Zero width or height passes this check, but Bitmap.createBitmap then throws
            // IllegalArgumentException, which the WriterException catch below does not handle.
            return null;
        }
        var bitmap: Bitmap? = null
        try {
            /** 1.设置二维码相关配置 */
            val hints = Hashtable<EncodeHintType, Any?>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                // Only non-empty strings become hints, so a null or empty argument leaves that
                // setting to ZXing's own default.
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    //bitMatrix.get(x,y)方法返回true的时候是黑色色块，false的时候是白色色块
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row: with width 200, cell x=3, y=2 lands at
                        // index 2*200+3 = 403.
                        pixels[y * width + x] = colorBlack;// 黑色色块像素设置
                    } else {
                        pixels[y * width + x] = colorWhite;// 白色色块像素设置
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (e:WriterException) {
            // On WriterException the stack trace is printed and null is returned, because bitmap
            // is still unset.
            e.printStackTrace();
        }
        return bitmap;
    }
}
