/*
 * Recognises IM custom messages whose JSON payload has businessID "call_time_message", turns them
 * into a dedicated chat-list item and draws them. The payload is parsed with Gson into
 * CustomCallTimeMessage several times: createCommonInfoFromTimMessage filters and parses it, then
 * wraps the message as an AwardTextMessageInfo tagged with MSG_TYPE. createCommonViewHolder builds
 * an AwardTextViewHolder only for that same view type. bindCommonViewHolder passes matching
 * holders to CustomMessageDraw, which parses the payload again, checks its version and hands
 * drawing to CustomCallTimeTIMUIController.onDraw. AwardTextConversationController builds the
 * conversation-list preview from the parsed time value.
 */
package com.zentalio.common.helper.callTimeMsg;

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

/**
 * UIKit 自定义消息（聊天时长），自定义消息的展示和更新外观
 *
 * 消息界面的展示主要包括如下几个方面：
 *
 * 1.自定义消息实体
 * 2.自定义消息View
 * 3.自定义消息更新界面数据
 */
public class CallTimeChatController implements TUIChatControllerListener {
    private static final String TAG = CallTimeChatController.class.getSimpleName();

    /**
     * 自定义消息实体
     * 此处说明一下，如无法判断谁是自定义消息实体类，则需要将返回值设置为null
     */
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage v2TIMMessage) {
        // Only custom-element messages carry this JSON payload. Every other element type falls
        // through to the final null.
        if ((v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM)) {
            V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
            if (customElem != null && customElem.getData() != null) {
                // Cheap substring pre-filter on the raw bytes, decoded with the platform default
                // charset. It matches only the compact form "businessID":"call_time_message", so a
                // payload with a space after the colon is rejected before Gson runs.
                if (!(new String(customElem.getData()).contains("\"businessID\":\"call_time_message\""))) {
                    return null;
                }
                CustomCallTimeMessage data = null;
                try {
                    // Parse failures are only logged. data stays null, and the next check then
                    // returns null.
                    data = new Gson().fromJson(new String(customElem.getData()), CustomCallTimeMessage.class);
                } catch (Exception e) {
                    Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
                }
                // The parsed field is checked again because the substring test would also match
                // the same text nested elsewhere in the payload.
                if (data == null || !TextUtils.equals(data.businessID, "call_time_message")) {
                    return null;
                }
                // createCommonViewHolder later compares its viewType against the type set here, so
                // both must use AwardTextMessageInfo.MSG_TYPE.
                MessageInfo messageInfo = new AwardTextMessageInfo();
                messageInfo.setMsgType(AwardTextMessageInfo.MSG_TYPE);
                //设置消息通用属性
                MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, v2TIMMessage);
                //可设置会话列表页面最新消息前的文字，与getConversationDisplayString()互斥
                messageInfo.setExtra(data.getMessage());
                return messageInfo;
            }
        }
        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        //消息界面回调
        if (viewType != AwardTextMessageInfo.MSG_TYPE) {
            return null;
        }
        if (parent == null) {
            return null;
        }
        // Inflation takes layout params from parent but does not attach the view (attachToRoot
        // false); the holder wraps the detached view.
        View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content, parent, false);
        return new AwardTextViewHolder(view);
    }

    /**
     * 自定义消息回调
     */
    @Override
    public boolean bindCommonViewHolder(MyInfoBean myInfoBean, IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position) {
        // Returning false means this controller did not bind the holder, because it is not a
        // custom view group or the info is not a call-time message.
        if (baseViewHolder instanceof ICustomMessageViewGroup && baseInfo instanceof AwardTextMessageInfo) {
            ICustomMessageViewGroup customMessageViewGroup = (ICustomMessageViewGroup) baseViewHolder;
            MessageInfo messageInfo = (MessageInfo) baseInfo;
            //在此处填充messageInfoDraw回调
            CustomMessageDraw draw = new CustomMessageDraw();
            draw.onDraw(myInfoBean, customMessageViewGroup, messageInfo, position);
            return true;
        }
        return false;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        // Registers no extra actions, and returns null rather than an empty list.
        return null;
    }

    /**
     * 自定义消息View构造器，MessageCustomHolder类型
     */
    static class AwardTextViewHolder extends MessageCustomHolder {

        public AwardTextViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 实体类
     */
    static class AwardTextMessageInfo extends MessageInfo {

        /**
         * This value must differ from the other controllers' types, for example ChatTipMessageInfo
         * uses 100024, because holder creation dispatches on it.
         */
        public static final int MSG_TYPE = 100031;

    }


    /**
     * 自行处理自定义消息的实现类
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {


        @Override
        public void onDraw(MyInfoBean myInfoBean, ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            // Guards against a message that reached this drawer without a custom element.
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            CustomCallTimeMessage data = null;
            try {
                data = new Gson().fromJson(new String(customElem.getData()), CustomCallTimeMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(customElem.getData()));
                return;
            } else if (!(data.version == 1 || (data.version == 4 && data.businessID.equals("call_time_message")))) {
                Log.w(TAG, "unsupported version: " + data);
                return;
            }
            // Only a MessageBaseHolder supplies the item click listener that the drawer needs. Any
            // other holder is left undrawn.
            if (parent instanceof MessageBaseHolder) {
                CustomCallTimeTIMUIController.onDraw(myInfoBean, parent, (CustomCallTimeMessage) data, position, ((MessageBaseHolder) parent).getOnItemClickListener(), messageInfo);
            }
        }
    }


    /**
     * 会话列表自定义文案设置
     */
    public static class AwardTextConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo info) {
            if (info instanceof AwardTextMessageInfo) {
                V2TIMMessage v2TIMMessage = ((AwardTextMessageInfo) info).getTimMessage();

                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();

                CustomCallTimeMessage data = new Gson().fromJson(new String(customElem.getData()), CustomCallTimeMessage.class);

                // Preview text is the label, two spaces, then getTimeValue(). For example, a time
                // value of "05:20" gives "聊天时长  05:20".
                return "聊天时长" + "  " + data.getTimeValue();
            }
            return null;
        }
    }
}
