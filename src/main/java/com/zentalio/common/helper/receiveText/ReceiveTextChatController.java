/*
 * Adds a custom "receive_text" chat message kind to the TUIKit message list.
 * createCommonInfoFromTimMessage turns a custom-element message whose JSON has businessID
 * receive_text into a ReceiveTextMessageInfo tagged with MSG_TYPE. createCommonViewHolder builds a
 * holder when the list asks for that view type. bindCommonViewHolder passes matching holder and
 * info pairs to CustomMessageDraw, which parses the JSON again and hands it to
 * CustomReceiveTextTIMUIController. ReceiveTextConversationController builds the conversation-list
 * preview from the same JSON's content, and MSG_TYPE is the key that links info creation to holder
 * creation.
 */
package com.zentalio.common.helper.receiveText;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zentalio.common.R;
import com.zentalio.common.bean.MyInfoBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

public class ReceiveTextChatController implements TUIChatControllerListener {
    private static final String TAG = ReceiveTextChatController.class.getSimpleName();

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        // Only custom elements are looked at; text, image and other element types skip straight to
        // the final null.
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = timMessage.getCustomElem();
            if (customElem == null || customElem.getData() == null) {
                return null;
            }
            // A quick substring test runs before the full Gson parse. It needs the exact spelling
            // with no spaces, so {"businessID": "receive_text"} with a space after the colon is
            // rejected here.
            if (!new String(customElem.getData()).contains("\"businessID\":\"receive_text\"")) {
                return null;
            }

            CustomReceiveTextMessage data = null;
            // A parse failure is logged and leaves data null, so the method returns null instead
            // of throwing.
            try {
                data = new Gson().fromJson(new String(customElem.getData()), CustomReceiveTextMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }
            // The parsed field is checked again because the substring test also passes when the
            // text only appears inside some other JSON value.
            if (data != null && TextUtils.equals(data.businessID, "receive_text")) {
                MessageInfo receiveTextMessageInfo = new ReceiveTextMessageInfo();
                // The message type must equal the case label in createCommonViewHolder, or no
                // ReceiveTextViewHolder is created for this item.
                receiveTextMessageInfo.setMsgType(ReceiveTextMessageInfo.MSG_TYPE);
                MessageInfoUtil.setMessageInfoCommonAttributes(receiveTextMessageInfo, timMessage);
                // The extra carries the parsed content text of the message.
                receiveTextMessageInfo.setExtra(data.getContent());
                return receiveTextMessageInfo;
            }
        }

        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ReceiveTextMessageInfo.MSG_TYPE:
                // A null parent gives no holder, because inflating needs a parent to size the
                // layout.
                if (parent == null) {
                    return null;
                }
                // attachToRoot is false, so the inflated view is not added to parent here.
                View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content, parent, false);
                return new ReceiveTextViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public boolean bindCommonViewHolder(MyInfoBean myInfoBean, IBaseViewHolder baseHolder, IBaseInfo baseInfo, int position) {
        // Returning false tells the caller this pair was not handled, e.g. a plain text info or a
        // holder that is not an ICustomMessageViewGroup.
        if (!(baseHolder instanceof ICustomMessageViewGroup) || !(baseInfo instanceof ReceiveTextMessageInfo)) {
            return false;
        }
        ICustomMessageViewGroup customMessageViewGroup = (ICustomMessageViewGroup) baseHolder;
        MessageInfo customMsg = (MessageInfo) baseInfo;
        // A failure while drawing is sent to Bugly through postCatchedException and printed, and
        // the method still returns true, so one bad message does not stop the list.
        try {
            CustomMessageDraw customMessageDraw = new CustomMessageDraw();
            customMessageDraw.onDraw(myInfoBean, customMessageViewGroup, customMsg, position);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        // No extra input-panel actions are registered for this message kind.
        return null;
    }

    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(MyInfoBean myInfoBean, ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            // Drawing is skipped for anything that is not a custom element.
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            CustomReceiveTextMessage data = null;
            try {
                // The raw element data is parsed again, and the extra set during info creation is
                // not used here.
                data = new Gson().fromJson(new String(customElem.getData()), CustomReceiveTextMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(customElem.getData()));
                return;
            }

            // Version 1 is drawn whatever its businessID; version 4 is drawn only when businessID
            // is receive_text. For example, version 4 with businessID true_words, or version 2,
            // goes to the warning branch.
            if (data.version == 1 || (data.version == 4 && data.businessID.equals("receive_text"))) {
                // Only a MessageBaseHolder can supply the item click listener, so other groups are
                // left undrawn.
                if (parent instanceof MessageBaseHolder) {
                    try {
                        CustomReceiveTextTIMUIController.onDraw(parent, data, position, ((MessageBaseHolder) parent).getOnItemClickListener(), messageInfo);
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                }
            } else {
                Log.w(TAG, "unsupported version: " + data);
            }
        }
    }

    public static class ReceiveTextConversationController implements TUIConversationControllerListener {

        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            // The preview is the content field, parsed again from the raw element data.
            if (baseInfo instanceof ReceiveTextMessageInfo) {
                V2TIMCustomElem v2TIMCustomElem = ((ReceiveTextMessageInfo) baseInfo).getTimMessage().getCustomElem();
                return new Gson().fromJson(new String(v2TIMCustomElem.getData()), CustomReceiveTextMessage.class).getContent();
            }
            return null;
        }
    }

    static class ReceiveTextViewHolder extends MessageCustomHolder {
        public ReceiveTextViewHolder(View itemView) {
            super(itemView);
        }

    }

    static class ReceiveTextMessageInfo extends MessageInfo {
        /**
         * Shared by setMsgType and the view-type switch, so the two must keep the same value.
         */
        public static final int MSG_TYPE = 100020;
    }
}
