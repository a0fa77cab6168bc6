// Stand-in for TUIKit FaceManager: "[name]" emoji codes shown as pictures, and the app's stickers from assets
package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {
    private static final String[] KEYS = {"[微笑]", "[呲牙]", "[得意]", "[害羞]", "[色]", "[大哭]", "[流泪]", "[发怒]",
            "[调皮]", "[惊讶]", "[难过]", "[酷]", "[冷汗]", "[抓狂]", "[偷笑]", "[可爱]", "[白眼]", "[傲慢]",
            "[困]", "[惊恐]", "[憨笑]", "[大兵]", "[奋斗]", "[疑问]", "[嘘]", "[晕]", "[衰]", "[再见]",
            "[擦汗]", "[鼓掌]", "[坏笑]", "[亲亲]", "[可怜]", "[玫瑰]", "[爱心]", "[心碎]", "[强]", "[握手]"};
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,8}]");
    private static ArrayList<Emoji> emojiList;

    public static synchronized ArrayList<Emoji> getEmojiList() {
        if (emojiList == null) {
            emojiList = new ArrayList<>();
            for (int i = 0; i < KEYS.length; i++) {
                Bitmap b = asset("emoji/" + KEYS[i] + "@2x.png");
                emojiList.add(new Emoji(KEYS[i], b != null ? b : placeholder(i)));
            }
        }
        return emojiList;
    }

    public static boolean isFaceChar(String faceChar) {
        return find(faceChar) != null;
    }

    public static int handlerEmojiText(TextView textView, String content, boolean typing) {
        if (textView == null) return 0;
        if (content == null) content = "";
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        Matcher m = CODE.matcher(content);
        int count = 0;
        int size = (int) (textView.getTextSize() * 1.2f);
        while (m.find()) {
            Emoji e = find(m.group());
            if (e == null) continue;
            Bitmap b = Bitmap.createScaledBitmap(e.getIcon(), Math.max(size, 1), Math.max(size, 1), true);
            ssb.setSpan(new ImageSpan(textView.getContext(), b), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            count++;
        }
        int selection = textView.getSelectionEnd();
        textView.setText(ssb);
        if (typing && textView instanceof EditText) {
            ((EditText) textView).setSelection(selection < 0 ? ssb.length() : Math.min(selection, ssb.length()));
        }
        return count;
    }

    public static Bitmap getCustomBitmap(int groupId, String name) {
        CustomFaceConfig config = TUIKitConfigs.getConfigs().getCustomFaceConfig();
        if (config == null) return null;
        for (CustomFaceGroup g : config.getFaceGroups()) {
            if (g.getFaceGroupId() != groupId) continue;
            for (CustomFace f : g.getCustomFaceList()) {
                if (f.getFaceName() != null && f.getFaceName().equals(name)) return asset(f.getAssetPath());
            }
        }
        return null;
    }

    private static Emoji find(String code) {
        for (Emoji e : getEmojiList()) if (e.getFilter().equals(code)) return e;
        return null;
    }

    private static Bitmap asset(String path) {
        Context c = TUIKit.getAppContext();
        if (c == null || path == null) return null;
        try (InputStream in = c.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap placeholder(int i) {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xFFFFC107 - (i * 0x00030500));
        new Canvas(b).drawCircle(32, 32, 30, p);
        return b;
    }
}
