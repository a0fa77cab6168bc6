/*
 * Turns custom chat messages whose JSON payload carries businessID "award_image" into their own
 * message type and renders them in the chat list. createCommonInfoFromTimMessage screens and
 * parses the payload and tags the resulting MessageInfo with MSG_TYPE. createCommonViewHolder then
 * builds a holder only for that type, and bindCommonViewHolder has CustomMessageDraw parse the
 * payload once more and delegate drawing to CustomAwardImageTIMUIController. The nested
 * conversation controller supplies the conversation-list summary, and the calls share no state
 * beyond the constant tag and type number.
 */
package com.zentalio.common.helper.awardImage;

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

public class AwardImageChatController implements TUIChatControllerListener {

    private static final String TAG = AwardImageChatController.class.getSimpleName();

    /**
     * Summarises image messages in the conversation list with the picture_extra string resource;
     * any other info yields null.
     */
    public static class AwardImageConversationController implements TUIConversationControllerListener {
        public AwardImageConversationController() {
        }
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo baseInfo) {
            if (baseInfo instanceof AwardImageMessageInfo) {
                return ModuleApplication.Companion.getInstance().getString(R.string.picture_extra);
            }
            return null;
        }
    }

    static class AwardImageMessageInfo extends MessageInfo {
        /**
         * Single value tying together the info type set in createCommonInfoFromTimMessage, the
         * view type accepted in createCommonViewHolder and, through the info class, the check in
         * bindCommonViewHolder.
         */
        public static final int MSG_TYPE = 100019;
    }

    static class AwardImageViewHolder extends MessageCustomHolder {
        public AwardImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Rejects in order: non-custom element, missing payload bytes, raw text without the business
     * marker, unparsable JSON, mismatched businessID; each case returns null and only a full match
     * builds an info.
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
        // Only the exact no-whitespace form of the marker passes, so the same field written with a
        // space after the colon never reaches the parser.
        if (!jsonString.contains("\"businessID\":\"award_image\"")) {
            return null;
        }
        CustomAwardImageMessage data = null;
        // A parse exception is logged with the raw payload and leaves data null, which ends in the
        // final null return.
        try {
            data = new Gson().fromJson(new String(customElem.getData()), CustomAwardImageMessage.class);
        } catch (Exception e) {
            Log.w(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
        }

        // Checking the parsed field guards against the marker text appearing inside some other
        // value of the payload.
        if (data != null && TextUtils.equals(data.businessID, "award_image")) {
            MessageInfo messageInfo = new AwardImageMessageInfo();
            messageInfo.setMsgType(AwardImageMessageInfo.MSG_TYPE);
            MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, timMessage);
            Context ctx = TUIKit.getAppContext();
            // When no application context is available the extra text is left unset and the info
            // is still returned.
            if (ctx != null) {
                messageInfo.setExtra(ctx.getString(R.string.picture_extra));
            }
            return messageInfo;
        }

        return null;
    }

    /**
     * Only MSG_TYPE with a non-null parent produces a holder; everything else returns null.
     */
    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AwardImageMessageInfo.MSG_TYPE) {
            return null;
        }

        if (parent == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
        // The view is inflated from the application context with attachToRoot false, so it takes
        // the parent's layout parameters but is not added to the parent here.
        View view = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
        return new AwardImageViewHolder(view);
    }

    /**
     * Returns false when the holder cannot host custom content or the info was not made by this
     * controller; otherwise draws and returns true.
     */
    @Override
    public boolean bindCommonViewHolder(MyInfoBean friendInfo, IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position) {
        if (!(baseViewHolder instanceof ICustomMessageViewGroup) || !(baseInfo instanceof AwardImageMessageInfo)) {
            return false;
        }

        ICustomMessageViewGroup customMessageViewGroup = (ICustomMessageViewGroup) baseViewHolder;
        // A new drawer per bind is cheap because it has no fields, so rows never share drawing
        // state.
        CustomMessageDraw draw = new CustomMessageDraw();
        draw.onDraw(friendInfo,customMessageViewGroup, (MessageInfo) baseInfo, position);
        return true;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    /**
     * Parses the image payload afresh from the underlying message on every draw and passes it to
     * CustomAwardImageTIMUIController together with the holder's click listener.
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(MyInfoBean myInfoBean,ICustomMessageViewGroup parent, MessageInfo messageInfo, int position) {
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem elem = messageInfo.getTimMessage().getCustomElem();
            CustomAwardImageMessage data = null;
            try {
                data = new Gson().fromJson(new String(elem.getData()), CustomAwardImageMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
            }

            // Reached when parsing threw or the payload was the JSON null; either way nothing is
            // drawn.
            if (data == null) {
                Log.e(TAG, "No Custom Data: " + new String(elem.getData()));
                return;
            }
            // Passes version 1 regardless of businessID, or version 4 only with "award_image"; for
            // example, version 4 with "award_gift" or version 3 is logged and skipped.
            if (data.version != 1
                    && (data.version != 4 || !data.businessID.equals("award_image"))) {
                Log.w(TAG, "unsupported version: " + data);
                return;
            }

            // The click listener comes from MessageBaseHolder, so any other holder kind is
            // skipped.
            if (!(parent instanceof MessageBaseHolder)) {
                return;
            }

            MessageBaseHolder baseHolder = (MessageBaseHolder)parent;
            CustomAwardImageTIMUIController.onDraw(myInfoBean, parent, data, position, baseHolder.getOnItemClickListener(), messageInfo);
        }
    }
}
