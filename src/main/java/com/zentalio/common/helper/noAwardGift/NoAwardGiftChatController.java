/*
 * Handles custom IM messages whose JSON payload has businessID "no_award_gift", turning them into
 * chat items labelled with the gift_msg string. createCommonInfoFromTimMessage filters on the raw
 * text, parses with Gson, and returns a NoAwardGiftMessageInfo typed with MSG_TYPE.
 * createCommonViewHolder builds the holder for that type, and bindCommonViewHolder hands it to
 * CustomAwardMessageDraw. That drawer parses again, checks the version and calls
 * CustomNoAwardGiftTIMUIController, passing the current user's info.
 * NoAwardGiftConversationController supplies the matching preview text, and nothing is cached
 * between calls.
 */
package com.zentalio.common.helper.noAwardGift;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zentalio.common.ModuleApplication;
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

public class NoAwardGiftChatController implements TUIChatControllerListener {

    private static final String TAG = NoAwardGiftChatController.class.getSimpleName();

    public NoAwardGiftChatController() {
    }

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage msg) {
        // Messages that are not custom elements skip all parsing and return null at the end.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = msg.getCustomElem();
            if (customElem == null || customElem.getData() == null) {
                return null;
            }
            String dataStr = new String(customElem.getData());
            // This substring check avoids running Gson on unrelated custom messages. It requires
            // the exact compact spelling, so extra whitespace inside the pair causes rejection.
            if (!dataStr.contains("\"businessID\":\"no_award_gift\"")) {
                return null;
            }

            // 根据 businessID 来判断具体事什么类型的消息，避免不合法数据引起解析出错
            CustomNoAwardGiftMessage messageEntity = null;
            // If the payload is not valid JSON, the exception is logged and messageEntity remains
            // null, which leads to a null result below.
            try {
                messageEntity = new Gson().fromJson(new String(customElem.getData()), CustomNoAwardGiftMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            // The parsed businessID must equal "no_award_gift" exactly, which guards against the
            // text matching inside another field.
            if(messageEntity != null && TextUtils.equals(messageEntity.businessID, "no_award_gift")) {
                MessageInfo customInfo = new NoAwardGiftMessageInfo();
                customInfo.setMsgType(NoAwardGiftMessageInfo.MSG_TYPE);
                MessageInfoUtil.setMessageInfoCommonAttributes(customInfo, msg);
                Context context = TUIKit.getAppContext();
                // When no app context is available, the localized extra is skipped but the info is
                // still returned.
                if (context != null) {
                    customInfo.setExtra(context.getString(R.string.gift_msg));
                }
                return customInfo;
            }
        }
        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // The case label is the same constant set as the msgType above, and other view types
            // give null.
            case NoAwardGiftMessageInfo.MSG_TYPE: {
                if (parent == null) {
                    return null;
                }
                // Inflated without attaching to parent, so parent serves only for layout params.
                View baseView = LayoutInflater.from(TUIKit.getAppContext()).
                        inflate(R.layout.message_adapter_item_content, parent, false);
                NoAwardGiftViewHolder viewHolder = new NoAwardGiftViewHolder(baseView);
                return viewHolder;
            }
        }
        return null;
    }

    @Override
    public boolean bindCommonViewHolder(MyInfoBean selfInfo, IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position) {
        // Binds only when the holder is a custom content group and the info is a
        // NoAwardGiftMessageInfo. It returns true when drawn and false otherwise.
        if (baseViewHolder instanceof ICustomMessageViewGroup && baseInfo instanceof NoAwardGiftMessageInfo) {
            ICustomMessageViewGroup viewHolder = (ICustomMessageViewGroup) baseViewHolder;
            MessageInfo messageInfo = (MessageInfo) baseInfo;
            // The drawer keeps no fields, so a new instance per bind carries nothing between
            // items.
            new CustomAwardMessageDraw().onDraw(selfInfo,viewHolder, messageInfo, position);
            return true;
        }
        return false;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        // Null is returned instead of a list, so no actions are added.
        return null;
    }

    static class NoAwardGiftViewHolder extends MessageCustomHolder {

        public NoAwardGiftViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class NoAwardGiftMessageInfo extends MessageInfo {
        /**
         * Shared between setMsgType during creation and the viewType switch in
         * createCommonViewHolder, so both must use this same value.
         */
        public static final int MSG_TYPE = 100025;

        public NoAwardGiftMessageInfo() {
        }
    }

    public static class CustomAwardMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(MyInfoBean selfInfo, ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            V2TIMCustomElem elem;
            // Returns without drawing for non-custom messages, which have no JSON payload.
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            elem = messageInfo.getTimMessage().getCustomElem();

            CustomNoAwardGiftMessage data = null;
            try {
                // The payload is decoded again from the SDK message, because the stored info
                // carries no parsed entity.
                data = new Gson().fromJson(new String(elem.getData()), CustomNoAwardGiftMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }
            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }

            // Version 1 passes with any businessID, and version 4 passes only when businessID is
            // "no_award_gift". For example, version 4 with businessID "dynamic" is logged and not
            // drawn.
            if (data.version != 1 && (data.version != 4 || !data.businessID.equals("no_award_gift"))) {
                Log.w(TAG, "unsupported version: " + data);
                return;
            }

            // The click listener is taken from MessageBaseHolder, so other group types are not
            // drawn.
            if (parent instanceof MessageBaseHolder) {
                // Unlike the other drawers, selfInfo is passed through, so the UI controller also
                // receives the current user's info.
                CustomNoAwardGiftTIMUIController.onDraw(selfInfo,parent, data, position, ((MessageBaseHolder) parent).getOnItemClickListener(), messageInfo);
            }
        }
    }

    public static class NoAwardGiftConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof NoAwardGiftMessageInfo) {
                // Resolves the label through the ModuleApplication instance, and returns null for
                // any other info type.
                return ModuleApplication.Companion.getInstance().getString(R.string.gift_msg);
            }
            return null;
        }
    }

}
