/*
 * Turns custom chat messages whose JSON payload carries businessID "award_gift" into their own
 * message type and draws them in the chat list. createCommonInfoFromTimMessage recognises the
 * payload and tags the new MessageInfo with MSG_TYPE. createCommonViewHolder answers only for that
 * view type. bindCommonViewHolder passes the holder and info to CustomAwardMessageDraw, which
 * parses the payload again and hands the result to CustomAwardGiftTIMUIController. The nested
 * conversation controller gives the summary text shown in the conversation list, and no mutable
 * state is shared between any of these calls.
 */
package com.zentalio.common.helper.awardGift;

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

public class AwardGiftChatController implements TUIChatControllerListener {

    private static final String TAG = AwardGiftChatController.class.getSimpleName();

    /**
     * Gives the conversation list a fixed localized summary for gift messages instead of their
     * payload; any other info yields null.
     */
    public static class AwardGiftConversationController implements TUIConversationControllerListener {
        public AwardGiftConversationController() {
        }
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof AwardGiftMessageInfo) {
                return ModuleApplication.Companion.getInstance().getString(R.string.gift_msg);
            }
            return null;
        }
    }

    static class AwardGiftMessageInfo extends MessageInfo {
        /**
         * Links the info built in createCommonInfoFromTimMessage to the holder built in
         * createCommonViewHolder and the check in bindCommonViewHolder, since all of them compare
         * against this one value.
         */
        public static final int MSG_TYPE = 100025;
    }

    static class AwardGiftViewHolder extends MessageCustomHolder {
        public AwardGiftViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Filters in stages before building anything: the element must be custom, its payload bytes
     * must exist, and the raw text must hold the business marker; only then is the full JSON
     * parsed, and each rejection returns null.
     */
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        if (timMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return null;
        }
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        if (customElem == null || customElem.getData() == null) {
            return null;
        }
        String jsonString = new String(customElem.getData());
        // The substring test lets unrelated custom messages skip Gson, but it matches only the
        // exact spelling with no whitespace around the colon, so a payload written as
        // "businessID": "award_gift" is rejected here.
        if (!jsonString.contains("\"businessID\":\"award_gift\"")) {
            return null;
        }

        CustomAwardGiftMessage data = null;
        // A malformed payload is logged and leaves data null, which falls through to the final
        // null return instead of throwing.
        try {
            data = new Gson().fromJson(new String(customElem.getData()), CustomAwardGiftMessage.class);
        } catch (Exception e) {
            Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
        }

        // The parsed businessID is checked again because the substring test could also match the
        // marker text inside some other field.
        if (data != null && TextUtils.equals(data.businessID, "award_gift")) {
            MessageInfo messageInfo = new AwardGiftMessageInfo();
            messageInfo.setMsgType(AwardGiftMessageInfo.MSG_TYPE);
            MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, timMessage);
            Context ctx = TUIKit.getAppContext();
            // Without an application context the extra text stays unset, but the info is still
            // returned.
            if (ctx != null) {
                messageInfo.setExtra(ctx.getString(R.string.gift_msg));
            }
            return messageInfo;
        }

        return null;
    }

    /**
     * Returns a holder only when the view type is MSG_TYPE and parent is non-null; any other view
     * type or a null parent yields null.
     */
    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AwardGiftMessageInfo.MSG_TYPE) {
            return null;
        }
        if (parent == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
        // Inflates with the application context, not the parent's, and with attachToRoot false, so
        // the view takes the parent's layout parameters without being added to it yet.
        View view = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
        return new AwardGiftViewHolder(view);
    }

    /**
     * Returns false unless the holder can host custom content and the info was built by this
     * controller; on a match it draws and returns true.
     */
    @Override
    public boolean bindCommonViewHolder(MyInfoBean friendInfo, IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position) {
        if (!(baseViewHolder instanceof ICustomMessageViewGroup) || !(baseInfo instanceof AwardGiftMessageInfo)) {
            return false;
        }

        ICustomMessageViewGroup customMessageViewGroup = (ICustomMessageViewGroup) baseViewHolder;
        // A fresh drawer is made on each bind; it keeps no fields, so nothing carries over between
        // rows.
        CustomAwardMessageDraw draw = new CustomAwardMessageDraw();
        draw.onDraw(friendInfo,customMessageViewGroup, (MessageInfo) baseInfo, position);
        return true;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    /**
     * Re-reads the gift payload from the underlying message on every draw instead of reusing
     * anything parsed earlier, then hands the view work to CustomAwardGiftTIMUIController.
     */
    public static class CustomAwardMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(MyInfoBean myInfoBean,ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem elem = messageInfo.getTimMessage().getCustomElem();
            CustomAwardGiftMessage data = null;
            // A parse failure is logged and leaves data null, which the next check handles.
            try {
                data = new Gson().fromJson(new String(elem.getData()), CustomAwardGiftMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }

            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }
            // Accepts version 1 with any businessID, or version 4 only with "award_gift"; for
            // example, version 4 with "award_text" or version 2 with any id is logged and skipped,
            // and the equals call is reached only when the version is 4.
            if (data.version != 1
                    && (data.version != 4
                            || !data.businessID.equals("award_gift"))) {
                Log.w(TAG, "unsupported version: " + data);
                return;
            }

            // The click listener is read from MessageBaseHolder, so a holder of any other kind is
            // left undrawn.
            if (!(parent instanceof MessageBaseHolder)) {
                return;
            }

            MessageBaseHolder baseHolder = (MessageBaseHolder)parent;
            CustomAwardGiftTIMUIController.onDraw(myInfoBean, parent, data, position, baseHolder.getOnItemClickListener(), messageInfo);
        }
    }
}
