// Stand-in for the LiteAV beauty demo's BeautyUtils: reads beauty panel data (JSON) from assets;
// the demo's bundled default_beauty_data.json is carried here as DEFAULT_BEAUTY_DATA.
package com.tencent.liteav.demo.beauty.utils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BeautyUtils {
    public static final String DEFAULT_BEAUTY_FILE = "default_beauty_data.json";
    private static final String DEFAULT_BEAUTY_DATA = "{\"beautyBg\":\"#CC000000\",\"beautyTabList\":[{"
            + "\"tabItemListDefaultSelectedIndex\":0,\"tabItemList\":["
            + "{\"itemId\":100,\"itemType\":0,\"itemName\":\"光滑\",\"itemLevel\":4},"
            + "{\"itemId\":101,\"itemType\":1,\"itemName\":\"自然\",\"itemLevel\":4},"
            + "{\"itemId\":102,\"itemType\":2,\"itemName\":\"天天P图\",\"itemLevel\":4},"
            + "{\"itemId\":103,\"itemType\":3,\"itemName\":\"美白\",\"itemLevel\":1},"
            + "{\"itemId\":104,\"itemType\":4,\"itemName\":\"红润\",\"itemLevel\":0}]}]}";

    public static BeautyInfo createBeautyInfo(String json) {
        return new Gson().fromJson(json, BeautyInfo.class);
    }

    /** The asset's text; for the default data file missing from the app, the bundled copy. */
    public static String readAssetsFile(String fileName) {
        try (InputStream in = Utils.getApp().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return DEFAULT_BEAUTY_FILE.equals(fileName) ? DEFAULT_BEAUTY_DATA : null;
        }
    }
}
