/*
 * Turns custom IM messages whose JSON payload has businessID no_balance into their own chat item
 * and draws them. createCommonInfoFromTimMessage filters the raw message and wraps it in a
 * NoBalanceTextMessageInfo tagged with MSG_TYPE. createCommonViewHolder builds a holder for that
 * view type. bindCommonViewHolder passes the holder and info to CustomMessageDraw, which parses
 * the payload again and hands rendering to CustomNoBalanceTextTIMUIController.
 * NoBalanceTextConversationController gives the preview text for the conversation list. No state
 * is kept between calls, and each parse uses a new Gson instance.
 */
package com.zentalio.common.helper.noBalance;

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

public class NoBalanceTextChatController implements TUIChatControllerListener {

    private static final String TAG = NoBalanceTextChatController.class.getSimpleName();

    /**
     * Returns null for anything not handled here: a non-custom element, a missing payload, a
     * payload without the exact no_balance marker, JSON that fails to parse, or a parsed
     * businessID that differs.
     */
    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = timMessage.getCustomElem();
            if (customElem == null || customElem.getData() == null) {
                return null;
            }

            String customData = new String(customElem.getData());
            // A plain substring test runs before any parsing and needs the exact spacing
            // "businessID":"no_balance". A valid payload written as {"businessID": "no_balance"},
            // with a space after the colon, fails here and returns null.
            if (!customData.contains("\"businessID\":\"no_balance\"")) {
                return null;
            }
            CustomNoBalanceTextMessage customContentMsg = null;
            // A Gson error is logged and swallowed, which leaves customContentMsg null, so the
            // check below rejects the message.
            try {
                customContentMsg = new Gson().fromJson(new String(customElem.getData()), CustomNoBalanceTextMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            // The parsed field is checked again because the substring could match inside another
            // value. For {"businessID":"no_balance","version":4} both checks pass and the info
            // gets type 100023.
            if (customContentMsg != null && TextUtils.equals(customContentMsg.businessID, "no_balance")) {
                NoBalanceTextMessageInfo noBalanceMessage = new NoBalanceTextMessageInfo();
                noBalanceMessage.setMsgType(NoBalanceTextMessageInfo.MSG_TYPE);

                // Copies the common message attributes from timMessage onto the new info; the type
                // set just above later selects the view type.
                MessageInfoUtil.setMessageInfoCommonAttributes(noBalanceMessage, timMessage);
                // Fixed literal stored as the extra text, with no resource lookup, so it does not
                // change with locale.
                noBalanceMessage.setExtra("金币不足");
                return noBalanceMessage;
            }
        }
        return null;
    }

    /**
     * Only NoBalanceTextMessageInfo.MSG_TYPE yields a holder; any other view type, or a null
     * parent, gives null.
     */
    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NoBalanceTextMessageInfo.MSG_TYPE:
                if (parent == null) {
                    return null;
                }
                // Inflated with the application context and attachToRoot false, so parent only
                // supplies layout parameters and the view is not added to it here.
                View balanceView = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content, parent, false);
                NoBalanceTextViewHolder holder = new NoBalanceTextViewHolder(balanceView);
                return holder;
        }
        return null;
    }

    /**
     * Returns true only when the holder is an ICustomMessageViewGroup and the info is a
     * NoBalanceTextMessageInfo; otherwise nothing is drawn.
     */
    @Override
    public boolean bindCommonViewHolder(MyInfoBean myInfoBean, IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position) {
        if (baseViewHolder instanceof ICustomMessageViewGroup && baseInfo instanceof NoBalanceTextMessageInfo) {
            ICustomMessageViewGroup messageViewGroup = (ICustomMessageViewGroup) baseViewHolder;
            MessageInfo msg = (MessageInfo) baseInfo;
            // A new stateless drawer is created on every bind.
            IOnCustomMessageDrawListener drawListener = new CustomMessageDraw();
            drawListener.onDraw(myInfoBean, messageViewGroup, msg, position);
            return true;
        }
        return false;
    }

    /**
     * Registers no extra input-panel actions.
     */
    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {

        /**
         * Reads and parses the payload again from the wrapped message on each draw, rather than
         * reusing the object parsed at creation.
         */
        @Override
        public void onDraw(MyInfoBean myInfoBean, ICustomMessageViewGroup parent, MessageInfo msg, int position) {
            if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();

            CustomNoBalanceTextMessage customContentMsg = null;
            try {
                customContentMsg = new Gson().fromJson(new String(customElem.getData()), CustomNoBalanceTextMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }
            // Covers both a failed parse and a parse that yields no object; in either case drawing
            // is skipped.
            if (customContentMsg == null) {
                Log.e(TAG, "No Custom Data: " + new String(customElem.getData()));
                return;
            }

            // Version 1 is always drawn; version 4 only with the matching business ID
            if (customContentMsg.version == 1
            || (customContentMsg.version == 4 && customContentMsg.businessID.equals("no_balance"))) {
                // Drawing needs a MessageBaseHolder so that its item click listener can be passed
                // on; any other ICustomMessageViewGroup is left undrawn without a log.
                if (parent instanceof MessageBaseHolder) {
                    CustomNoBalanceTextTIMUIController.onDraw(parent, customContentMsg, position, ((MessageBaseHolder) parent).getOnItemClickListener(), msg);
                }
            } else {
                Log.w(TAG, "unsupported version: " + customContentMsg);
            }
        }
    }

    /**
     * Conversation-list preview: the same fixed literal used as the extra for this type, and null
     * for every other info.
     */
    public static class NoBalanceTextConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof NoBalanceTextMessageInfo) {
                return "金币不足";
            }
            return null;
        }
    }

    /**
     * Adds nothing to MessageCustomHolder; the instanceof checks in bindCommonViewHolder and
     * onDraw depend on what that superclass implements.
     */
    static class NoBalanceTextViewHolder extends MessageCustomHolder {

        public NoBalanceTextViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class NoBalanceTextMessageInfo extends MessageInfo {

        /**
         * View type key that links info creation, holder creation and binding; it is distinct from
         * the 100021 and 100022 used by the audio and image controllers.
         */
        public static final int MSG_TYPE = 100023;
    }

}
