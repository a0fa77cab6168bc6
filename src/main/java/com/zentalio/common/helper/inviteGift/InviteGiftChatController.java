/*
 * Recognises custom IM messages whose JSON payload has businessID "invite_gift" and turns them
 * into chat items with a fixed bracketed label. The first step checks the raw bytes and parses
 * them, then builds an InviteGiftMessageInfo typed with MSG_TYPE. The list then asks
 * createCommonViewHolder for a matching holder, and bindCommonViewHolder routes drawing through
 * CustomMessageDraw to CustomInviteGiftTIMUIController after a second parse and a version check.
 * InviteGiftConversationController returns the same label for conversation previews. Each call
 * works only on its arguments and keeps no state.
 */
package com.zentalio.common.helper.inviteGift;

import android.content.Context;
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

public class InviteGiftChatController implements TUIChatControllerListener {

    private static final String TAG = InviteGiftChatController.class.getSimpleName();

    public InviteGiftChatController() {
    }

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage msg) {
        // Only custom elements are examined, and all others end at the final null.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = msg.getCustomElem();
            if (customElem == null || customElem.getData() == null) {
                return null;
            }
            String dataStr = new String(customElem.getData());
            // A fast pre-filter on the exact compact text. A payload with spaces around the colon,
            // such as "businessID" : "invite_gift", fails here and is never parsed.
            if (!dataStr.contains("\"businessID\":\"invite_gift\"")) {
                return null;
            }

            // 根据 businessID 来判断具体事什么类型的消息，避免不合法数据引起解析出错
            CustomInviteGiftMessage messageEntity = null;
            // A parse failure is caught and logged; messageEntity stays null, and the method
            // returns null rather than throwing.
            try {
                messageEntity = new Gson().fromJson(new String(customElem.getData()), CustomInviteGiftMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            // The exact field comparison rejects payloads where the matched text appeared inside
            // some other value.
            if(messageEntity != null && TextUtils.equals(messageEntity.businessID, "invite_gift")) {
                MessageInfo customInfo = new InviteGiftMessageInfo();
                customInfo.setMsgType(InviteGiftMessageInfo.MSG_TYPE);
                MessageInfoUtil.setMessageInfoCommonAttributes(customInfo, msg);
                Context context = TUIKit.getAppContext();
                if (context != null) {
                    // The extra is a hard-coded label rather than a string resource, so it does
                    // not follow the device language. The context check only decides whether it is
                    // set.
                    customInfo.setExtra("[邀请发送礼物]");
                }
                return customInfo;
            }
        }
        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // This matches the MSG_TYPE assigned when the info was created, and unknown view types
            // return null.
            case InviteGiftMessageInfo.MSG_TYPE: {
                if (parent == null) {
                    return null;
                }
                // Inflating with attachToRoot false leaves attaching the view to the caller.
                View baseView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content, parent, false);
                InviteGiftViewHolder viewHolder = new InviteGiftViewHolder(baseView);
                return viewHolder;
            }
        }
        return null;
    }

    @Override
    public boolean bindCommonViewHolder(MyInfoBean selfInfo, IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position) {
        // The method binds only when the holder is a custom content group and the info is an
        // InviteGiftMessageInfo; otherwise it returns false and draws nothing.
        if (baseViewHolder instanceof ICustomMessageViewGroup && baseInfo instanceof InviteGiftMessageInfo) {
            ICustomMessageViewGroup viewHolder = (ICustomMessageViewGroup) baseViewHolder;
            MessageInfo messageInfo = (MessageInfo) baseInfo;
            // A fresh, stateless drawer is created for every bind.
            new CustomMessageDraw().onDraw(selfInfo,viewHolder, messageInfo, position);
            return true;
        }
        return false;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        // No extra actions are supplied, and null is returned instead of a list.
        return null;
    }

    static class InviteGiftViewHolder extends MessageCustomHolder {

        public InviteGiftViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class InviteGiftMessageInfo extends MessageInfo {
        /**
         * This single constant links creation, where it is set as msgType, and holder creation,
         * where it is the viewType case.
         */
        public static final int MSG_TYPE = 100029;

        public InviteGiftMessageInfo() {
        }
    }

    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(MyInfoBean selfInfo, ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            V2TIMCustomElem elem;
            // Returns early for non-custom messages, since only custom elements carry the JSON
            // payload.
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            elem = messageInfo.getTimMessage().getCustomElem();

            CustomInviteGiftMessage data = null;
            try {
                // The raw bytes are parsed again, because the info object does not store the
                // entity parsed during creation.
                data = new Gson().fromJson(new String(elem.getData()), CustomInviteGiftMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }
            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }

            // Drawing goes ahead for version 1 whatever the businessID, or for version 4 only with
            // businessID "invite_gift". Version 3, for instance, is logged as unsupported and
            // skipped.
            if (data.version != 1 && (data.version != 4 || !data.businessID.equals("invite_gift"))) {
                Log.w(TAG, "unsupported version: " + data);
                return;
            }

            // The click listener comes from MessageBaseHolder, so other ICustomMessageViewGroup
            // types are left undrawn.
            if (parent instanceof MessageBaseHolder) {
                CustomInviteGiftTIMUIController.onDraw(parent, data, position, ((MessageBaseHolder) parent).getOnItemClickListener(), messageInfo);
            }
        }
    }

    public static class InviteGiftConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof InviteGiftMessageInfo) {
                // Uses the same literal label as the extra set at creation, and other info types
                // get null.
                return "[邀请发送礼物]";
            }
            return null;
        }
    }

}
