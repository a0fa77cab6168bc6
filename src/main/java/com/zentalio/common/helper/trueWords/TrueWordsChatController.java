/*
 * Adds a custom "true_words" chat message kind to the TUIKit message list.
 * createCommonInfoFromTimMessage turns a custom-element message whose JSON has businessID
 * true_words into a TrueWordsMessageInfo tagged with MSG_TYPE, and its extra is the fixed
 * localized string true_words_msg rather than text from the message. createCommonViewHolder builds
 * a holder for that view type. bindCommonViewHolder passes matching pairs to CustomMessageDraw,
 * which parses the JSON again and hands it to CustomTrueWordsTIMUIController.
 * TrueWordsConversationController shows the same localized string as the conversation preview for
 * every such message.
 */
package com.zentalio.common.helper.trueWords;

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

public class TrueWordsChatController implements TUIChatControllerListener {
    private static final String TAG = TrueWordsChatController.class.getSimpleName();

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        // Non-custom element types skip straight to the final null.
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = timMessage.getCustomElem();
            if (customElem == null || customElem.getData() == null) {
                return null;
            }
            // A quick substring test runs before parsing. It needs the exact spelling with no
            // spaces around the colon.
            if (!new String(customElem.getData()).contains("\"businessID\":\"true_words\"")) {
                return null;
            }

            CustomTrueWordsMessage data = null;
            // Bad JSON is logged and leaves data null, so the method returns null.
            try {
                data = new Gson().fromJson(new String(customElem.getData()), CustomTrueWordsMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }
            // The parsed field is checked again because the substring test can match text that
            // sits inside another JSON value.
            if (data != null && TextUtils.equals(data.businessID, "true_words")) {
                MessageInfo trueWordsMessageInfo = new TrueWordsMessageInfo();
                trueWordsMessageInfo.setMsgType(TrueWordsMessageInfo.MSG_TYPE);
                MessageInfoUtil.setMessageInfoCommonAttributes(trueWordsMessageInfo, timMessage);
                // Without an app context the info is still returned, but its extra stays unset.
                Context context = TUIKit.getAppContext();
                if (context != null) {
                    // The extra is a resource string, so the message's own content is not used for
                    // it.
                    trueWordsMessageInfo.setExtra(context.getString(R.string.true_words_msg));
                }
                return trueWordsMessageInfo;
            }
        }

        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TrueWordsMessageInfo.MSG_TYPE:
                // A null parent gives no holder.
                if (parent == null) {
                    return null;
                }
                // Inflated with the app context, and attachToRoot is false, so parent does not get
                // the view here.
                View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.message_adapter_item_content, parent, false);
                return new TrueWordsViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public boolean bindCommonViewHolder(MyInfoBean myInfoBean, IBaseViewHolder baseHolder, IBaseInfo baseInfo, int position) {
        // Returning false means the pair was not handled, e.g. another message kind or a holder
        // that is not an ICustomMessageViewGroup.
        if (!(baseHolder instanceof ICustomMessageViewGroup) || !(baseInfo instanceof TrueWordsMessageInfo)) {
            return false;
        }
        ICustomMessageViewGroup customMessageViewGroup = (ICustomMessageViewGroup) baseHolder;
        MessageInfo customMsg = (MessageInfo) baseInfo;
        // There is no try/catch here, so an exception from drawing reaches the caller.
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
            CustomTrueWordsMessage data = null;
            try {
                // The raw element data is parsed again for drawing, apart from the extra set on
                // the info.
                data = new Gson().fromJson(new String(customElem.getData()), CustomTrueWordsMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(customElem.getData()));
                return;
            }

            // Version 1 is drawn whatever its businessID; version 4 only with businessID
            // true_words. For example, version 3 is only logged.
            if (data.version == 1 || (data.version == 4 && data.businessID.equals("true_words"))) {
                // Drawing needs MessageBaseHolder for its item click listener, so other groups are
                // skipped without drawing.
                if (parent instanceof MessageBaseHolder) {
                    CustomTrueWordsTIMUIController.onDraw(parent, data, position, ((MessageBaseHolder) parent).getOnItemClickListener(), messageInfo);
                }
            } else {
                Log.w(TAG, "unsupported version: " + data);
            }
        }
    }

    public static class TrueWordsConversationController implements TUIConversationControllerListener {

        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof TrueWordsMessageInfo) {
                // Takes the string from the ModuleApplication instance and not from TUIKit's
                // context, without reading the message data.
                return ModuleApplication.Companion.getInstance().getString(R.string.true_words_msg);
            }
            return null;
        }
    }

    static class TrueWordsViewHolder extends MessageCustomHolder {
        public TrueWordsViewHolder(View itemView) {
            super(itemView);
        }

    }

    static class TrueWordsMessageInfo extends MessageInfo {
        /**
         * Must match the case label in createCommonViewHolder so a holder is built for these
         * infos.
         */
        public static final int MSG_TYPE = 100010;
    }
}
