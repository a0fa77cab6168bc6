// Stand-in for the SVGA player SVGAParser: decodes an .svga asset (see SVGAVideoEntity) and answers on the
// main thread; a missing or unreadable asset answers onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        SVGAVideoEntity entity;
        try (InputStream in = context.getAssets().open(name)) {
            entity = SVGAVideoEntity.decode(SVGAVideoEntity.readAll(in));
        } catch (Exception e) {
            entity = null;
        }
        SVGAVideoEntity result = entity;
        MAIN.post(() -> {
            if (result != null) callback.onComplete(result);
            else callback.onError();
        });
    }
}
