/*
 * Turns custom chat messages whose JSON payload carries businessID "award_text" into their own
 * message type and draws them in the chat list. Unlike a fixed label, both the conversation
 * summary and the info's extra come from the payload's content field.
 * createCommonInfoFromTimMessage builds the info tagged with MSG_TYPE, createCommonViewHolder
 * builds a holder only for that type, and bindCommonViewHolder has CustomMessageDraw re-parse the
 * payload and call CustomAwardTextTIMUIController. Exceptions raised while drawing are caught and
 * sent to the crash reporter instead of propagating out of the bind call.
 */
package com.zentalio.common.helper.awardText;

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

public class AwardTextChatController implements TUIChatControllerListener {

    private static final String TAG = AwardTextChatController.class.getSimpleName();

    /**
     * Summarises text messages in the conversation list with their own content, parsed from the
     * payload each time the summary is requested; any other info yields null.
     */
    public static class AwardTextConversationController implements TUIConversationControllerListener {
        public AwardTextConversationController() {
        }
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof AwardTextMessageInfo) {
                String jsonStr = new String(((AwardTextMessageInfo) baseInfo).getTimMessage().getCustomElem().getData());
                CustomAwardTextMessage data = new Gson().fromJson(jsonStr, CustomAwardTextMessage.class);
                return data.getContent();
            }
            return null;
        }
    }

    static class AwardTextMessageInfo extends MessageInfo {
        /**
         * Shared by createCommonInfoFromTimMessage, createCommonViewHolder and, through the info
         * class, bindCommonViewHolder, so all three agree on which rows belong to this controller.
         */
        public static final int MSG_TYPE = 100017;
    }

    static class AwardTextViewHolder extends MessageCustomHolder {
        public AwardTextViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns null for non-custom elements, missing payload bytes, a payload without the business
     * marker, unparsable JSON or a mismatched businessID; only a full match yields an info.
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
        // Only the exact no-whitespace marker passes this pre-check, which lets unrelated custom
        // messages skip Gson entirely.
        if (!jsonString.contains("\"businessID\":\"award_text\"")) {
            return null;
        }
        CustomAwardTextMessage data = null;
        try {
            data = new Gson().fromJson(new String(customElem.getData()), CustomAwardTextMessage.class);
        } catch (Exception e) {
            Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
        }
        // The parsed field is rechecked because the marker text could also appear inside some
        // other value.
        if (data != null && TextUtils.equals(data.businessID, "award_text")) {
            MessageInfo messageInfo = new AwardTextMessageInfo();
            messageInfo.setMsgType(AwardTextMessageInfo.MSG_TYPE);
            MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, timMessage);
            // The extra carries the message's own content text instead of a fixed resource string,
            // and no application context is needed for it.
            messageInfo.setExtra(data.getContent());
            return messageInfo;
        }
        return null;
    }

    /**
     * Produces a holder only for MSG_TYPE with a non-null parent; any other input returns null.
     */
    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AwardTextMessageInfo.MSG_TYPE) {
            return null;
        }
        if (parent == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
        // The application context is used for inflation, and attachToRoot false applies the
        // parent's layout parameters without adding the view to it.
        View view = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
        return new AwardTextViewHolder(view);
    }

    /**
     * Returns false when the holder cannot host custom content or the info is not this type;
     * otherwise it draws and returns true, even if drawing threw.
     */
    @Override
    public boolean bindCommonViewHolder(MyInfoBean friendInfo, IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position) {
        if (!(baseViewHolder instanceof ICustomMessageViewGroup) || !(baseInfo instanceof AwardTextMessageInfo)) {
            return false;
        }
        ICustomMessageViewGroup customMessageViewGroup = (ICustomMessageViewGroup) baseViewHolder;
        CustomMessageDraw draw = new CustomMessageDraw();
        // Catches what escapes onDraw, such as a failure reading the message before the inner
        // catch is reached, so a bad row is reported instead of propagating out of the bind call.
        try {
            draw.onDraw(friendInfo,customMessageViewGroup, (MessageInfo) baseInfo, position);
        } catch (Exception e) {
            crashMonitoring(e);
        }
        return true;
    }

    /**
     * Posts the exception to the crash reporter as a handled one and prints its stack trace.
     */
    private void crashMonitoring(Exception e) {
        CrashReport.postCatchedException(e);
        e.printStackTrace();
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    /**
     * Parses the text payload afresh from the underlying message on each draw and hands it, with
     * the holder's click listener, to CustomAwardTextTIMUIController.
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(MyInfoBean myInfoBean,ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem elem = messageInfo.getTimMessage().getCustomElem();
            CustomAwardTextMessage data = null;
            try {
                data = new Gson().fromJson(new String(elem.getData()), CustomAwardTextMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }
            // Reached when parsing threw or the payload was the JSON null, so nothing is drawn.
            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }
            // Accepts version 1 with any businessID, or version 4 only with "award_text"; for
            // example, version 4 with "award_image" or version 2 is logged and skipped.
            if (data.version != 1
                    && (data.version != 4 || !data.businessID.equals("award_text"))) {
                Log.w(TAG, "unsupported version: " + data);
                return;
            }
            // The click listener is read from MessageBaseHolder, so other holder kinds are left
            // undrawn.
            if (!(parent instanceof MessageBaseHolder)) {
                return;
            }
            MessageBaseHolder baseHolder = (MessageBaseHolder) parent;
            // Exceptions from building the row's views are reported here, so the catch in
            // bindCommonViewHolder sees only failures from the earlier steps of this method.
            try {
                CustomAwardTextTIMUIController.onDraw(myInfoBean, parent, data, position, baseHolder.getOnItemClickListener(), messageInfo);
            } catch (Exception e) {
                crashMonitoring(e);
            }
        }

        /**
         * Repeated here because this nested class is static and cannot call the outer instance's
         * private crashMonitoring without an instance.
         */
        private void crashMonitoring(Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }
}
