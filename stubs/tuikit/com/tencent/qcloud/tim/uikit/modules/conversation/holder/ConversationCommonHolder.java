// Stand-in for TUIKit ConversationCommonHolder: last-message text for the conversation row (stickers read "[表情]", HTML line breaks)
package com.tencent.qcloud.tim.uikit.modules.conversation.holder;

public class ConversationCommonHolder {
    public static String emojiJudge(String text) {
        if (text == null) return "";
        if (text.matches("\\d+\\|pic_biaoq\\d+")) return "[表情]";
        return text.replace("\n", "<br>");
    }
}
