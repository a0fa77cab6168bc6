/*
 * Adds a custom "xxy_secretary" chat message kind to the TUIKit message list.
 * createCommonInfoFromTimMessage turns a custom-element message whose JSON has businessID
 * xxy_secretary into an XxySecretaryMessageInfo tagged with MSG_TYPE, with the parsed content as
 * its extra. createCommonViewHolder builds a holder for that view type. bindCommonViewHolder
 * passes matching pairs to CustomMessageDraw, which parses the JSON again and hands it to
 * CustomXxySecretaryTIMUIController. XxySecretaryConversationController takes the
 * conversation-list preview from the same JSON content field.
 */
package com.zentalio.common.helper.xxySecretary;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zentalio.common.R;
import com.zentalio.common.bean.MyInfoBean;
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

public class XxySecretaryChatController implements TUIChatControllerListener {
    private static final String TAG = XxySecretaryChatController.class.getSimpleName();

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        // Any element type other than custom skips straight to the final null.
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = timMessage.getCustomElem();
            if (customElem == null || customElem.getData() == null) {
                return null;
            }
            // A quick substring test runs before parsing. Whitespace around the colon in the JSON
            // makes it fail.
            if (!new String(customElem.getData()).contains("\"businessID\":\"xxy_secretary\"")) {
                return null;
            }

            CustomXxySecretaryMessage data = null;
            // Bad JSON is logged and data stays null, which leads to a null return.
            try {
                data = new Gson().fromJson(new String(customElem.getData()), CustomXxySecretaryMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }
            // The parsed businessID is checked again, since the substring test can match text
            // embedded in another value.
            if (data != null && TextUtils.equals(data.businessID, "xxy_secretary")) {
                MessageInfo customTextMessageInfo = new XxySecretaryMessageInfo();
                customTextMessageInfo.setMsgType(XxySecretaryMessageInfo.MSG_TYPE);
                MessageInfoUtil.setMessageInfoCommonAttributes(customTextMessageInfo, timMessage);
                // The content is copied only while TUIKit has an app context; otherwise the info
                // is returned with no extra.
                if (TUIKit.getAppContext() != null) {
                    customTextMessageInfo.setExtra(data.getContent());
                }
                return customTextMessageInfo;
            }
        }

        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case XxySecretaryMessageInfo.MSG_TYPE:
                // A null parent gives no holder.
                if (parent == null) {
                    return null;
                }
                // attachToRoot is false, so the list, not this call, attaches the view.
                View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content, parent, false);
                return new XxySecretaryViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public boolean bindCommonViewHolder(MyInfoBean myInfoBean, IBaseViewHolder baseHolder, IBaseInfo baseInfo, int position) {
        // False signals that this controller did not handle the pair, e.g. an info of another
        // kind.
        if (!(baseHolder instanceof ICustomMessageViewGroup) || !(baseInfo instanceof XxySecretaryMessageInfo)) {
            return false;
        }
        ICustomMessageViewGroup customMessageViewGroup = (ICustomMessageViewGroup) baseHolder;
        MessageInfo customMsg = (MessageInfo) baseInfo;
        // Any exception thrown while drawing reaches the caller.
        CustomMessageDraw customMessageDraw = new CustomMessageDraw();
        customMessageDraw.onDraw(myInfoBean, customMessageViewGroup, customMsg, position);
        return true;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        // No extra input-panel actions are registered.
        return null;
    }

    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(MyInfoBean myInfoBean, ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            CustomXxySecretaryMessage data = null;
            try {
                // The element data is parsed again, separately from the extra stored at creation.
                data = new Gson().fromJson(new String(customElem.getData()), CustomXxySecretaryMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(customElem.getData()));
                return;
            }

            // Version 1 is accepted for any businessID; version 4 only with businessID
            // xxy_secretary. Any other combination is logged as unsupported.
            if (data.version == 1 || (data.version == 4 && data.businessID.equals("xxy_secretary"))) {
                // The item click listener comes only from MessageBaseHolder, so other view groups
                // are not drawn.
                if (parent instanceof MessageBaseHolder) {
                    CustomXxySecretaryTIMUIController.onDraw(parent, data, position, ((MessageBaseHolder) parent).getOnItemClickListener(), messageInfo);
                }
            } else {
                Log.w(TAG, "unsupported version: " + data);
            }
        }
    }

    public static class XxySecretaryConversationController implements TUIConversationControllerListener {

        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof XxySecretaryMessageInfo) {
                // The preview is read from the raw element's JSON content field, not from the
                // stored extra.
                V2TIMCustomElem v2TIMCustomElem = ((XxySecretaryMessageInfo) baseInfo).getTimMessage().getCustomElem();
                return new Gson().fromJson(new String(v2TIMCustomElem.getData()), CustomXxySecretaryMessage.class).getContent();
            }
            return null;
        }
    }

    static class XxySecretaryViewHolder extends MessageCustomHolder {
        public XxySecretaryViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Unlike the holder, this class is public, so code outside the package can check for this
     * message kind.
     */
    public static class XxySecretaryMessageInfo extends MessageInfo {
        /**
         * setMsgType and the view-type switch both use this value, so the two must stay the same.
         */
        public static final int MSG_TYPE = 100026;
    }
}
