// Stand-in for TUIKit FileUtil: the kit's cache folders, video thumbnails, saving bitmaps
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil {
    public static void initPath() {
        new File(root(), "image").mkdirs();
        new File(root(), "record").mkdirs();
        new File(root(), "video").mkdirs();
    }

    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static String saveBitmap(String dir, Bitmap bitmap) {
        if (bitmap == null) return "";
        File folder = new File(root(), dir);
        folder.mkdirs();
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    private static File root() {
        String dir = TUIKitConfigs.getConfigs().getGeneralConfig().getAppCacheDir();
        if (dir == null && TUIKit.getAppContext() != null) dir = TUIKit.getAppContext().getFilesDir().getPath();
        return new File(dir == null ? System.getProperty("java.io.tmpdir") : dir);
    }
}
