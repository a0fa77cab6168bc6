/*
 * Turns custom IM messages whose JSON payload carries businessID "dynamic" into chat items that
 * TUIKit can list, render and preview. createCommonInfoFromTimMessage filters and parses the
 * payload and tags a DynamicMessageInfo with MSG_TYPE. createCommonViewHolder inflates a holder
 * for that type, and bindCommonViewHolder passes the holder to CustomMessageDraw, which parses the
 * payload again and hands drawing to CustomDynamicTIMUIController. DynamicConversationController
 * gives the preview text for the same info class. No state is kept between calls, and each step
 * reads the raw message bytes afresh.
 */
package com.zentalio.common.helper.dynamic;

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

public class DynamicChatController implements TUIChatControllerListener {

    private static final String TAG = DynamicChatController.class.getSimpleName();

    public DynamicChatController() {
    }

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage msg) {
        // Non-custom elements skip all parsing and fall through to the final null.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = msg.getCustomElem();
            if (customElem == null || customElem.getData() == null) {
                return null;
            }
            String dataStr = new String(customElem.getData());
            // A cheap substring test runs before any JSON parsing. It matches only the compact
            // form with no whitespace around the colon, so a payload written as "businessID":
            // "dynamic" is rejected here even though Gson could read it.
            if (!dataStr.contains("\"businessID\":\"dynamic\"")) {
                return null;
            }

            // 根据 businessID 来判断具体事什么类型的消息，避免不合法数据引起解析出错
            CustomDynamicMessage messageEntity = null;
            // Malformed JSON makes Gson throw; the exception is logged and messageEntity stays
            // null, so the check below returns null instead of failing the message list.
            try {
                messageEntity = new Gson().fromJson(new String(customElem.getData()), CustomDynamicMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            // The substring could also occur inside another field's string value, so the parsed
            // businessID is compared exactly as well.
            if(messageEntity != null && TextUtils.equals(messageEntity.businessID, "dynamic")) {
                MessageInfo customInfo = new DynamicMessageInfo();
                customInfo.setMsgType(DynamicMessageInfo.MSG_TYPE);
                MessageInfoUtil.setMessageInfoCommonAttributes(customInfo, msg);
                Context context = TUIKit.getAppContext();
                // Without an app context the extra text stays unset, but the info is still
                // returned.
                if (context != null) {
                    customInfo.setExtra(context.getString(R.string.dynamic_msg));
                }
                return customInfo;
            }
        }
        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        // The case label is the same MSG_TYPE written by setMsgType above, and every other view
        // type yields null.
        switch (viewType) {
            case DynamicMessageInfo.MSG_TYPE: {
                if (parent == null) {
                    return null;
                }
                // attachToRoot is false, so parent only supplies layout params and the caller
                // attaches the view itself.
                View baseView = LayoutInflater.from(TUIKit.getAppContext()).
                        inflate(R.layout.message_adapter_item_content, parent, false);
                DynamicViewHolder viewHolder = new DynamicViewHolder(baseView);
                return viewHolder;
            }
        }
        return null;
    }

    @Override
    public boolean bindCommonViewHolder(MyInfoBean selfInfo, IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position) {
        // Both checks must pass: the holder must expose the custom content group, and the info
        // must be this controller's type. Returning false reports that the item was not bound
        // here.
        if (baseViewHolder instanceof ICustomMessageViewGroup && baseInfo instanceof DynamicMessageInfo) {
            ICustomMessageViewGroup viewHolder = (ICustomMessageViewGroup) baseViewHolder;
            MessageInfo messageInfo = (MessageInfo) baseInfo;
            // A new drawer is made per bind; it has no fields, so nothing carries over between
            // items.
            new CustomMessageDraw().onDraw(selfInfo,viewHolder, messageInfo, position);
            return true;
        }
        return false;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    static class DynamicViewHolder extends MessageCustomHolder {

        public DynamicViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class DynamicMessageInfo extends MessageInfo {
        /**
         * Used both as the msgType of created infos and as the viewType case in
         * createCommonViewHolder, so the two must stay equal.
         */
        public static final int MSG_TYPE = 100012;

        public DynamicMessageInfo() {
        }
    }

    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @Override
        public void onDraw(MyInfoBean selfInfo, ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            V2TIMCustomElem elem;
            // Guards against a non-custom message, which has no custom payload to parse.
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            elem = messageInfo.getTimMessage().getCustomElem();

            CustomDynamicMessage data = null;
            try {
                // The payload is parsed again because the MessageInfo built earlier keeps no
                // parsed entity.
                data = new Gson().fromJson(new String(elem.getData()), CustomDynamicMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }
            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }

            // Accepts version 1 with any businessID, or version 4 only when businessID is
            // "dynamic". For example, version 2, or version 4 with businessID "x", is logged and
            // left undrawn.
            if (data.version != 1 && (data.version != 4 || !data.businessID.equals("dynamic"))) {
                Log.w(TAG, "unsupported version: " + data);
                return;
            }

            // The item click listener is read from MessageBaseHolder, so any other group type is
            // left undrawn.
            if (parent instanceof MessageBaseHolder) {
                // selfInfo is dropped here; only the parsed data, position, listener and original
                // info reach the UI controller.
                CustomDynamicTIMUIController.onDraw(parent, data, position, ((MessageBaseHolder) parent).getOnItemClickListener(), messageInfo);
            }
        }
    }

    public static class DynamicConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof DynamicMessageInfo) {
                // The label comes from the ModuleApplication instance rather than TUIKit's
                // context, and any other info type gets null.
                return ModuleApplication.Companion.getInstance().getString(R.string.dynamic_msg);
            }
            return null;
        }
    }
}
