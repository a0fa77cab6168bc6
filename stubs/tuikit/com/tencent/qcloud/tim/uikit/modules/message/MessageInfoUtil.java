// Stand-in for TUIKit MessageInfoUtil: builds outgoing messages and turns received V2TIMMessages into MessageInfo (custom ones through the registered chat controllers)
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * createMessageInfo gives its own type only to text, image and custom elements. Every other
 * element, such as sound, video, file or group tips, becomes a tips message with empty text, where
 * TUIKit builds each of these as its own type. Any status other than success or failure, a locally
 * revoked message included, is marked sending instead of MSG_STATUS_REVOKE. buildImageMessage
 * ignores its compressed flag.
 */
public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setExtra(text);
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        return outgoing(info, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        MessageInfo info = new MessageInfo();
        info.setExtra(description);
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        return outgoing(info, V2TIMManager.getMessageManager().createCustomMessage(data == null ? new byte[0] : data.getBytes(), description, extension));
    }

    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = uri == null ? null : ("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        return buildImageMessage(path, compressed);
    }

    public static MessageInfo buildImageMessage(String path, boolean compressed) {
        MessageInfo info = new MessageInfo();
        info.setDataPath(path);
        info.setExtra("[图片]");
        info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
        return outgoing(info, V2TIMManager.getMessageManager().createImageMessage(path));
    }

    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage msg) {
        if (msg == null) return null;
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                IBaseInfo info = l.createCommonInfoFromTimMessage(msg);
                if (info instanceof MessageInfo) return (MessageInfo) info;
            }
        }
        return createMessageInfo(msg);
    }

    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> msgs) {
        List<MessageInfo> list = new ArrayList<>();
        if (msgs != null) for (V2TIMMessage m : msgs) {
            MessageInfo info = TIMMessage2MessageInfo(m);
            if (info != null) list.add(info);
        }
        return list;
    }

    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        setMessageInfoCommonAttributes(info, msg);
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setDataPath(msg.getImageElem().getPath());
                info.setExtra("[图片]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                String desc = msg.getCustomElem().getDescription();
                info.setExtra(desc == null || desc.isEmpty() ? "[自定义消息]" : desc);
                break;
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_TIPS);
                info.setExtra("");
        }
        return info;
    }

    public static void setMessageInfoCommonAttributes(MessageInfo info, V2TIMMessage msg) {
        if (info == null || msg == null) return;
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setFromUser(msg.getSender());
        info.setGroupNameCard(msg.getNameCard());
        info.setMsgTime(msg.getTimestamp());
        info.setSelf(msg.isSelf());
        info.setRead(msg.isRead());
        info.setGroup(msg.getGroupID() != null && !msg.getGroupID().isEmpty());
        switch (msg.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                break;
            default:
                info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        }
    }

    private static MessageInfo outgoing(MessageInfo info, V2TIMMessage msg) {
        info.setTimMessage(msg);
        info.setSelf(true);
        info.setRead(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }
}
